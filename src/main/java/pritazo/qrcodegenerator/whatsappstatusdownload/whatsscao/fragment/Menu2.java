/*
 * Lists the saved folder in a GridView and runs a selection mode shared with WADownloadAdapter
 * through two statics: clickenble here and the adapter's selectedimg. A tap opens a file, and a
 * long press turns on selection and shows Delete. Delete removes each selected file, clears both
 * statics and reloads the grid from disk.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.List;

import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.ImagePreviewActivity;
import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.R;
import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.Utils;
import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.adapter.WADownloadAdapter;

/**
 * The "Saved" page: the app's folder. A long press turns on selection mode, in which the
 * adapter's checkboxes collect paths for Delete.
 */
public class Menu2 extends Fragment {

    /** Selection mode, read by WADownloadAdapter for every cell. */
    public static boolean clickenble = false;
    GridView gridView;
    Button btn_delete;
    /**
     * Refilled by load; grid positions index into this list.
     */
    List<String> savedimg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu2, container, false);
        gridView = view.findViewById(R.id.gridview);
        btn_delete = view.findViewById(R.id.btn_delete);

        gridView.setOnItemClickListener((parent, v, position, id) -> {
            String path = savedimg.get(position);
            // Any path containing ".mp4" goes to an outside video player; every other path goes to
            // ImagePreviewActivity.
            if (path.contains(".mp4")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(path), "video/*");
                startActivity(intent);
            } else {
                startActivity(new Intent(getContext(), ImagePreviewActivity.class).putExtra("path", path));
            }
        });
        gridView.setOnItemLongClickListener((parent, v, position, id) -> {
            // The adapter reads clickenble for each cell, so notifyDataSetChanged redraws every
            // cell in selection mode.
            clickenble = true;
            btn_delete.setVisibility(View.VISIBLE);
            ((WADownloadAdapter) gridView.getAdapter()).notifyDataSetChanged();
            // Returning true consumes the long press, so no item click follows it.
            return true;
        });
        btn_delete.setOnClickListener(v -> {
            for (String path : WADownloadAdapter.selectedimg) {
                // The result of each delete is ignored, and a file that could not be removed shows
                // up again after load.
                new File(path).delete();
            }
            // selectedimg is static and outlives this adapter, so without this clear the next
            // selection would start with paths from the last one.
            WADownloadAdapter.selectedimg.clear();
            clickenble = false;
            btn_delete.setVisibility(View.GONE);
            // load builds a new adapter from a fresh listing, so the grid shows only the files
            // that remain on disk.
            load();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up files that were saved from the viewer while this page was
        // away.
        load();
    }

    void load() {
        savedimg = Utils.mediaFiles(Utils.savedFolder());
        gridView.setAdapter(new WADownloadAdapter(getContext(), savedimg));
    }
}
