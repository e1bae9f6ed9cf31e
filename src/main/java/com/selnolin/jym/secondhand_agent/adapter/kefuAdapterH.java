/*
 * Binds a KeHuM ListBean row: user name, content, and a status label whose text and background
 * depend on the status code. Codes "1" and "2" get a green background, "3" orange and "11" gray.
 * Tapping the row starts ZuFangKeHuInfoActivity with the item's id, name, content, status and
 * phone number as extras.
 */
package com.selnolin.jym.secondhand_agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.activity.ZuFangKeHuInfoActivity;
import com.selnolin.jym.secondhand_agent.modile.KeHuM;
import com.selnolin.jym.secondhand_agent.recycle.BaseViewHolder;

public class kefuAdapterH extends BaseViewHolder<KeHuM.DataBean.ListBean> {
    Context context;
    public kefuAdapterH(Context context, ViewGroup parent) {
        super(parent, R.layout.item_zufangkefu);
        this.context=context;
    }

    @Override
    public void setData(KeHuM.DataBean.ListBean object) {
        super.setData(object);
        settext(R.id.kehu_name,object.getUser_name());
        settext(R.id.kehu_momeTop,object.getContent());
        TextView sta=(TextView) findViewById(R.id.kehu_state);
        // A switch on a String throws NullPointerException if getStatus() is null. Any code other
        // than the four cases leaves the label with whatever text and background it already had.
        switch (object.getStatus()){

            case "1":
                sta.setText("未带看");
                sta.setBackgroundResource(R.drawable.rec_bg_green);

                break;
            case "2":
                sta.setText("已看房");
                sta.setBackgroundResource(R.drawable.rec_bg_green);

                break;
            case "3":
                sta.setText("已签约");
                sta.setBackgroundResource(R.drawable.rec_bg_orange);

                break;
            case "11":
                sta.setText("已失效");
                sta.setBackgroundResource(R.drawable.rec_bg_gray);

                break;

        }
    }

    @Override
    public void onItemViewClick(KeHuM.DataBean.ListBean object) {
        super.onItemViewClick(object);
        Intent intent=new Intent(context, ZuFangKeHuInfoActivity.class);
        intent.putExtra("id",object.getId());
        intent.putExtra("name",object.getUser_name());
        // The content value is sent under the key "beizhu", and the phone number under "dianhua".
        intent.putExtra("beizhu",object.getContent());
        intent.putExtra("status",object.getStatus());
        intent.putExtra("dianhua",object.getUser_tel());
        context.startActivity(intent);
    }



}
