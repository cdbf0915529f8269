package com.lanvilor.kidsqaidaseries;

import android.view.View;
import android.view.View.OnLongClickListener;

/**
 * Long-press on word slot 7 toggles it as favourite.
 */
class Lesson7LongClickListener implements OnLongClickListener
{
    final LessonActivity activity;

    Lesson7LongClickListener(LessonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v)
    {
        // Returning true keeps the short-click handler from firing too.
        activity.toggleFavorite(7);
        return true;
    }
}
