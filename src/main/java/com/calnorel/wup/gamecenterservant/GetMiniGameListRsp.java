/*
 * Carries a paged list reply across Jce streams and Android Parcels. The reply holds a status
 * code, an error message, a list of MiniGameConfig entries and two int size values. writeTo and
 * readFrom pair these fields with tags 0 to 4. Parcelling wraps that encoding in one byte array,
 * which CREATOR decodes into a fresh instance. Decoding the list relies on the static
 * cache_vGameList prototype, built on first use and shared by every instance.
 */
package com.calnorel.wup.gamecenterservant;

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
 * 这是一个用户自定义的数据类型
 */

public class GetMiniGameListRsp extends JceStruct implements Cloneable,Parcelable {

    /**
     * Tags follow declaration order: iCode 0, sErrMsg 1, vGameList 2, iPageSize 3, iMaxSize 4.
     */
    public int iCode = 0;
    public String sErrMsg = "";
    /**
     * Starts null rather than empty, so a default reply writes no tag 2.
     */
    public ArrayList<MiniGameConfig> vGameList = null;
    public int iPageSize = 0;
    public int iMaxSize = 0;

    public GetMiniGameListRsp() {
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
        this.setVGameList(this.vGameList);
        this.setIPageSize(this.iPageSize);
        this.setIMaxSize(this.iMaxSize);
        }

    public GetMiniGameListRsp(int iCode, String sErrMsg, ArrayList<MiniGameConfig> vGameList, int iPageSize, int iMaxSize) {
        this.setICode(iCode);
        this.setSErrMsg(sErrMsg);
        this.setVGameList(vGameList);
        this.setIPageSize(iPageSize);
        this.setIMaxSize(iMaxSize);
        }

    public String className() {
        return "Nimo.GetMiniGameListRsp";
        }

    public Object clone() {
        Object o = null;

        try {
        o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
        }

    /**
     * Appends the five fields by name at the given level, with the whole list handed to the
     * displayer as one value.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iCode, "iCode");
        _os.display(this.sErrMsg, "sErrMsg");
        _os.display(this.vGameList, "vGameList");
        _os.display(this.iPageSize, "iPageSize");
        _os.display(this.iMaxSize, "iMaxSize");
        }

    public boolean equals(Object o) {
        if (this == o) {
        return true;
        } else if (o != null && this.getClass() == o.getClass()) {
        GetMiniGameListRsp t = (GetMiniGameListRsp)o;
    // Compares the five fields in tag order with JceUtil.equals and stops at the first mismatch.
    return !JceUtil.equals(this.iCode, t.iCode) ? false : (!JceUtil.equals(this.sErrMsg, t.sErrMsg) ? false : (!JceUtil.equals(this.vGameList, t.vGameList) ? false : (!JceUtil.equals(this.iPageSize, t.iPageSize) ? false : JceUtil.equals(this.iMaxSize, t.iMaxSize))));
        } else {
        return false;
        }
        }

    public String fullClassName() {
        return "com.calnorel.wup.gamecenterservant.GetMiniGameListRsp";
        }

    public int getICode() {
        return this.iCode;
        }

    public int getIMaxSize() {
        return this.iMaxSize;
        }

    public int getIPageSize() {
        return this.iPageSize;
        }

    public String getSErrMsg() {
        return this.sErrMsg;
        }

    public ArrayList<MiniGameConfig> getVGameList() {
        return this.vGameList;
        }

    public int hashCode() {
        // Combines the five field hashes with Arrays.hashCode over the same fields equals checks,
        // keeping equal replies at equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.vGameList), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.iMaxSize)});
        }

    public void readFrom(JceInputStream _is) {
        this.setICode(_is.read(this.iCode, 0, false));
        this.setSErrMsg(_is.readString(1, false));
    // Built only once, the prototype list holds a single default MiniGameConfig, which gives read
    // a sample element for the entries at tag 2; later decodes reuse the same list.
    if (cache_vGameList == null) {
        cache_vGameList = new ArrayList<>();
        MiniGameConfig vGameList = new MiniGameConfig();
        cache_vGameList.add(vGameList);
        }

        // The cast to raw ArrayList adapts read's return value to setVGameList, and the decoded
        // list replaces vGameList.
        this.setVGameList((ArrayList)_is.read(cache_vGameList, 2, false));
        this.setIPageSize(_is.read(this.iPageSize, 3, false));
        this.setIMaxSize(_is.read(this.iMaxSize, 4, false));
        }

    public void setICode(int iCode) {
        this.iCode = iCode;
        }

    public void setIMaxSize(int iMaxSize) {
        this.iMaxSize = iMaxSize;
        }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
        }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
        }

    public void setVGameList(ArrayList<MiniGameConfig> vGameList) {
        this.vGameList = vGameList;
        }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
    // iCode, iPageSize and iMaxSize are always written, while the message and the list are written
    // only when non-null.
    if (this.sErrMsg != null) {
        _os.write(this.sErrMsg, 1);
        }

    if (this.vGameList != null) {
        _os.write(this.vGameList, 2);
        }

        _os.write(this.iPageSize, 3);
        _os.write(this.iMaxSize, 4);
        }

public static final Creator<GetMiniGameListRsp> CREATOR = new Creator<GetMiniGameListRsp>() {
    @Override
    public GetMiniGameListRsp createFromParcel(Parcel source) {
        // Reads back the single byte array that writeToParcel stored and decodes it into a new
        // default reply through readFrom.
        byte[] data = source.createByteArray();
        JceInputStream bis = new JceInputStream();
        bis.warp(data);
        GetMiniGameListRsp object = new GetMiniGameListRsp();
        object.readFrom(bis);
        return object;
    }

    @Override
    public GetMiniGameListRsp[] newArray(int size) {
        return new GetMiniGameListRsp[size];
    }
};

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and stores the bytes as one array; flags is not used.
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }


    /**
     * Static prototype shared by all instances; only readFrom creates or reads it.
     */
    static ArrayList<MiniGameConfig> cache_vGameList;
    }
