package com.selnolin.jym.secondhand_agent.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the cells of a grid list by the gap (dp): half on each side, the gap above every row but
 * the first unless the top offset is enabled.
 */
public class MultiTypeGapDecoration extends RecyclerView.ItemDecoration {

    private final int gap;
    private boolean offsetTopEnabled;

    public MultiTypeGapDecoration(int gap) {
        this.gap = gap;
    }

    public void setOffsetTopEnabled(boolean offsetTopEnabled) {
        this.offsetTopEnabled = offsetTopEnabled;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int px = (int) (gap * view.getResources().getDisplayMetrics().density + 0.5f);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int span = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        boolean firstRow = parent.getChildAdapterPosition(view) < span;
        outRect.set(px / 2, firstRow && !offsetTopEnabled ? 0 : px, px / 2, 0);
    }
}
