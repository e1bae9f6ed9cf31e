package com.selnolin.jym.secondhand_agent.recycle;

/**
 * What a RefreshRecyclerView runs on a pull to refresh or when the list reaches its end.
 */
public interface Action {
    void onAction();
}
