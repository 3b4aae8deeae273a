/*
 * Drives the dashboard tabs: setContainer binds the views and links the pager, adapter and tab
 * strip. showEditions then fills the adapter. Each page, when instantiated, fetches its edition's
 * dashboard feed and inflates one card per supported widget. The page's fetch is cancelled when
 * the page is destroyed. Retry recreates the whole activity rather than fetching again.
 * showLastViewed only affects which tab opens if it is called before the first non-empty
 * showEditions.
 */
package com.welrevik.sungoals.ui.dashboard;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.model.DashboardWidget;
import com.welrevik.sungoals.io.model.Edition;
import com.welrevik.sungoals.io.model.deserialize.DashboardResponse;
import com.welrevik.sungoals.io.network.SunGoalsApi;
import com.welrevik.sungoals.ui.BannerScreen;
import com.welrevik.sungoals.ui.dashboard.widgets.DashboardWidgetCardView;
import com.welrevik.sungoals.ui.dashboard.widgets.binding.TeaserBinder;
import com.welrevik.sungoals.ui.timeline.TimelineContainerActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The dashboard: one tab per edition over a pager whose pages show the edition's dashboard widgets,
 * the load error with retry, and the offline banner.
 */
public class DashboardScreen extends BannerScreen implements DashboardView {

    private final FragmentActivity activity;
    private final SunGoalsApi api;
    private final EditionsAdapter adapter = new EditionsAdapter();
    private SlidingTabLayout tabs;
    private ViewPager pager;
    private View errorView;
    /**
     * This is the tab index to open when the first editions arrive. It stays 0 unless
     * showLastViewed sets it.
     */
    private int lastViewed;

    public DashboardScreen(FragmentActivity activity, SunGoalsApi api) {
        this.activity = activity;
        this.api = api;
    }

    @Override
    public void setContainer(View root) {
        // The banner is bound first so that the inherited onRetry and onDataUpdated have a view to
        // toggle.
        bindBanner(root);
        tabs = (SlidingTabLayout) root.findViewById(R.id.dashboard_tabs);
        pager = (ViewPager) root.findViewById(R.id.dashboard_pager);
        errorView = root.findViewById(R.id.dashboard_error);
        // Retry recreates the activity, which rebuilds this screen and reloads everything.
        root.findViewById(R.id.dashboard_retry).setOnClickListener(v -> activity.recreate());
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }

    @Override
    public void onViewClick(View view) {
        // This rebinds every view to the given root, so it repeats all of the setup done in
        // setContainer.
        setContainer(view);
    }

    @Override
    public void showLastViewed(int lastViewed) {
        this.lastViewed = lastViewed;
    }

    /**
     * Pages are rebuilt only when the editions change; the first set opens the last viewed tab.
     */
    @Override
    public void showEditions(List<Edition> editions) {
        errorView.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
        // List.equals compares the lists element by element. When the editions are unchanged, the
        // existing pages and their feed requests are left alone.
        if (!editions.equals(adapter.editions)) {
            // An empty editions list equals the initial empty list, so it never gets here. That
            // means editions.size() - 1 below is never -1.
            boolean first = adapter.editions.isEmpty();
            // The list is copied so that later changes to the caller's list cannot alter the
            // adapter.
            adapter.editions = new ArrayList<>(editions);
            adapter.notifyDataSetChanged();
            if (first) {
                // The index is clamped to the last tab. For example, lastViewed 7 with 5 editions
                // gives min(7, 4) = 4.
                pager.setCurrentItem(Math.min(lastViewed, editions.size() - 1));
            }
        }
    }

    @Override
    public void showLoadError() {
        pager.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    @Override
    public void updateTeamTab() {
        // Because getItemPosition returns POSITION_NONE, this destroys and recreates every page,
        // so each page fetches its feed again.
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps a widget type to its card layout. Types that share a layout reuse one card design, and
     * 0 marks an unsupported type. A null type throws NullPointerException, since a switch on a
     * String cannot take null.
     */
    static int widgetLayout(String type) {
        switch (type) {
            case DashboardWidget.ARTICLES:
            case DashboardWidget.CURATED_ARTICLES:
            case DashboardWidget.MY_TEAM_ARTICLES:
                return R.layout.dashboard_articles_widget;
            case DashboardWidget.FIXTURES:
                return R.layout.dashboard_fixtures_widget;
            case DashboardWidget.MY_TEAM_LIVE_FIXTURE:
            case DashboardWidget.MY_TEAM_LATEST_FIXTURE:
            case DashboardWidget.MY_TEAM_NEXT_FIXTURE:
                return R.layout.dashboard_my_team_fixture_widget;
            case DashboardWidget.MY_TEAM_FIXTURES:
                return R.layout.dashboard_my_team_fixtures_widget;
            case DashboardWidget.VIDEOS:
                return R.layout.dashboard_videos_widget;
            case DashboardWidget.MY_TEAM_VIDEOS:
                return R.layout.dashboard_my_team_videos_widget;
            default:
                return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private void showWidgets(LinearLayout page, final Edition edition, DashboardResponse response) {
        // This runs on the main thread because of the observeOn in instantiateItem. Cards are
        // appended in feed order.
        for (final DashboardWidget widget : response.getWidgets()) {
            int layout = widgetLayout(widget.getType());
            // Widgets of unsupported types are skipped rather than shown as empty cards.
            if (layout == 0) {
                continue;
            }
            // The card is inflated with attachToRoot false and added below, so it takes the page's
            // layout params without being attached twice.
            DashboardWidgetCardView card = (DashboardWidgetCardView) LayoutInflater.from(activity).inflate(layout, page, false);
            card.setAdapter(new TeaserBinder(activity, edition));
            card.setDashboardWidget(widget);
            // "See all" opens the full timeline, passing both the edition details and this
            // widget's feed URL, type and id.
            card.setOnSeeAllClickListener(v -> activity.startActivity(new Intent(activity, TimelineContainerActivity.class)
                    .putExtra("edition_id", edition.getId())
                    .putExtra("edition_name", edition.getShortName())
                    .putExtra("timeline_url", widget.getFeedUrl())
                    .putExtra("timeline_type", widget.getType())
                    .putExtra("timeline_id", widget.getId())
                    .putExtra("blackout_period", edition.getBlackoutPeriod())));
            page.addView(card);
        }
    }

    private class EditionsAdapter extends PagerAdapter {
        /**
         * This list is replaced as a whole in showEditions and never changed in place.
         */
        List<Edition> editions = new ArrayList<>();

        @Override
        public int getCount() {
            return editions.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return editions.get(position).getShortName();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Edition edition = editions.get(position);
            View page = LayoutInflater.from(activity).inflate(R.layout.dashboard_page, container, false);
            final LinearLayout widgets = (LinearLayout) page.findViewById(R.id.dashboard_widgets);
            final View pageError = page.findViewById(R.id.dashboard_page_error);
            // Each instantiation starts a new request. On failure, the page shows its own error
            // view and its widget list stays empty.
            Subscription loading = api.getDashboardFeed(edition.getDashboardUrl())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> showWidgets(widgets, edition, response),
                            throwable -> pageError.setVisibility(View.VISIBLE));
            // The subscription is stored on the page so that destroyItem can cancel a request that
            // is still pending.
            page.setTag(loading);
            container.addView(page);
            return page;
        }

        /**
         * Unsubscribing stops a late response from adding cards to a page that has already been
         * removed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((Subscription) ((View) object).getTag()).unsubscribe();
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself serves as the key object returned by instantiateItem.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop all pages and rebuild them.
            return POSITION_NONE;
        }
    }
}
