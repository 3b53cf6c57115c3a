/*
 * Holds a response carrying a status code, a message and a list of BGMItem records, and converts
 * it to and from the tag-numbered JCE binary form. writeTo and readFrom define the wire layout at
 * tags 0, 1 and 2. The Parcelable path reuses them by wrapping the encoded bytes in a single
 * Parcel byte array. equals, hashCode and display all walk the same three fields in the same
 * order.
 */
package com.calnorel.wup.liveconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetBGMListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-element prototype list, built on the first readFrom and shared by every instance, that
     * tells the stream which element type to decode for tag 2.
     */
    static ArrayList<BGMItem> cache_vList;
    public int iCode = 0;
    public String sMessage = "";
    public ArrayList<BGMItem> vList = null;
    /**
     * Rebuilds an instance from a Parcel by taking the byte array written by writeToParcel and
     * decoding it with readFrom, so both sides depend on the same tag layout.
     */
    public static final Parcelable.Creator<GetBGMListRsp> CREATOR = new Parcelable.Creator<GetBGMListRsp>() {
        @Override
        public GetBGMListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetBGMListRsp rsp = new GetBGMListRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GetBGMListRsp[] newArray(int size) {
            return new GetBGMListRsp[size];
        }
    };

    public String className() {
        return "Nimo.GetBGMListRsp";
    }

    @Override
    public Object clone() {
        // If the superclass refuses to clone, the exception is swallowed and null is returned.
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.vList, "vList");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because exact classes are compared, an instance never equals a subclass instance; fields
        // are compared in tag order and the first mismatch returns false.
        if (other != null && this.getClass() == other.getClass()) {
            GetBGMListRsp rsp = (GetBGMListRsp)other;
            return !JceUtil.equals(this.iCode, rsp.iCode)?false:(!JceUtil.equals(this.sMessage, rsp.sMessage)?false:JceUtil.equals(this.vList, rsp.vList));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveconfigservant.GetBGMListRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public ArrayList<BGMItem> getVList() {
        return this.vList;
    }

    @Override
    public int hashCode() {
        int index = 1;
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.iCode);
        hashes[index] = JceUtil.hashCode(this.sMessage);
        hashes[2] = JceUtil.hashCode(this.vList);
        // Arrays.hashCode folds the three field hashes as 31*(31*(31+h0)+h1)+h2, built from the
        // same fields equals compares.
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each field is read as optional, so a missing tag leaves the default handed to read; for
        // iCode that is the current value, 0 on a fresh instance.
        this.setICode(stream.read(this.iCode, 0, false));
        this.setSMessage(stream.readString(1, false));
        if (cache_vList == null) {
            cache_vList = new ArrayList();
            BGMItem item = new BGMItem();
            cache_vList.add(item);
        }

        this.setVList((ArrayList) stream.read(cache_vList, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setVList(ArrayList<BGMItem> vList) {
        this.vList = vList;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        // Null fields are left out of the stream, so a reader sees their tags as absent; iCode is
        // a primitive and is always written.
        if (this.sMessage != null) {
            stream.write(this.sMessage, 1);
        }

        if (this.vList != null) {
            stream.write(this.vList, 2);
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public GetBGMListRsp() {
        this.setICode(this.iCode);
        this.setSMessage(this.sMessage);
        this.setVList(this.vList);
    }

    public GetBGMListRsp(int iCode, String sMessage, ArrayList<BGMItem> vList) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
        this.setVList(vList);
    }
}
