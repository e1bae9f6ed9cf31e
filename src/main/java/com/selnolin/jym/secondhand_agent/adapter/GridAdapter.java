/*
 * Shows a list of image URL strings as square thumbnails in a grid, loading each one with Glide
 * and showing notpic3 if the load fails. Each cell's side is a quarter of the screen width after a
 * 50dp margin is taken off. Tapping any thumbnail opens ImagePagerActivity with every URL and the
 * tapped position, so the pager can open at that image.
 */
package com.selnolin.jym.secondhand_agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.utils.CommonUtil;

import demo.ImagePagerActivity;

import java.util.List;

/**
 *     图片网格适配器
 */
public class GridAdapter extends BaseAdapter {
    private List<String> list;
    private Context mContext;


    public GridAdapter(Context context,List<String> list){
        this.list = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so nothing from an
        // earlier row carries over.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_tupian,null);

        ImageView iv = view.findViewById(R.id.kuhu_tupian);
        // mContext is cast to Activity here, so the adapter must be built with an Activity or this
        // line throws ClassCastException. Example: a 1080px screen at density 3 gives 1080 - 150 =
        // 930, and 930/4 = 232px per side.
        int available=CommonUtil.getScreenWidth((Activity) mContext)- CommonUtil.dip2px(mContext,50);

        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(available/4,available/4);
        iv.setLayoutParams(params);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Glide.with(mContext).load(list.get(position)).error(R.mipmap.notpic3).centerCrop().into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array is built when the click happens, so it holds whatever the list
                // contains at that moment.
                String[] urlArray = list.toArray(new String[list.size()]);
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls", urlArray);
                intent.putExtra("type_url", 2);
                // position is the adapter index, which matches the index in urlArray because both
                // come from the same list.
                intent.putExtra("image_index", position);
                mContext.startActivity(intent);
            }
        });
        return view;
    }



}
