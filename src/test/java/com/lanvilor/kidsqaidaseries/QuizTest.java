/*
 * Tests the five-question quiz reached from a lesson's last page and the result screen it opens.
 * Covers scores, answer rules and random word picks, and how a pass or a fail changes the unlocked
 * level in FavoritePrefs. Quiz state is read from static fields on QuizActivity, so setUp resets
 * it.
 */
package com.lanvilor.kidsqaidaseries;

import static com.lanvilor.kidsqaidaseries.Screens.idle;
import static com.lanvilor.kidsqaidaseries.Screens.next;
import static com.lanvilor.kidsqaidaseries.Screens.open;
import static com.lanvilor.kidsqaidaseries.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.QuranReading.kidsqaidaseries.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class QuizTest {
  private FavoritePrefs prefs;
  private LessonActivity lesson;

  @Before
  public void setUp() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    QuizActivity.resetQuiz();
    prefs = new FavoritePrefs(RuntimeEnvironment.getApplication());
  }

  /** The lesson's last page, whose Next opens the quiz. */
  private QuizActivity quizOf(int lessonNumber) {
    int words = AppConfig.lessonWordCounts[lessonNumber - 1];
    LessonActivity.currentLessonNumber = null;
    lesson = open(new Intent(RuntimeEnvironment.getApplication(), LessonActivity.class)
        .putExtra("lessonNumber", lessonNumber).putExtra("ScreenNumber", (words + 7) / 8));
    tap(lesson, "4");
    return next(lesson);
  }

  private static String text(QuizActivity quiz, int id) {
    return ((TextView) quiz.findViewById(id)).getText().toString();
  }

  /** Plays the sound and picks the right picture or a wrong one. */
  private static void answer(QuizActivity quiz, boolean right) {
    // Tag 6 plays the question sound, which must come before a pick counts.
    tap(quiz, "6");
    // A wrong pick is the next slot round the four, so correct slot 3 gives 0; picture tags are
    // slot + 2, running 2 to 5.
    int pick = right ? QuizActivity.correctIndex : (QuizActivity.correctIndex + 1) % 4;
    tap(quiz, String.valueOf(pick + 2));
  }

  /** Answers five questions, the first rightAnswers of them right, and opens the result. */
  private DialogueActivity result(int lessonNumber, int rightAnswers) {
    QuizActivity quiz = quizOf(lessonNumber);
    for (int question = 0; question < 5; question++) {
      answer(quiz, question < rightAnswers);
      // Each next question, or the result after the fifth answer, follows a 1000 ms wait on the
      // looper.
      idle(1000);
    }
    assertTrue(quiz.isFinishing());
    return next(quiz);
  }

  @Test
  public void quizAsksFiveQuestionsThenShowsTheResult() {
    QuizActivity quiz = quizOf(1);
    // The counter shows the question number out of five, starting at 1/5.
    assertEquals("1/5", text(quiz, R.id.totalMarks));
    for (int i = 0; i < 4; i++) {
      // All four picture buttons start disabled before the sound plays.
      assertFalse(quiz.wordButtons[i].isEnabled());
      assertNotEquals(0, QuizActivity.imageResIds[i]);
    }
    answer(quiz, true);
    assertEquals(View.VISIBLE, quiz.tickCrossImages[QuizActivity.correctIndex].getVisibility());
    assertEquals("Correct: 1", text(quiz, R.id.correct));
    idle(1000);
    assertEquals("2/5", text(quiz, R.id.totalMarks));
    answer(quiz, false);
    assertEquals("Wrong: 1", text(quiz, R.id.wrong));
    for (int question = 3; question <= 5; question++) {
      idle(1000);
      answer(quiz, true);
    }
    idle(1000);
    Intent result = shadowOf(quiz).getNextStartedActivity();
    assertEquals(DialogueActivity.class.getName(), result.getComponent().getClassName());
    // Four right out of five passes; the result extras are "Quiz Passed" and "lesson Number", the
    // latter with a space.
    assertTrue(result.getBooleanExtra("Quiz Passed", false));
    assertEquals(1, result.getIntExtra("lesson Number", 0));
  }

  @Test
  public void answerCountsOnlyAfterTheSoundAndOnlyOnce() {
    QuizActivity quiz = quizOf(2);
    // A pick made before the sound is not scored.
    tap(quiz, String.valueOf(QuizActivity.correctIndex + 2));
    assertEquals("Correct: 0", text(quiz, R.id.correct));
    answer(quiz, false);
    int wrong = (QuizActivity.correctIndex + 1) % 4;
    // A wrong pick marks both the chosen slot and the right one; later taps on the same question
    // change neither count.
    assertEquals(View.VISIBLE, quiz.tickCrossImages[wrong].getVisibility());
    assertEquals(View.VISIBLE, quiz.tickCrossImages[QuizActivity.correctIndex].getVisibility());
    tap(quiz, String.valueOf(QuizActivity.correctIndex + 2));
    assertEquals("Correct: 0", text(quiz, R.id.correct));
    assertEquals("Wrong: 1", text(quiz, R.id.wrong));
  }

  @Test
  public void quizWordsAreFourDifferentExistingWordsBelowTheLast() {
    QuizActivity quiz = quizOf(1);
    // Sixty draws for lesson 1, which has 30 words: each draw must give four different words from
    // 1 to 29, below the last word.
    for (int draw = 0; draw < 60; draw++) {
      Set<Integer> words = new HashSet<>();
      for (int word : quiz.pickRandomWords(1)) {
        assertTrue(word >= 1 && word <= 29);
        words.add(word);
      }
      assertEquals(4, words.size());
      quiz.loadQuestion(1, true);
      for (int i = 0; i < 4; i++) {
        assertNotEquals(0, QuizActivity.imageResIds[i]);
        // Each slot's picture and sound resources must share one entry name, so both belong to the
        // same word.
        assertEquals(quiz.getResources().getResourceEntryName(QuizActivity.imageResIds[i]),
            quiz.getResources().getResourceEntryName(QuizActivity.audioResIds[i]));
      }
    }
  }

  @Test
  public void passedResultUnlocksAndOpensTheNextLesson() {
    // Three out of five passes lesson 3 and raises the level to 4; Next finishes the lesson and
    // opens lesson 4.
    DialogueActivity dialogue = result(3, 3);
    assertEquals("YOU HAVE PASSED THE QUIZ!", dialogue.messageText.getText().toString());
    assertEquals(4, prefs.getLockChapters());
    dialogue.nextButton.performClick();
    assertTrue(lesson.isFinishing());
    assertEquals(4, next(dialogue).getIntent().getIntExtra("lessonNumber", 0));
    assertEquals(4, (int) LessonActivity.currentLessonNumber);
  }

  @Test
  public void passingNeverLowersTheLevelAndTheLastLessonFinishesTheQaida() {
    prefs.setLockChapters(6);
    // Passing lesson 2 at level 6 keeps the level at 6, and passing lesson 8 finishes the qaida
    // without changing it; Next then opens the lessons list.
    result(2, 5);
    assertEquals(6, prefs.getLockChapters());
    DialogueActivity dialogue = result(8, 5);
    assertEquals("YOU HAVE FINISHED THE QAIDA!", dialogue.messageText.getText().toString());
    assertEquals(6, prefs.getLockChapters());
    dialogue.nextButton.performClick();
    assertEquals(QaidaActivity.class.getName(),
        shadowOf(dialogue).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void failedResultRepeatsTheLessonAndReplayRestartsTheQuiz() {
    // Two out of five fails, so 3 is the lowest passing score here; the level stays at 1, Replay
    // opens a fresh quiz and Next repeats lesson 5.
    DialogueActivity dialogue = result(5, 2);
    assertEquals("SORRY!", dialogue.congratsText.getText().toString());
    assertEquals(1, prefs.getLockChapters());
    dialogue.replayButton.performClick();
    QuizActivity quiz = next(dialogue);
    assertEquals("1/5", text(quiz, R.id.totalMarks));
    assertEquals("Correct: 0", text(quiz, R.id.correct));
    dialogue.nextButton.performClick();
    assertEquals(5, shadowOf(dialogue).getNextStartedActivity().getIntExtra("lessonNumber", 0));
  }
}
