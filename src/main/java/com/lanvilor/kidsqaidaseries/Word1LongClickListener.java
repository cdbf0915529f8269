/*
 * Long-press handler that toggles the favorite state of word index 0 in its LessonActivity and
 * consumes the event.
 */
package com.lanvilor.kidsqaidaseries;

import android.view.View;

class Word1LongClickListener implements View.OnLongClickListener {
    final LessonActivity activity;

    Word1LongClickListener(LessonActivity activity) {
        this.activity= activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.toggleFavorite(0);
        return true;
    }
}
