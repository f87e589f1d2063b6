/*
 * Shows a yes/no exit screen: Yes ends every activity in the task through finishAffinity, and No
 * starts MainActivity again and closes this screen.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Asks whether to exit. MainActivity has finished itself when it opened this screen. */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.btn_yes).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.btn_no).setOnClickListener(v -> {
            // MainActivity has to be started again because it is no longer on the back stack, and
            // finishing alone would leave no screen open.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });
    }
}
