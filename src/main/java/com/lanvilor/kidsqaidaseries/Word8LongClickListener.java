/*
 * Passes the fixed slot index 7 to LessonActivity.toggleFavorite on each long press.
 */
package com.lanvilor.kidsqaidaseries;

import android.view.View;
import android.view.View.OnLongClickListener;

/**
 * Long-press on word 8 toggles it as favourite.
 */
class Word8LongClickListener implements OnLongClickListener
{
    final LessonActivity activity;

    Word8LongClickListener(LessonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v)
    {
        activity.toggleFavorite(7);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
