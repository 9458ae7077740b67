/*
 * Holds an icon URL and a title and exposes them through GameRuleModel as getIcon and getRule. It
 * implements Parcelable so it can pass through a Parcel: writeToParcel writes iconURL and then
 * title, and the protected constructor reads them back in that order.
 */
package com.sydador.ai.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GameRuleListModel implements Parcelable, GameRuleModel {

    private String iconURL;
    private String title;

    public GameRuleListModel(String iconURL, String title) {
        this.iconURL = iconURL;
        this.title = title;
    }

    protected GameRuleListModel(Parcel in) {
        iconURL = in.readString();
        title = in.readString();
    }

    public static final Creator<GameRuleListModel> CREATOR = new Creator<GameRuleListModel>() {
        @Override
        public GameRuleListModel createFromParcel(Parcel in) {
            return new GameRuleListModel(in);
        }

        @Override
        public GameRuleListModel[] newArray(int size) {
            return new GameRuleListModel[size];
        }
    };

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the title field, so setTitle also changes what interface callers see as the rule.
     */
    @Override
    public String getRule() {
        return title;
    }

    /**
     * Same value as getIconURL; setIconURL changes both.
     */
    @Override
    public String getIcon() {
        return iconURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconURL);
        dest.writeString(title);
    }
}
