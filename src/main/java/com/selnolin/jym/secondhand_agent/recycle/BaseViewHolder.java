/*
 * Wraps one inflated row view for a RecyclerView. The constructor inflates the layout into the
 * parent's context, setData binds a tap on the whole row to onItemViewClick with that row's item,
 * and settext writes into a TextView found by id. onItemViewClick does nothing here, so a row
 * reacts to taps only in a subclass that overrides it.
 */
package com.selnolin.jym.secondhand_agent.recycle;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A row of a RecyclerAdapter, inflated from its layout; a tap on the row calls onItemViewClick.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot is false because the RecyclerView adds the view itself, and attaching it
        // here as well would fail; the parent still supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public void setData(final M data) {
        // Replaces any earlier listener, so a recycled holder always reports the item it was last
        // bound to.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(data);
            }
        });
    }

    public void onItemViewClick(M data) {
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    /**
     * The cast throws ClassCastException if the view is not a TextView, and NullPointerException
     * if the id is not in this row.
     */
    public void settext(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }
}
