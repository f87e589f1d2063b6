/*
 * Each time the page resumes, fills a three-column RecyclerView with the media in WhatsApp's
 * status folder. Every path is paired with a 1 or 0 that says whether a file of the same name
 * exists in the saved folder. Clicking an item opens WAViewerActivity at that index with the full
 * list, so the viewer pages through the same order the grid shows.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.Utils;
import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.WAViewerActivity;
import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.adapter.WARecentAdapter;

/** The "Recent" page: WhatsApp's statuses, with a saved badge on those already in the app's folder. */
public class Menu1 extends Fragment implements WARecentAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    ArrayList<String> statuses;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code with no layout, and it must exist before onResume sets its
        // adapter.
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The folder is read again on every resume, so a status saved from the viewer shows its
        // badge when the user comes back.
        statuses = Utils.mediaFiles(Utils.statusFolder());
        List<Integer> dwnimagelist = new ArrayList<>();
        for (String path : statuses) {
            // Matching is by file name only, so a saved "b.png" marks any status named "b.png".
            // dwnimagelist stays index-aligned with statuses.
            dwnimagelist.add(new File(Utils.savedFolder(), new File(path).getName()).exists() ? 1 : 0);
        }
        recyclerView.setAdapter(new WARecentAdapter(getContext(), statuses, dwnimagelist, this));
    }

    @Override
    public void onItemClick(int position) {
        // statuses is the same list the adapter was built from at the latest resume, so position
        // points to the file that was clicked.
        startActivity(new Intent(getContext(), WAViewerActivity.class)
                .putStringArrayListExtra("paths", statuses).putExtra("position", position));
    }
}
