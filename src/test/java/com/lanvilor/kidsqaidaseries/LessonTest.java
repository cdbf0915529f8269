/*
 * Tests lesson pages in landscape: the lessons list and its locks, word and reading sounds, paging
 * into the quiz, missing audio, release of used players, and the favourite star kept in
 * FavoritePrefs. The current lesson and page are read from static fields on LessonActivity, which
 * setUp clears.
 */
package com.lanvilor.kidsqaidaseries;

import static com.lanvilor.kidsqaidaseries.Screens.adLogs;
import static com.lanvilor.kidsqaidaseries.Screens.idle;
import static com.lanvilor.kidsqaidaseries.Screens.next;
import static com.lanvilor.kidsqaidaseries.Screens.open;
import static com.lanvilor.kidsqaidaseries.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LessonTest {
  private FavoritePrefs prefs;

  @Before
  public void setUp() {
    // Every sound gets a 5000 ms length, so a player finishes once the looper idles that long.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    LessonActivity.currentLessonNumber = null;
    LessonActivity.currentScreenNumber = null;
    QaidaActivity.currentActivity = null;
    prefs = new FavoritePrefs(RuntimeEnvironment.getApplication());
    idle(0);
  }

  private static LessonActivity lesson(int lesson, int screen) {
    // The extra names differ in case, "lessonNumber" and "ScreenNumber"; pages count from 1.
    return open(new Intent(RuntimeEnvironment.getApplication(), LessonActivity.class)
        .putExtra("lessonNumber", lesson).putExtra("ScreenNumber", screen));
  }

  private static int visibleWords(LessonActivity lesson) {
    int shown = 0;
    for (View word : lesson.wordButtons) {
      shown += word.getVisibility() == View.VISIBLE ? 1 : 0;
    }
    return shown;
  }

  private static boolean[] stars(LessonActivity lesson) {
    boolean[] shown = new boolean[8];
    for (int i = 0; i < 8; i++) {
      shown[i] = lesson.starImages[i].getVisibility() == View.VISIBLE;
    }
    return shown;
  }

  @Test
  public void lessonsListUnlocksReachedLessonsAndOpensOne() {
    ActivityController<QaidaActivity> controller =
        Robolectric.buildActivity(QaidaActivity.class).setup();
    QaidaActivity list = controller.get();
    // Fresh prefs: lesson 1 is enabled with its lock hidden, and lesson 2 is disabled with its
    // lock shown.
    assertTrue(list.lessonButtons[0].isEnabled());
    assertFalse(list.lessonButtons[1].isEnabled());
    assertEquals(View.INVISIBLE, list.lockImages[0].getVisibility());
    assertEquals(View.VISIBLE, list.lockImages[1].getVisibility());

    // Level 3; pause and resume make the list read it again, so index 2 (lesson 3) turns on and
    // index 3 (lesson 4) stays off.
    prefs.setLockChapters(3);
    controller.pause().resume();
    assertTrue(list.lessonButtons[2].isEnabled());
    assertFalse(list.lessonButtons[3].isEnabled());

    tap(list, "3");
    LessonActivity lesson = next(list);
    assertEquals(3, (int) LessonActivity.currentLessonNumber);
    assertEquals(8, visibleWords(lesson));
  }

  @Test
  public void lessonPagesPlayWordsAndReadingTurnAndEndInTheQuiz() {
    LessonActivity lesson = lesson(1, 1);
    assertFalse(lesson.backButton.isEnabled());
    assertFalse(lesson.replayButton.isEnabled());

    // A word tap plays the word; tag 2 plays the reading, stopping the word and enabling replay
    // (tag 3); a second tag 2 pauses the reading and replay restarts it.
    lesson.wordButtons[0].performClick();
    assertTrue(lesson.wordPlayer.isPlaying());
    tap(lesson, "2");
    assertTrue(lesson.lessonPlayer.isPlaying());
    assertFalse(lesson.wordPlayer != null && lesson.wordPlayer.isPlaying());
    assertTrue(lesson.replayButton.isEnabled());
    tap(lesson, "2");
    assertFalse(lesson.lessonPlayer.isPlaying());
    tap(lesson, "3");
    assertTrue(lesson.lessonPlayer.isPlaying());

    // Tag 4 is Next and tag 5 Back; Back is disabled on page 1 and enabled on page 2.
    tap(lesson, "4");
    assertEquals(2, (int) LessonActivity.currentScreenNumber);
    assertTrue(lesson.backButton.isEnabled());
    tap(lesson, "5");
    assertEquals(1, (int) LessonActivity.currentScreenNumber);
    assertFalse(lesson.backButton.isEnabled());
    for (int page = 1; page < 4; page++) {
      tap(lesson, "4");
    }
    // 30 words: the fourth page holds the last 6.
    assertEquals(6, visibleWords(lesson));
    // No interstitial opens while paging; Next on the last page opens this lesson's quiz and
    // exactly one interstitial.
    assertEquals(0, adLogs("onInterstitialOpened"));
    tap(lesson, "4");
    Intent quiz = shadowOf(lesson).getNextStartedActivity();
    assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
    assertEquals(1, quiz.getIntExtra("lessonNumber", 0));
    assertEquals(1, adLogs("onInterstitialOpened"));
  }

  @Test
  public void pageCountRoundsUpOnlyForAPartPage() {
    // Page 7 is lesson 6's last, so Next goes straight to the quiz.
    LessonActivity lesson = lesson(6, 7);
    tap(lesson, "4");
    assertEquals(QuizActivity.class.getName(),
        shadowOf(lesson).getNextStartedActivity().getComponent().getClassName());
    lesson.finish();
    LessonActivity.currentLessonNumber = null;
    // Lesson 2 has an eleventh page holding 3 words: a part page still gets a page of its own.
    lesson = lesson(2, 10);
    tap(lesson, "4");
    assertEquals(11, (int) LessonActivity.currentScreenNumber);
    assertEquals(3, visibleWords(lesson));
  }

  @Test
  public void missingSoundsSayAudioNotFound() {
    // Lesson 1 has four pages: a fifth has no words and no reading.
    LessonActivity lesson = lesson(1, 5);
    // Word, reading and replay each raise a toast on this page, three toasts in all.
    lesson.playWord(1, 5, 1);
    assertEquals("Audio Not Found", ShadowToast.getTextOfLatestToast());
    tap(lesson, "2");
    tap(lesson, "3");
    assertEquals(3, ShadowToast.shownToastCount());
  }

  @Test
  public void finishedAndPausedSoundsAreReleased() {
    LessonActivity lesson = lesson(1, 1);
    lesson.wordButtons[0].performClick();
    MediaPlayer word = lesson.wordPlayer;
    // The first word has finished after 5000 ms; the next word tap leaves its player released
    // (END), and leaving a page with a paused reading does the same to the reading's player.
    idle(5000);
    lesson.wordButtons[1].performClick();
    assertEquals(State.END, shadowOf(word).getState());
    tap(lesson, "2");
    tap(lesson, "2");
    MediaPlayer reading = lesson.lessonPlayer;
    tap(lesson, "4");
    assertEquals(State.END, shadowOf(reading).getState());
  }

  @Test
  public void longPressStarsAndSavesTheFavouriteAndASecondClearsIt() {
    assertEquals(0, (int) prefs.getProgress().get("fav"));
    LessonActivity lesson = lesson(2, 2);
    // Stars word slot 2 and saves favourite 3, counted from 1, with lesson 2 and page 2.
    lesson.wordButtons[2].performLongClick();
    assertTrue(stars(lesson)[2]);
    assertEquals(3, (int) prefs.getProgress().get("fav"));
    assertEquals(2, (int) prefs.getProgress().get("lessonNum"));
    assertEquals(2, (int) prefs.getProgress().get("screenNum"));
    // One favourite at a time: starring word 6 moves the star, and a second long press on it
    // clears the favourite to 0.
    lesson.wordButtons[5].performLongClick();
    assertEquals(6, (int) prefs.getProgress().get("fav"));
    assertFalse(stars(lesson)[2]);
    lesson.wordButtons[5].performLongClick();
    assertEquals(0, (int) prefs.getProgress().get("fav"));
    assertFalse(stars(lesson)[5]);
  }

  @Test
  public void starShowsOnlyOnTheSavedLessonAndPage() {
    // Arguments are favourite, lesson, page: word 2 on lesson 1 page 2, so star slot 1 shows on
    // page 2 but not on pages 1 or 3.
    prefs.saveProgress(2, 1, 2);
    LessonActivity lesson = lesson(1, 1);
    assertEquals(8, visibleWords(lesson));
    assertFalse(stars(lesson)[1]);
    tap(lesson, "4");
    assertTrue(stars(lesson)[1]);
    tap(lesson, "4");
    assertFalse(stars(lesson)[1]);
  }

  @Test
  public void homeFavouriteReopensThePageAndCloseReturnsHome() {
    // Favourite 5 on lesson 3 page 2: Home's tag 3 opens that page with star slot 4, and Close
    // (tag 1) finishes only the lesson.
    prefs.saveProgress(5, 3, 2);
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    tap(home, "3");
    LessonActivity lesson = next(home);
    assertEquals(3, (int) LessonActivity.currentLessonNumber);
    assertEquals(2, (int) LessonActivity.currentScreenNumber);
    assertTrue(stars(lesson)[4]);
    tap(lesson, "1");
    assertTrue(lesson.isFinishing());
    assertFalse(home.isFinishing());
  }

  @Test
  public void quizBackFromAFavouriteLessonReturnsHome() {
    // Page 4 is lesson 1's last, so Next opens the quiz; the quiz's back button (tag 1) finishes
    // quiz and lesson together, leaving Home.
    prefs.saveProgress(1, 1, 4);
    MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    tap(home, "3");
    LessonActivity lesson = next(home);
    tap(lesson, "4");
    QuizActivity quiz = next(lesson);
    tap(quiz, "1");
    assertTrue(quiz.isFinishing());
    assertTrue(lesson.isFinishing());
    assertFalse(home.isFinishing());
  }
}
