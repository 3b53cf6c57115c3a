/*
 * UrlAndKeyInfo variant tagged TYPE_RTMP. Fields and the parcel layout come entirely from the base
 * class; this type adds only the tag and its CREATOR.
 */
package com.dallevex.nimogameassist.rtmp.model;

import android.os.Parcel;

/**
 * Rtmp 结构
 */
public class RtmpUrlAndKeyInfo extends UrlAndKeyInfo {

    public RtmpUrlAndKeyInfo() {
        super(UrlAndKeyInfo.TYPE_RTMP);
    }

    /**
     * The type is read back from the parcel, not forced to TYPE_RTMP, so it holds whatever value
     * was written.
     */
    protected RtmpUrlAndKeyInfo(Parcel in) {
        super(in);
    }

    public static final Creator<RtmpUrlAndKeyInfo> CREATOR = new Creator<RtmpUrlAndKeyInfo>() {

        @Override
        public RtmpUrlAndKeyInfo createFromParcel(Parcel in) {
            return new RtmpUrlAndKeyInfo(in);
        }

        @Override
        public RtmpUrlAndKeyInfo[] newArray(int size) {
            return new RtmpUrlAndKeyInfo[size];
        }
    };

}
