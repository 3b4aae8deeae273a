/*
 * One group of a league table, parsed by Gson with standings and competition_format lists and
 * passed between Android components as a Parcelable. The parcel constructor reads three strings
 * and then two typed lists in the order writeToParcel writes them, rebuilding each row through
 * TableRow.CREATOR and each format through Format.CREATOR.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TableGroup implements Parcelable {

    @SerializedName("group_name")
    private String groupName;
    private String type;
    /**
     * JSON "payload_id" is stored as tableId; it has no getter but still travels through the
     * parcel.
     */
    @SerializedName("payload_id")
    private String tableId;
    @SerializedName("standings")
    private List<TableRow> tableRows;
    @SerializedName("competition_format")
    private List<Format> tableFormats;

    public String getGroupName() {
        return groupName;
    }

    public List<TableRow> getTableRows() {
        return tableRows;
    }

    public List<Format> getTableFormats() {
        return tableFormats;
    }

    public TableGroup(Parcel in) {
        groupName = in.readString();
        type = in.readString();
        tableId = in.readString();

        // readTypedList fills a list that already exists, so both lists are created empty before
        // reading.
        tableRows = new ArrayList<>();
        tableFormats = new ArrayList<>();

        // The lists follow the three strings, and rows come before formats, mirroring
        // writeToParcel.
        in.readTypedList(tableRows, TableRow.CREATOR);
        in.readTypedList(tableFormats, Format.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupName);
        dest.writeString(type);
        dest.writeString(tableId);
        dest.writeTypedList(tableRows);
        dest.writeTypedList(tableFormats);
    }

    public static final Creator<TableGroup> CREATOR = new Creator<TableGroup>() {
        @Override
        public TableGroup createFromParcel(Parcel in) {
            return new TableGroup(in);
        }

        @Override
        public TableGroup[] newArray(int size) {
            return new TableGroup[size];
        }
    };

}
