/*
 * Turns vertical list scrolling into page changes. It keeps an adapter position for the current
 * page and moves it forward with nextPosition when scrolling down, or back with previousPosition
 * when the first visible item moves above it. Each move reports the page for the new position to
 * the listener. The view resets the stored position with setCurrentPosition after tab taps.
 */
package com.welrevik.sungoals.ui.matchCentre;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class PageScrollListener extends RecyclerView.OnScrollListener {

	private int currentPosition;
	private TabPagerAdapter adapter;
	private OnPageChangedListener listener;

	public PageScrollListener(TabPagerAdapter adapter) {
		this.adapter = adapter;
	}

	public void setPageChangeListener(OnPageChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

		int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
		// When scrolling down, a page change is reported only if nextPosition of the first visible
		// item differs from the stored position.
		if (dy > 0 && firstVisiblePosition != currentPosition) {

			int checkPos = adapter.nextPosition(firstVisiblePosition);
			if (checkPos != currentPosition) {
				currentPosition = checkPos;
				if (listener != null) {
					listener.onPageChanged(adapter.pageAt(currentPosition));
				}
			}
		}

		// When scrolling up, each scroll event steps back through previousPosition while the first
		// visible item lies above the stored position.
		if (dy < 0 && firstVisiblePosition < currentPosition) {

			currentPosition = adapter.previousPosition(currentPosition);
			if (listener != null) {
				listener.onPageChanged(adapter.pageAt(currentPosition));
			}
		}
	}

	public void setCurrentPosition(int position) {
		this.currentPosition = position;
	}
}
