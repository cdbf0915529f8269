package com.lanvilor.kidsqaidaseries;

import android.view.View;
import android.view.View.OnLongClickListener;

/**
 * Long-press on word slot 6 toggles it as favourite.
 */
class Lesson6LongClickListener implements OnLongClickListener
{
    final LessonActivity activity;

    Lesson6LongClickListener(LessonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v)
    {
        // The slot number is 1-based and fixed per listener class.
        activity.toggleFavorite(6);
        return true;
    }
}
