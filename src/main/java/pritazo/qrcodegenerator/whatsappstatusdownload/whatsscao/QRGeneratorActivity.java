/*
 * Turns a country calling code plus typed digits into a QR code image and swaps the input panel
 * for the result panel. MultiFormatWriter encodes the text into a BitMatrix. TextToImageEncode
 * then copies each module into a black-or-white pixel array and builds a bitmap from it. Hardware
 * back and the toolbar up arrow both go through showInterstitialAds, so a loaded ad appears first
 * and the real back happens in onAdsDismissed.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public class QRGeneratorActivity extends AppCompatActivity implements AdsHelper.OnAdsListner {
    Button btn_qrgenerate;
    EditText ed_text;
    CountryCodePicker ccp;
    ImageView iv_qr;
    /**
     * The generate button hides the entry panel and shows the QR panel.
     */
    LinearLayout ll_enterqr, ll_qr;
    /**
     * Side length in pixels asked of the encoder, and the row stride in setPixels.
     */
    public static final int QRcodeWidth = 500;
    Bitmap bitmap;
    Toolbar toolbar;
    Intent intent;
    private InterstitialAd admobinterstitialAd = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qrgenerator);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ccp = findViewById(R.id.ccp);
        btn_qrgenerate = findViewById(R.id.btn_qrgenerate);
        ed_text = findViewById(R.id.ed_text);

        ll_qr = findViewById(R.id.ll_qr);
        ll_enterqr = findViewById(R.id.ll_enterqr);
        iv_qr = findViewById(R.id.iv_qr);


        btn_qrgenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The trimmed input must be longer than one character, so "5" is rejected and "55"
                // is accepted.
                if (ed_text.getText().toString().trim().length() > 1) {
                    try {

                        // The code and the number are joined with no separator. For example, if
                        // the picker gives "91" and the user types "9876543210", the text encoded
                        // is "919876543210".
                        bitmap = TextToImageEncode(ccp.getSelectedCountryCode() + ed_text.getText().toString().trim());

                        iv_qr.setImageBitmap(bitmap);
                        ll_enterqr.setVisibility(View.GONE);
                        ll_qr.setVisibility(View.VISIBLE);

                    } catch (WriterException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Text is too long for a QR code", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter valid text", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (Utils.isNetworkAvailable(this)) {
            RelativeLayout rl_bannerad = findViewById(R.id.bannerAdContainer);
            new AdsHelper().bannerads(this, rl_bannerad, getResources().getString(R.string.admob_banner_id2), 0);

            new AdsHelper().interstitialAd(this, getResources().getString(R.string.interstitial_id2), 0, this);
        }
    }

    @Override
    public void onAdsDismissed() {
        // This calls super.onBackPressed because the override in this class would route back
        // through showInterstitialAds again.
        super.onBackPressed();
    }

    public void showInterstitialAds() {

        if (admobinterstitialAd != null && admobinterstitialAd.isLoaded()) {
            admobinterstitialAd.show();
            admobinterstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            // This also uses super, because calling this class's onBackPressed would loop straight
            // back into this method.
            super.onBackPressed();

        }

    }


    @Override
    public void onAdsLoaded(InterstitialAd admobinterstitialAd) {
        this.admobinterstitialAd = admobinterstitialAd;
    }

    /**
     * A failed load leaves the field as it was, so back simply navigates without an ad.
     */
    @Override
    public void onAdsFailedToLoad(int error) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Because onBackPressed is overridden here, the up arrow also passes through the
            // interstitial check.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // Encodes the text as a QR code bitmap; returns null if the text can't be encoded
    Bitmap TextToImageEncode(String Value) throws WriterException {
        BitMatrix bitMatrix;
        try {
            // This asks for a 500 by 500 QR code with default encoder hints. ZXing's QR writer
            // never returns a matrix smaller than the size requested.
            bitMatrix = new MultiFormatWriter().encode(
                    Value,
                    BarcodeFormat.QR_CODE,
                    QRcodeWidth, QRcodeWidth, null
            );

        } catch (IllegalArgumentException Illegalargumentexception) {

            return null;
        }
        // The pixel loops use the matrix's own dimensions rather than QRcodeWidth.
        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        // The array is flat and row-major, so the index is y * width + x. For example, x=3 and y=2
        // in a 500-wide matrix lands at index 1003.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {

                // A set module becomes the black colour resource, and an unset one becomes white.
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
            }
        }
        // ARGB_4444 stores each pixel in 16 bits, which is enough for a two-colour image.
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);

        // Rows line up only while the stride QRcodeWidth equals bitMatrixWidth.
        bitmap.setPixels(pixels, 0, QRcodeWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // Every back press, whether from the hardware key or the up arrow, goes through the ad
        // check before the screen closes.
        showInterstitialAds();
    }
}
