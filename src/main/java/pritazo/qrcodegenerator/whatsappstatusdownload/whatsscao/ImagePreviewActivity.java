/*
 * Shows a single image on its own screen. The image path arrives as the "path" string extra on the
 * launching intent, and Glide loads it into the preview view. The toolbar's up arrow is handled
 * the same way as the system back action.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

public class ImagePreviewActivity extends AppCompatActivity {

    ImageView iv_preview;
    String imagePath;
    Toolbar toolbar;
    RelativeLayout rl_adview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepreview);
        toolbar=findViewById(R.id.tool_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        iv_preview= findViewById(R.id.iv_preview);
        // This reads the extra only once, at creation, so the screen always shows the image it was
        // launched with.
        imagePath=getIntent().getStringExtra("path");
        Glide.with(this).load(imagePath).into(iv_preview);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow reports android.R.id.home. It is treated as back, and the call
        // still continues to the superclass for every item.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
