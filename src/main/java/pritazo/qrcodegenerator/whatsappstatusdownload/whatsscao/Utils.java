/*
 * Static helpers shared by the screens: a connectivity check, the two storage folders, and the
 * media listing that both status pages use.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network counts as offline, and a network that is present but not connected
        // also returns false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /** WhatsApp's folder of the statuses it has received. */
    public static File statusFolder() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    /** This app's folder of saved statuses. */
    public static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsScao");
    }

    /** Paths of the folder's images and videos, with the extensions the adapters handle, newest first. */
    public static ArrayList<String> mediaFiles(File folder) {
        // The regex must match the whole name, so ".nomedia" is left out. Matching is
        // case-sensitive: "x.JPEG" and "x.png" pass, while "x.jpeg" and "x.MP4" do not.
        File[] files = folder.listFiles((dir, name) -> name.matches(".*\\.(jpg|JPG|png|PNG|JPEG|mp4)"));
        ArrayList<String> paths = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read, and the result is
        // then an empty list.
        if (files != null) {
            // Sorts by descending lastModified: files modified at 1000 s, 2000 s and 3000 s come
            // out in the order 3000, 2000, 1000.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }
}
