/*
 * Shows the instructions text in an asset font and picks the large layout when AppConfig reports a
 * large screen. It also runs a banner through AdManager, whose refresh loop starts in onResume and
 * stops in onPause.
 */
package com.lanvilor.kidsqaidaseries;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.QuranReading.kidsqaidaseries.R;
import com.google.android.gms.ads.AdView;
import com.lanvilor.ads.AdManager;

public class InstructionsActivity extends Activity {

	TextView instructionsText;
	public static Activity currentActivity;
	AdManager adManager;
	AdView adView;
	ImageView adImage;
	private void setUpAds() {
		adView = (AdView) findViewById(R.id.adView);
		adImage = (ImageView)findViewById(R.id.adimg);
		adImage.setVisibility(View.GONE);
		adView.setVisibility(View.GONE);
		// The views start hidden; the constructor then shows the banner if a network is connected
		// and attaches its event listener.
		adManager = new AdManager(this, adView);
	}

	// Click handler for the ad image; does nothing.
	public void onClickAdImage(View view) {}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroy repeats the pause that onPause already did, so refreshes stay stopped.
		adManager.pause();
	}
	@Override
	protected void onPause() {
		super.onPause();
		adManager.pause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		adManager.resume();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		currentActivity = this;
        AppConfig.detectLandscapeTablet(currentActivity);
        if(AppConfig.isLargeScreen) {
            setContentView(R.layout.activity_instructionss3);
        }
        else {
            setContentView(R.layout.activity_instructions);
        }

		instructionsText = (TextView) findViewById(R.id.instructions);
		Typeface caption1 = Typeface.createFromAsset(getAssets(), "comic.ttf");
		instructionsText.setTypeface(caption1);
		// Ads are set up after the layout is chosen, because the ad views are looked up in it.
		setUpAds();
	}
}
