// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ads shown.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    /**
     * Ignores the ad, which the SDK binds to this view.
     */
    public void setNativeAd(UnifiedNativeAd unifiedNativeAd) {
    }
}
