/*
 * Bundles a sender, an avatar string, a room id, a favor count, a show mode and an operation
 * sequence string into a JCE struct that can also cross Android Parcels. writeTo emits tags 0 to 5
 * in field order and readFrom reads the same tags back. The Parcel path wraps the full JCE
 * encoding in a byte array and restores it through the no-arg constructor plus readFrom. The
 * nested SenderInfo is decoded against a static prototype shared by every instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.dallevex.nimo.entity.jce.SenderInfo;

public class FavorLiveNotice extends JceStruct implements Cloneable, Parcelable {

    public SenderInfo tUserInfo = null;

    public String sAvatar = "";

    public long lRoomId = 0;

    public int iFavorNum = 0;

    public int iShowMode = 0;

    public String sOpSeq = "";

    /**
     * Starts with no sender, empty strings and zero numbers, which readFrom then overwrites tag by
     * tag.
     */
    public FavorLiveNotice() {

        setTUserInfo(tUserInfo);

        setSAvatar(sAvatar);

        setLRoomId(lRoomId);

        setIFavorNum(iFavorNum);

        setIShowMode(iShowMode);

        setSOpSeq(sOpSeq);

    }

    public String className() {
        return "Nimo.FavorLiveNotice";
    }

    public Object clone() {
        Object o = null;
        try
        {
            o = (FavorLiveNotice) super.clone();
        }catch(CloneNotSupportedException e)
        {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tUserInfo, "tUserInfo");
        _ds.display(sAvatar, "sAvatar");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(iFavorNum, "iFavorNum");
        _ds.display(iShowMode, "iShowMode");
        _ds.display(sOpSeq, "sOpSeq");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass())
            return false;
        FavorLiveNotice t = (FavorLiveNotice) o;

        // Compares all six fields through JceUtil.equals, the nested SenderInfo included, in the
        // same order that writeTo uses.
        return (
                   JceUtil.equals(tUserInfo, t.tUserInfo) && 
         JceUtil.equals(sAvatar, t.sAvatar) && 
         JceUtil.equals(lRoomId, t.lRoomId) && 
         JceUtil.equals(iFavorNum, t.iFavorNum) && 
         JceUtil.equals(iShowMode, t.iShowMode) && 
         JceUtil.equals(sOpSeq, t.sOpSeq) 
        );
    }

    public int hashCode() {
        final int[] _seed = {JceUtil.hashCode(tUserInfo), JceUtil.hashCode(sAvatar),
                JceUtil.hashCode(lRoomId), JceUtil.hashCode(iFavorNum), JceUtil.hashCode(iShowMode),
                JceUtil.hashCode(sOpSeq)};
        return Arrays.hashCode(_seed);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.FavorLiveNotice";
    }

    public SenderInfo getTUserInfo() {
        return tUserInfo;
    }

    public void setTUserInfo(SenderInfo __tUserInfo) {
        tUserInfo = __tUserInfo;
    }

    public String getSAvatar() {
        return sAvatar;
    }

    public void setSAvatar(String __sAvatar) {
        sAvatar = __sAvatar;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long __lRoomId) {
        lRoomId = __lRoomId;
    }

    public int getIFavorNum() {
        return iFavorNum;
    }

    public void setIFavorNum(int __iFavorNum) {
        iFavorNum = __iFavorNum;
    }

    public int getIShowMode() {
        return iShowMode;
    }

    public void setIShowMode(int __iShowMode) {
        iShowMode = __iShowMode;
    }

    public String getSOpSeq() {
        return sOpSeq;
    }

    public void setSOpSeq(String __sOpSeq) {
        sOpSeq = __sOpSeq;
    }
    /**
     * Static prototype handed to the stream when decoding tag 0. It is created lazily on the first
     * readFrom and shared by all instances of this class.
     */
    static SenderInfo cache_tUserInfo;

    public void writeTo(JceOutputStream _os) {
        // Null object fields (tUserInfo, sAvatar, sOpSeq) are left out of the encoding, while the
        // three numbers are always written, even when 0.
        if (null != tUserInfo) {
            _os.write(tUserInfo, 0);
        }
        if (null != sAvatar) {
            _os.write(sAvatar, 1);
        }
        _os.write(lRoomId, 2);
        _os.write(iFavorNum, 3);
        _os.write(iShowMode, 4);
        if (null != sOpSeq) {
            _os.write(sOpSeq, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Lazily creates the shared prototype on the first decode of any FavorLiveNotice, so later
        // calls reuse it.
        if (null == cache_tUserInfo) {
            cache_tUserInfo = new SenderInfo();
        }
        // Tag 0 is optional, so a stream without a sender still decodes the remaining tags.
        setTUserInfo((SenderInfo) _is.read(cache_tUserInfo, 0, false));
        setSAvatar(_is.readString(1, false));
        // Each numeric tag passes its current field value as the fallback used when that optional
        // tag is absent.
        setLRoomId(_is.read(lRoomId, 2, false));
        setIFavorNum(_is.read(iFavorNum, 3, false));
        setIShowMode(_is.read(iShowMode, 4, false));
        setSOpSeq(_is.readString(5, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FavorLiveNotice> CREATOR = new Parcelable.Creator<FavorLiveNotice>() {
        public FavorLiveNotice createFromParcel(Parcel in) {
            // Mirror of writeToParcel: reads the byte array, wraps it in a JCE input stream and
            // fills a new notice via readFrom.
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            FavorLiveNotice t = new FavorLiveNotice();
            t.readFrom(_is);
            return t;
        }

        public FavorLiveNotice[] newArray(int size) {
            return new FavorLiveNotice[size];
        }
    };
    public FavorLiveNotice(com.dallevex.nimo.entity.jce.SenderInfo tUserInfo, String sAvatar, long lRoomId, int iFavorNum, int iShowMode, String sOpSeq) {
        setTUserInfo(tUserInfo);
        setSAvatar(sAvatar);
        setLRoomId(lRoomId);
        setIFavorNum(iFavorNum);
        setIShowMode(iShowMode);
        setSOpSeq(sOpSeq);
    }
}
