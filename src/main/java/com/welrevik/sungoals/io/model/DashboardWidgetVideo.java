/*
 * Dashboard widget holding Video items, which are read from the Parcel after the base fields.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;

public class DashboardWidgetVideo extends DashboardWidget<Video> {

    public DashboardWidgetVideo() { super(); }

    public DashboardWidgetVideo(String type, Parcel parcel) {
        super(type, parcel);
        parcel.readTypedList(items, Video.CREATOR);
    }
}
