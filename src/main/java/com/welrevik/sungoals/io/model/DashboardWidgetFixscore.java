/*
 * Dashboard widget holding Fixscore items, used for all five fixture types. After the base fields,
 * it reads the items from the Parcel with Fixscore.CREATOR.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;

import com.welrevik.sungoals.io.model.deserialize.Fixscore;

public class DashboardWidgetFixscore extends DashboardWidget<Fixscore> {

    public DashboardWidgetFixscore() { super(); }

    public DashboardWidgetFixscore(String type, Parcel parcel) {
        super(type, parcel);
        parcel.readTypedList(items, Fixscore.CREATOR);
    }

}
