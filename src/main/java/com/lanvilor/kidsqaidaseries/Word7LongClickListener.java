package com.lanvilor.kidsqaidaseries;

import android.view.View;
import android.view.View.OnLongClickListener;

/**
 * Long-press on word 7 toggles it as favourite.
 */
class Word7LongClickListener implements OnLongClickListener
{
    final LessonActivity activity;

    Word7LongClickListener(LessonActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v)
    {
        // The slot index is 0-based and fixed per listener class.
        activity.toggleFavorite(6);
        // Returning true ends the gesture here, so a long press never also plays word 7.
        return true;
    }
}
