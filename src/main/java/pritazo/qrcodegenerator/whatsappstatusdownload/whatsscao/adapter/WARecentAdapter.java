/*
 * Binds status file paths to RecyclerView cells, each with a Glide thumbnail, a video icon for
 * .mp4 paths and a save marker. gridvieimage and dwnimagelist are read by the same index, so the
 * marker list must be at least as long as the path list. Taps are not handled here; they are
 * passed as a position to the OnItemClickListener supplied by the caller.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.R;

public class  WARecentAdapter extends RecyclerView.Adapter<WARecentAdapter.ViewHolder>  {
    Context mcontext;
    List<String> gridvieimage;
    /**
     * One flag per path: 1 shows the save marker, and any other value hides it.
     */
    List<Integer> dwnimagelist;
    OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public WARecentAdapter(Context mcontext, List<String> gridvieimage,List<Integer> dwnimagelist, OnItemClickListener onItemClickListener) {
        this.mcontext = mcontext;
        this.gridvieimage=gridvieimage;
        this.dwnimagelist=dwnimagelist;
        this.onItemClickListener=onItemClickListener;
    }

    @NonNull
    @Override
    public WARecentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {

        // Inflated without a parent, so the layout root's width and height attributes are not
        // resolved against the RecyclerView.
        View view = ((LayoutInflater)mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wa_gridview, null);

        return new WARecentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        // Image extensions hide the video icon and .mp4 shows it. Any other path keeps whatever
        // visibility the reused holder last had.
        if (gridvieimage.get(position).contains(".jpg") || gridvieimage.get(position).contains(".JPG") ||
                gridvieimage.get(position).contains(".png")|| gridvieimage.get(position).contains(".PNG")||gridvieimage.get(position).contains(".JPEG")) {

                holder.showVidIcon.setVisibility(View.GONE);

            }else if (gridvieimage.get(position).contains(".mp4")){
                holder.showVidIcon.setVisibility(View.VISIBLE);

            }

        Glide.with(mcontext).load(gridvieimage.get(position)).centerCrop().into(holder.img);

        // Unboxed for the comparison, so a null entry in dwnimagelist throws here.
        if (dwnimagelist.get(position) == 1) {
            holder.imgsave.setVisibility(View.VISIBLE);
        } else {
            holder.imgsave.setVisibility(View.GONE);
        }


        holder.rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time, which matches the lists only until
                // they change without a rebind.
                onItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount()
    {
        return gridvieimage.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_view;
        ImageView imgsave,showVidIcon,img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rl_view=itemView.findViewById(R.id.rl_view);
            imgsave=itemView.findViewById(R.id.save);
            showVidIcon = itemView.findViewById(R.id.show_categori);
            img=itemView.findViewById(R.id.img_view);
            // Set once per holder, because the holder keeps the same ImageView across binds.
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        }
    }
}
