/*
 * Level value object (numeric level, id, name) that Android can pass between components as a
 * Parcelable, with CREATOR rebuilding instances from a Parcel.
 */
package com.dallevex.nimogameassist.live.level;

import android.os.Parcel;
import android.os.Parcelable;

public class LevelData implements Parcelable {
    public int level;

    public long levelId;

    public String levelName;

    /**
     * Reads must mirror writeToParcel exactly, int level first and then levelName, or the fields
     * come back wrong.
     */
    protected LevelData(Parcel in) {
        level = in.readInt();
        levelName = in.readString();
    }

    /**
     * Fields start as 0 and null until set directly.
     */
    public LevelData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeString(levelName);
    }

    public static final Creator<LevelData> CREATOR = new Creator<LevelData>() {
        @Override
        public LevelData createFromParcel(Parcel in) {
            return new LevelData(in);
        }

        @Override
        public LevelData[] newArray(int size) {
            return new LevelData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
