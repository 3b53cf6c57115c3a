/*
 * Carries a request made of a UserId struct, an AnchorInfo struct, an int function id and a filter
 * string, encoded as JCE tags 0 to 3 in that order. readFrom and writeTo must keep the same tag
 * numbers, because the Parcelable path is built on them. writeToParcel stores the writeTo output
 * as one byte array, and CREATOR feeds that array back through readFrom into a fresh instance.
 * equals and hashCode both cover all four fields.
 */
package com.calnorel.wup.commliversc;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.AnchorInfo;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetCommLiveRscReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array produced by writeToParcel. The read here must mirror that method,
     * which writes exactly one array.
     */
    public static final Parcelable.Creator<GetCommLiveRscReq> CREATOR = new Parcelable.Creator<GetCommLiveRscReq>() {
        public GetCommLiveRscReq createFromParcel(Parcel _in) {
            byte[] byteArray = _in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetCommLiveRscReq getCommLiveRscReq = new GetCommLiveRscReq();
            getCommLiveRscReq.readFrom(jceInputStream);
            return getCommLiveRscReq;
        }

        public GetCommLiveRscReq[] newArray(int i) {
            return new GetCommLiveRscReq[i];
        }
    };
    /**
     * Both caches are static templates shared across instances. They are created on the first
     * readFrom and passed to the stream so it knows which struct type tags 0 and 1 hold.
     */
    static UserId cache_tUserId;
    static AnchorInfo cache_tAnchorInfo;
    public UserId tUserId = null;
    public AnchorInfo tAnchorInfo = null;
    public int iCommRscFuncID = 0;
    public String sFilter = "";

    /**
     * Routes the initial values through the setters, leaving both structs null, the function id 0
     * and the filter empty.
     */
    public GetCommLiveRscReq() {
        setTUserId(this.tUserId);
        setTAnchorInfo(this.tAnchorInfo);
        setICommRscFuncID(this.iCommRscFuncID);
        setSFilter(this.sFilter);
    }

    public GetCommLiveRscReq(UserId userId, AnchorInfo anchorInfo, int i, String str) {
        setTUserId(userId);
        setTAnchorInfo(anchorInfo);
        setICommRscFuncID(i);
        setSFilter(str);
    }

    public String className() {
        return "Nimo.GetCommLiveRscReq";
    }

    /**
     * Shallow copy from Object.clone: the clone and the original point to the same UserId and
     * AnchorInfo objects.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // The casts select the JceStruct overload of display for the two nested fields.
        jceDisplayer.display((JceStruct) this.tUserId, "tUserId");
        jceDisplayer.display((JceStruct) this.tAnchorInfo, "tAnchorInfo");
        jceDisplayer.display(this.iCommRscFuncID, "iCommRscFuncID");
        jceDisplayer.display(this.sFilter, "sFilter");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetCommLiveRscReq getCommLiveRscReq = (GetCommLiveRscReq) obj;
        if (JceUtil.equals((Object) this.tUserId, (Object) getCommLiveRscReq.tUserId) && JceUtil.equals((Object) this.tAnchorInfo, (Object) getCommLiveRscReq.tAnchorInfo) && JceUtil.equals(this.iCommRscFuncID, getCommLiveRscReq.iCommRscFuncID) && JceUtil.equals(this.sFilter, getCommLiveRscReq.sFilter)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.commliversc.GetCommLiveRscReq";
    }

    public int getICommRscFuncID() {
        return this.iCommRscFuncID;
    }

    public String getSFilter() {
        return this.sFilter;
    }

    public AnchorInfo getTAnchorInfo() {
        return this.tAnchorInfo;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    /**
     * For four field hashes a, b, c and d, Arrays.hashCode gives 31^4 + a*31^3 + b*31^2 + c*31 +
     * d. For example, hashes 1, 0, 2, 0 give 923521 + 29791 + 62 = 953374.
     */
    public int hashCode() {
        int[] iArr = new int[4];
        iArr[0] = JceUtil.hashCode((Object) this.tUserId);
        iArr[1] = JceUtil.hashCode((Object) this.tAnchorInfo);
        iArr[2] = JceUtil.hashCode(this.iCommRscFuncID);
        iArr[3] = JceUtil.hashCode(this.sFilter);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Stores whatever read returns for tag 0. Because required is false, a missing tag does
        // not raise an error.
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        if (cache_tAnchorInfo == null) {
            cache_tAnchorInfo = new AnchorInfo();
        }
        setTAnchorInfo((AnchorInfo) jceInputStream.read(cache_tAnchorInfo, 1, false));
        // The current iCommRscFuncID is the fallback value if tag 2 is absent.
        setICommRscFuncID(jceInputStream.read(this.iCommRscFuncID, 2, false));
        setSFilter(jceInputStream.readString(3, false));
    }

    public void setICommRscFuncID(int i) {
        this.iCommRscFuncID = i;
    }

    public void setSFilter(String str) {
        this.sFilter = str;
    }

    public void setTAnchorInfo(AnchorInfo anchorInfo) {
        this.tAnchorInfo = anchorInfo;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null structs and a null filter are skipped, so tags 0, 1 and 3 may be missing from the
        // output; tag 2 is always written.
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        AnchorInfo anchorInfo = this.tAnchorInfo;
        if (anchorInfo != null) {
            jceOutputStream.write((JceStruct) anchorInfo, 1);
        }
        jceOutputStream.write(this.iCommRscFuncID, 2);
        String str = this.sFilter;
        if (str != null) {
            jceOutputStream.write(str, 3);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
