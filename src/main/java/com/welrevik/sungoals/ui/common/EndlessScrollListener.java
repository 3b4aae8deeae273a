package com.welrevik.sungoals.ui.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore once the list is scrolled down to within a few rows of its end, and again only
 * after more rows have arrived.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 3;

    private final LinearLayoutManager manager;
    /**
     * -1 matches no real count, so the first scroll near the end triggers.
     */
    private int requestedAtCount = -1;

    public EndlessScrollListener(LinearLayoutManager manager) {
        this.manager = manager;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int itemCount = manager.getItemCount();
        // Fires only when scrolling down and only once per item count. Example: with 20 items and
        // a threshold of 3, a last visible position of 16 or more triggers. If no rows arrive, it
        // does not fire again until the count changes.
        if (dy > 0 && itemCount != requestedAtCount
                && manager.findLastVisibleItemPosition() >= itemCount - 1 - VISIBLE_THRESHOLD) {
            requestedAtCount = itemCount;
            onLoadMore();
        }
    }
}
