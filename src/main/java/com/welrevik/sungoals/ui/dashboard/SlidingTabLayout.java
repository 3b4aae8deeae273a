package com.welrevik.sungoals.ui.dashboard;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.ui.common.TextViewWithFont;

/**
 * To be used with ViewPager to provide a tab indicator component which give constant
 * feedback
 * to the user as to the current scroll position of the ViewPager.
 * <p/>
 * <p/>
 * The colors can be customized in two ways. The first and simplest is to provide an array
 * of
 * colors
 * via {@link #setSelectedIndicatorColors(int...)} or
 * {@link #setCustomTabColorizer(TabColorizer)}.
 * The
 * alternative is via the {@link TabColorizer} interface, which provides you complete
 * control over
 * which
 * color is used for any individual position.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * A TabColorizer is used by the {@link SlidingTabLayout} to return the color of the
     * tab
     * indicator line
     * at the specified position.
     */
    public interface TabColorizer {

        int getIndicatorColor(int position);

    }

    /**
     * Scroll margin kept to the left of a selected tab that is not first: 24dp, e.g. 72px at
     * density 3.
     */
    private int tabOffset;

    private int tabTitleId;
    private int tabLayoutId;

    private boolean distributeEvenly;

    private ViewPager viewPager;
    /**
     * Rebuilds the tabs when the adapter reports a data change.
     */
    private final AdapterObserver adapterObserver = new AdapterObserver();
    private SparseArray<String> contentDescriptions = new SparseArray<>();

    private final TabIndicatorStrip tabStrip;
    private OnPageChangeListener pageChangeListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);

        //Set tab offset based on screen
        tabOffset = (int) (24 * getResources().getDisplayMetrics().density);

        tabStrip = new TabIndicatorStrip(context);
        addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set the custom {@link TabColorizer} to be used.
     * <p/>
     * If you only require simple custimization then you can use
     * {@link #setSelectedIndicatorColors(int...)} to achieve
     * similar effects.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Sets the colors to be used for indicating the selected tab.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Set the {@link ViewPager.OnPageChangeListener}. When using {@link
     * SlidingTabLayout} you are
     * required to set any {@link ViewPager.OnPageChangeListener} through this method. This is so
     * that the
     * layout can update it's scroll position correctly.
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Set the {@link ViewPager} to use with the tabs. Make sure that the ViewPager has an
     * adapter set before calling this.
     */
    public void setViewPager(ViewPager viewPager) {
        // The old pager's adapter is removed before the new one is registered, so the same pager
        // can be set twice.
        if (this.viewPager != null) {
            this.viewPager.getAdapter().unregisterDataSetObserver(adapterObserver);
        }
        if (viewPager != null) {
            viewPager.getAdapter().registerDataSetObserver(adapterObserver);
            viewPager.setOnPageChangeListener(new PageChangeListener());
        }

        this.viewPager = viewPager;

        populateTabs();
    }

    protected TextViewWithFont createDefaultTab(Context context) {
        TextViewWithFont textView = new TextViewWithFont(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextViewWithFont.setFontFamily(textView, "aptifer_sans_bold");
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
            .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(getResources().getColor(android.R.color.white));
        textView.setAllCaps(true);
        textView.setBackgroundResource(R.drawable.ripple);
        // 16dp padding on every side, e.g. 48px at density 3.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }

    private void populateTabs() {
        if (viewPager != null) {
            final PagerAdapter adapter = viewPager.getAdapter();
            final TabClickListener tabClickListener = new TabClickListener();

            for (int i = 0; i < adapter.getCount(); i++) {
                TextView titleView = null;
                // Existing tab views are taken out and added back at the same index, keeping their
                // listeners and layout instead of inflating new ones.
                View tabView = tabStrip.getChildAt(i);
                if (tabView != null) {
                    //reuse views
                    tabStrip.removeView(tabView);
                }
                // Inflation from tabLayoutId only happens for new slots; a reused view whose title
                // sits in a child is then set through the TextView branch only if the view itself
                // is a TextView.
                if (tabLayoutId != 0 && tabView == null) {
                    tabView = LayoutInflater.from(getContext())
                        .inflate(tabLayoutId, tabStrip, false);
                    titleView = (TextView) tabView.findViewById(tabTitleId);
                }

                if (tabView == null) {
                    tabView = createDefaultTab(getContext());
                }

                if (titleView == null) {
                    if (TextView.class.isInstance(tabView)) {
                        ((TextView) tabView).setText(adapter.getPageTitle(i));
                    }
                } else {
                    titleView.setText(adapter.getPageTitle(i));
                }

                if (distributeEvenly) {
                    // This cast needs LinearLayout params, which createDefaultTab sets and which
                    // inflating into the strip gives.
                    final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    lp.width = 0;
                    lp.weight = 1;
                }

                tabView.setOnClickListener(tabClickListener);
                String desc = contentDescriptions.get(i, null);
                if (desc != null) {
                    tabView.setContentDescription(desc);
                }

                tabStrip.addView(tabView, i);
                if (i == viewPager.getCurrentItem()) {
                    tabView.setSelected(true);
                }
            }
            // Tabs past the adapter's count are left over from a longer list and are removed from
            // the end.
            for (int i = tabStrip.getChildCount() - 1; i >= adapter.getCount(); i--) {
                tabStrip.removeViewAt(i);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Indexes outside the current tabs are ignored. The offset is in pixels added to the tab's
     * left edge.
     */
    public void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // The first tab at rest scrolls to 0 so no empty space shows to its left.
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child or are mid-scroll, make sure we obey the offset
                targetScrollX -= tabOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    private class TabClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Clears the tab for the pager's current item first; this assumes the strip still has
            // a child at that index.
            tabStrip.getChildAt(viewPager.getCurrentItem()).setSelected(false);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v == tabStrip.getChildAt(i)) {
                    v.setSelected(true);
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }

    }

    private class PageChangeListener implements OnPageChangeListener {

        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int
            positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            // The pager can report positions past the strip while tabs are being rebuilt, so these
            // are ignored.
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            tabStrip.setScrollPosition(position, positionOffset);

            View selectedTitle = tabStrip.getChildAt(position);
            // The fraction is turned into pixels of the current tab's width, e.g. 0.5 × 200px
            // gives 100px.
            int extraOffset = (selectedTitle != null)
                ? (int) (positionOffset * selectedTitle.getWidth())
                : 0;
            scrollToTab(position, extraOffset);

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset,
                    positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While dragging or settling, onPageScrolled already moves the strip, so it is moved
            // here only when idle, e.g. after a programmatic page change.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.setScrollPosition(position, 0f);
                scrollToTab(position, 0);
            }
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

    }

    private class AdapterObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            populateTabs();
        }

    }

}
