/*
 * Shows a list of status files full screen. The paths and the starting index arrive as intent
 * extras, and a WAViewpagerAdapter pages through them. The Save button copies the file currently
 * shown into Utils.savedFolder under the same name and reports the result in a toast.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.adapter.WAViewpagerAdapter;

/** Pages through the "paths" extra from "position", and saves the status shown into the app's folder. */
public class WAViewerActivity extends AppCompatActivity {

    ViewPager viewPager;
    List<String> paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waviewer);
        setSupportActionBar(findViewById(R.id.tool_back));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The save click indexes this list by the pager's current item, so the adapter has to show
        // the paths in the same order.
        paths = getIntent().getStringArrayListExtra("paths");
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new WAViewpagerAdapter(this, paths));
        // Without a "position" extra the viewer opens at the first item.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        findViewById(R.id.btn_save).setOnClickListener(v -> save(new File(paths.get(viewPager.getCurrentItem()))));
    }

    void save(File status) {
        File folder = Utils.savedFolder();
        // The result of mkdirs is ignored, since it is false when the folder already exists. If
        // the folder cannot be created, the output stream below throws an IOException, and that
        // shows the failure toast.
        folder.mkdirs();
        // An existing copy with the same name is overwritten. try-with-resources closes both
        // streams even when a read or write fails.
        try (InputStream in = new FileInputStream(status); OutputStream out = new FileOutputStream(new File(folder, status.getName()))) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the file, and each pass writes only the count of bytes
            // actually read.
            for (int count; (count = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, count);
            }
            Toast.makeText(this, "Saved to " + folder.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the status", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
