/*
 * Parcelable carrier for a push target: one url string plus a list of UrlAndKeyInfo entries, which
 * may be the RTMP or QUIC subclass. The parcel holds url first and then the list, and the reading
 * constructor must follow that same order.
 */
package com.dallevex.nimogameassist.rtmp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PushUrlParam implements Parcelable {

    public PushUrlParam() {

    }

    protected PushUrlParam(Parcel in) {
        url = in.readString();
        // writeList stores each element with its class name, so readArrayList, given this class's
        // loader, can find each subclass's CREATOR and rebuild the right type.
        urlAndKeyInfos = in.readArrayList(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeList(urlAndKeyInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushUrlParam> CREATOR = new Creator<PushUrlParam>() {

        @Override
        public PushUrlParam createFromParcel(Parcel in) {
            return new PushUrlParam(in);
        }

        @Override
        public PushUrlParam[] newArray(int size) {
            return new PushUrlParam[size];
        }
    };

    /**
     * May be null; Parcel writes a null list as a marker and readArrayList returns null for it.
     */
    private ArrayList<UrlAndKeyInfo> urlAndKeyInfos;
    private String url;

    public ArrayList<UrlAndKeyInfo> getUrlAndKeyInfos() {
        return urlAndKeyInfos;
    }

    public void setUrlAndKeyInfos(ArrayList<UrlAndKeyInfo> urlAndKeyInfos) {
        this.urlAndKeyInfos = urlAndKeyInfos;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
