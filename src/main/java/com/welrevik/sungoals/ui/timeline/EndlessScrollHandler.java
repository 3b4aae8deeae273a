/*
 * Scroll listener that, when the list asks for more, shows the controller's loading-older footer
 * and then forwards the request to its listener.
 */
package com.welrevik.sungoals.ui.timeline;

import android.support.v7.widget.LinearLayoutManager;

import com.welrevik.sungoals.ui.common.EndlessScrollListener;

class EndlessScrollHandler extends EndlessScrollListener {
    final TimelineViewController presenter;

    EndlessScrollHandler(TimelineViewController presenter,
            LinearLayoutManager manager) {
        super(manager);
        this.presenter = presenter;
    }

    @Override
    public void onLoadMore() {
        // The footer goes visible first; showTimeline or showError hides it again.
        presenter.showLoadingOlder();
        presenter.listener.onLoadMore();
    }
}
