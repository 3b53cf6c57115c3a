package com.duowan.live.anchor.uploadvideo.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One animation of a caption (in, out or loop): the animation package's file path and how long it
 * plays, in milliseconds. Parcelled with the caption it belongs to.
 */
public class TextAnimation implements Parcelable {
    public String filePath;
    public float animationDuration;

    public TextAnimation() {
    }

    protected TextAnimation(Parcel in) {
        filePath = in.readString();
        animationDuration = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeFloat(animationDuration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TextAnimation> CREATOR = new Creator<TextAnimation>() {
        @Override
        public TextAnimation createFromParcel(Parcel in) {
            return new TextAnimation(in);
        }

        @Override
        public TextAnimation[] newArray(int size) {
            return new TextAnimation[size];
        }
    };
}
