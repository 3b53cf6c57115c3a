/*
 * Wraps a list of banner notice items and moves it both through the JCE tagged format and through
 * Android Parcels. writeToParcel encodes the struct with writeTo and stores the bytes as one byte
 * array, and CREATOR reads that array back and decodes it with readFrom, so Parcel transport
 * depends on writeTo and readFrom staying symmetric.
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

/**
 * <p>扩展横幅</p>
 */
public class ExtendRoomMsgBannerNotice extends JceStruct implements Cloneable,Parcelable
{
    public static final Creator< ExtendRoomMsgBannerNotice > CREATOR = new Creator<ExtendRoomMsgBannerNotice>() {
        public ExtendRoomMsgBannerNotice createFromParcel(Parcel parcel) {
            // Reads the byte array written by writeToParcel and wraps it in a fresh input stream
            // before decoding into a new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ExtendRoomMsgBannerNotice pack = new ExtendRoomMsgBannerNotice();
            pack.readFrom(is);
            return pack;
        }

        // Required by Parcelable.Creator to build typed arrays; the slots start out null.
        public ExtendRoomMsgBannerNotice[] newArray(int size){
            return new ExtendRoomMsgBannerNotice[size];
        }
    };

    /**
     * 横幅列表
     */
    public ArrayList< ExtendRoomMsgBannerNoticeItem > vNotices = null;

    public ExtendRoomMsgBannerNotice()
    {
        setVNotices(vNotices);
    }

    public ExtendRoomMsgBannerNotice(ArrayList< ExtendRoomMsgBannerNoticeItem > vNotices)
    {
        setVNotices(vNotices);
    }

    public String className()
    {
        return "Nimo.ExtendRoomMsgBannerNotice";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.ExtendRoomMsgBannerNotice";
    }

    public void setVNotices(ArrayList< ExtendRoomMsgBannerNoticeItem > vNotices)
    {
        this.vNotices = vNotices;
    }

    public ArrayList< ExtendRoomMsgBannerNoticeItem > getVNotices()
    {
        return this.vNotices;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null list is left out entirely; an empty but non-null list is still written under tag
        // 0.
        if (null != this.vNotices) {
            _os.write(this.vNotices, 0);
        }
    }

    /**
     * Static template list with one sample item, built on the first readFrom call and shared by
     * all instances; the stream uses that element to learn the item type.
     */
    static ArrayList< ExtendRoomMsgBannerNoticeItem > cache_vNotices;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_vNotices) {
            cache_vNotices = new ArrayList< ExtendRoomMsgBannerNoticeItem >();
            ExtendRoomMsgBannerNoticeItem tmp_vNotices = new ExtendRoomMsgBannerNoticeItem();
            cache_vNotices.add(tmp_vNotices);
        }
        this.setVNotices(( java.util.ArrayList<com.calnorel.wup.nimobase.ExtendRoomMsgBannerNoticeItem> ) _is.read(cache_vNotices, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vNotices, "vNotices");
    }

    @Override
    public Object clone()
    {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            // should not happen
        }
        return null;
    }


    @Override
    public int hashCode()
    {
        // Hashes the list through JceUtil and folds that single value with Arrays.hashCode, so a
        // list hash of h gives 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vNotices)});
    }


    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        if (null == _o || !(this.getClass() == _o.getClass())) {
            return false;
        }
        ExtendRoomMsgBannerNotice _t = (ExtendRoomMsgBannerNotice) _o;
        return (JceUtil.equals(this.vNotices, _t.vNotices));
    }

    @Override
    public int describeContents()
    {
        // Only a byte array goes into the Parcel, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _p, int flags)
    {
        // Encodes the whole struct with writeTo and writes the result as the single byte array
        // that CREATOR expects.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }
}
