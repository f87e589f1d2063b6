package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class WhatsappDirectActivity extends AppCompatActivity implements AdsHelper.OnAdsListner {

    CountryCodePicker ccp;
    Button btn_send;
    EditText ed_phone, ed_message;
    Toolbar toolbar;
    /**
     * Stays null until onAdsLoaded hands over an ad; with no network or a failed load it remains
     * null, so back navigation skips the ad.
     */
    private InterstitialAd admobinterstitialAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsappdirect);

        toolbar = findViewById(R.id.tool_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ccp = findViewById(R.id.ccp);
        ed_phone = findViewById(R.id.ed_phone);
        ed_message = findViewById(R.id.ed_message);
        btn_send = findViewById(R.id.btn_send);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only the trimmed length is checked, spaces and symbols included, so "98765
                // 43210" passes with 11 characters.
                if (ed_phone.getText().toString().trim().length() >= 10) {

                    // The message is encoded so that characters like '&' or '#' stay part of the text
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?text=" + Uri.encode(ed_message.getText().toString().trim())
                            + "&phone=" + "+" + ccp.getSelectedCountryCode() + ed_phone.getText().toString().trim()
                            + "&abid=" + "+" + ccp.getSelectedCountryCode() + ed_phone.getText().toString().trim()));

                    // With country code 91 and number 9876543210, both phone and abid become
                    // +919876543210. startActivity throws when no installed app handles the
                    // whatsapp scheme, which lands in the toast below.
                    try {
                        startActivity(sendIntent);
                    } catch (Exception e) {
                        Toast.makeText(WhatsappDirectActivity.this, "Please install Whatsapp.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Please enter valid phone number", Toast.LENGTH_SHORT).show();
                }


            }
        });

        if (Utils.isNetworkAvailable(this)) {
            FrameLayout frameLayout = findViewById(R.id.frameLayout);
            new AdsHelper().nativeAd(this, frameLayout,
                    getResources().getString(R.string.admob_native_id), 0);

            new AdsHelper().interstitialAd(this,
                    getResources().getString(R.string.interstitial_id2), 0, this);
        }
    }

    @Override
    public void onAdsLoaded(InterstitialAd interstitialAd) {
        admobinterstitialAd = interstitialAd;

    }

    @Override
    public void onAdsDismissed() {
        // Runs after the interstitial closes and performs the back step that onBackPressed held
        // back to show the ad.
        super.onBackPressed();

    }

    @Override
    public void onAdsFailedToLoad(int errorCode) {

    }

    @Override
    public void onBackPressed() {
        showInterstitialAds();
    }
    public void showInterstitialAds() {

        if (admobinterstitialAd != null && admobinterstitialAd.isLoaded()) {
            admobinterstitialAd.show();
            // A fresh request starts right after showing, so a later back press can show another
            // ad.
            admobinterstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar arrow goes through onBackPressed, so it also passes the interstitial
            // check.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
