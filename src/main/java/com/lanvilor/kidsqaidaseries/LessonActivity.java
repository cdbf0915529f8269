/*
 * Lesson screen showing up to eight word images per page. It plays each word's clip and a
 * whole-page reading, stars one favorite word, and steps through pages to a quiz. The lesson and
 * page live in static fields, which onCreate fills from the Intent only when they are null and the
 * screen is landscape. loadLesson fills a page and refreshes the stars. stopPlayers releases the
 * players chosen by the two stop flags, so callers set those flags first.
 */
package com.lanvilor.kidsqaidaseries;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.QuranReading.kidsqaidaseries.R;
import com.lanvilor.ads.InterstitialManager;

import java.util.HashMap;

public class LessonActivity extends Activity implements OnCompletionListener {

	ImageView appNameImage, headerRibbonImage;
	FavoritePrefs progress;
	int wordCount, pageCount;
	/**
	 * Static, so the lesson and page outlive a recreated activity; null means no lesson is open
	 * and the next onCreate reads the Intent.
	 */
	static Integer currentLessonNumber;
	static Integer currentScreenNumber;
	static public Activity currentActivity;
	Button nextButton, backButton, replayButton, playButton;
	MediaPlayer wordPlayer, lessonPlayer;
	/**
	 * Slot arrays are indexed 0 to 7, while word numbers, resource names and the stored favorite
	 * use 1 to 8.
	 */
	ImageButton[] wordButtons = new ImageButton[8];
	ImageView[] starImages = new ImageView[8];
	Integer[] wordSlots = new Integer[8];
	/**
	 * Read by stopPlayers to choose which player to release; stopPlayers resets each flag to false
	 * after use, so callers set them right before calling it.
	 */
	boolean stopWordPlayer = true;
	boolean stopLessonPlayer = false;
	boolean navigating = false;
	int screenNum, lessonNum, favWord, orientation;
	int audioResId, slowAudioResId;

