/*
 * Holds a response with a status code, a message and a list of INSticker records, and converts it
 * to and from the tag-numbered JCE binary form. Tags 0, 1 and 2, as used by writeTo and readFrom,
 * form the wire layout. writeToParcel and the CREATOR wrap that encoding in a single Parcel byte
 * array. equals, hashCode and display cover the same three fields in tag order.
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

public class GetInteractiveStickerRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared one-element prototype list whose single INSticker tells the stream what element type
     * to decode at tag 2; it is created once, on the first readFrom by any instance.
     */
    static ArrayList<INSticker> cache_vINStickerList;
    public int iCode = 0;
    public String sMsg = "";
    public ArrayList<INSticker> vINStickerList = null;
    public static final Parcelable.Creator<GetInteractiveStickerRsp> CREATOR = new Parcelable.Creator<GetInteractiveStickerRsp>() {
        @Override
        public GetInteractiveStickerRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetInteractiveStickerRsp rsp = new GetInteractiveStickerRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public GetInteractiveStickerRsp[] newArray(int size) {
            return new GetInteractiveStickerRsp[size];
        }
    };

    public String className() {
        return "Nimo.GetInteractiveStickerRsp";
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException is caught and discarded, in which case the method returns
        // null.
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
        displayer.display(this.sMsg, "sMsg");
        displayer.display(this.vINStickerList, "vINStickerList");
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
        if (other != null && this.getClass() == other.getClass()) {
            GetInteractiveStickerRsp rsp = (GetInteractiveStickerRsp)other;
            // Checks iCode, then sMsg, then the sticker list, stopping at the first difference;
            // objects of any other class, subclasses included, are never equal.
            return !JceUtil.equals(this.iCode, rsp.iCode)?false:(!JceUtil.equals(this.sMsg, rsp.sMsg)?false:JceUtil.equals(this.vINStickerList, rsp.vINStickerList));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveconfigservant.GetInteractiveStickerRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public ArrayList<INSticker> getVINStickerList() {
        return this.vINStickerList;
    }

    @Override
    public int hashCode() {
        int index = 1;
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.iCode);
        hashes[index] = JceUtil.hashCode(this.sMsg);
        hashes[2] = JceUtil.hashCode(this.vINStickerList);
        // For field hashes h0, h1 and h2 this yields 31*(31*(31+h0)+h1)+h2, matching the fields
        // that equals compares.
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each read is optional; when tag 0 is missing the current iCode is kept, which is 0 on a
        // freshly constructed instance.
        this.setICode(stream.read(this.iCode, 0, false));
        this.setSMsg(stream.readString(1, false));
        // The prototype is built before the read so the call at tag 2 always receives a non-empty
        // template list.
        if (cache_vINStickerList == null) {
            cache_vINStickerList = new ArrayList();
            INSticker sticker = new INSticker();
            cache_vINStickerList.add(sticker);
        }

        this.setVINStickerList((ArrayList) stream.read(cache_vINStickerList, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setVINStickerList(ArrayList<INSticker> vINStickerList) {
        this.vINStickerList = vINStickerList;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        // Null fields are omitted from the stream and so are absent tags when read back; iCode is
        // always written.
        if (this.sMsg != null) {
            stream.write(this.sMsg, 1);
        }

        if (this.vINStickerList != null) {
            stream.write(this.vINStickerList, 2);
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Runs the field initializer values back through the setters, leaving iCode 0, sMsg empty and
     * the list null.
     */
    public GetInteractiveStickerRsp() {
        this.setICode(this.iCode);
        this.setSMsg(this.sMsg);
        this.setVINStickerList(this.vINStickerList);
    }

    public GetInteractiveStickerRsp(int iCode, String sMsg, ArrayList<INSticker> vINStickerList) {
        this.setICode(iCode);
        this.setSMsg(sMsg);
        this.setVINStickerList(vINStickerList);
    }
}
