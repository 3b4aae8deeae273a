/*
 * Article teaser card that adds only a way to change the see-all label; inflation, styling and
 * binding come from the base card.
 */
package com.welrevik.sungoals.ui.dashboard.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.welrevik.sungoals.io.model.DashboardWidgetArticle;

public class ArticlesWidgetView extends DashboardWidgetCardView<DashboardWidgetArticle, RecyclerView.ViewHolder> {
    public ArticlesWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overrides whatever see-all text the XML attributes set.
     */
    public void setSeeAllText(String seeAllText) {
        seeAllView.setText(seeAllText);
    }
}
