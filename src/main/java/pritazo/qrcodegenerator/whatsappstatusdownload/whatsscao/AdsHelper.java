/*
 * Builds and loads the three kinds of AdMob ad the screens show, each with a default AdRequest. A
 * banner is added to a given RelativeLayout, an interstitial reports its load, failure and close
 * to an OnAdsListner, and a unified native ad is placed in a FrameLayout. Each call creates a new
 * ad object and the helper keeps no state, so the caller owns whatever comes back through the
 * listener or sits in the container.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Requests the app's AdMob ads. The last int argument of each call is taken as its callers pass it
 * and not used.
 */
public class AdsHelper {

    /** Hears an interstitial's load, failed load and close. */
    public interface OnAdsListner {
        void onAdsLoaded(InterstitialAd interstitialAd);

        void onAdsFailedToLoad(int error);

        void onAdsDismissed();
    }

    /**
     * The view is added before the load, so it sits in the container while the request is pending
     * or after it fails. Each call adds one more AdView to the container.
     */
    public void bannerads(Context context, RelativeLayout container, String adUnitId, int type) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Only onAdsLoaded hands out the InterstitialAd. The caller must keep it and show it, and
     * onAdsDismissed fires once that shown ad is closed.
     */
    public void interstitialAd(Context context, String adUnitId, int type, final OnAdsListner listener) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdsLoaded(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onAdsFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                listener.onAdsDismissed();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void nativeAd(final Context context, final FrameLayout frameLayout, String adUnitId, int type) {
        new AdLoader.Builder(context, adUnitId).forUnifiedNativeAd(unifiedNativeAd -> {
            UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
            adView.setNativeAd(unifiedNativeAd);
            // Clearing the frame first means each loaded native ad replaces the previous one
            // instead of stacking beside it.
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
