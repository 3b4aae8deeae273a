/*
 * Declares the team video widget card, fixing only its data type; layout, styling and binding all
 * come from the base card view.
 */
package com.welrevik.sungoals.ui.dashboard.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.welrevik.sungoals.io.model.DashboardWidgetMyTeamVideo;

public class MyTeamVideoWidgetView extends DashboardWidgetCardView<DashboardWidgetMyTeamVideo, RecyclerView.ViewHolder> {
    public MyTeamVideoWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
