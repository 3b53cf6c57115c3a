/*
 * Response holding a result code, an error message and a list of DramaInfo records, converted to
 * and from JCE tags 0, 1 and 2. The list is decoded with a shared template whose single DramaInfo
 * element gives the element type, so each entry is a full DramaInfo with its own anchor list. The
 * Parcelable members move the same JCE bytes through a Parcel.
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

public class GetAnchorDramaListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template list, built on the first readFrom and reused by all later reads.
     */
    static ArrayList<DramaInfo> cache_vDramaList;
    public String sErrMsg = "";
    /**
     * The order of field declarations does not match the wire order. Only the tag numbers in
     * readFrom and writeTo decide the layout, and iCode is tag 0.
     */
    public ArrayList<DramaInfo> vDramaList = null;
    public int iCode = 0;

    /**
     * Reads tags 0, 1 and 2 as optional and stores each result through its setter. iCode passes
     * its current value to the stream.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
        // The template element tells the stream which element type to decode
        if (cache_vDramaList == null) {
            cache_vDramaList = new ArrayList<>();
            cache_vDramaList.add(new DramaInfo());
        }
        setVDramaList((ArrayList) jceInputStream.read(cache_vDramaList, 2, false));
    }

    /**
     * iCode is always written. sErrMsg and vDramaList are written only when non-null, so a
     * response with a null list carries only tags 0 and 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 1);
        }
        ArrayList<DramaInfo> vDramaList = this.vDramaList;
        if (vDramaList != null) {
            jceOutputStream.write(vDramaList, 2);
        }
    }

    /**
     * Gives code 0, an empty message and a null list.
     */
    public GetAnchorDramaListRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setVDramaList(this.vDramaList);
    }

    public GetAnchorDramaListRsp(int code, String errMsg, ArrayList<DramaInfo> dramaList) {
        setICode(code);
        setSErrMsg(errMsg);
        setVDramaList(dramaList);
    }

    public String className() {
        return "Nimo.GetAnchorDramaListRsp";
    }

    /**
     * The copy is shallow, so it shares vDramaList and its DramaInfo elements with the original.
     * If cloning throws, the method returns null.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (GetAnchorDramaListRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.dramaservant.GetAnchorDramaListRsp";
    }

    /**
     * Equal only for exactly the same class, with code, message and list matching under
     * JceUtil.equals.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetAnchorDramaListRsp getAnchorDramaListRsp = (GetAnchorDramaListRsp) obj;
        return JceUtil.equals(this.iCode, getAnchorDramaListRsp.iCode) && JceUtil.equals(this.sErrMsg, getAnchorDramaListRsp.sErrMsg) && JceUtil.equals(this.vDramaList, getAnchorDramaListRsp.vDramaList);
    }

    /**
     * Hashes the same three fields that equals compares, in tag order, so equal responses get
     * equal hashes.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.vDramaList)});
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public ArrayList<DramaInfo> getVDramaList() {
        return this.vDramaList;
    }

    public void setVDramaList(ArrayList<DramaInfo> vDramaList) {
        this.vDramaList = vDramaList;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.vDramaList, "vDramaList");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE bytes as one byte array; flags are unused, and a null list is left out.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reverse of writeToParcel: decodes the bytes into a fresh default response through readFrom.
     */
    public static final Parcelable.Creator<GetAnchorDramaListRsp> CREATOR = new Parcelable.Creator<GetAnchorDramaListRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetAnchorDramaListRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetAnchorDramaListRsp getAnchorDramaListRsp = new GetAnchorDramaListRsp();
            getAnchorDramaListRsp.readFrom(jceInputStream);
            return getAnchorDramaListRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetAnchorDramaListRsp[] newArray(int size) {
            return new GetAnchorDramaListRsp[size];
        }
    };
}
