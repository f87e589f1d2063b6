/*
 * Pages through full-size status files in a ViewPager, inflating one page per path. Images are
 * simply shown with Glide. For .mp4 paths, a play button hands the path to any app that can view
 * video. instantiateItem returns the page's root view as the page key, which isViewFromObject
 * compares and destroyItem removes. Both cast that key, so the layout root must be a
 * RelativeLayout.
 */
package pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import pritazo.qrcodegenerator.whatsappstatusdownload.whatsscao.R;

public class WAViewpagerAdapter extends PagerAdapter {

    Context context;
    List<String> images;
    LayoutInflater inflater;
    /**
     * Overwritten on each instantiateItem call, so it points only to the play button of the page
     * built most recently.
     */
    ImageView playimg;
    public WAViewpagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView= inflater.inflate(R.layout.image_item_show, container, false);
        ImageView pagerimage=itemView.findViewById(R.id.show_imgview);
        playimg=itemView.findViewById(R.id.play_btn);

        // Image paths keep the play button hidden; only .mp4 paths show it and get a click
        // handler.
        if (images.get(position).contains(".jpg") || images.get(position).contains(".JPG") ||
                images.get(position).contains(".png")|| images.get(position).contains(".PNG")||images.get(position).contains(".JPEG")) {
                playimg.setVisibility(View.GONE);

        }else if (images.get(position).contains(".mp4")){
            playimg.setVisibility(View.VISIBLE);

            playimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(images.get(position)), "video/*");
                    context.startActivity(intent);
                }
            });

        }
        Glide.with(context).load(images.get(position)).into(pagerimage);
        // The page must be attached to the container before it is returned, or the pager would
        // have no view to match against the key.
        container.addView(itemView, 0);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

}
