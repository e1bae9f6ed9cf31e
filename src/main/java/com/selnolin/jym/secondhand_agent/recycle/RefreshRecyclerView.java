/*
 * Builds its view tree in code: a SwipeRefreshLayout fills this frame, and a RecyclerView fills
 * that. Every setting is passed straight to one of the two. The spinner started by
 * showSwipeRefresh stays until dismissSwipeRefresh is called; nothing here stops it when the
 * refresh action returns.
 */
package com.selnolin.jym.secondhand_agent.recycle;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A RecyclerView under a SwipeRefreshLayout: a pull runs the refresh action, and the adapter runs
 * the load-more action when the list reaches its end.
 */
public class RefreshRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout mSwipeRefresh;
    private final RecyclerView mRecyclerView;
    /**
     * Set only by setAdapter, and setLoadMoreAction reads it, so setAdapter has to be called
     * first. The load-more action goes to this adapter object, not to the RecyclerView.
     */
    private RecyclerAdapter<?> mAdapter;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeRefresh = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mSwipeRefresh.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSwipeRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerAdapter<?> adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    public void setSwipeRefreshColors(int... colors) {
        mSwipeRefresh.setColorSchemeColors(colors);
    }

    public void showSwipeRefresh() {
        mSwipeRefresh.setRefreshing(true);
    }

    public void dismissSwipeRefresh() {
        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * Replaces any earlier refresh listener. The action runs once per pull, and the spinner stays
     * on until the caller dismisses it.
     */
    public void setRefreshAction(final Action action) {
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                action.onAction();
            }
        });
    }

    public void setLoadMoreAction(Action action) {
        mAdapter.setLoadMoreAction(action);
    }
}
