/*
 * Declares the video widget card, supplying only its data type; inflation, styling and holder
 * binding are inherited from the base card.
 */
package com.welrevik.sungoals.ui.dashboard.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.welrevik.sungoals.io.model.DashboardWidgetVideo;

public class VideoWidgetView extends DashboardWidgetCardView<DashboardWidgetVideo, RecyclerView.ViewHolder> {
    public VideoWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
