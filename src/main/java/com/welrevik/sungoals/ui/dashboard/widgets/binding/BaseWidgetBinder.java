/*
 * Stores the widget passed to setWidget in a protected field for subclasses, and reports a span
 * size of zero for every position.
 */
package com.welrevik.sungoals.ui.dashboard.widgets.binding;

import com.welrevik.sungoals.io.model.DashboardWidget;

public abstract class BaseWidgetBinder<DASHBOARD_WIDGET_TYPE extends DashboardWidget, VIEW_HOLDER_TYPE>
    implements WidgetBinder<DASHBOARD_WIDGET_TYPE, VIEW_HOLDER_TYPE> {

  protected DASHBOARD_WIDGET_TYPE widget;

  @Override
  public void setWidget(DASHBOARD_WIDGET_TYPE widget) {
    this.widget = widget;
  }

  @Override
  public int getSpanSize(int pos) {
    return 0;
  }
}
