/*
 * Shows HouseSupportBean options as rows, each with a checkbox label and an indicator image. The
 * label uses name, or label_name when name is null or empty. Only getCheck() == 1 counts as
 * selected: it shows the image and uses lan text. Any other value hides the image and uses gray
 * text.
 */
package com.selnolin.jym.secondhand_agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.modile.ChanqunM;

import java.util.ArrayList;

public class PtAdapter extends BaseAdapter {
    Context context;
    ArrayList<ChanqunM.DataBean.HouseSupportBean>datas;
    public PtAdapter(Context context, ArrayList<ChanqunM.DataBean.HouseSupportBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }
    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not used.
        View view=View.inflate(context, R.layout.item_popu_tiaojian,null);
         CheckBox name=view.findViewById(R.id.cb_popupinpaixuanxiang);
       // TextUtils.isEmpty is true for both null and "", so either one falls back to label_name.
       if (TextUtils.isEmpty(datas.get(position).getName())){
        name.setText(datas.get(position).getLabel_name());
       }else {
        name.setText(datas.get(position).getName());
       }
        ImageView img=view.findViewById(R.id.cb_popupinpaixuanxian);
        // Values other than 1, such as 0 or 2, all take the unselected branch.
        if (datas.get(position).getCheck()==1){
            img.setVisibility(View.VISIBLE); name.setTextColor(context.getResources().getColor(R.color.lan));
        }else{
            img.setVisibility(View.GONE); name.setTextColor(context.getResources().getColor(R.color.gray));
            }
        return view;
    }
}
