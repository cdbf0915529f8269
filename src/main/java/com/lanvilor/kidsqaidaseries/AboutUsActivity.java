/*
 * Shows the about screen and picks the large layout when AppConfig reports a large screen after
 * detectLandscapeTablet. It also runs a banner through AdManager, which follows the activity's
 * resume and pause.
 */
package com.lanvilor.kidsqaidaseries;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.QuranReading.kidsqaidaseries.R;
import com.google.android.gms.ads.AdView;
import com.lanvilor.ads.AdManager;

public class AboutUsActivity extends Activity {

	public static Activity currentActivity;
	AdManager adManager;
	AdView adView;
	ImageView adImage;
	private void setUpAds() {
		adView = (AdView) findViewById(R.id.adView);
		adImage = (ImageView)findViewById(R.id.adimg);
		adImage.setVisibility(View.GONE);
		// Both ad views start hidden; the AdManager constructor then shows the banner only when a
		// network is connected.
		adView.setVisibility(View.GONE);
		adManager = new AdManager(this, adView);
	}

	// Click handler for the ad image; does nothing.
	public void onClickAdImage(View view) {}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroy repeats the pause so that refreshes stay stopped.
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
            setContentView(R.layout.activity_about_uss3);
        }
        else {
            setContentView(R.layout.activity_about_us);
        }
		
		// setUpAds must follow setContentView, since it looks up the ad views in the chosen
		// layout; onResume then starts the refresh loop.
		setUpAds();
	}
}
