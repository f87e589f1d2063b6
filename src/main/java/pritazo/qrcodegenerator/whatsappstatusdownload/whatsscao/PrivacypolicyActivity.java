/*
 * Shows the privacy policy layout under a toolbar whose up arrow works as Back.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacypolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);
        setSupportActionBar(findViewById(R.id.tool_back));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and closes this screen, and returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }
}
