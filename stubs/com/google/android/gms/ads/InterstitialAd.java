// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ads shown.
package com.google.android.gms.ads;

import android.content.Context;

/** Loads at once with nothing in it; show() closes it at once. */
public class InterstitialAd {
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        // onAdLoaded fires within loadAd, not later as in the SDK.
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        adListener.onAdClosed();
    }
}
