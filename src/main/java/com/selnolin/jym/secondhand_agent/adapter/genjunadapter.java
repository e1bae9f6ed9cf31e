/*
 * RecyclerAdapter for KeHuDetailM InfoBean rows. Every row gets a genjinAdapterH holder built with
 * this adapter's context, and viewType is ignored.
 */
package com.selnolin.jym.secondhand_agent.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.selnolin.jym.secondhand_agent.modile.KeHuDetailM;
import com.selnolin.jym.secondhand_agent.recycle.BaseViewHolder;
import com.selnolin.jym.secondhand_agent.recycle.RecyclerAdapter;

public class genjunadapter extends RecyclerAdapter<KeHuDetailM.DataBean.InfoBean> {
    Context context;
    public genjunadapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public BaseViewHolder<KeHuDetailM.DataBean.InfoBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // The stored context goes to each holder, which passes it on to GridAdapter, so it needs
        // to be an Activity.
        return new genjinAdapterH(context,parent);
    }
}
