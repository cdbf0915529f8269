/*
 * Starts the quiz for the dialog's lesson, passed under lessonNumber, and finishes the dialog so
 * pressing back in the quiz does not return to it.
 */
package com.lanvilor.kidsqaidaseries;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class QuizStartClickListener implements OnClickListener
{
    final DialogueActivity activity;

    QuizStartClickListener(DialogueActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, QuizActivity.class);
        intent.putExtra("lessonNumber", activity.lessonNumber);
        activity.startActivity(intent);
        activity.finish();
    }
}
