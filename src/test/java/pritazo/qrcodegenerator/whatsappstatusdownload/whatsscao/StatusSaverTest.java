/*
 * End-to-end Robolectric tests of the status saver on Robolectric's external storage. file()
 * writes into the real status and saved folders, the screen is opened from the home card, and the
 * pages are driven through the ViewPager and their views. Storage permission is granted before
 * each test, so the check in WAStatusActivity passes and no request is made.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.adapter.WADownloadAdapter;
import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.fragment.Menu2;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    @Before
    public void grantStorage() {
        // Granting the permission in @Before makes checkSelfPermission succeed in
        // WAStatusActivity.onCreate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Writes a file in the folder, modified at the given second. */
    static File file(File folder, String name, long second) throws Exception {
        // mkdirs creates the folder the first time and does nothing after that.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is the name's bytes, so each file has a nonzero length that can be
            // compared after a copy.
            out.write(name.getBytes());
        }
        // setLastModified takes milliseconds, so second 2000 is stored as 2000000. That is what
        // gives Utils.mediaFiles its order.
        file.setLastModified(second * 1000);
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The status saver as opened from the home screen's card. */
    static ActivityController<WAStatusActivity> statusSaver() throws Exception {
        MainActivity home = MainActivityTest.home();
        home.findViewById(R.id.cv_recentstory).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // setup brings the activity to resumed, and idle then lets the pager attach and resume its
        // current page.
        ActivityController<WAStatusActivity> controller = Robolectric.buildActivity(WAStatusActivity.class, intent).setup();
        idle();
        return controller;
    }

    static GridView savedPage(WAStatusActivity status) {
        ((ViewPager) status.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        return status.findViewById(R.id.gridview);
    }

    @Test
    public void recentListsStatusesNewestFirstAndSavesOneFromTheViewer() throws Exception {
        file(Utils.statusFolder(), "a.jpg", 1000);
        File second = file(Utils.statusFolder(), "b.png", 2000);
        file(Utils.statusFolder(), "c.mp4", 3000);
        // ".nomedia" is the newest file, but it matches no extension and is filtered out, which
        // leaves three items.
        file(Utils.statusFolder(), ".nomedia", 4000);
        ActivityController<WAStatusActivity> controller = statusSaver();
        RecyclerView recent = (RecyclerView) ((ViewPager) controller.get().findViewById(R.id.viewpager)).getChildAt(1);
        assertEquals(3, recent.getAdapter().getItemCount());
        // Newest first: c.mp4, modified at 3000, is position 0, and b.png, modified at 2000, is
        // position 1.
        View video = recent.findViewHolderForAdapterPosition(0).itemView;
        View image = recent.findViewHolderForAdapterPosition(1).itemView;
        // show_categori marks videos, and save marks statuses that are already saved; b.png has no
        // copy yet.
        assertEquals(View.VISIBLE, video.findViewById(R.id.show_categori).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.show_categori).getVisibility());
        assertEquals(View.GONE, image.findViewById(R.id.save).getVisibility());

        image.findViewById(R.id.rl_view).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        WAViewerActivity viewer = Robolectric.buildActivity(WAViewerActivity.class, intent).setup().get();
        // The viewer opens on index 1 because Menu1 passed the clicked position.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getCurrentItem());
        viewer.findViewById(R.id.btn_save).performClick();
        File copy = new File(Utils.savedFolder(), "b.png");
        // Equal lengths show the whole file was copied under the same name into the saved folder.
        assertEquals(second.length(), copy.length());
        assertEquals("Saved to " + Utils.savedFolder().getPath(), ShadowToast.getTextOfLatestToast());

        // Pausing and resuming runs Menu1.onResume again, which rebuilds the saved flags, so the
        // badge now shows.
        controller.pause().resume();
        idle();
        image = recent.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, image.findViewById(R.id.save).getVisibility());

        GridView saved = savedPage(controller.get());
        // The grid shows the one copy, and tapping an image opens ImagePreviewActivity with that
        // copy's path.
        assertEquals(1, saved.getCount());
        saved.performItemClick(saved.getChildAt(0), 0, 0);
        intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(copy.getPath(), intent.getStringExtra("path"));
    }

    @Test
    public void savedOpensEmptyWithAnEmptyFolder() throws Exception {
        // With no saved folder on disk, listFiles returns null and the grid is empty.
        assertEquals(0, savedPage(statusSaver().get()).getCount());
    }

    @Test
    public void longPressSelectsAndDeleteRemovesExactlyTheCheckedFiles() throws Exception {
        File kept = file(Utils.savedFolder(), "a.jpg", 1000);
        File first = file(Utils.savedFolder(), "b.jpg", 2000);
        // c.mp4 is the newest file, so it sits at grid index 0 and b.jpg sits at index 1.
        File second = file(Utils.savedFolder(), "c.mp4", 3000);
        WAStatusActivity status = statusSaver().get();
        GridView saved = savedPage(status);
        saved.performItemClick(saved.getChildAt(0), 0, 0);
        assertEquals("video/*", shadowOf(status).getNextStartedActivity().getType());
        // The listener is called directly instead of through a long click on the view.
        saved.getOnItemLongClickListener().onItemLongClick(saved, saved.getChildAt(0), 0, 0);
        idle();
        assertTrue(Menu2.clickenble);
        // In selection mode, clicks on viewLayout are what add paths to selectedimg; two clicks
        // give two entries.
        saved.getChildAt(0).findViewById(R.id.viewLayout).performClick();
        saved.getChildAt(1).findViewById(R.id.viewLayout).performClick();
        assertEquals(2, WADownloadAdapter.selectedimg.size());

        status.findViewById(R.id.btn_delete).performClick();
        idle();
        // Only the two selected files are gone and a.jpg is still there.
        assertFalse(first.exists() || second.exists());
        assertTrue(kept.exists());
        assertFalse(Menu2.clickenble);
        assertTrue(WADownloadAdapter.selectedimg.isEmpty());
        // The grid was reloaded from disk and now holds one file.
        assertEquals(1, saved.getCount());
    }
}
