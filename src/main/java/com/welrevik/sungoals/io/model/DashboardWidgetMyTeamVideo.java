/*
 * Dashboard widget for the team video type, holding VideoEdition items that are read from the
 * Parcel after the base fields.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;

public class DashboardWidgetMyTeamVideo extends DashboardWidget<VideoEdition> {

    public DashboardWidgetMyTeamVideo() { super(); }

    public DashboardWidgetMyTeamVideo(String type, Parcel parcel) {
        super(type, parcel);
        parcel.readTypedList(items, VideoEdition.CREATOR);
    }
}
