/*
 * Holds the home-page reply (a status code, an error message, a list of banners and a list of
 * dramas), encoded under JCE tags 0 to 3. readFrom and writeTo must agree on those tags, and
 * Android parceling stores the same JCE bytes as one byte array. Lists are decoded with the help
 * of two static template lists, built on the first read and shared by every instance.
 */
package com.calnorel.wup.dramaservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetDramaHomeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Class-wide; in this class each is assigned only once, when it is still null during readFrom.
     */
    static ArrayList<DramaBannerInfo> cache_vBannerList;
    static ArrayList<DramaInfo> cache_vDramaList;

    public int iCode;
    public String sErrMsg;
    public ArrayList<DramaBannerInfo> vBannerList;
    public ArrayList<DramaInfo> vDramaList;

    /**
     * Shallow copy: the clone shares both list objects, so adding to a list through one is seen
     * through the other.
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
     * A default reply has an empty message and null lists; CREATOR builds this before readFrom
     * overwrites the fields.
     */
    public GetDramaHomeRsp() {
        this.iCode = 0;
        this.sErrMsg = "";
        this.vBannerList = null;
        this.vDramaList = null;
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setVBannerList(this.vBannerList);
        setVDramaList(this.vDramaList);
    }

    /**
     * Stores the given lists by reference, so later changes the caller makes to them show up in
     * this reply.
     */
    public GetDramaHomeRsp(int code, String errMsg, ArrayList<DramaBannerInfo> bannerList, ArrayList<DramaInfo> dramaList) {
        this.iCode = 0;
        this.sErrMsg = "";
        this.vBannerList = null;
        this.vDramaList = null;
        setICode(code);
        setSErrMsg(errMsg);
        setVBannerList(bannerList);
        setVDramaList(dramaList);
    }

    public String className() {
        return "Nimo.GetDramaHomeRsp";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.vBannerList, "vBannerList");
        displayer.display(this.vDramaList, "vDramaList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetDramaHomeRsp other = (GetDramaHomeRsp) obj;
        // Lists are compared through JceUtil, as part of the same four fields that hashCode mixes.
        if (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sErrMsg, other.sErrMsg) && JceUtil.equals(this.vBannerList, other.vBannerList) && JceUtil.equals(this.vDramaList, other.vDramaList)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.dramaservant.GetDramaHomeRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public ArrayList<DramaBannerInfo> getVBannerList() {
        return this.vBannerList;
    }

    public ArrayList<DramaInfo> getVDramaList() {
        return this.vDramaList;
    }

    public int hashCode() {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.iCode);
        hashes[1] = JceUtil.hashCode(this.sErrMsg);
        hashes[2] = JceUtil.hashCode(this.vBannerList);
        hashes[3] = JceUtil.hashCode(this.vDramaList);
        return Arrays.hashCode(hashes);
    }

    /**
     * Tags 0 and 1 are read directly, while list tags 2 and 3 each need their template list built
     * first.
     */
    public void readFrom(JceInputStream stream) {
        setICode(stream.read(this.iCode, 0, false));
        setSErrMsg(stream.readString(1, false));
        // The cached list holds one sample element so the stream knows the element type
        if (cache_vBannerList == null) {
            cache_vBannerList = new ArrayList();
            cache_vBannerList.add(new DramaBannerInfo());
        }
        setVBannerList((ArrayList) stream.read(cache_vBannerList, 2, false));
        if (cache_vDramaList == null) {
            cache_vDramaList = new ArrayList();
            cache_vDramaList.add(new DramaInfo());
        }
        setVDramaList((ArrayList) stream.read(cache_vDramaList, 3, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void setVBannerList(ArrayList<DramaBannerInfo> vBannerList) {
        this.vBannerList = vBannerList;
    }

    public void setVDramaList(ArrayList<DramaInfo> vDramaList) {
        this.vDramaList = vDramaList;
    }

    /**
     * iCode is always written and the other three fields only when non-null. A reply holding code
     * 0 and null lists therefore encodes tags 0 and 1, since sErrMsg defaults to an empty string.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        if (this.sErrMsg != null) {
            stream.write(this.sErrMsg, 1);
        }
        if (this.vBannerList != null) {
            stream.write(this.vBannerList, 2);
        }
        if (this.vDramaList != null) {
            stream.write(this.vDramaList, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are unused; the parcel holds only writeTo's output as a byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetDramaHomeRsp> CREATOR = new Creator<GetDramaHomeRsp>() {
        // Decodes that byte array into a default-constructed reply through readFrom.
        public GetDramaHomeRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetDramaHomeRsp rsp = new GetDramaHomeRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetDramaHomeRsp[] newArray(int size) {
            return new GetDramaHomeRsp[size];
        }
    };
}
