/*
 * Shows a banner of SmetaBean images in a RollPagerView, with Glide showing notpic3 while loading
 * and on error. setImgs replaces the list, refreshes the pager and records its size. Each page's
 * click opens ImagePagerActivity with all banner URLs and that page's index. isInfiniteLoop is
 * only ever false in this class, so getPosition returns the pager position unchanged.
 */
package com.selnolin.jym.secondhand_agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.modile.SmetaBean;

import demo.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class SmetaLoopAdapter extends LoopPagerAdapter {
    private Context context;
    private ArrayList<SmetaBean> imgs = new ArrayList<>();
    private int size;
    private boolean isInfiniteLoop;

    public SmetaLoopAdapter(Context context, RollPagerView viewPager) {
        super(viewPager);
        this.context = context;
    }

    public void setImgs(List<SmetaBean> imgs) {
        // The cast requires the caller to pass an ArrayList, otherwise it throws
        // ClassCastException.
        this.imgs = (ArrayList<SmetaBean>) imgs;
        this.notifyDataSetChanged();
        // size is read only by getPosition. getRealCount reads imgs directly, so it is not
        // affected by size being updated after the refresh.
        this.size = imgs.size();
        isInfiniteLoop = false;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view= View.inflate(context, R.layout.item_banner_img,null);
        ImageView iv_img= view.findViewById(R.id.iv_banner_img);
        Glide.with(context)
                .load(imgs.get(getPosition(position)).getUrl())
                .placeholder(R.mipmap.notpic3)
                .error(R.mipmap.notpic3)
                .dontAnimate()
                .into(iv_img);
        // The URL list is rebuilt each time a page is created and captured by that page's
        // listener, so it reflects imgs as it was when the page was built.
        final List<String> list = new ArrayList<String>();
        for (SmetaBean bean : imgs ) {
            list.add(bean.getUrl());
        }
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] urlArray = list.toArray(new String[list.size()]);
                Intent intent = new Intent(context, ImagePagerActivity.class);
                intent.putExtra("image_urls", urlArray);
                intent.putExtra("type_url", 2);
                // The same index mapping used for loading is reused here, so the pager opens on
                // the image that was tapped.
                intent.putExtra("image_index", getPosition(position));
                context.startActivity(intent);
            }
        });

        return view;
    }

    private int getPosition(int position) {
        // With size 5 and looping on, position 7 would map to 2. With looping off, as it is here,
        // 7 stays 7.
        return size != 0 && isInfiniteLoop ? position % size : position;
    }

    @Override
    public int getRealCount() {
        return imgs.size();
    }
}
