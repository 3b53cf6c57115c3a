package com.dallevex.nimogameassist.rtmp.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text sticker drawn into the pushed picture: its id, text, position, anchor offset (half its
 * size), colour, text size and the rendered bitmap. It crosses to the capture service by parcel.
 */
public class TextMarkInfo implements Parcelable {
    public long id;
    public String text;
    public int x;
    public int y;
    public int anchorX;
    public int anchorY;
    public int textColor;
    public float textSize;
    public Bitmap bitmap;

    public TextMarkInfo(long id, String text, int x, int y, int anchorX, int anchorY, int textColor, float textSize, Bitmap bitmap) {
        this.id = id;
        this.text = text;
        this.x = x;
        this.y = y;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.textColor = textColor;
        this.textSize = textSize;
        this.bitmap = bitmap;
    }

    protected TextMarkInfo(Parcel in) {
        id = in.readLong();
        text = in.readString();
        x = in.readInt();
        y = in.readInt();
        anchorX = in.readInt();
        anchorY = in.readInt();
        textColor = in.readInt();
        textSize = in.readFloat();
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Creator<TextMarkInfo> CREATOR = new Creator<TextMarkInfo>() {
        @Override
        public TextMarkInfo createFromParcel(Parcel in) {
            return new TextMarkInfo(in);
        }

        @Override
        public TextMarkInfo[] newArray(int size) {
            return new TextMarkInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(text);
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(anchorX);
        dest.writeInt(anchorY);
        dest.writeInt(textColor);
        dest.writeFloat(textSize);
        dest.writeParcelable(bitmap, flags);
    }
}
