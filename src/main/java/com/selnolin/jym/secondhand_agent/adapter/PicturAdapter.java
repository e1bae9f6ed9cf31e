/*
 * Shows a grid of photo paths as square cells. An empty path shows the pic_tu drawable and no
 * delete button. Any other path is loaded with Universal Image Loader and gets a delete button.
 * Deleting edits mSelectPath, the same list object passed to the constructor: it drops every empty
 * entry and every copy of the deleted path, then appends a single empty entry and refreshes.
 */
package com.selnolin.jym.secondhand_agent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.jym.secondhand_agent.Application;
import com.selnolin.jym.secondhand_agent.R;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;

public class PicturAdapter extends CommonAdapter<String> {
    private ArrayList<String> mSelectPath = new ArrayList<>();
    public PicturAdapter(Context context, int layoutId, ArrayList<String> datas) {
        super(context, layoutId, datas);
        this.mSelectPath = datas;
    }

    @Override
    public void convert(ViewHolder holder, final String path) {
        ImageView iv = holder.getView(R.id.iv_pic_item_img);
        RelativeLayout rl = holder.getView(R.id.rl);
        ViewGroup.LayoutParams params = rl.getLayoutParams();
        // Square cells: (Application.screenWidth - 50) / 4 with integer division. For example,
        // 1080 gives 257.
        params.width = (Application.screenWidth - 50) / 4;
        // Setting the height equal to the width keeps each cell square.
        params.height = params.width;
        rl.setLayoutParams(params);
        ImageView del = holder.getView(R.id.iv_pic_item_del);
        if (path.equals("")) {
            iv.setImageResource(R.drawable.pic_tu);
            del.setVisibility(View.GONE);
        } else {
            if (path.contains("http")) {
                ImageLoader.getInstance().displayImage(path, iv);
            }else {
                ImageLoader.getInstance().displayImage("file://" + path, iv);
            }
            del.setVisibility(View.VISIBLE);
        }

        // 点击删除照片
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i-- after a remove re-checks the same index, which now holds the next element.
                // Example: ["", "", "a"] removes both empties instead of skipping the second one.
                for (int i = 0; i < mSelectPath.size(); i++) {
                    if (mSelectPath.get(i).equals("")) {
                        mSelectPath.remove(i--);

                    }
                }
                // Every entry equal to the deleted path is removed, including duplicates.
                for (int i = 0; i < mSelectPath.size(); i++) {
                    if (mSelectPath.get(i).equals(path)) {
                        mSelectPath.remove(i--);
                    }
                }
                // The list always ends with exactly one empty entry. Example: ["a", "b", ""] with
                // "a" deleted becomes ["b", ""].
                mSelectPath.add("");
                notifyDataSetChanged();
            }
        });

    }

}
