// Stand-in for the ads library, which no registry here serves. There is no ad network, so no ad
// is ever loaded: isLoaded() is false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false here, while the library's version becomes true once an ad loads.
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener adListener) {
    }
}
