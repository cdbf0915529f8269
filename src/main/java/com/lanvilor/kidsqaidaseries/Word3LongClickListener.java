package com.lanvilor.kidsqaidaseries;

import android.view.View;
import android.view.View.OnLongClickListener;

/**
 * Long-press on word 3 toggles it as favourite.
 */
class Word3LongClickListener implements OnLongClickListener
{
    final LessonActivity activity;

    Word3LongClickListener(LessonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v)
    {
        // The slot index is 0-based and fixed per listener class.
        activity.toggleFavorite(2);
        // Returning true consumes the long press, so the word's click listener does not also play
        // it.
        return true;
    }
}
