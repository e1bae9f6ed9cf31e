/*
 * Keeps the list rows and drives loading more. onBindViewHolder fills data rows; when it binds the
 * footer, it posts the load-more action, and isLoading keeps that action from running again until
 * addAll, clear or showNoMore resets the flag. The footer exists only when an action is set and
 * there is at least one row, so an empty list never triggers loading. The usual cycle is clear,
 * then addAll for each page, then showNoMore once the last page has come.
 */
package com.selnolin.jym.secondhand_agent.recycle;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selnolin.jym.secondhand_agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a RefreshRecyclerView and, below them, a footer: reaching the footer runs the
 * load-more action once until new rows come; after showNoMore it says there are no more.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /**
     * Negative, so it never equals the 0 that getItemViewType gives every data row.
     */
    private static final int TYPE_FOOTER = -1;

    protected Context mContext;
    /**
     * Owned by the adapter, and getData returns this list itself, so editing it without a notify
     * call leaves the view out of step.
     */
    private final List<T> mData = new ArrayList<>();
    /**
     * Created on the thread that builds the adapter, which needs a Looper; the no-argument Handler
     * constructor throws otherwise.
     */
    private final Handler handler = new Handler();
    private Action loadMoreAction;
    /**
     * Set when the footer binds and the action is posted, and cleared by addAll, clear and
     * showNoMore, so the action runs at most once per page.
     */
    private boolean isLoading;
    private boolean isNoMore;

    public RecyclerAdapter(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder<T> onCreateBaseViewHolder(ViewGroup parent, int viewType);

    /**
     * Package-private, so only code in this package can set it; until it is set, hasFooter is
     * false and nothing loads.
     */
    void setLoadMoreAction(Action action) {
        loadMoreAction = action;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Appends rather than replaces. An empty list still clears isLoading, so when the footer binds
     * again it asks for more once more.
     */
    public void addAll(List<T> data) {
        mData.addAll(data);
        isLoading = false;
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        isLoading = false;
        isNoMore = false;
        notifyDataSetChanged();
    }

    /**
     * mData.size() is the footer's position, just past the last row; with no rows there is no
     * footer, and nothing is redrawn.
     */
    public void showNoMore() {
        isLoading = false;
        isNoMore = true;
        notifyItemChanged(mData.size());
    }

    private boolean hasFooter() {
        return loadMoreAction != null && mData.size() > 0;
    }

    @Override
    public int getItemCount() {
        // Example: 10 rows with an action set give 11 items, and position 10 is the footer.
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the row count is the footer; every other position is row type 0.
        return position == mData.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseViewHolder<>(parent, R.layout.item_recycle_footer);
        }
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        if (position < mData.size()) {
            holder.setData(mData.get(position));
            return;
        }
        holder.settext(R.id.tv_recycle_footer, isNoMore ? "没有更多了" : "正在加载...");
        // After showNoMore nothing loads, and while a request is out, a rebind of the footer does
        // not send another.
        if (!isNoMore && !isLoading) {
            isLoading = true;
            // Not while the list lays out: the action may change the adapter.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the handler's thread after the bind returns. Unless addAll, clear or
                    // showNoMore follows, isLoading stays set and the footer never asks again.
                    loadMoreAction.onAction();
                }
            });
        }
    }
}
