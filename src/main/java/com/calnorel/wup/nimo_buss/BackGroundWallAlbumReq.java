/*
 * Builds a request for a background wall album: a BaseParam at JCE tag 0 and targetUserUdbId at
 * tag 1. writeTo and readFrom define the wire form. writeToParcel and CREATOR wrap the same JCE
 * bytes in a Parcel. The static cache_baseParam is created on the first read and handed to the
 * stream as the template for the nested BaseParam.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BackGroundWallAlbumReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<BackGroundWallAlbumReq> CREATOR = new Parcelable.Creator<BackGroundWallAlbumReq>() {
        @Override // android.os.Parcelable.Creator
        public BackGroundWallAlbumReq createFromParcel(Parcel parcel) {
            // Reads back the byte array from writeToParcel and rebuilds the request via readFrom
            // on a default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            BackGroundWallAlbumReq backGroundWallAlbumReq = new BackGroundWallAlbumReq();
            backGroundWallAlbumReq.readFrom(jceInputStream);
            return backGroundWallAlbumReq;
        }

        @Override // android.os.Parcelable.Creator
        public BackGroundWallAlbumReq[] newArray(int i) {
            return new BackGroundWallAlbumReq[i];
        }
    };
    /**
     * Shared across all instances. It only names the struct type for tag 0, and readFrom creates
     * it on first use.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public long targetUserUdbId = 0;

    /**
     * Applies the initializers through the setters, leaving a null BaseParam and a target id of 0.
     */
    public BackGroundWallAlbumReq() {
        setBaseParam(this.baseParam);
        setTargetUserUdbId(this.targetUserUdbId);
    }

    public BackGroundWallAlbumReq(BaseParam baseParam, long targetUserUdbId) {
        setBaseParam(baseParam);
        setTargetUserUdbId(targetUserUdbId);
    }

    public String className() {
        return "NimoBuss.BackGroundWallAlbumReq";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.targetUserUdbId, "targetUserUdbId");
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BackGroundWallAlbumReq backGroundWallAlbumReq = (BackGroundWallAlbumReq) obj;
        // Both the BaseParam and the target id must match. BaseParam is compared through
        // JceUtil.equals.
        if (JceUtil.equals(this.baseParam, backGroundWallAlbumReq.baseParam) && JceUtil.equals(this.targetUserUdbId, backGroundWallAlbumReq.targetUserUdbId)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BackGroundWallAlbumReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public long getTargetUserUdbId() {
        return this.targetUserUdbId;
    }

    public int hashCode() {
        // Arrays.hashCode over two field hashes gives 31 * (31 + h(baseParam)) +
        // h(targetUserUdbId).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.targetUserUdbId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created before the read of tag 0, which needs it as the prototype for
        // BaseParam.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // Optional, with the current id as the fallback when tag 1 is absent.
        setTargetUserUdbId(jceInputStream.read(this.targetUserUdbId, 1, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setTargetUserUdbId(long targetUserUdbId) {
        this.targetUserUdbId = targetUserUdbId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null BaseParam is skipped, but the target id is always written, so a default request
        // encodes only tag 1 with the value 0.
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
        jceOutputStream.write(this.targetUserUdbId, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is unused; the Parcel carries the JCE encoding produced by writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
