package com.lanvilor.kidsqaidaseries;

import android.view.View;
import android.view.View.OnLongClickListener;

/**
 * Long-press on word slot 3 toggles it as favourite.
 */
class Lesson3LongClickListener implements OnLongClickListener
{
    final LessonActivity activity;

    Lesson3LongClickListener(LessonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v)
    {
        // Returning true keeps the short-click handler from firing too.
        activity.toggleFavorite(3);
        return true;
    }
}
