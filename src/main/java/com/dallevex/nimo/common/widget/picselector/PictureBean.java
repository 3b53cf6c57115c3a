package com.dallevex.nimo.common.widget.picselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of the media store: its file path, display name, size in bytes, mime type, row id and
 * the content URI it is loaded and selected by.
 */
public class PictureBean implements Parcelable {
    public String path = "";
    public String name = "";
    public long size = 0;
    public String mimeType = "";
    public long id = 0;
    public Uri picUri;

    public PictureBean() {
    }

    public PictureBean(String path, String name, long size, String mimeType, long id, Uri picUri) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
        this.id = id;
        this.picUri = picUri;
    }

    /**
     * Read order must match writeToParcel: id, path, name, mimeType, size, picUri.
     */
    protected PictureBean(Parcel in) {
        this.id = in.readLong();
        this.path = in.readString();
        this.name = in.readString();
        this.mimeType = in.readString();
        this.size = in.readLong();
        this.picUri = in.readParcelable(Uri.class.getClassLoader());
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
        dest.writeLong(this.id);
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeString(this.mimeType);
        dest.writeLong(this.size);
        dest.writeParcelable(this.picUri, flags);
    }
}
