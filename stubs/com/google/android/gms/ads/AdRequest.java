// Stand-in for the ads SDK's ad request and its builder: it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
  public static final class Builder {
    /** Builds the request. */
    public AdRequest build() {
      // Always empty; the SDK's request carries the builder's settings.
      return new AdRequest();
    }
  }
}
