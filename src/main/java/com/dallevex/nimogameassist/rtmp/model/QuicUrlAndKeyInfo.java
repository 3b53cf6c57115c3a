/*
 * UrlAndKeyInfo variant tagged TYPE_QUIC. All fields and the parcel layout come from the base
 * class; this type supplies only the tag and its own CREATOR.
 */
package com.dallevex.nimogameassist.rtmp.model;

import android.os.Parcel;

public class QuicUrlAndKeyInfo extends UrlAndKeyInfo {

    public QuicUrlAndKeyInfo() {
        super(UrlAndKeyInfo.TYPE_QUIC);
    }

    protected QuicUrlAndKeyInfo(Parcel in) {
        super(in);
    }

    /**
     * Lets parcel readers rebuild this concrete subclass, since the abstract base has no CREATOR
     * of its own.
     */
    public static final Creator<QuicUrlAndKeyInfo> CREATOR = new Creator<QuicUrlAndKeyInfo>() {

        @Override
        public QuicUrlAndKeyInfo createFromParcel(Parcel in) {
            return new QuicUrlAndKeyInfo(in);
        }

        @Override
        public QuicUrlAndKeyInfo[] newArray(int size) {
            return new QuicUrlAndKeyInfo[size];
        }
    };

}
