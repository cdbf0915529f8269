/*
 * Advances the quiz once an answer is handled, using QuizActivity's static questionCount,
 * correctCount and lessonNumber. Below five questions it releases the current player, then loads
 * and picks the next question. Otherwise it sets the result, resets the quiz, opens
 * DialogueActivity with the result and lesson number, and finishes. Any exception is logged and
 * not rethrown.
 */
package com.lanvilor.kidsqaidaseries;

import android.content.Intent;
import android.util.Log;

class QuizCompletionRunnable implements Runnable{
    final QuizActivity activity;

    QuizCompletionRunnable(QuizActivity activity) {
        this.activity= activity;
    }

    @Override
    public void run() {
        try{
            if(QuizActivity.questionCount < 5) {
                // A playing clip is paused, rewound and released; a player that is not playing
                // is released and its reference cleared.
                if(activity.mediaPlayer != null) {
                    if (activity.mediaPlayer.isPlaying()) {
                        activity.mediaPlayer.pause();
                        activity.mediaPlayer.seekTo(0);
                        activity.mediaPlayer.release();
                    } else {
                        activity.mediaPlayer.release();
                        activity.mediaPlayer= null;
                    }
                }

                activity.loadQuestion(QuizActivity.lessonNumber, true);
                activity.pickCorrectAnswer();
            }
            else {
                // At least three correct passes, so 3 of 5 passes and 2 of 5 fails.
                if(QuizActivity.correctCount >= 3)
                    activity.quizPassed= true; else activity.quizPassed= false;
                QuizActivity.resetQuiz();

                Intent intent= new Intent(activity, DialogueActivity.class);
                intent.putExtra("Quiz Passed", activity.quizPassed);
                intent.putExtra("lesson Number", QuizActivity.lessonNumber);
                activity.startActivity(intent);

                // Finishing after starting the dialogue removes the quiz from the back stack, so
                // Back does not return to a completed quiz.
                activity.finish();
            }
        }catch(Exception e ) {
            Log.e("exception", String.valueOf(e));
        }
    }
}
