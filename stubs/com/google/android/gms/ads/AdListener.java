// Stand-in for the ads library, which no registry here serves: the interstitial's callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
