// Stand-in for the ads SDK's ad listener: each callback does nothing unless overridden.
package com.google.android.gms.ads;

public class a_2 {
  /** The ad loaded. */
  public void a() {
  }

  /** The ad failed to load, with the SDK's error code. */
  public void a(int error) {
  }

  /** The ad opened. */
  public void b() {
  }

  /** The ad closed. */
  public void c() {
  }

  /** The user left the application through the ad. */
  public void d() {
  }
}
