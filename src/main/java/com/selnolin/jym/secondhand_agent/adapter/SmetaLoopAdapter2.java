/*
 * Shows a banner of plain image URL strings through Glide, with notpic3 as placeholder and error
 * image. setImg replaces the list, refreshes the pager and records its size. Tapping a page opens
 * ImagePagerActivity with the URLs and the page index. getPosition is the identity here because
 * isInfiniteLoop is only ever set to false.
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

import demo.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/* 图片 轮播 */
public class SmetaLoopAdapter2 extends LoopPagerAdapter {
    private Context context;
    private ArrayList<String> imgs = new ArrayList<>();
    private int size;
    private boolean isInfiniteLoop;

    public SmetaLoopAdapter2(Context context, RollPagerView viewPager) {
        super(viewPager);
        this.context = context;
    }

    public void setImg(List<String> imgs) {
        // The passed list must be an ArrayList, or the cast throws ClassCastException.
        this.imgs = (ArrayList<String>) imgs;
        this.notifyDataSetChanged();
        this.size = imgs.size();
        isInfiniteLoop = false;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view= View.inflate(context, R.layout.item_banner_img,null);
        ImageView iv_img= view.findViewById(R.id.iv_banner_img);
        Glide.with(context)
                .load(imgs.get(getPosition(position)))
                .placeholder(R.mipmap.notpic3)
                .error(R.mipmap.notpic3)
                .dontAnimate()
                .into(iv_img);

        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImagePagerActivity.class);
                // The listener reads the imgs field when clicked, so it sends the current list.
                // Because Intent has no ArrayList overload, this call uses putExtra(String,
                // Serializable), unlike the String[] that SmetaLoopAdapter sends under the same
                // key.
                intent.putExtra("image_urls", imgs);
                intent.putExtra("type_url", 2);
                intent.putExtra("image_index", getPosition(position));
                context.startActivity(intent);
            }
        });

        return view;
    }

    private int getPosition(int position) {
        // With isInfiniteLoop false, this returns position whatever size is.
        return size != 0 && isInfiniteLoop ? position % size : position;
    }

    @Override
    public int getRealCount() {
        return imgs.size();
    }
}
