package com.lanvilor.kidsqaidaseries;

import android.view.View;
import android.view.View.OnLongClickListener;

/**
 * Long-press on word slot 1 toggles it as favourite.
 */
class Lesson1LongClickListener implements OnLongClickListener
{
    final LessonActivity activity;

    Lesson1LongClickListener(LessonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v)
    {
        activity.toggleFavorite(1);
        // Returning true consumes the press, so no normal click follows.
        return true;
    }
}
