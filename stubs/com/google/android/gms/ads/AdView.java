// Stand-in for the ads SDK's banner view: no network, no ads. A load reports success to the
// listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
  private a_2 listener;
  private final Handler handler = new Handler(Looper.getMainLooper());

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdListener(a_2 listener) {
    this.listener = listener;
  }

  /** Loads a banner for the request. */
  public void a(b_2 request) {
    handler.post(() -> {
      if (listener != null) {
        listener.a();
      }
    });
  }

  /** Pauses the banner. */
  public void b() {
    handler.removeCallbacksAndMessages(null);
  }

  /** Resumes the banner. */
  public void c() {
  }
}
