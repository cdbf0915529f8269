// Stand-in for the ads SDK's interstitial ad: no network, no ads. A load reports success to the
// listener on the main looper, after which the ad is ready; showing it opens and closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f {
  private a_2 listener;
  private boolean loaded;
  private final Handler handler = new Handler(Looper.getMainLooper());

  public f(Context context) {
  }

  /** Sets the ad unit id. */
  public void a(String adUnitId) {
  }

  /** Loads an ad for the request. */
  public void a(b_2 request) {
    handler.post(() -> {
      loaded = true;
      if (listener != null) {
        listener.a();
      }
    });
  }

  /** Sets the listener. */
  public void a(a_2 listener) {
    this.listener = listener;
  }

  /** Whether an ad is ready to show. */
  public boolean a() {
    return loaded;
  }

  /** Shows the ready ad once. */
  public void b() {
    loaded = false;
    if (listener != null) {
      listener.b();
      listener.c();
    }
  }
}
