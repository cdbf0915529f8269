/*
 * Click handler that plays word 3 for LessonActivity's static current lesson and screen, read
 * fresh on every tap.
 */
package com.lanvilor.kidsqaidaseries;

import android.view.View;

class Word3ClickListener implements View.OnClickListener {
    final LessonActivity activity;

    Word3ClickListener(LessonActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        activity.playWord(LessonActivity.currentLessonNumber, LessonActivity.currentScreenNumber, 3);
    }
}
