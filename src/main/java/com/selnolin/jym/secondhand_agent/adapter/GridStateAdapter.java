/*
 * Draws each CheckM name as a selectable cell with a blue tick icon. Checked items use the
 * rec_bg_green fill with white text and a visible tick. Unchecked items use a white stroked
 * background with colorAccent text. The check state comes only from ischeck(), and there is no
 * click handling here.
 */
package com.selnolin.jym.secondhand_agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolin.jym.secondhand_agent.R;
import com.selnolin.jym.secondhand_agent.modile.CheckM;

import java.util.List;

/**
 * Same button grid as GridAddStateAdapter, but with green/blue colours.
 */
public class GridStateAdapter extends BaseAdapter{
    private List<CheckM> list;
    private Context mContext;


    public GridStateAdapter(Context context, List<CheckM> list){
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_button, null);

        RelativeLayout bg_state = view.findViewById(R.id.lay_btn);
        TextView state = view.findViewById(R.id.tv_state);
        state.setText(list.get(position).getName());
        ImageView img_dui = view.findViewById(R.id.img_dui);
        img_dui.setImageResource(R.mipmap.dui_blue);
        // isCheck just copies ischeck(), and it is false for any item that does not report true.
        boolean isCheck = false;
        if (list.get(position).ischeck()) isCheck = true;
        if (isCheck) {
            bg_state.setBackgroundResource(R.drawable.rec_bg_green);
            state.setTextColor(mContext.getResources().getColor(R.color.white));
            img_dui.setVisibility(View.VISIBLE);
        } else  {
            bg_state.setBackgroundResource(R.drawable.rec_bg_weite_stroke_divider);
            state.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            // GONE removes the tick from layout, unlike INVISIBLE, so unchecked cells give the
            // tick's space back to the label.
            img_dui.setVisibility(View.GONE);
        }
        return view;

    }

}
