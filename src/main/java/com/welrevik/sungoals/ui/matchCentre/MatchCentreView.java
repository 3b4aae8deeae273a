/*
 * Controls the match centre screen, which has a view switcher holding the fixture list and an
 * error view, a tab strip, a toolbar and two dismissible banners. onViewClick wires a RecyclerView
 * with the injected layout manager, decoration and paged adapter. It also links tabs and scrolling
 * both ways: tapping a tab scrolls the list, and scrolling the list reselects the tab. Timeline
 * data fills the adapter and the tab labels, while data and retry callbacks show or hide the
 * banners.
 */
package com.welrevik.sungoals.ui.matchCentre;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.model.MatchCentre;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.ui.DataUpdateListener;
import com.welrevik.sungoals.ui.timeline.TimelineViewController;
import com.welrevik.sungoals.util.TabIcons;

import javax.inject.Provider;

public class MatchCentreView extends TimelineViewController<Fixscore, MatchCentre>
    implements DataUpdateListener, OnPageChangedListener, OnTabSelectedListener, MatchCentreContract {

  private View bannerView;
  private String competition;
  /**
   * The last page index, set both from tab taps and from scroll page changes.
   */
  private int selectedTab;
  private ViewAnimator viewSwitcher;
  private TabPagerAdapter tabAdapter;
  private PageScrollListener scrollListener;
  private RecyclerView.ItemDecoration itemDecoration;
  /**
   * Value 1 marks a team match centre, which also gets the cup scroll behaviour.
   */
  private int matchType;
  private MatchCentreTabWidget tabWidget;
  private View errorBannerView;
  /**
   * Read only for team match centres, to put the team name in the title.
   */
  private Provider<LeagueTeam> teamProvider;

  public MatchCentreView(FixscoreTimelineContract listener, TabPagerAdapter tabAdapter, PageScrollListener scrollListener,
      RecyclerView.ItemDecoration itemDecoration, Provider<LeagueTeam> teamProvider,
      Provider<LinearLayoutManager> layoutManagerProvider, String competition, int matchType) {
    super(listener, null, layoutManagerProvider, null);
    this.tabAdapter = tabAdapter;
    this.scrollListener = scrollListener;
    this.itemDecoration = itemDecoration;
    this.teamProvider = teamProvider;
    this.competition = competition;
    this.matchType = matchType;
  }

  /**
   * Must run before the other callbacks, since it assigns every view field they use.
   */
  @Override public void onViewClick(View view) {
    viewSwitcher = (ViewAnimator) view.findViewById(R.id.match_centre_view_switcher);
    Toolbar toolbar = (Toolbar) view.findViewById(R.id.match_centre_toolbar);
    tabWidget = (MatchCentreTabWidget) view.findViewById(R.id.match_centre_tabs);
    recyclerView = (RecyclerView) view.findViewById(R.id.match_centre_content);
    ImageView backgroundImage = (ImageView) view.findViewById(R.id.match_centre_header_background);

    recyclerView.setLayoutManager(layoutManagerProvider.get());
    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setAdapter(tabAdapter);
    // The scroll listener reports page changes back here and the tab widget reports taps here, so
    // both directions pass through this controller.
    scrollListener.setPageChangeListener(this);
    tabWidget.setOnTabSelectedListener(this);
    recyclerView.addOnScrollListener(scrollListener);

    toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
    toolbar.setNavigationOnClickListener(this::onNavigationClicked);
    backgroundImage.setImageResource(TabIcons.getTabIcon(competition));

    view.findViewById(R.id.error_try_again_button).setOnClickListener(this::onTryAgainClicked);
    // 1 = team match centre
    if (1 == matchType && null != teamProvider.get()) {
      //Set the title to be the Team name
      String teamName = teamProvider.get().getName();
      if (null != teamName) {
        teamName = teamName.toUpperCase();
        TextView title = (TextView) view.findViewById(R.id.timeline_title);
        // Uses the upper-cased team name in the team match centre title string; a null name leaves
        // the layout's title unchanged.
        title.setText(title.getResources().getString(R.string.my_team_match_centre_title, teamName));
      }
    }
    bannerView = view.findViewById(R.id.match_centre_banner_view);
    // Each banner's close button only hides its own banner; neither one triggers a reload.
    bannerView.findViewById(R.id.error_banner_close).setOnClickListener(this::onBackClicked);

    errorBannerView = view.findViewById(R.id.error_view_banner);
    errorBannerView.findViewById(R.id.error_banner_close).setOnClickListener(this::onRetryClicked);
  }

  final void onNavigationClicked(View view) {
    listener.onBack();
  }

  final void onTryAgainClicked(View view) {
    // Returns the switcher to child 0 before asking the listener to reload.
    viewSwitcher.setDisplayedChild(0);
    listener.onRetry();
  }

  private void onBackClicked(View view) {
    bannerView.setVisibility(View.GONE);
  }

  private void onRetryClicked (View view) {
    errorBannerView.setVisibility(View.GONE);
  }

  @Override
  public void onPageChanged(int position) {
    this.selectedTab = position;
    tabWidget.setSelectedTab(position);
  }

  @Override
  public void onTabSelected(int position) {
    this.selectedTab = position;
    // positionOf converts the tab index into the adapter position used for scrolling.
    int scrollPos = tabAdapter.positionOf(selectedTab);
    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

    // Non-cup lists scroll one item past the mapped position, but the scroll listener still
    // records the mapped one. For example, a tab mapped to position 10 scrolls to 11 in a league
    // and to 10 in a cup.
    if (isCupCompetition()) {
      linearLayoutManager.scrollToPositionWithOffset(scrollPos, 0);
    } else {
      linearLayoutManager.scrollToPositionWithOffset(scrollPos + 1, 0);
    }

    // Later scroll events are compared against the page just chosen.
    scrollListener.setCurrentPosition(scrollPos);
  }

  @Override
  public void onDataUpdated() {
    // A data update shows both banners, and onRetry hides them again.
    errorBannerView.setVisibility(View.VISIBLE);
    bannerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onRetry() {
    errorBannerView.setVisibility(View.GONE);
    bannerView.setVisibility(View.GONE);
  }

  /**
   * True for the three named cup competitions and for team match centres; these skip the one-item
   * shift in onTabSelected.
   */
  private boolean isCupCompetition() {
    return "champions_league".equals(competition) || "europa-league".equals(competition) ||
        "FA Cup".equals(competition) || 1 == matchType;
  }

  /**
   * The fixtures go into the pages of the adapter, one tab each; child 1 of the switcher is the
   * list, shown once there are fixtures.
   */
  @Override
  public void showTimeline(MatchCentre timeline) {
    ((FixtureTabAdapter) tabAdapter).setFixtures(timeline.getTeasers());
    // Labels are read after the adapter has taken the fixtures, so tab labels and pages come from
    // the same data.
    tabWidget.setTabs(((FixtureTabAdapter) tabAdapter).getPageTitles());
    // With no teasers, the switcher stays on whichever child it already showed.
    if (!timeline.getTeasers().isEmpty()) {
      viewSwitcher.setDisplayedChild(1);
    }
  }

  /**
   * Child 2 of the switcher is the error view, shown only while there is nothing to show.
   */
  @Override
  public void showError() {
    if (tabAdapter.getItemCount() == 0) {
      viewSwitcher.setDisplayedChild(2);
    }
  }
}
