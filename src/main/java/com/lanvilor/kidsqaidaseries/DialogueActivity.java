/*
 * Result dialog shown after a quiz. It reads the lesson number and pass flag from the launching
 * Intent and styles both texts with asset fonts. It then sets the next button's art and message
 * for one of three outcomes: a failure, a pass below lesson 8, or finishing. A pass below lesson 8
 * also raises the stored unlock level. The two buttons hand off to NextLessonClickListener and
 * QuizStartClickListener.
 */
package com.lanvilor.kidsqaidaseries;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.QuranReading.kidsqaidaseries.R;

public class DialogueActivity extends Activity {
	TextView congratsText;
	TextView messageText;
	ImageButton nextButton;
	ImageButton replayButton;
	int lessonNumber;
	boolean quizPassed = false;
	FavoritePrefs progress;

	@Override
	public void onBackPressed() {
		// Back navigation is disabled on this dialog.
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.congrats_dialogue_layout);
		progress = new FavoritePrefs(getApplicationContext());

		Intent i = getIntent();
		// The extra keys must match the sender's keys exactly, including the space; missing extras
		// give lesson 0 and a failed quiz.
		lessonNumber = i.getIntExtra("lesson Number", 0);
		quizPassed = i.getBooleanExtra("Quiz Passed", false);
		nextButton = (ImageButton) findViewById(R.id.nextDialogLesson);
		replayButton = (ImageButton) findViewById(R.id.replay);
		congratsText = (TextView) findViewById(R.id.congrats);
		Typeface caption1 = Typeface.createFromAsset(getAssets(), "comicbd.ttf");
		congratsText.setTypeface(caption1);

		messageText = (TextView) findViewById(R.id.textView2);
		Typeface caption2 = Typeface.createFromAsset(getAssets(), "hugmetight.ttf");
		messageText.setTypeface(caption2);

		if (!quizPassed) {
			nextButton.setBackgroundResource(R.drawable.go_back);
			congratsText.setText("SORRY!");
			congratsText.setTextColor(Color.BLACK);
			messageText.setText("Try Again");
			messageText.setTextColor(Color.RED);

		} else {
			if (lessonNumber < 8) {
				nextButton.setEnabled(true);
				nextButton.setBackgroundResource(R.drawable.next_dialog);
				messageText.setText("YOU HAVE PASSED THE QUIZ!");
				// Unlocking only moves forward: passing lesson 3 with a stored value of 3 stores
				// 4, while a stored value of 6 stays 6.
				if(progress.getLockChapters()<=lessonNumber){
					progress.setLockChapters((lessonNumber)+1);
				}
			} else {
				// Lesson 8 and above count as the end of the series, and the unlock level is left
				// unchanged.
				nextButton.setBackgroundResource(R.drawable.qaida);
				messageText.setText("YOU HAVE FINISHED THE QAIDA!");
			}
			congratsText.setText("CONGRATULATIONS!");
			congratsText.setTextColor(Color.BLACK);
			messageText.setTextColor(Color.parseColor("#0C4302"));
		}
		nextButton.setOnClickListener(new NextLessonClickListener(this));
		replayButton.setOnClickListener(new QuizStartClickListener(this));
	}
}
