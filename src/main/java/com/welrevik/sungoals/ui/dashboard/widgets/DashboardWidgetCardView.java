/*
 * Builds a card whose body is a vertical list of item views produced by a WidgetBinder. The
 * constructor inflates the shared layout and applies the XML styling. A caller then calls
 * setAdapter and afterwards setDashboardWidget, which hands the data to the adapter, grows or
 * shrinks the cached view holders to match the item count, and rebinds each holder by index.
 * Holders are reused across updates, and their views sit in teaserList ahead of its final child.
 * Subclasses fix a concrete widget type and may insert extra views into teaserList.
 */
package com.welrevik.sungoals.ui.dashboard.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.Styleables;
import com.welrevik.sungoals.io.model.DashboardWidget;
import com.welrevik.sungoals.ui.dashboard.widgets.binding.WidgetBinder;

import java.util.ArrayList;
import java.util.List;

public abstract class DashboardWidgetCardView<DASHBOARD_WIDGET_TYPE extends DashboardWidget, VIEW_HOLDER_TYPE extends RecyclerView.ViewHolder> extends CardView {

    /**
     * Holds the optional header at index 0, one view per holder, and a final child that holder
     * insertion and removal never move.
     */
    protected LinearLayout teaserList;
    protected TextView seeAllView;
    protected TextView headerView;

    private WidgetBinder<DASHBOARD_WIDGET_TYPE, VIEW_HOLDER_TYPE> adapter;
    /**
     * Kept in the same order as their views in teaserList; holder i is bound to item i.
     */
    private List<VIEW_HOLDER_TYPE> viewHolders;