	/**
	 * Hides every star, then shows the stored favorite only if it belongs to the current lesson
	 * and page; a stored fav of 0 means none. Example: fav 3 saved for lesson 2, page 1 lights
	 * starImages[2] only on that page.
	 */
	public void updateStars() {
		for (int i = 0; i < 8; i++) {
			starImages[i].setVisibility(View.INVISIBLE);
		}

		HashMap<String, Integer> hm = progress.getProgress();
		screenNum = hm.get("screenNum");
		lessonNum = hm.get("lessonNum");
		favWord = hm.get("fav");
		if (lessonNum == currentLessonNumber
				&& screenNum == currentScreenNumber && favWord != 0) {
			starImages[favWord - 1].setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only one favorite is stored for the whole app. Toggling the starred slot again clears it by
	 * saving zeros, and toggling any other slot replaces it with this slot, lesson and page.
	 */
	public void toggleFavorite(int slot) {
		for (int i = 0; i < 8; i++) {
			starImages[i].setVisibility(View.INVISIBLE);
		}
		HashMap<String, Integer> hm = progress.getProgress();
		int currentFav = hm.get("fav");

		if (currentFav == slot + 1 && hm.get("lessonNum") == currentLessonNumber && hm.get("screenNum") == currentScreenNumber) {
			progress.saveProgress(0, 0, 0);
			starImages[slot].setVisibility(View.INVISIBLE);
		} else {
			starImages[slot].setVisibility(View.VISIBLE);
			progress.saveProgress(slot + 1, currentLessonNumber,
					currentScreenNumber);
		}
	}

	/**
	 * Fills one page. It enables back beyond page 1 and derives the page count. Then, for each of
	 * the 8 slots, it looks for a drawable named l{lesson}_{screen}_w{n}; because slots without
	 * one are hidden, a short last page shows fewer words.
	 */
	public void loadLesson(int lesson, int screen) {
		if (screen > 1) {
			backButton.setEnabled(true);
			backButton.setBackgroundResource(R.drawable.back);
		}
		wordCount = AppConfig.lessonWordCounts[lesson - 1];
		// The page count is the word total divided by 8, rounded up: 20 words give 2 full pages
		// plus a remainder of 4, so 3 pages.
		pageCount = wordCount / 8;
		if (wordCount % 8 != 0) {
			pageCount++;
		}
		for (int i = 0; i < 8; i++) {
			String pic = "l" + (lesson) + "_" + screen + "_w" + (i + 1);
			int wordId = getResources().getIdentifier(pic, "drawable",
					getPackageName());
			// getIdentifier returns 0 when no resource has that name, which hides the slot.
			if (wordId > 0) {
				wordButtons[i].setImageResource(wordId);
				wordButtons[i].setVisibility(View.VISIBLE);
			} else {
				wordButtons[i].setVisibility(View.INVISIBLE);
			}
			// Lessons share background art in pairs, 1 and 2 through 7 and 8; any other lesson
			// number keeps the existing background.
			if (lesson == 1 || lesson == 2) {
				wordButtons[i].setBackgroundResource(R.drawable.lesson1n2);
			} else if (lesson == 3 || lesson == 4) {
				wordButtons[i].setBackgroundResource(R.drawable.lesson3n4);
			} else if (lesson == 5 || lesson == 6) {
				wordButtons[i].setBackgroundResource(R.drawable.lesson5n6);
			} else if (lesson == 7 || lesson == 8) {
				wordButtons[i].setBackgroundResource(R.drawable.lesson7n8);
			}
		}
		updateStars();
	}

	/**
	 * Only the word clip is flagged, so the page reading is paused rather than released and can
	 * resume later. The clip uses the same name pattern as the word image, and a missing clip
	 * shows a toast.
	 */
	public void playWord(int lesson, int screen, int word) {
		stopWordPlayer = true;
		stopPlayers();
		if (lessonPlayer != null && lessonPlayer.isPlaying()) {
			lessonPlayer.pause();
			playButton.setBackgroundResource(R.drawable.play);
		}
		String pic = "l" + lesson + "_" + screen + "_w" + word;
		audioResId = getResources().getIdentifier(pic, "raw", getPackageName());
		if (audioResId > 0) {
			wordPlayer = MediaPlayer.create(this, audioResId);
			wordPlayer.start();
		} else {
			Toast.makeText(getApplicationContext(), "Audio Not Found",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Looks up views in the chosen layout, so it must run after setContentView. Back and replay
	 * start disabled with their inactive art, because page 1 has no previous page and nothing has
	 * played yet.
	 */
	public void bindViews() {
		currentActivity = this;

		progress = new FavoritePrefs(getApplicationContext());
		wordButtons[0] = (ImageButton) findViewById(R.id.word1);
		wordButtons[1] = (ImageButton) findViewById(R.id.word2);
		wordButtons[2] = (ImageButton) findViewById(R.id.word3);
		wordButtons[3] = (ImageButton) findViewById(R.id.word4);
		wordButtons[4] = (ImageButton) findViewById(R.id.word5);
		wordButtons[5] = (ImageButton) findViewById(R.id.word6);
		wordButtons[6] = (ImageButton) findViewById(R.id.word7);
		wordButtons[7] = (ImageButton) findViewById(R.id.word8);

		starImages[0] = (ImageView) findViewById(R.id.star1);
		starImages[1] = (ImageView) findViewById(R.id.star2);
		starImages[2] = (ImageView) findViewById(R.id.star3);
		starImages[3] = (ImageView) findViewById(R.id.star4);
		starImages[4] = (ImageView) findViewById(R.id.star5);
		starImages[5] = (ImageView) findViewById(R.id.star6);
		starImages[6] = (ImageView) findViewById(R.id.star7);
		starImages[7] = (ImageView) findViewById(R.id.star8);

		nextButton = (Button) findViewById(R.id.nextbutton);
		backButton = (Button) findViewById(R.id.backbutton);
		appNameImage = (ImageView) findViewById(R.id.appName);
		headerRibbonImage = (ImageView) findViewById(R.id.header_ribbon);
		replayButton = (Button) findViewById(R.id.replayButton);
		playButton = (Button) findViewById(R.id.playButton);

		nextButton.setEnabled(true);
		backButton.setEnabled(false);
		replayButton.setEnabled(false);
		backButton.setBackgroundResource(R.drawable.back_hover);
		replayButton.setBackgroundResource(R.drawable.repeat_hover);

		wordButtons[0].setOnClickListener(new Word1ClickListener(this));
		wordButtons[1].setOnClickListener(new Word2ClickListener(this));
		wordButtons[2].setOnClickListener(new Word3ClickListener(this));
		wordButtons[3].setOnClickListener(new Word4ClickListener(this));
		wordButtons[4].setOnClickListener(new Word5ClickListener(this));
		wordButtons[5].setOnClickListener(new Word6ClickListener(this));
		wordButtons[6].setOnClickListener(new Word7ClickListener(this));
		wordButtons[7].setOnClickListener(new Word8ClickListener(this));

		wordButtons[0].setOnLongClickListener(new Word1LongClickListener(this));
		wordButtons[1].setOnLongClickListener(new Word2LongClickListener(this));
		wordButtons[2].setOnLongClickListener(new Word3LongClickListener(this));
		wordButtons[3].setOnLongClickListener(new Word4LongClickListener(this));
		wordButtons[4].setOnLongClickListener(new Word5LongClickListener(this));
		wordButtons[5].setOnLongClickListener(new Word6LongClickListener(this));
		wordButtons[6].setOnLongClickListener(new Word7LongClickListener(this));
		wordButtons[7].setOnLongClickListener(new Word8LongClickListener(this));
	}

	/**
	 * Handles the toolbar by its numeric view tag: 1 closes the lesson, 2 plays or pauses the page
	 * reading, 3 restarts it, 4 moves forward and 5 moves back. Other numbers do nothing, and a
	 * non-numeric tag makes parseInt throw.
	 */
	public void buttonClick(View v) {
		int id = Integer.parseInt(v.getTag().toString());
		switch (id) {
		case (1):
			// Clearing the statics makes the next LessonActivity read its lesson from the Intent
			// again.
			currentLessonNumber = null;
			currentScreenNumber = null;
			// Closes the lesson list as well, when this process has opened one.
			if (QaidaActivity.currentActivity != null) QaidaActivity.currentActivity.finish();
			finish();
			break;
		case (2):
			// Only the word clip is released; the page reading keeps its player so that this
			// button can toggle pause and resume.
			stopWordPlayer = true;
			stopPlayers();
			if (lessonPlayer == null) {
				// The page reading's raw resource is named l{lesson}_s{screen}, for example l2_s3
				// for lesson 2, page 3.
				String name = "l" + currentLessonNumber + "_s"
						+ currentScreenNumber;
				slowAudioResId = getResources().getIdentifier(name, "raw",
						getPackageName());
				if (slowAudioResId > 0) {
					lessonPlayer = MediaPlayer.create(this, slowAudioResId);
					lessonPlayer.setOnCompletionListener(LessonActivity.this);
					lessonPlayer.start();
					playButton.setBackgroundResource(R.drawable.pause);
				} else {
					Toast.makeText(getApplicationContext(),
							"Audio Not Found", Toast.LENGTH_SHORT).show();
				}
			} else {
				if (lessonPlayer.isPlaying()) {
					lessonPlayer.pause();
					playButton.setBackgroundResource(R.drawable.play);
				} else {
					lessonPlayer.start();
					playButton.setBackgroundResource(R.drawable.pause);
				}
			}
			replayButton.setEnabled(true);
			replayButton.setBackgroundResource(R.drawable.repeat);
			break;
		case (3):
			replayButton.setEnabled(true);
			replayButton.setBackgroundResource(R.drawable.repeat);
			// Play enables replay even when no reading was found, and then lessonPlayer is null.
			if (lessonPlayer != null) {
				lessonPlayer.pause();
				// Pausing, seeking to 0 and starting replays the reading from the beginning,
				// whether it was playing or paused.
				lessonPlayer.seekTo(0);
				lessonPlayer.start();
				playButton.setBackgroundResource(R.drawable.pause);
			} else {
				Toast.makeText(getApplicationContext(), "Audio Not Found",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case (4):
			stopWordPlayer = true;
			// Both players are released before the page changes, so the next page's reading is
			// created fresh under its own name.
			stopLessonPlayer = true;
			stopPlayers();
			backButton.setEnabled(true);
			backButton.setBackgroundResource(R.drawable.back_button);
			playButton.setBackgroundResource(R.drawable.play);
			replayButton.setEnabled(false);
			replayButton.setBackgroundResource(R.drawable.repeat_hover);
			// On the last page, for example page 3 of a 3-page lesson, this opens the quiz for the
			// lesson, shows an interstitial if one is loaded and starts loading the next one.
			// Earlier pages advance by one.
			if (currentScreenNumber == pageCount) {
				Intent i = new Intent(this, QuizActivity.class);
				i.putExtra("lessonNumber", currentLessonNumber);
				startActivity(i);
				InterstitialManager.getInstance(this).showAndReload();
				if (lessonPlayer != null && lessonPlayer.isPlaying()) {
					lessonPlayer = null;
				}
			} else {
				currentScreenNumber = currentScreenNumber + 1;
				loadLesson(currentLessonNumber, currentScreenNumber);
			}
			navigating = false;
			break;
		case (5):
			stopWordPlayer = true;
			stopLessonPlayer = true;
			stopPlayers();
			currentScreenNumber = currentScreenNumber - 1;
			playButton.setBackgroundResource(R.drawable.play);
			// Returning to page 1 disables back again with its inactive art; both branches then
			// reload the page.
			if (currentScreenNumber == 1) {
				backButton.setEnabled(false);
				backButton.setBackgroundResource(R.drawable.back_hover);
				loadLesson(currentLessonNumber, currentScreenNumber);
			} else {
				loadLesson(currentLessonNumber, currentScreenNumber);
			}
			navigating = false;
			break;
		}
	}

	/**
	 * Releases each player only when its flag is set, then clears the flag. If isPlaying, stop or
	 * release throws IllegalStateException, the reference is simply set to null.
	 */
	public void stopPlayers() {
		if (stopWordPlayer) {
			try {
				if (wordPlayer != null) {
					// A playing player is stopped first; a paused or finished one is only released.
					if (wordPlayer.isPlaying()) {
						wordPlayer.stop();
					}
					wordPlayer.release();
					wordPlayer = null;
				}
			} catch (IllegalStateException e) {
				wordPlayer = null;
			}
			stopWordPlayer = false;
		}
		if (stopLessonPlayer) {
			try {
				if (lessonPlayer != null) {
					if (lessonPlayer.isPlaying()) {
						lessonPlayer.stop();
					}
					lessonPlayer.release();
					lessonPlayer = null;
				}
			} catch (IllegalStateException e) {
				lessonPlayer = null;
			}
			stopLessonPlayer = false;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Leaving with Back also clears the statics, so a later launch reads its lesson from the
		// Intent.
		currentLessonNumber = null;
		currentScreenNumber = null;
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		// When the reading ends, play returns to its idle art and replay is disabled. The player
		// is kept, so pressing play starts it again.
		playButton.setBackgroundResource(R.drawable.play);
		replayButton.setEnabled(false);
		replayButton.setBackgroundResource(R.drawable.repeat_hover);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		// Screens of 1280x720 or 960x540, or at least 1920 wide and at most 1080 high, get the
		// large layout. A 2560x1440 screen fails all three tests and gets the default.
		if ((width == 1280 && height == 720)
				|| (width >= 1920 && height <= 1080)
				|| (width == 960 && height == 540)) {
			setContentView(R.layout.activity_lessonss3);
		} else {
			setContentView(R.layout.activity_lessons);
		}

		progress = new FavoritePrefs(getApplicationContext());
		bindViews();

		orientation = getResources().getConfiguration().orientation;

		// The lesson defaults to 1 and the page to 1; in portrait nothing is loaded at all.
		if (currentLessonNumber == null && orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Intent i = getIntent();
			currentLessonNumber = i.getIntExtra("lessonNumber", 1);
			currentScreenNumber = i.getIntExtra("ScreenNumber", 1);
		}

		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			String pic = "lesson_ribbon" + (currentLessonNumber);
			Integer ribbonId = getResources().getIdentifier(pic, "drawable",
					getPackageName());
			headerRibbonImage.setImageResource(ribbonId);
			loadLesson(currentLessonNumber, currentScreenNumber);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (lessonPlayer != null) {
			lessonPlayer.stop();
			lessonPlayer.release();
		}
		if (wordPlayer != null) {
			wordPlayer.stop();
			wordPlayer.release();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// In landscape, a playing reading is paused and its button reset, and a playing word clip
		// is paused and rewound to the start.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (lessonPlayer != null && lessonPlayer.isPlaying()) {
				lessonPlayer.pause();
				playButton.setBackgroundResource(R.drawable.play);
			}
			if (wordPlayer != null && wordPlayer.isPlaying()) {
				wordPlayer.pause();
				wordPlayer.seekTo(0);
			}
		}
	}
}
