/*
 * Dashboard widget holding Article items; its Parcel constructor reads the base fields and then
 * the article list.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;

public class DashboardWidgetArticle extends DashboardWidget<Article> {

    public DashboardWidgetArticle() { super(); }

    public DashboardWidgetArticle(String type, Parcel parcel) {
        super(type, parcel);
        parcel.readTypedList(items, Article.CREATOR);
    }

}
