/*
 * Draws each CheckM as a button-like cell that shows its name. Checked items get an orange fill,
 * white text and a visible orange tick. Unchecked items get an orange outline, ored text and a
 * hidden tick. The adapter only reads ischeck() and sets no click handler, so a cell's look
 * changes only when the list's items change and the grid redraws.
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

public class GridAddStateAdapter extends BaseAdapter {
    private List<CheckM> list;
    private Context mContext;


    public GridAddStateAdapter(Context context, List<CheckM> list){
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
        // The tick image is set on every call, and only its visibility depends on the check state.
        img_dui.setImageResource(R.mipmap.dui_orange);
        if (list.get(position).ischeck()) {
            bg_state.setBackgroundResource(R.drawable.rec_bg_orange);
            state.setTextColor(mContext.getResources().getColor(R.color.white));
            img_dui.setVisibility(View.VISIBLE);
        } else  {
            bg_state.setBackgroundResource(R.drawable.rec_bg_orange_stroke_divider);
            state.setTextColor(mContext.getResources().getColor(R.color.ored));
            // INVISIBLE keeps the tick's space in the layout, so the label sits in the same place
            // whether or not the item is checked.
            img_dui.setVisibility(View.INVISIBLE);
        }
        return view;

    }


}
