/*
 * Base view controller for a timeline screen. onViewClick looks up the views in the inflated
 * layout, starts the looping spinner and wires the list, swipe refresh, endless scroll, back and
 * retry controls to the listener. A ViewAnimator switches among loading (child 0), list (child 1)
 * and error (child 2): timelines and errors arriving from the fragment pick the child. Example: a
 * first load fails with no items, so child 2 shows; try again switches to child 0; a timeline with
 * five teasers then shows child 1.
 */
package com.welrevik.sungoals.ui.timeline;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.ads.AdBannerView;
import com.welrevik.sungoals.io.model.Timeline;

import javax.inject.Provider;

public abstract class TimelineViewController<V, TIMELINE extends Timeline<V>>
        implements SwipeRefreshLayout.OnRefreshListener, TimelineScreen<TIMELINE> {
    private View rootView;
    /**
     * Back, retry, refresh and load-more all call it.
     */
    protected TimelineListener<V> listener;
    private View loadingOlderView;
    protected TimelineAdapter<V, TIMELINE> adapter;
    private SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    /**
     * The title, toolbar image and toolbar container are only looked up here and left for
     * subclasses to fill.
     */
    protected TextView titleView;
    protected Provider<LinearLayoutManager> layoutManagerProvider;
    protected View toolbarContainer;
    private ViewAnimator animator;
    /**
     * May be null; showAd then shows nothing.
     */
    private AdBannerView.AdBannerBuilder adLoaderFactory;
    protected ImageView toolbarImage;
    private FrameLayout adContainer;
    private FrameLayout errorAdContainer;

    protected TimelineViewController(TimelineListener<V> listener, TimelineAdapter<V, TIMELINE> adapter,
            Provider<LinearLayoutManager> layoutManagerProvider, AdBannerView.AdBannerBuilder adLoaderFactory) {
        this.listener = listener;
        this.adapter = adapter;
        this.layoutManagerProvider = layoutManagerProvider;
        this.adLoaderFactory = adLoaderFactory;
    }

    @Override public void onViewClick(View rootView) {
        this.rootView = rootView;

        toolbarImage = (ImageView) rootView.findViewById(R.id.toolbar_image);
        toolbarContainer = rootView.findViewById(R.id.toolbar_container);
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        loadingOlderView = rootView.findViewById(R.id.timeline_loading_older_view);
        ImageView spinner = (ImageView) rootView.findViewById(R.id.loading_ball_image);
        animator = (ViewAnimator) rootView.findViewById(R.id.timeline_view_animator);
        adContainer = (FrameLayout) this.rootView.findViewById(R.id.ad_container);
        errorAdContainer = (FrameLayout) this.rootView.findViewById(R.id.error_ad_container);
        Animation animation = AnimationUtils.loadAnimation(rootView.getContext(), R.anim.spinner_anim);
        animation.setRepeatCount(Animation.INFINITE);
        spinner.startAnimation(animation);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.timeline_refresh_layout);
        refreshLayout.setOnRefreshListener(this);

        // The manager from the provider is shared by the list and the endless scroll handler,
        // which watches this manager's positions.
        LinearLayoutManager manager = layoutManagerProvider.get();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.timeline_feed_list);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessScrollHandler(this, manager));

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(this::onBackClicked);

        rootView.findViewById(R.id.error_try_again_button)
                .setOnClickListener(this::onRetryClicked);
    }

    private void onBackClicked(View view) {
        listener.onBack();
    }

    private void onRetryClicked(View view) {
        // Shows the loading child at once so the error view disappears while the retry runs.
        animator.setDisplayedChild(0);
        listener.onRetry();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reuses the retry path; showTimeline or showError stops the refresh
        // indicator.
        listener.onRetry();
    }

    void showLoadingOlder() {
        loadingOlderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAd(int type) {
        if(adLoaderFactory != null) {
            // A new banner is built on every call, which TimelineFragment makes on each resume.
            AdBannerView adBannerView = adLoaderFactory.build();
            // Type 1 shows the banner in the error view's container.
            if(type == 1) {
                adBannerView.show(errorAdContainer);
            } else {
                adBannerView.show(adContainer);
            }
        }
    }

    /**
     * Child 1 of the animator is the list; an empty timeline leaves the loading or error child.
     */
    @Override
    public void showTimeline(TIMELINE timeline) {
        adapter.items = timeline;
        // Rebinds every row so click listeners capture current positions.
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        loadingOlderView.setVisibility(View.GONE);
        if (!timeline.getTeasers().isEmpty()) {
            animator.setDisplayedChild(1);
        }
    }

    /**
     * Child 2 of the animator is the error view, shown only while the list is empty.
     */
    @Override
    public void showError() {
        refreshLayout.setRefreshing(false);
        loadingOlderView.setVisibility(View.GONE);
        // If items are already shown, a failed refresh only stops the indicators and keeps the
        // list visible.
        if (adapter.getItemCount() == 0) {
            animator.setDisplayedChild(2);
        }
    }
}
