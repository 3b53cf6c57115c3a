/*
 * Pairs one RoomMsgBannerNotice with an int iJumpProb and carries the pair through the JCE tagged
 * format and Android Parcels. The notice goes under tag 0 and iJumpProb under tag 1 in both
 * writeTo and readFrom. writeToParcel and CREATOR pass the struct as a single JCE-encoded byte
 * array, so the Parcel form follows the JCE encoding.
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
import com.dallevex.nimo.entity.jce.RoomMsgBannerNotice;

/**
 * <p>扩展横幅item</p>
 */
public class ExtendRoomMsgBannerNoticeItem extends JceStruct implements Cloneable,Parcelable
{
    public static final Creator< ExtendRoomMsgBannerNoticeItem > CREATOR = new Creator<ExtendRoomMsgBannerNoticeItem>() {
        public ExtendRoomMsgBannerNoticeItem createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            // warp loads the parcel's bytes into the stream before readFrom decodes them into a
            // new item.
            is.warp(bytes);
            ExtendRoomMsgBannerNoticeItem pack = new ExtendRoomMsgBannerNoticeItem();
            pack.readFrom(is);
            return pack;
        }

        public ExtendRoomMsgBannerNoticeItem[] newArray(int size){
            return new ExtendRoomMsgBannerNoticeItem[size];
        }
    };

    /**
     * 横幅信息
     */
    public RoomMsgBannerNotice tNotice = null;

    /**
     * 跳转概率
     */
    public int iJumpProb = 0;

    public ExtendRoomMsgBannerNoticeItem()
    {
        // Starts the item with no notice and iJumpProb 0.
        setTNotice(tNotice);
        setIJumpProb(iJumpProb);
    }

    public ExtendRoomMsgBannerNoticeItem(RoomMsgBannerNotice tNotice,int iJumpProb)
    {
        setTNotice(tNotice);
        setIJumpProb(iJumpProb);
    }

    public String className()
    {
        return "Nimo.ExtendRoomMsgBannerNoticeItem";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.ExtendRoomMsgBannerNoticeItem";
    }

    public void setTNotice(RoomMsgBannerNotice tNotice)
    {
        this.tNotice = tNotice;
    }

    public RoomMsgBannerNotice getTNotice()
    {
        return this.tNotice;
    }

    public void setIJumpProb(int iJumpProb)
    {
        this.iJumpProb = iJumpProb;
    }

    public int getIJumpProb()
    {
        return this.iJumpProb;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null notice is omitted, so tag 0 is missing; iJumpProb is always written.
        if (null != this.tNotice) {
            _os.write(this.tNotice, 0);
        }
        _os.write(this.iJumpProb, 1);
    }

    /**
     * Template notice shared by every instance, created lazily on the first readFrom call; the
     * stream uses it to know the type under tag 0.
     */
    static RoomMsgBannerNotice cache_tNotice;

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tNotice) {
            cache_tNotice = new RoomMsgBannerNotice();
        }
        this.setTNotice(( com.dallevex.nimo.entity.jce.RoomMsgBannerNotice ) _is.read(cache_tNotice, 0, false));
        // If tag 1 is absent the current iJumpProb is kept, since it is passed as the default.
        this.setIJumpProb(_is.read(this.iJumpProb, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tNotice, "tNotice");
        _ds.display(this.iJumpProb, "iJumpProb");
    }

    @Override
    public Object clone()
    {
        try {
            // Shallow copy: the clone and the original share one RoomMsgBannerNotice object.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            // should not happen
        }
        return null;
    }


    @Override
    public int hashCode()
    {
        // With notice hash 4 and iJumpProb hash 9 the result is (31*1+4)*31+9 = 1094.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tNotice), JceUtil.hashCode(this.iJumpProb)});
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
        ExtendRoomMsgBannerNoticeItem _t = (ExtendRoomMsgBannerNoticeItem) _o;
        return (JceUtil.equals(this.tNotice, _t.tNotice))
            && (JceUtil.equals(this.iJumpProb, _t.iJumpProb));
    }

    @Override
    public int describeContents()
    {
        // The parcel carries only a byte array, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _p, int flags)
    {
        // The bytes written here are what CREATOR.createFromParcel reads back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }
}
