/*
 * Names the target of a deep link or notification by payload id, type and edition id, and passes
 * it across a Parcel. Emptiness depends on the payload id alone, and the edition id is the only
 * field that can change after construction.
 */
package com.welrevik.sungoals.io.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a deep link or notification names: the payload id, its type and its edition. EMPTY stands
 * for a link without an id.
 */
public class PayloadInfo implements Parcelable {

    /**
     * EMPTY is a single shared instance with every field null, so calling setEditionId on it
     * changes the edition seen by every holder of EMPTY.
     */
    public static final PayloadInfo EMPTY = new PayloadInfo(null, null, null);

    private final String payloadId;
    private final String type;
    private String editionId;

    public PayloadInfo(String payloadId, String type, String editionId) {
        this.payloadId = payloadId;
        this.type = type;
        this.editionId = editionId;
    }

    public String getPayloadId() {
        return payloadId;
    }

    public String getEditionId() {
        return editionId;
    }

    public void setEditionId(String editionId) {
        this.editionId = editionId;
    }

    /**
     * Only the payload id counts, so a type or edition id without a payload id still reads as
     * empty.
     */
    public boolean isEmpty() {
        return payloadId == null;
    }

    protected PayloadInfo(Parcel in) {
        payloadId = in.readString();
        type = in.readString();
        editionId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order payloadId, type, editionId must match the Parcel constructor's read order.
        dest.writeString(payloadId);
        dest.writeString(type);
        dest.writeString(editionId);
    }

    public static final Creator<PayloadInfo> CREATOR = new Creator<PayloadInfo>() {
        @Override
        public PayloadInfo createFromParcel(Parcel in) {
            return new PayloadInfo(in);
        }

        @Override
        public PayloadInfo[] newArray(int size) {
            return new PayloadInfo[size];
        }
    };
}
