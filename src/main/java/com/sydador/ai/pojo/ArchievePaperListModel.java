/*
 * Carries a name and a qsetId, and implements Parcelable so an instance can be written to a Parcel
 * and rebuilt from one. writeToParcel writes name and then qsetId. CREATOR hands the Parcel to the
 * protected constructor, which reads them back in that same order.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ArchievePaperListModel implements Parcelable {

    private String name;
    private String qsetId;

    public ArchievePaperListModel(String name, String qsetId) {
        this.name = name;
        this.qsetId = qsetId;
    }

    /**
     * Reads fields in the order writeToParcel wrote them. A new field has to go at the same
     * position in both methods, or the values shift.
     */
    protected ArchievePaperListModel(Parcel in) {
        name = in.readString();
        qsetId = in.readString();
    }

    public static final Creator<ArchievePaperListModel> CREATOR = new Creator<ArchievePaperListModel>() {
        @Override
        public ArchievePaperListModel createFromParcel(Parcel in) {
            return new ArchievePaperListModel(in);
        }

        @Override
        public ArchievePaperListModel[] newArray(int size) {
            return new ArchievePaperListModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQsetId() {
        return qsetId;
    }

    public void setQsetId(String qsetId) {
        this.qsetId = qsetId;
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcel that no special contents, such as file descriptors, are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(qsetId);
    }
}
