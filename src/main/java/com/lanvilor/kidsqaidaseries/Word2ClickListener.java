/*
 * Click handler that plays word 2 for LessonActivity's static current lesson and screen, read
 * fresh on every tap.
 */
package com.lanvilor.kidsqaidaseries;

import android.view.View;

class Word2ClickListener implements View.OnClickListener {
    final LessonActivity activity;

    Word2ClickListener(LessonActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        activity.playWord(LessonActivity.currentLessonNumber, LessonActivity.currentScreenNumber, 2);
    }
}
