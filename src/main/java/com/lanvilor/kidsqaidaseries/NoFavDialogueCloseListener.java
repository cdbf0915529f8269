/*
 * Click handler that closes its NoFavDialogueActivity by calling finish whenever the bound view is
 * tapped.
 */
package com.lanvilor.kidsqaidaseries;

import android.view.View;

class NoFavDialogueCloseListener implements View.OnClickListener {
    final NoFavDialogueActivity activity;

    NoFavDialogueCloseListener(NoFavDialogueActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
