/*
 * Feeds a grid of status files, given as path strings, to a GridView. Each thumbnail is loaded
 * with Glide, and videos are marked with an icon. When the static Menu2.clickenble flag is on,
 * each cell shows a checkbox and a tap overlay. Checking a box adds its path to the static
 * selectedimg list and unchecking removes it, so the selection lives outside any one adapter. Each
 * position reports its own view type, which keeps a reused cell tied to the position it was built
 * for.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.R;
import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.fragment.Menu2;

public class WADownloadAdapter extends BaseAdapter {

    LayoutInflater inflater=null;
    Context context;
    List<String> gridimg;

    /**
     * Shared by every instance of this adapter and never cleared in this class; paths are compared
     * with equals, so a rebuilt grid finds the same entries again.
     */
    public static List<String> selectedimg=new ArrayList<>();
    public WADownloadAdapter(Context context, List<String> gridimg) {
        this.context = context;
        this.gridimg=gridimg;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return gridimg.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path stored at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)

    {
        View vi=view;
        if (view == null) {
            vi = inflater.inflate(R.layout.gridview_menu2, null);

            ViewHolder newHolder = new ViewHolder();
            newHolder.img = vi.findViewById(R.id.img_view1);
            newHolder.show_vid_icon = vi.findViewById(R.id.showvidicon);
            newHolder.relativeLayoutView = vi.findViewById(R.id.viewLayout);
            newHolder.checkBox = vi.findViewById(R.id.grid_item_checkbox);

            vi.setTag(newHolder);

        }
        // A view handed back for reuse already carries the holder stored in its tag when it was
        // first inflated.
        final ViewHolder holder = (ViewHolder) vi.getTag();

        holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (Menu2.clickenble){
            holder.relativeLayoutView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.VISIBLE);
        }else {

            holder.relativeLayoutView.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
        }

        // The check state is taken from selectedimg on every bind, so it follows the shared list
        // rather than whatever the reused view last showed.
        if (selectedimg.contains(gridimg.get(position))){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }

        // Tapping the overlay flips the checkbox, which fires the listener below, and that
        // listener updates selectedimg.
        holder.relativeLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.checkBox.isChecked()){
                    holder.checkBox.setChecked(false);
                }else {
                    holder.checkBox.setChecked(true);
                }
            }
        });

        // The state is read back from buttonView, so a flip from the overlay or a direct tap both
        // end up in the same add or remove.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (buttonView.isChecked()){

                    selectedimg.add(gridimg.get(position));
                }else {
                    selectedimg.remove(gridimg.get(position));
                }
            }
        });

        // A path containing .jpg, .JPG, .png, .PNG or .JPEG hides the video icon, and one
        // containing .mp4 shows it. Any other path leaves the icon as it was.
        if (gridimg.get(position).contains(".jpg") || gridimg.get(position).contains(".JPG") ||
                gridimg.get(position).contains(".png")|| gridimg.get(position).contains(".PNG")||gridimg.get(position).contains(".JPEG")) {

            holder.show_vid_icon.setVisibility(View.GONE);

        }else if (gridimg.get(position).contains(".mp4")){
            holder.show_vid_icon.setVisibility(View.VISIBLE);

        }

        Glide.with(context).load(gridimg.get(position)).centerCrop().into(holder.img);

        return vi;
    }

    class ViewHolder{
        ImageView img,show_vid_icon;
        CheckBox checkBox;
        RelativeLayout relativeLayoutView;
    }


    @Override
    public int getViewTypeCount() {
        // A GridView refuses 0 view types, so an empty list still has one.
        return Math.max(1, gridimg.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own type, matching getViewTypeCount, so the grid only passes back a
        // view built for this same position.
        return position;

    }

}
