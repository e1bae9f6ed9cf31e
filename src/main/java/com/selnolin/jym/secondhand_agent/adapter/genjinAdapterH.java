/*
 * Binds one KeHuDetailM InfoBean into a RecyclerView row: its creation time, its content, and a
 * grid of its smeta image URLs. The grid is hidden when there are no images. Otherwise it gets a
 * new GridAdapter built from the URLs and this holder's context.
 */
package com.selnolin.jym.secondhand_agent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.modile.KeHuDetailM;
import com.selnolin.jym.secondhand_agent.recycle.BaseViewHolder;
import com.selnolin.jym.secondhand_agent.view.MyGridView;

import java.util.ArrayList;

public  class genjinAdapterH extends BaseViewHolder<KeHuDetailM.DataBean.InfoBean> {
    Context context;
    public genjinAdapterH(Context context, ViewGroup parent) {
        super(parent, R.layout.item_kehu_gjjl);
        this.context=context;
    }

    @Override
    public void setData(KeHuDetailM.DataBean.InfoBean object) {
        super.setData(object);
        final   MyGridView tupian =(MyGridView)findViewById(R.id.lv_gird_tupian);
        settext(R.id.tv_item_kh_time,object.getCreate_time());
        settext(R.id.tv_item_kh_content,object.getContent());
        // getSmeta() must not be null here. An empty list only hides the grid.
        if (object.getSmeta().size()==0){
            tupian.setVisibility(View.GONE);
        }else{
            ArrayList<String> tupianlist=new ArrayList<>();
            tupian.setVisibility(View.VISIBLE);
            for (KeHuDetailM.DataBean.InfoBean.SmetaBean bean:object.getSmeta()){
                tupianlist.add(bean.getUrl());
            }
            // GridAdapter casts its context to Activity, so the context passed to this holder has
            // to be an Activity.
            tupian.setAdapter(new GridAdapter(context,tupianlist));
        }

    }

    @Override
    public void onItemViewClick(KeHuDetailM.DataBean.InfoBean object) {
        // Clicks only reach the base class; there is no action of its own.
        super.onItemViewClick(object);


    }



}
