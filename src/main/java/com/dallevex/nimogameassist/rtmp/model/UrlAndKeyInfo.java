/*
 * Abstract parcelable base for a push endpoint: primary and backup URL, key, retry count, a
 * free-form extra string and an integer type tag set by the subclass constructor. Subclasses
 * differ only in the tag and their CREATOR. Serialization is done here: type is written first,
 * then the other fields, and the Parcel constructor reads them in the same sequence.
 */
package com.dallevex.nimogameassist.rtmp.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class UrlAndKeyInfo implements Parcelable {

    /**
     * The tag is the first int written to the parcel; subclasses pass one of these to the
     * constructor.
     */
    public static final int TYPE_RTMP = 0;
    public static final int TYPE_QUIC = 1;

    /**
     * Has no setter; it is fixed at construction or taken from the parcel.
     */
    private int type;

    public UrlAndKeyInfo (int type) {
        this.type = type;
    }

    protected UrlAndKeyInfo (Parcel in) {
        this.type = in.readInt();
        url = in.readString();
        backupUrl = in.readString();
        key = in.readString();
        retryCount = in.readInt();
        extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(backupUrl);
        dest.writeString(key);
        dest.writeInt(retryCount);
        dest.writeString(extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public int getType() {
        return this.type;
    }

    protected String url;
    protected String backupUrl;
    protected String key;
    protected int retryCount;
    /**
     * Public, unlike the other data fields, so it can be written directly as well as through
     * setExtra.
     */
    public String extra;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public void setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
