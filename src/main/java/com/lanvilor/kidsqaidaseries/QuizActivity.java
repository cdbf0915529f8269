/*
 * Runs a listening quiz for one lesson, scored out of 5. Each question shows four word images from
 * the lesson; the child plays the hidden word's audio and then taps the matching image. Question
 * state lives in static fields, so a recreated instance, such as after rotation, shows the current
 * question again instead of drawing new words. resetQuiz clears that state when the quiz is left.
 * Only a landscape instance loads questions. After an answer, showAnswer marks the result and
 * posts a QuizCompletionRunnable one second later.
 */
package com.lanvilor.kidsqaidaseries;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.QuranReading.kidsqaidaseries.R;

import java.util.Random;

public class QuizActivity extends Activity implements OnCompletionListener
{
    /**
     * These statics keep the lesson, the 0-based slot of the right answer, the drawable and raw
     * ids of the four slots, and the scores across activity recreation.
     */
    static int lessonNumber;
    static int correctIndex;
    static int[] audioResIds = new int[4];
    static int[] imageResIds = new int[4];
    static int correctCount = 0;
    static int wrongCount = 0;
    static int questionCount = 0;
    public static Activity currentActivity;
    public ImageButton[] wordButtons = new ImageButton[4];
    ImageView[] tickCrossImages = new ImageView[4];
    TextView correctText;
    TextView wrongText;
    TextView titleText;
    TextView totalMarksText;
    ImageView header;
    Button playButton;
    MediaPlayer mediaPlayer;
    /**
     * audioStarted becomes true once the answer audio plays, and answerLocked once a slot is
     * picked. Together they allow one answer per question, and only after the child has listened.
     */
    static Boolean audioStarted = false;
    static Boolean answerLocked = false;
    Handler handler = new Handler();
    Boolean quizPassed = true;
    /**
     * buttonClick sets this just before showAnswer reads it.
     */
    Boolean answerCorrect = true;
    int orientation;
    int counterU = 0;
    Runnable nextQuestionTask = new QuizCompletionRunnable(this);