    public DashboardWidgetCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(context, attrs);
    }

    /**
     * Called from the constructor, so subclass fields are not yet initialised when it runs. It
     * also creates viewHolders, which setDashboardWidget relies on.
     */
    protected void applyAttributes(Context context, AttributeSet attrs) {
        viewHolders = new ArrayList<>();

        inflate(context, R.layout.dashboard_widget, this);
        teaserList = (LinearLayout) findViewById(R.id.dashboard_widget_teaser_list);
        seeAllView = (TextView) findViewById(R.id.dashboard_widget_see_all);

        setRadius(getResources().getDimensionPixelSize(R.dimen.dashboard_widget_corners_radius));
        setMaxCardElevation(getResources().getDimensionPixelSize(R.dimen.dashboard_widget_card_elevation));
        setCardElevation(getResources().getDimensionPixelSize(R.dimen.dashboard_widget_card_elevation));
        setUseCompatPadding(true);
        setPreventCornerOverlap(false);

        //applying xml attributes
        if (attrs != null) {
            // Reached only when attrs is non-null; otherwise none of the header, divider, see-all
            // styling or visibility steps below run.
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.Styleable.DashboardWidgetView, 0, 0);

            boolean withHeader = a.getBoolean(R.styleable.DashboardWidgetView_widgetWithHeader, false);
            CharSequence title = a.getText(R.styleable.DashboardWidgetView_widgetTitle);
            int titleColor = a.getColor(R.styleable.DashboardWidgetView_widgetTitleColor, getResources().getColor(R.color.dashboard_widget_header_text));
            int backgroundColor = a.getColor(R.styleable.DashboardWidgetView_widgetHeaderBackgroundColor, getResources().getColor(android.R.color.transparent));

            // -1 is the fallback meaning no resource was given, in which case the ripple drawable
            // is used.
            int background = a.getResourceId(R.styleable.DashboardWidgetView_widgetSeeAllBackground, -1);
            if (background == -1) {
                background = R.drawable.ripple;
            }
            seeAllView.setBackgroundResource(background);

            Drawable chevron = a.getDrawable(R.styleable.DashboardWidgetView_widgetSeeAllIcon);
            if(chevron == null){
                chevron = getResources().getDrawable(R.mipmap.ic_chevron_green);
            }
            seeAllView.setCompoundDrawablesWithIntrinsicBounds(null, null, chevron, null);
            seeAllView.setTextColor(a.getColor(R.styleable.DashboardWidgetView_widgetSeeAllTextColor, getResources().getColor(R.color.dashboard_see_all)));
            // Set only from XML here; ArticlesWidgetView and MyTeamFixturesWidgetView can replace
            // it later.
            seeAllView.setText(a.getText(R.styleable.DashboardWidgetView_widgetSeeAllText));

            boolean withDividers = a.getBoolean(R.styleable.DashboardWidgetView_widgetWithDividers, false);
            Drawable dividerDrawable = a.getDrawable(R.styleable.DashboardWidgetView_widgetDivider);

            // The see-all row is shown unless it is explicitly disabled.
            boolean withSeeAll = a.getBoolean(R.styleable.DashboardWidgetView_widgetWithSeeAll, true);

            // Every value needed later was already copied to a local, so the array can be released
            // here.
            a.recycle();

            //setting attributes
            if(withHeader){
                headerView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.dashboard_widget_header, teaserList, false);
                headerView.setText(title);
                headerView.setTextColor(titleColor);
                headerView.setBackgroundColor(backgroundColor);
                // Inserted at index 0 so it sits above all item views.
                teaserList.addView(headerView, 0);
            }
            if(withDividers){
                // Dividers go only between children, not before the first or after the last.
                teaserList.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                if (dividerDrawable == null) {
                    dividerDrawable = getResources().getDrawable(R.drawable.dashboard_divider);
                }
                teaserList.setDividerDrawable(dividerDrawable);
            }
            if(!withSeeAll){
                seeAllView.setVisibility(View.GONE);
            }
        }
    }

    public void setAdapter(WidgetBinder<DASHBOARD_WIDGET_TYPE, VIEW_HOLDER_TYPE> adapter) {
        this.adapter = adapter;
    }

    public void setDashboardWidget(DASHBOARD_WIDGET_TYPE widget){
        // setAdapter must have been called first; the adapter receives the widget even when it is
        // null.
        adapter.setWidget(widget);

        int displayCount;
        // A null widget or null item list counts as zero items, which removes every holder view.
        if(widget != null && widget.getItems() != null){
            displayCount = widget.getItems().size();
        } else {
            displayCount = 0;
        }

        // Resizing before binding ensures viewHolders has exactly displayCount entries for the
        // loop below.
        setupViewHolders(displayCount);

        // bind each view holder to its item
        for (int i=0; i < displayCount; i ++) {
            VIEW_HOLDER_TYPE holder = viewHolders.get(i);
            adapter.bindViewHolder(holder, i);
        }
    }

    private void setupViewHolders(int displayCount) {
        // A positive diff means surplus holders and a negative one means missing holders: 5
        // holders and 3 items give diff 2, so two are removed.
        int diff = viewHolders.size() - displayCount;

        if (diff > 0) {
            // if we have more cards than needed, get rid of the extra ones (from the end of the list).
            for (int i = 0; i < diff; i ++) {
                viewHolders.remove(viewHolders.size() - 1);
                // the last child stays in place, so remove the one before it
                teaserList.removeViewAt(teaserList.getChildCount() - 2);
            }
        } else if (diff < 0) {
            // If adapter has more items than the panel, add panels until diff is 0
            for (int i = diff; i < 0; i++) {
                // The next holder's index equals the current list size, so with 1 holder and 4
                // items, positions 1, 2 and 3 are created in turn.
                int adapterPosition = viewHolders.size();
                // The span size for that position is passed to createViewHolder as its second
                // argument.
                int startSpan = adapter.getSpanSize(adapterPosition);
                VIEW_HOLDER_TYPE vh = adapter.createViewHolder(teaserList, startSpan);
                // Add the view holder to our list
                viewHolders.add(vh);
                // Inserted before the last child, keeping that child at the end and the views in
                // holder order.
                teaserList.addView(vh.itemView, teaserList.getChildCount() - 1);
            }
        }

        // nothing happens if diff == 0
    }

    public void setOnSeeAllClickListener(OnClickListener listener){
        // Replaces any earlier listener on the see-all view.
        seeAllView.setOnClickListener(listener);
    }
}
