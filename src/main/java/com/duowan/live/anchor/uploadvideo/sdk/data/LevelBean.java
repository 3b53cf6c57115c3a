/*
 * Carries a single int level, public and also behind a getter and setter, and parcels it as one
 * int so it can pass between Android components.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LevelBean implements Parcelable {
    public int m_level =0;

    public int getLevel() {
        return m_level;
    }

    public void setLevel(int m_level) {
        this.m_level = m_level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.m_level);
    }

    public LevelBean() {
    }

    /**
     * Reads the one int that writeToParcel writes; a level of 0 is also the default for a new
     * bean.
     */
    protected LevelBean(Parcel in) {
        this.m_level = in.readInt();
    }

    public static final Creator<LevelBean> CREATOR = new Creator<LevelBean>() {
        @Override
        public LevelBean createFromParcel(Parcel source) {
            return new LevelBean(source);
        }

        @Override
        public LevelBean[] newArray(int size) {
            return new LevelBean[size];
        }
    };
}
