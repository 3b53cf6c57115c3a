/*
 * Holds one media-store image row plus the selection limits; it is Parcelable so a list of them
 * can travel in a result Bundle, and two beans are equal when their paths match ignoring case.
 */
package com.dallevex.nimo.mine.ui.widget.picselector;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des 图片的参数
 */

public class PictureBean implements Parcelable {
    public String path = "";
    public String displayName = "";
    public long size = 0;
    public String mimeType = "";
    public long id = 0;
    public static final int MAX_WIDTH = 3024;
    public static final int MAX_HEIGHT = 5209;
    /**
     * 6 * 1024 * 1024 = 6,291,456 bytes.
     */
    public static final int MAX_SIZE = 6 * 1024 * 1024;

    public PictureBean() {
    }

    protected PictureBean(Parcel in) {
        // Read order must match writeToParcel: id, path, displayName, mimeType, size.
        this.id = in.readLong();
        this.path = in.readString();
        this.displayName = in.readString();
        this.mimeType = in.readString();
        this.size = in.readLong();
    }

    public PictureBean(String path, String displayName, long size, String mimeType, long id) {
        this.path = path;
        this.displayName = displayName;
        this.size = size;
        this.mimeType = mimeType;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        try {
            PictureBean other = (PictureBean) o;
            // Only path counts; id, size and the other fields are ignored.
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        // Reached only for arguments that are not PictureBean, after the stack trace;
        // Object.equals then returns false because the objects differ.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel source) {
            return new PictureBean(source);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order, so changing one without the other
        // misreads every field after the change.
        dest.writeLong(this.id);
        dest.writeString(this.path);
        dest.writeString(this.displayName);
        dest.writeString(this.mimeType);
        dest.writeLong(this.size);
    }
}
