/*
 * Handles the button on the post-quiz dialog. A passed quiz opens the next lesson, or the lesson
 * list after lesson 8, and a failed quiz reopens the same lesson. In each case the open lesson
 * screen and the dialog are finished and the shared lesson number is cleared.
 */
package com.lanvilor.kidsqaidaseries;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class NextLessonClickListener implements OnClickListener
{
    final DialogueActivity activity;

    NextLessonClickListener(DialogueActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.quizPassed)
        {
            if (activity.lessonNumber < 8)
            {
                //next lesson
                Intent nextLessonIntent = new Intent(activity, LessonActivity.class);
                // For example, passing lesson 3 opens lesson 4.
                nextLessonIntent.putExtra("lessonNumber", activity.lessonNumber + 1);
                activity.startActivity(nextLessonIntent);
            }
            else
            {
                //all lessons complete
                Intent allLessonsCompleteIntent = new Intent(activity, QaidaActivity.class);
                activity.startActivity(allLessonsCompleteIntent);
            }
        }
        else
        {
            Intent intent = new Intent(activity, LessonActivity.class);
            intent.putExtra("lessonNumber", activity.lessonNumber);
            activity.startActivity(intent);
        }
        // The old lesson screen is finished after the new screen starts, so pressing back does not
        // return to it.
        LessonActivity.currentActivity.finish();
        LessonActivity.currentLessonNumber = null;
        activity.finish();
    }
}
