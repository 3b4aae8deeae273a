/*
 * Contract that pairs one dashboard widget, given through setWidget, with view holders that are
 * created per view type and then bound and sized by position.
 */
package com.welrevik.sungoals.ui.dashboard.widgets.binding;

import android.view.ViewGroup;

import com.welrevik.sungoals.io.model.DashboardWidget;

public interface WidgetBinder<DASHBOARD_WIDGET_TYPE extends DashboardWidget, VIEW_HOLDER_TYPE> {

  void setWidget(DASHBOARD_WIDGET_TYPE widget);

  VIEW_HOLDER_TYPE createViewHolder(ViewGroup parent, int viewType);
  void bindViewHolder(VIEW_HOLDER_TYPE viewHolder, int pos);
  int getSpanSize(int pos);
}
