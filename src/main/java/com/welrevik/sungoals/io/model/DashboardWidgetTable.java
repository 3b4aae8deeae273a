package com.welrevik.sungoals.io.model;

import android.os.Parcel;

/**
 * Widget of league table groups; readTypedList fills the list the base constructor created.
 */
public class DashboardWidgetTable extends DashboardWidget<TableGroup> {

    public DashboardWidgetTable() { super(); }

    public DashboardWidgetTable(String type, Parcel parcel) {
        // The base class reads its fields first; the group list follows them in the Parcel.
        super(type, parcel);
        parcel.readTypedList(items, TableGroup.CREATOR);
    }
}
