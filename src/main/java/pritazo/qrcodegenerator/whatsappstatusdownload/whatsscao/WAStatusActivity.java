/*
 * Hosts the status saver's two pages in a ViewPager under a toolbar with an up arrow, first asking
 * for storage write permission when it is missing. The pager adapter creates a Menu1 or a Menu2
 * for each position. Because of BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, a page's onResume runs only
 * when that page becomes current, and that is when it reads its folder again.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.fragment.Menu1;
import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.fragment.Menu2;

/**
 * The status saver: a "Recent" page over WhatsApp's status folder and a "Saved" page over the
 * app's folder. Only the page in front is resumed, and each page lists its folder on resume.
 */
public class WAStatusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wastatus);
        setSupportActionBar(findViewById(R.id.tool_back));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // No handler for request code 1 exists in this class. When the activity resumes after the
        // permission dialog, the current page lists its folder again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        ViewPager viewPager = findViewById(R.id.viewpager);
        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem
        // runs once per position while that fragment still exists.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the Recent page and every other position is the Saved page;
                // getCount limits positions to 0 and 1.
                return position == 0 ? new Menu1() : new Menu2();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Recent" : "Saved";
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
