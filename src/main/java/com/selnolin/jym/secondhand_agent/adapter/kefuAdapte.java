/*
 * RecyclerAdapter for KeHuM ListBean rows. It creates a kefuAdapterH for each row, whatever the
 * viewType, and hands it the context given to the constructor.
 */
package com.selnolin.jym.secondhand_agent.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.selnolin.jym.secondhand_agent.modile.KeHuM;
import com.selnolin.jym.secondhand_agent.recycle.BaseViewHolder;
import com.selnolin.jym.secondhand_agent.recycle.RecyclerAdapter;

public class kefuAdapte extends RecyclerAdapter<KeHuM.DataBean.ListBean> {
    Context context;
    public kefuAdapte(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public BaseViewHolder<KeHuM.DataBean.ListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new kefuAdapterH(context,parent);
    }
}
