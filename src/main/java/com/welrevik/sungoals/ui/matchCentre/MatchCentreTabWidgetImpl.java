/*
 * Draws a horizontally scrolling row of tabs. A single LinearLayout holds one inflated tab view
 * per label; each tab view has the label at child 0 and a selection indicator at child 1. setTabs
 * grows or trims the row to match the label count and relabels it, reusing existing tab views.
 * Selecting a tab, whether from code or by a tap, unstyles the previous index, styles the new one,
 * and then scrolls in a posted runnable so the tab is centred. Taps also notify the listener.
 */
package com.welrevik.sungoals.ui.matchCentre;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevik.sungoals.R;

import java.util.List;

public class MatchCentreTabWidgetImpl extends HorizontalScrollView implements MatchCentreTabWidget {

  private LinearLayout tabContainer;
  /**
   * Index of the currently styled tab; it is 0 until a selection is made.
   */
  private int selectedTab;
  private OnTabSelectedListener tabListener;

  public MatchCentreTabWidgetImpl(Context context) {
    super(context);
    initViews();
  }

  public MatchCentreTabWidgetImpl(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  /**
   * The container is needed because a HorizontalScrollView may host only one direct child.
   */
  private void initViews() {
    setHorizontalScrollBarEnabled(false);
    tabContainer = new LinearLayout(getContext());
    tabContainer.setOrientation(LinearLayout.HORIZONTAL);
    addView(tabContainer);
  }

  @Override
  public void setOnTabSelectedListener(OnTabSelectedListener tabListener) {
    this.tabListener = tabListener;
  }

  public void setTabs(List<String> labels) {
    setupTabViews(labels.size());
    for (int i = 0; i < labels.size(); i++) {
      // Depends on the inflated tab layout having its label TextView as the first child.
      TextView tabLabel = (TextView) ((ViewGroup) tabContainer.getChildAt(i)).getChildAt(0);
      tabLabel.setText(labels.get(i));
    }
  }

  private void setupTabViews(int tabCount) {
    // A positive diff means there are surplus tabs, which are removed from the end; a negative
    // diff means tabs are missing, and they are appended. For example, 5 tabs and 3 labels give
    // diff 2, so the last two are removed; 2 tabs and 4 labels give diff -2, so two are appended.
    int diff = tabContainer.getChildCount() - tabCount;
    if (diff > 0) {
      for (int i = 0; i < diff; i++) {
        tabContainer.removeViewAt(tabContainer.getChildCount() - 1);
      }
    } else if (diff < 0) {
      for (int i = diff; i < 0; i++) {
        tabContainer.addView(createTabView());
      }
    }
  }

  private View createTabView() {
    // The index is captured before the view is added, so it equals the slot the tab will occupy;
    // this holds because tabs are only appended to, or removed from, the end.
    final int index = tabContainer.getChildCount();
    // Inflated with this view as the parent for layout params but not attached; setupTabViews adds
    // it to the container.
    LinearLayout tabLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.match_centre_tab_indicator, this, false);
    updateTabState(TabState.UNSELECTED, tabLayout);
    tabLayout.setOnClickListener(view -> onTabClicked(index, view));
    return tabLayout;
  }

  private void onTabClicked(int index, View tabView) {
    // With no listener set, a tap does nothing, not even restyling the tab.
    if (tabListener != null) {
      setSelectedTab(index);
      tabListener.onTabSelected(index);
    }
  }

  @Override
  public void setSelectedTab(int position) {
    // Both the previous index and the new one must name existing tab views, because updateTabState
    // reads their children.
    updateTabState(TabState.UNSELECTED, tabContainer.getChildAt(selectedTab));
    selectedTab = position;
    updateTabState(TabState.SELECTED, tabContainer.getChildAt(selectedTab));
    // Posted to the view's message queue, so the scroll runs after this call returns and can use
    // sizes from a pending layout.
    post(() -> scrollToSelectedTab());
  }

  private void updateTabState(TabState state, View tabIndicator) {
    ViewGroup tabLayout = (ViewGroup) tabIndicator;
    TextView label = (TextView) tabLayout.getChildAt(0);
    View selectedIndicator = tabLayout.getChildAt(1);
    switch (state) {
      case SELECTED:
        label.setTextColor(getResources().getColor(android.R.color.white));
        selectedIndicator.setVisibility(VISIBLE);
        break;
      case UNSELECTED:
        label.setTextColor(getResources().getColor(R.color.match_centre_tab_indicator));
        selectedIndicator.setVisibility(INVISIBLE);
        break;

      default:
        //do nothing
    }
  }

  /**
   * Centres the selected tab by scrolling to its left edge minus half the parent width plus half
   * the tab width. For example, a parent 400 wide and a tab at left 600 that is 100 wide give 600
   * - (200 - 50) = 450, which puts the tab at 150 to 250 on screen.
   */
  final void scrollToSelectedTab() {
    int parentWidth = getWidth();
    View selectedTabView = tabContainer.getChildAt(selectedTab);
    // Null when the index names no tab, for example before any tabs exist; in that case nothing
    // scrolls.
    if (selectedTabView != null) {
      int scrollOffset = selectedTabView.getWidth() / 2;
      int desiredOffset = parentWidth / 2 - scrollOffset;
      int x = selectedTabView.getLeft() - desiredOffset;
      smoothScrollTo(x, 0);
    }
  }

  enum TabState {
    SELECTED,
    UNSELECTED
  }
}
