/*
 * Holds a treasure-info struct plus two lists of award records, encoded as a JCE struct under tags
 * 0, 1 and 2. writeTo skips any field that is null, and readFrom decodes each tag using shared
 * static templates and assigns whatever the stream returns. Android Parcel transport reuses this
 * encoding: writeToParcel stores the bytes from writeTo, and CREATOR feeds them back through
 * readFrom. equals and hashCode cover the three fields in tag order.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLuckyGiftInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * These three static templates are shared across every instance and built lazily inside
     * readFrom. They only tell the stream what types to decode, and no instance field refers to
     * them.
     */
    static LuckyTreasureInfo cache_tInfo;
    static ArrayList<LuckyAwardRecord> cache_vNormalList;
    static ArrayList<LuckyAwardRecord> cache_vLuckyList;
    public LuckyTreasureInfo tInfo = null;
    public ArrayList<LuckyAwardRecord> vNormalList = null;
    public ArrayList<LuckyAwardRecord> vLuckyList = null;

    public GetLuckyGiftInfoRsp() {
        this.setTInfo(this.tInfo);
        this.setVNormalList(this.vNormalList);
        this.setVLuckyList(this.vLuckyList);
    }

    public GetLuckyGiftInfoRsp(LuckyTreasureInfo tInfo, ArrayList<LuckyAwardRecord> vNormalList, ArrayList<LuckyAwardRecord> vLuckyList) {
        this.setTInfo(tInfo);
        this.setVNormalList(vNormalList);
        this.setVLuckyList(vLuckyList);
    }

    public String className() {
        return "Nimo.GetLuckyGiftInfoRsp";
    }

    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tInfo, "tInfo");
        displayer.display(this.vNormalList, "vNormalList");
        displayer.display(this.vLuckyList, "vLuckyList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetLuckyGiftInfoRsp other = (GetLuckyGiftInfoRsp)o;
            // Stops at the first mismatch, checking tInfo first, then vNormalList, then
            // vLuckyList. For lists, JceUtil.equals decides how elements are compared.
            return !JceUtil.equals(this.tInfo, other.tInfo)?false:(!JceUtil.equals(this.vNormalList, other.vNormalList)?false:JceUtil.equals(this.vLuckyList, other.vLuckyList));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetLuckyGiftInfoRsp";
    }

    public LuckyTreasureInfo getTInfo() {
        return this.tInfo;
    }

    public ArrayList<LuckyAwardRecord> getVLuckyList() {
        return this.vLuckyList;
    }

    public ArrayList<LuckyAwardRecord> getVNormalList() {
        return this.vNormalList;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.vNormalList), JceUtil.hashCode(this.vLuckyList)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(cache_tInfo == null) {
            cache_tInfo = new LuckyTreasureInfo();
        }

        this.setTInfo((LuckyTreasureInfo)stream.read(cache_tInfo, 0, false));
        // The list template is given one placeholder record because the generic element type is
        // erased at runtime. The element's class is therefore the only type hint the stream can
        // get from the list.
        if(cache_vNormalList == null) {
            cache_vNormalList = new ArrayList<>();
            LuckyAwardRecord normalRecord = new LuckyAwardRecord();
            cache_vNormalList.add(normalRecord);
        }

        // The raw ArrayList cast is needed because the stream returns an untyped object. Every
        // element is still expected to be a LuckyAwardRecord, matching the placeholder.
        this.setVNormalList((ArrayList)stream.read(cache_vNormalList, 1, false));
        if(cache_vLuckyList == null) {
            cache_vLuckyList = new ArrayList<>();
            LuckyAwardRecord luckyRecord = new LuckyAwardRecord();
            cache_vLuckyList.add(luckyRecord);
        }

        // The lucky list uses its own template at tag 2, separate from the normal list at tag 1,
        // so the two lists never share a decoding slot.
        this.setVLuckyList((ArrayList)stream.read(cache_vLuckyList, 2, false));
    }

    public void setTInfo(LuckyTreasureInfo tInfo) {
        this.tInfo = tInfo;
    }

    public void setVLuckyList(ArrayList<LuckyAwardRecord> vLuckyList) {
        this.vLuckyList = vLuckyList;
    }

    public void setVNormalList(ArrayList<LuckyAwardRecord> vNormalList) {
        this.vNormalList = vNormalList;
    }

    public void writeTo(JceOutputStream stream) {
        // Each field is written only when non-null. A response whose lists are both null encodes
        // tag 0 alone, or nothing at all if tInfo is also null.
        if(this.tInfo != null) {
            stream.write(this.tInfo, 0);
        }

        if(this.vNormalList != null) {
            stream.write(this.vNormalList, 1);
        }

        if(this.vLuckyList != null) {
            stream.write(this.vLuckyList, 2);
        }

    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLuckyGiftInfoRsp> CREATOR = new Creator<GetLuckyGiftInfoRsp>() {
        // The parcel carries one byte array produced by writeToParcel. It is unwrapped into a
        // stream and decoded over a default-constructed response whose fields all start null.
        public GetLuckyGiftInfoRsp createFromParcel(Parcel source) {
            byte[] bf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bf);
            GetLuckyGiftInfoRsp retObj = new GetLuckyGiftInfoRsp();
            retObj.readFrom(is);
            return retObj;
        }

        public GetLuckyGiftInfoRsp[] newArray(int size) {
            return new GetLuckyGiftInfoRsp[size];
        }
    };
}
