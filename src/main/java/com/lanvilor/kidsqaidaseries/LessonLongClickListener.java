package com.lanvilor.kidsqaidaseries;

import android.view.View;

class LessonLongClickListener implements View.OnLongClickListener {
    final LessonActivity activity;

    LessonLongClickListener(LessonActivity activity) {
        this.activity= activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.toggleFavorite(0);
        // Returning true consumes the long press, so no ordinary click fires after the favorite
        // toggles.
        return true;
    }
}
