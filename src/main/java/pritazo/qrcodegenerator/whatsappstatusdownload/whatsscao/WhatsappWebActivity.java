/*
 * Opens web.whatsapp.com in a WebView inside the app while posing as desktop Chrome. JavaScript
 * and DOM storage are turned on and the user agent is replaced before loadUrl, so the very first
 * request already carries the desktop identity.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** WhatsApp's web client, which the site serves only to desktop browsers. */
public class WhatsappWebActivity extends AppCompatActivity {

    /**
     * The "Windows NT" token in this string is what MainActivityTest checks for.
     */
    static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 "
            + "(KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsappweb);
        setSupportActionBar(findViewById(R.id.tool_back));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(DESKTOP_USER_AGENT);
        // A plain WebViewClient keeps links and redirects inside this WebView instead of passing
        // them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://web.whatsapp.com/");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