    public static void resetQuiz()
    {
        // Zeroing imageResIds[0] makes the next onCreate draw new words instead of showing the old
        // ones again; a correctIndex of -1 means no slot is chosen.
        correctIndex = -1;
        imageResIds[0] = 0;
        correctCount = 0;
        wrongCount = 0;
        questionCount = 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        currentActivity = this;
        // In portrait no question is loaded.
        orientation = getResources().getConfiguration().orientation;
        AppConfig.detectLandscapeTablet(currentActivity);
        if (AppConfig.isLargeScreen == true)
        {
            setContentView(R.layout.activity_quizs3);
        }
        else
        {
            setContentView(R.layout.activity_quiz);
        }
        // findViews also reads the lesson number from the intent, and loadQuestion needs that
        // number for the button backgrounds, so findViews must come first.
        findViews();
        // A non-zero first image id means a question is already loaded, so it is redrawn without
        // new words or a new answer. Otherwise a fresh question is drawn and the right slot is
        // chosen after it.
        if (imageResIds != null && imageResIds[0] != 0 && orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            loadQuestion(lessonNumber, false);
        }
        else if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            loadQuestion(lessonNumber, true);
            pickCorrectAnswer();
        }
    }

    public void pickCorrectAnswer()
    {
        Random r = new Random();
        // Picks slot 0, 1, 2 or 3 at random, regardless of which words were drawn.
        correctIndex = r.nextInt(4);
    }

    public void showAnswer(final int checkedButtonNum)
    {
        // All four buttons are disabled so a second tap cannot score again while the result is
        // shown.
        for (int i = 0; i < 4; i++)
        {
            wordButtons[i].setEnabled(false);
        }
        if (answerCorrect)
        {
            // checkedButtonNum is 1-based, so button 2 uses index 1, while correctIndex is already
            // 0-based.
            wordButtons[checkedButtonNum - 1].setBackgroundResource(R.drawable.quiz_correct_buttons);
            tickCrossImages[checkedButtonNum - 1].setVisibility(View.VISIBLE);
            tickCrossImages[checkedButtonNum - 1].setImageResource(R.drawable.correct);
            correctCount++;
            correctText.setText("Correct: " + correctCount);
        }
        else
        {
            wordButtons[checkedButtonNum - 1].setBackgroundResource(R.drawable.quiz_wrong_buttons);
            tickCrossImages[checkedButtonNum - 1].setVisibility(View.VISIBLE);
            tickCrossImages[checkedButtonNum - 1].setImageResource(R.drawable.wrong);
            wrongCount++;
            wrongText.setText("Wrong: " + wrongCount);
            // On a wrong pick the right slot is also marked, so the child sees the answer.
            wordButtons[correctIndex].setBackgroundResource(R.drawable.quiz_correct_buttons);
            tickCrossImages[correctIndex].setVisibility(View.VISIBLE);
            tickCrossImages[correctIndex].setImageResource(R.drawable.correct);
        }
        handler.postDelayed(nextQuestionTask, 1000);
    }

    public void loadQuestion(int lessonNumber, boolean refreshWords)
    {
        // The play button is re-enabled here because pauseAudio disables it after each answer.
        playButton.setEnabled(true);
        playButton.setBackgroundResource(R.drawable.play);
        for (int i = 0; i < 4; i++)
        {
            tickCrossImages[i].setVisibility(View.INVISIBLE);
            // Backgrounds follow the static lesson number in pairs: lessons 1 and 2 share one, 3
            // and 4 the next, and so on. Any other value leaves the background unchanged.
            if (QuizActivity.lessonNumber == 1 || QuizActivity.lessonNumber == 2)
            {
                wordButtons[i].setBackgroundResource(R.drawable.lesson1n2);
            }
            else if (QuizActivity.lessonNumber == 3 || QuizActivity.lessonNumber == 4)
            {
                wordButtons[i].setBackgroundResource(R.drawable.lesson3n4);
            }
            else if (QuizActivity.lessonNumber == 5 || QuizActivity.lessonNumber == 6)
            {
                wordButtons[i].setBackgroundResource(R.drawable.lesson5n6);
            }
            else if (QuizActivity.lessonNumber == 7 || QuizActivity.lessonNumber == 8)
            {
                wordButtons[i].setBackgroundResource(R.drawable.lesson7n8);
            }
        }
        if (refreshWords)
        {
            QuizActivity.audioStarted = false;
            QuizActivity.answerLocked = false;
            Integer randomIds[] = pickRandomWords(lessonNumber);
            Integer currentPage;
            for (int i = 0; i < 4; i++)
            {
                // The answer buttons stay disabled until play is pressed.
                wordButtons[i].setEnabled(false);
                // Word ids are 1-based with eight words per page. The page is id/8 rounded up, and
                // the position is 8 minus the distance to the page's last id. In lesson 3, id 17
                // gives page 3, word 1 (l3_3_w1), and id 16 gives page 2, word 8 (l3_2_w8).
                currentPage = (randomIds[i] / 8);
                if (randomIds[i] % 8 != 0)
                {
                    currentPage++;
                }
                String name = "l" + lessonNumber + "_" + currentPage + "_w" +
                        (8 - ((currentPage * 8) - randomIds[i]));
                Log.i("Quiz Images", name);
                // The same name is looked up once as a drawable and once as a raw sound;
                // getIdentifier returns 0 when no resource matches.
                Integer id = getResources().getIdentifier(name, "drawable", getPackageName());
                Integer audioId = getResources().getIdentifier(name, "raw", getPackageName());
                imageResIds[i] = id;
                audioResIds[i] = audioId;
            }
            // questionCount rises only for a new question, so a redraw after recreation keeps the
            // same n/5 label.
            questionCount++;
        }
        totalMarksText.setText((questionCount) + "/5");
        wordButtons[0].setImageResource(imageResIds[0]);
        wordButtons[1].setImageResource(imageResIds[1]);
        wordButtons[2].setImageResource(imageResIds[2]);
        wordButtons[3].setImageResource(imageResIds[3]);
    }

    public void findViews()
    {
        wordButtons[0] = (ImageButton) findViewById(R.id.quizWord1);
        wordButtons[1] = (ImageButton) findViewById(R.id.quizWord2);
        wordButtons[2] = (ImageButton) findViewById(R.id.quizWord3);
        wordButtons[3] = (ImageButton) findViewById(R.id.quizWord4);

        tickCrossImages[0] = (ImageView) findViewById(R.id.tickCross1);
        tickCrossImages[1] = (ImageView) findViewById(R.id.tickCross2);
        tickCrossImages[2] = (ImageView) findViewById(R.id.tickCross3);
        tickCrossImages[3] = (ImageView) findViewById(R.id.tickCross4);

        correctText = (TextView) findViewById(R.id.correct);

        wrongText = (TextView) findViewById(R.id.wrong);

        titleText = (TextView) findViewById(R.id.textView);

        totalMarksText = (TextView) findViewById(R.id.totalMarks);

        Typeface tf2 = Typeface.createFromAsset(getAssets(), "comicbd.ttf");

        correctText.setTypeface(tf2);
        correctText.setText("Correct: " + correctCount);

        wrongText.setTypeface(tf2);
        wrongText.setText("Wrong: " + wrongCount);

        titleText.setTypeface(tf2);

        totalMarksText.setText((questionCount) + "/5");

        // Read from the intent each time the views are bound, with 1 as the default.
        lessonNumber = getIntent().getIntExtra("lessonNumber", 1);

        header = (ImageView) findViewById(R.id.header);
        // The header image is found by name, quiz_ribbon followed by the lesson number, for
        // example quiz_ribbon4.
        String ribbonName = "quiz_ribbon" + lessonNumber;
        Integer ribbonId = getResources().getIdentifier(ribbonName, "drawable",
                getPackageName());
        header.setImageResource(ribbonId);

        playButton = (Button) findViewById(R.id.playButton);
    }

    public Integer[] pickRandomWords(int lessonNumber)
    {
        Integer[] randomIds = new Integer[4];
        Boolean isRepeated = true;
        do
        {
            // Each draw is 1 + nextInt(words - 1); lesson 1 has 30 words, so it yields ids 1 to
            // 29.
            int words = AppConfig.lessonWordCounts[lessonNumber - 1];
            Random r = new Random();
            int one = 1 + r.nextInt(words - 1);
            int two = 1 + r.nextInt(words - 1);
            int three = 1 + r.nextInt(words - 1);
            int four = 1 + r.nextInt(words - 1);
            randomIds[0] = one;
            randomIds[1] = two;
            randomIds[2] = three;
            randomIds[3] = four;
            isRepeated = false;
            breakloop:
            for (int i = 0; i < 4; i++)
            {
                for (int j = i + 1; j < 4; j++)
                {
                    // == compares Integer references here. Equal values still match because
                    // autoboxed values from -128 to 127 share cached instances, and that range
                    // covers every count in lessonWordCounts.
                    if (randomIds[i] == randomIds[j])
                    {
                        isRepeated = true;
                        // The labelled break leaves both loops at the first duplicate, and the
                        // do-while then draws all four ids again until they are distinct.
                        break breakloop;
                    }
                }
            }
        } while (isRepeated);
        return randomIds;
    }

    public void buttonClick(View v)
    {
        // Tags 2 to 5 answer for buttons 1 to 4, tag 6 plays the audio, and other tags do nothing.
        switch (Integer.parseInt(v.getTag().toString()))
        {
            // Back Arrow Button
            case 1:
                // Clears the shared lesson position and finishes the whole stack back to the home
                // screen; the lesson list is there only when this process has opened one.
                LessonActivity.currentLessonNumber = null;
                LessonActivity.currentScreenNumber = null;
                resetQuiz();
                LessonActivity.currentActivity.finish();
                if (QaidaActivity.currentActivity != null) QaidaActivity.currentActivity.finish();
                this.finish();
                break;
            case 2:
                pauseAudio();
                // An answer counts only after the audio has started and before this question is
                // locked. pauseAudio runs first so the sound stops when the child taps.
                if (audioStarted && !answerLocked)
                {
                    // Button 1 matches slot 0, and each later case compares against the next slot.
                    if (correctIndex == 0)
                    {
                        answerCorrect = true;
                    }
                    else
                    {
                        answerCorrect = false;
                    }
                    showAnswer(1);
                    answerLocked = true;
                }
                break;
            case 3:
                pauseAudio();
                if (audioStarted && !answerLocked)
                {
                    if (correctIndex == 1)
                    {
                        answerCorrect = true;
                    }
                    else
                    {
                        answerCorrect = false;
                    }
                    showAnswer(2);
                    answerLocked = true;
                }
                break;
            case 4:
                pauseAudio();
                if (audioStarted && !answerLocked)
                {
                    if (correctIndex == 2)
                    {
                        answerCorrect = true;
                    }
                    else
                    {
                        answerCorrect = false;
                    }
                    showAnswer(3);
                    answerLocked = true;
                }
                break;
            case 5:
                pauseAudio();
                if (audioStarted && !answerLocked)
                {
                    if (correctIndex == 3)
                    {
                        answerCorrect = true;
                    }
                    else
                    {
                        answerCorrect = false;
                    }
                    showAnswer(4);
                    answerLocked = true;
                }
                break;

            case 6:
                // Because the answers are enabled only here, the child can answer only after
                // pressing play.
                for (int i = 0; i < 4; i++)
                {
                    wordButtons[i].setEnabled(true);
                }

                try
                {
                    // Any earlier player is stopped and released before a new one is created, so
                    // only one player exists at a time.
                    if (mediaPlayer != null)
                    {
                        if (mediaPlayer.isPlaying())
                        {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.release();
                    }
                }
                catch (IllegalStateException ex)
                {

                }
                // A zero id means no raw file matched the word's name. In that case a toast is
                // shown and audioStarted is not set, so answers to a fresh question stay blocked.
                if (audioResIds[correctIndex] > 0)
                {
                    mediaPlayer = MediaPlayer.create(this,
                            audioResIds[correctIndex]);
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.start();
                    playButton.setBackgroundResource(R.drawable.pause);
                    audioStarted = true;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Audio Not Found",
                            Toast.LENGTH_SHORT).show();
                }
        }
    }

    public void pauseAudio()
    {
        try
        {
            // A playing player is paused and rewound to the start. If an exception is thrown, it
            // is logged and the play button is left unchanged.
            if (mediaPlayer != null)
            {
                if (mediaPlayer.isPlaying())
                {
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                }
                else
                {
                    // A player that is not playing is released and dropped.
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
        catch (Exception ex)
        {
            Log.e("exception", String.valueOf(ex));
            return;
        }
        // Disabling play after an answer stops the audio from being replayed until loadQuestion
        // enables it for the next question.
        playButton.setEnabled(false);
        playButton.setBackgroundResource(R.drawable.play_hover);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Only landscape instances load a question, so only they handle the player here.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            if (mediaPlayer != null)
            {
                if (mediaPlayer.isPlaying())
                {
                    mediaPlayer.pause();
                    playButton.setBackgroundResource(R.drawable.play);
                }
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            if (mediaPlayer != null)
            {
                if (mediaPlayer.isPlaying())
                {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                else
                {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Clears the static quiz state so the next quiz starts with new words and zero scores.
        super.onBackPressed();
        resetQuiz();
    }

    @Override
    public void onCompletion(MediaPlayer arg0)
    {
        playButton.setBackgroundResource(R.drawable.play);
    }
}
