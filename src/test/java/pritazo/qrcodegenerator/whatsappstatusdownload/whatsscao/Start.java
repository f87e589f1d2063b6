/*
 * Uses a Robolectric test method as a launcher. It looks up the launcher activity through the
 * package manager, takes it through setup, drains the main looper, then saves a PNG of the window
 * at a fixed 360x640 dp xhdpi size and prints the file's path.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does, under Robolectric: the manifest's launcher activity, settled,
 * drawn to target/screen.png. Not a test; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so whichever activity is marked as launcher
        // is the one started.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Idling runs the posted tasks, so the picture shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screenshot(activity, "target/screen.png"));
    }

    /** Draws the activity's window into a PNG file and returns its path. */
    static String screenshot(Activity activity, String path) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The decor view already has its laid-out size after setup; at xhdpi, 360x640 dp is
        // 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target folder must already exist, because FileOutputStream does not create folders.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }
}
