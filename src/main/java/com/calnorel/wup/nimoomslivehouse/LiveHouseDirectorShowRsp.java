/*
 * Holds iStatus, sMsg, lStartTime, a list of show items, one backup show item and an sBio string
 * as a Jce struct at tags 0 through 5, and parcels it as one Jce-encoded byte array. readFrom and
 * writeTo use the same tag for each field, and the two nested types are decoded from shared static
 * prototypes. The int and long fields are written unconditionally, while each reference field is
 * emitted only when non-null.
 */
package com.calnorel.wup.nimoomslivehouse;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveHouseDirectorShowRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototypes shared by all instances and built on first use in readFrom; they tell the
     * stream what types to decode at tags 4 and 3 and are not part of any response's own state.
     */
    static LiveHouseShowItemInfo cache_tBackupShow;
    static ArrayList<LiveHouseShowItemInfo> cache_vShowItem;
    public int iStatus = 0;
    public String sMsg = "";
    public long lStartTime = 0;
    public ArrayList<LiveHouseShowItemInfo> vShowItem = null;
    public LiveHouseShowItemInfo tBackupShow = null;
    public String sBio = "";

    public static final Parcelable.Creator<LiveHouseDirectorShowRsp> CREATOR = new Parcelable.Creator<LiveHouseDirectorShowRsp>() {
        @Override
        public LiveHouseDirectorShowRsp createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] b = p.createByteArray();
            _is.warp(b);
            LiveHouseDirectorShowRsp _jce = new LiveHouseDirectorShowRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public LiveHouseDirectorShowRsp[] newArray(int size) {
            return new LiveHouseDirectorShowRsp[size];
        }
    };

    public LiveHouseDirectorShowRsp() {
        // Re-applies the initializers: status 0, empty message and bio, start time 0, and a null
        // list and backup item.
        setIStatus(iStatus);
        setSMsg(sMsg);
        setLStartTime(lStartTime);
        setVShowItem(vShowItem);
        setTBackupShow(tBackupShow);
        setSBio(sBio);
    }

    public LiveHouseDirectorShowRsp(int iStatus, String sMsg, long lStartTime, ArrayList<LiveHouseShowItemInfo> vShowItem, LiveHouseShowItemInfo tBackupShow, String sBio) {
        setIStatus(iStatus);
        setSMsg(sMsg);
        setLStartTime(lStartTime);
        setVShowItem(vShowItem);
        setTBackupShow(tBackupShow);
        setSBio(sBio);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoSailTaf.LiveHouseDirectorShowRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(iStatus, "iStatus");
        _ds.display(sMsg, "sMsg");
        _ds.display(lStartTime, "lStartTime");
        _ds.display(vShowItem, "vShowItem");
        _ds.display(tBackupShow, "tBackupShow");
        _ds.display(sBio, "sBio");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveHouseDirectorShowRsp cptr = (LiveHouseDirectorShowRsp) o;
        // Compares all six fields, delegating the list and the nested item to JceUtil.equals.
        return JceUtil.equals(this.iStatus, cptr.iStatus) && JceUtil.equals(this.sMsg, cptr.sMsg)
                && JceUtil.equals(this.lStartTime, cptr.lStartTime) && JceUtil.equals(this.vShowItem, cptr.vShowItem)
                && JceUtil.equals(this.tBackupShow, cptr.tBackupShow) && JceUtil.equals(this.sBio, cptr.sBio);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoomslivehouse.LiveHouseDirectorShowRsp";
    }

    public int getIStatus() {
        return iStatus;
    }

    public long getLStartTime() {
        return lStartTime;
    }

    public String getSBio() {
        return sBio;
    }

    public String getSMsg() {
        return sMsg;
    }

    public LiveHouseShowItemInfo getTBackupShow() {
        return tBackupShow;
    }

    public ArrayList<LiveHouseShowItemInfo> getVShowItem() {
        return vShowItem;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sMsg),
                JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.vShowItem), JceUtil.hashCode(this.tBackupShow),
                JceUtil.hashCode(this.sBio)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each scalar read returns the current field value when its optional tag is missing, so a
        // fresh instance keeps status 0 and start time 0.
        setIStatus(_is.read(iStatus, 0, false));
        setSMsg(_is.readString(1, false));
        setLStartTime(_is.read(lStartTime, 2, false));
        if (cache_vShowItem == null) {
            // The one element added here serves as the element prototype for decoding the list at
            // tag 3, and it stays in the shared cache across reads.
            cache_vShowItem = new ArrayList<>();
            cache_vShowItem.add(new LiveHouseShowItemInfo());
        }
        // The raw ArrayList cast bypasses generic checks, so the entries' type comes only from the
        // element prototype.
        setVShowItem((ArrayList) _is.read(cache_vShowItem, 3, false));
        if (cache_tBackupShow == null) {
            cache_tBackupShow = new LiveHouseShowItemInfo();
        }
        setTBackupShow((LiveHouseShowItemInfo) _is.read(cache_tBackupShow, 4, false));
        setSBio(_is.readString(5, false));
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public void setSBio(String sBio) {
        this.sBio = sBio;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setTBackupShow(LiveHouseShowItemInfo tBackupShow) {
        this.tBackupShow = tBackupShow;
    }

    public void setVShowItem(ArrayList<LiveHouseShowItemInfo> vShowItem) {
        this.vShowItem = vShowItem;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        _os.write(this.lStartTime, 2);
        // For example, a response with a null list and a null backup item writes only tags 0, 1, 2
        // and 5, and reading it back finds nothing at tags 3 and 4, which are read as optional.
        if (this.vShowItem != null) {
            _os.write(this.vShowItem, 3);
        }
        if (this.tBackupShow != null) {
            _os.write(this.tBackupShow, 4);
        }
        if (this.sBio != null) {
            _os.write(this.sBio, 5);
        }
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
