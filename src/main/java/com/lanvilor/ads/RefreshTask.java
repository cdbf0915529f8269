/*
 * Runnable that asks its AdManager for another refresh each time the handler runs it.
 */
package com.lanvilor.ads;

import android.util.Log;

class RefreshTask implements Runnable {
  final AdManager owner;
  
  RefreshTask(AdManager owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    Log.v("Ads", "Recall");
    owner.scheduleRefresh();
  }
}
