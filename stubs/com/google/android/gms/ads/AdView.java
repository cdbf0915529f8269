// Stand-in for the ads SDK's banner view: no network, no ads. A load reports success to the
// listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
  private AdListener listener;
  private final Handler handler = new Handler(Looper.getMainLooper());

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /** Loads a banner for the request. */
  public void loadAd(AdRequest request) {
    // Always succeeds; the SDK's load can call onAdFailedToLoad.
    handler.post(() -> {
      if (listener != null) {
        listener.onAdLoaded();
      }
    });
  }

  /** Pauses the banner. */
  public void pause() {
    handler.removeCallbacksAndMessages(null);
  }

  /** Resumes the banner. */
  public void resume() {
  }
}
