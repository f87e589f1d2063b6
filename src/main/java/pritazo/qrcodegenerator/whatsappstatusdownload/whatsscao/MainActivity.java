/*
 * Runs the home screen, where each card picks a destination and may show an interstitial ad before
 * going there. A click stores the target in the shared intent field and calls showInterstitialAds.
 * That method either shows a loaded ad, which defers navigation to onAdsDismissed, or starts the
 * target at once. Back targets the exit screen and sets isBack, so this activity finishes after it
 * navigates. The scanner card hands off to a ZXing scan, and onActivityResult turns the scanned
 * text into a WhatsApp chat link.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, AdsHelper.OnAdsListner {

    CardView cv_whatzweb, cv_whatzdirect, cv_qrgenerator, cv_qrscanner, cv_recentstory, cv_privacy;
    /**
     * Only onBackPressed sets this, and nothing resets it, so once it is true every later
     * navigation also finishes this activity.
     */
    boolean isBack = false;
    /**
     * This stays null until AdsHelper calls onAdsLoaded, so showInterstitialAds checks for null
     * before using it.
     */
    private InterstitialAd admobinterstitialAd = null;
    /**
     * This is the pending destination. onClick and onBackPressed set it, and showInterstitialAds
     * or onAdsDismissed start it, so it must be assigned before showInterstitialAds runs.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        cv_whatzweb = findViewById(R.id.cv_whatzweb);
        cv_whatzdirect = findViewById(R.id.cv_whatzdirect);
        cv_privacy = findViewById(R.id.cv_privacy);
        cv_qrgenerator = findViewById(R.id.cv_qrgenerator);
        cv_qrscanner = findViewById(R.id.cv_qrscanner);
        cv_recentstory = findViewById(R.id.cv_recentstory);

        cv_whatzweb.setOnClickListener(this);
        cv_whatzdirect.setOnClickListener(this);
        cv_privacy.setOnClickListener(this);
        cv_qrgenerator.setOnClickListener(this);
        cv_qrscanner.setOnClickListener(this);
        cv_recentstory.setOnClickListener(this);

        // Ads are requested only when the network is available. Without a network the interstitial
        // field stays null, and every card opens its screen directly.
        if (Utils.isNetworkAvailable(this)) {
            RelativeLayout rl_bannerad = findViewById(R.id.bannerAdContainer);
            new AdsHelper().bannerads(this, rl_bannerad, getResources().getString(R.string.admob_banner_id), 0);

            new AdsHelper().interstitialAd(this, getResources().getString(R.string.interstitial_id), 0, this);
        }
    }

    @Override
    public void onAdsDismissed() {
        // This is where navigation happens when an ad was shown. It uses whichever intent was
        // assigned last.
        startActivity(intent);
        if (isBack) {
            finish();
        }
    }

    public void showInterstitialAds() {

        // The ad is shown only if it is already loaded. A new request is queued right away so the
        // next navigation can also show one.
        if (admobinterstitialAd != null && admobinterstitialAd.isLoaded()) {
            admobinterstitialAd.show();
            admobinterstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            // With no ready ad, this follows the same path as the dismissal callback: start the
            // target, then finish if back was pressed.
            startActivity(intent);
            if (isBack) {
                finish();
            }

        }

    }


    @Override
    public void onAdsLoaded(InterstitialAd admobinterstitialAd) {
        this.admobinterstitialAd = admobinterstitialAd;
    }

    @Override
    public void onAdsFailedToLoad(int error) {
        admobinterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_whatzweb:
                intent = new Intent(getApplicationContext(), WhatsappWebActivity.class);
                showInterstitialAds();
                break;
            case R.id.cv_whatzdirect:
                intent = new Intent(getApplicationContext(), WhatsappDirectActivity.class);
                showInterstitialAds();

                break;
            case R.id.cv_privacy:
                intent = new Intent(getApplicationContext(), PrivacypolicyActivity.class);
                showInterstitialAds();
                break;
            case R.id.cv_recentstory:
                intent = new Intent(getApplicationContext(), WAStatusActivity.class);
                showInterstitialAds();

                break;
            case R.id.cv_qrgenerator:
                intent = new Intent(getApplicationContext(), QRGeneratorActivity.class);
                showInterstitialAds();

                break;
            case R.id.cv_qrscanner:
                // This card does not touch the intent field and shows no ad. The scan starts on
                // camera 0 with a beep and a saved barcode image, and its outcome comes back
                // through onActivityResult.
                IntentIntegrator intentIntegrator = new IntentIntegrator(this);
                intentIntegrator.setCameraId(0);
                intentIntegrator.setBeepEnabled(true);
                intentIntegrator.setBarcodeImageEnabled(true);
                intentIntegrator.initiateScan();
                break;
        }


    }

    @Override
    public void onBackPressed() {
        // Back does not return to a previous screen here. It sends the user to the exit screen,
        // possibly after an ad, and then finishes this activity.
        intent = new Intent(getApplicationContext(), ExitActivity.class);
        isBack = true;
        showInterstitialAds();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This returns null for request codes that did not come from the scanner, and those are
        // passed on to the superclass.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);


        if (intentResult != null) {
            // Null contents means the user left the scanner without reading a code.
            if (intentResult.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                // The scanned content is treated as a phone number to open a chat with
                String phoneNumber = intentResult.getContents();
                // Uri.encode escapes characters that are not allowed in a URI, so for example "+1
                // 555" becomes "%2B1%20555" in the query.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=" + Uri.encode(phoneNumber)));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "Please install Whatsapp.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
