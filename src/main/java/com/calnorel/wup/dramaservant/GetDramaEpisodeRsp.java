/*
 * Holds the reply to an episode request (a status code, an error message, the episode detail, the
 * drama's info and a next episode number) and encodes it in the JCE tagged format under tags 0 to
 * 4. readFrom and writeTo must keep those tags in step, and both Parcelable paths go through the
 * same byte encoding. The two static cache fields are lazily built templates that tell the stream
 * which struct types tags 2 and 3 hold.
 */
package com.calnorel.wup.dramaservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetDramaEpisodeRsp extends JceStruct implements Cloneable, Parcelable {
    static DramaInfo cache_tDramaInfo;
    static DramaEpisodeDetail cache_tEpisode;

    public int iCode;
    public String sErrMsg;
    public DramaEpisodeDetail tEpisode;
    public DramaInfo tDramaInfo;
    public int iNextEpisodeNum;

    /**
     * Shallow copy through Object.clone, so the clone shares the episode and drama info objects;
     * the catch leaves the result null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * An empty reply has code 0, an empty sErrMsg, and null episode and drama info. Because
     * sErrMsg starts as an empty string rather than null, writeTo still emits tag 1 for a default
     * reply.
     */
    public GetDramaEpisodeRsp() {
        this.iCode = 0;
        this.sErrMsg = "";
        this.tEpisode = null;
        this.tDramaInfo = null;
        this.iNextEpisodeNum = 0;
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setTEpisode(this.tEpisode);
        setTDramaInfo(this.tDramaInfo);
        setINextEpisodeNum(this.iNextEpisodeNum);
    }

    /**
     * Values are stored as given with no checks. A null errMsg, episode or dramaInfo makes writeTo
     * skip tag 1, 2 or 3 respectively.
     */
    public GetDramaEpisodeRsp(int code, String errMsg, DramaEpisodeDetail episode, DramaInfo dramaInfo, int nextEpisodeNum) {
        this.iCode = 0;
        this.sErrMsg = "";
        this.tEpisode = null;
        this.tDramaInfo = null;
        this.iNextEpisodeNum = 0;
        setICode(code);
        setSErrMsg(errMsg);
        setTEpisode(episode);
        setTDramaInfo(dramaInfo);
        setINextEpisodeNum(nextEpisodeNum);
    }

    public String className() {
        return "Nimo.GetDramaEpisodeRsp";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.tEpisode, "tEpisode");
        displayer.display(this.tDramaInfo, "tDramaInfo");
        displayer.display(this.iNextEpisodeNum, "iNextEpisodeNum");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetDramaEpisodeRsp other = (GetDramaEpisodeRsp) obj;
        // All five fields take part, matching the five slots that hashCode combines.
        if (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sErrMsg, other.sErrMsg) && JceUtil.equals(this.tEpisode, other.tEpisode) && JceUtil.equals(this.tDramaInfo, other.tDramaInfo) && JceUtil.equals(this.iNextEpisodeNum, other.iNextEpisodeNum)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.dramaservant.GetDramaEpisodeRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getINextEpisodeNum() {
        return this.iNextEpisodeNum;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public DramaInfo getTDramaInfo() {
        return this.tDramaInfo;
    }

    public DramaEpisodeDetail getTEpisode() {
        return this.tEpisode;
    }

    public int hashCode() {
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.iCode);
        hashes[1] = JceUtil.hashCode(this.sErrMsg);
        hashes[2] = JceUtil.hashCode(this.tEpisode);
        hashes[3] = JceUtil.hashCode(this.tDramaInfo);
        hashes[4] = JceUtil.hashCode(this.iNextEpisodeNum);
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads in tag order from 0 to 4. Each nested struct's template is created just before its
     * read, so it exists when the stream needs it.
     */
    public void readFrom(JceInputStream stream) {
        setICode(stream.read(this.iCode, 0, false));
        setSErrMsg(stream.readString(1, false));
        // Created once, then shared by all instances of this class.
        if (cache_tEpisode == null) {
            cache_tEpisode = new DramaEpisodeDetail();
        }
        setTEpisode((DramaEpisodeDetail) stream.read(cache_tEpisode, 2, false));
        if (cache_tDramaInfo == null) {
            cache_tDramaInfo = new DramaInfo();
        }
        setTDramaInfo((DramaInfo) stream.read(cache_tDramaInfo, 3, false));
        setINextEpisodeNum(stream.read(this.iNextEpisodeNum, 4, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setINextEpisodeNum(int iNextEpisodeNum) {
        this.iNextEpisodeNum = iNextEpisodeNum;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void setTDramaInfo(DramaInfo tDramaInfo) {
        this.tDramaInfo = tDramaInfo;
    }

    public void setTEpisode(DramaEpisodeDetail tEpisode) {
        this.tEpisode = tEpisode;
    }

    /**
     * iCode and iNextEpisodeNum are always written, and the three reference fields only when
     * non-null. For example, a reply with code 1, message "x" and a null episode and drama info
     * encodes tags 0, 1 and 4 only.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        if (this.sErrMsg != null) {
            stream.write(this.sErrMsg, 1);
        }
        if (this.tEpisode != null) {
            stream.write(this.tEpisode, 2);
        }
        if (this.tDramaInfo != null) {
            stream.write(this.tDramaInfo, 3);
        }
        stream.write(this.iNextEpisodeNum, 4);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes one byte array holding writeTo's output; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetDramaEpisodeRsp> CREATOR = new Creator<GetDramaEpisodeRsp>() {
        // Wraps the byte array written by writeToParcel in a JCE stream and fills a
        // default-constructed reply through readFrom.
        public GetDramaEpisodeRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetDramaEpisodeRsp rsp = new GetDramaEpisodeRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetDramaEpisodeRsp[] newArray(int size) {
            return new GetDramaEpisodeRsp[size];
        }
    };
}
