/*
 * Carries a paged list request across Jce streams and Android Parcels: a nested UserId plus two
 * int paging values. writeTo and readFrom pair these fields with tags 0 to 2. Parcelling wraps
 * that encoding in one byte array, which CREATOR decodes into a fresh instance. readFrom depends
 * on the static cache_tUserId prototype, created on the first decode and then shared by every
 * instance.
 */
package com.calnorel.wup.gamecenterservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 这是一个用户自定义的数据类型
 */

public class GetMiniGameListReq extends JceStruct implements Cloneable,Parcelable {

/**
 * Defaults to null, in which case writeTo leaves tag 0 out; the two ints default to 0 and sit at
 * tags 1 and 2.
 */
public UserId tUserId = null;
public int iCurPage = 0;
public int iPageSize = 0;

public GetMiniGameListReq() {
        this.setTUserId(this.tUserId);
        this.setICurPage(this.iCurPage);
        this.setIPageSize(this.iPageSize);
        }

public GetMiniGameListReq(UserId tUserId, int iCurPage, int iPageSize) {
        this.setTUserId(tUserId);
        this.setICurPage(iCurPage);
        this.setIPageSize(iPageSize);
        }

public String className() {
        return "Nimo.GetMiniGameListReq";
        }

public Object clone() {
        Object o = null;

        try {
        o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
        }

public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tUserId, "tUserId");
        _os.display(this.iCurPage, "iCurPage");
        _os.display(this.iPageSize, "iPageSize");
        }

public boolean equals(Object o) {
        if (this == o) {
        return true;
        } else if (o != null && this.getClass() == o.getClass()) {
        GetMiniGameListReq t = (GetMiniGameListReq)o;
    // Once the exact class matches, compares tUserId, iCurPage and iPageSize in tag order with
    // JceUtil.equals, stopping at the first mismatch.
    return !JceUtil.equals(this.tUserId, t.tUserId) ? false : (!JceUtil.equals(this.iCurPage, t.iCurPage) ? false : JceUtil.equals(this.iPageSize, t.iPageSize));
        } else {
        return false;
        }
        }

public String fullClassName() {
        return "com.calnorel.wup.gamecenterservant.GetMiniGameListReq";
        }

public int getICurPage() {
        return this.iCurPage;
        }

public int getIPageSize() {
        return this.iPageSize;
        }

public UserId getTUserId() {
        return this.tUserId;
        }

public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iCurPage), JceUtil.hashCode(this.iPageSize)});
        }

public void readFrom(JceInputStream _is) {
    // The shared UserId prototype is created only once, on the first decode by any instance, and
    // is passed to read as the template for the nested struct at tag 0.
    if (cache_tUserId == null) {
        cache_tUserId = new UserId();
        }

        this.setTUserId((UserId)_is.read(cache_tUserId, 0, false));
        this.setICurPage(_is.read(this.iCurPage, 1, false));
        this.setIPageSize(_is.read(this.iPageSize, 2, false));
        }

public void setICurPage(int iCurPage) {
        this.iCurPage = iCurPage;
        }

public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
        }

public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
        }

public void writeTo(JceOutputStream _os) {
    // A null tUserId is skipped, while both ints are always written.
    if (this.tUserId != null) {
        _os.write(this.tUserId, 0);
        }

        _os.write(this.iCurPage, 1);
        _os.write(this.iPageSize, 2);
        }

public static final Creator<GetMiniGameListReq> CREATOR = new Creator<GetMiniGameListReq>() {
    @Override
    public GetMiniGameListReq createFromParcel(Parcel source) {
        // Reverses writeToParcel by decoding its one stored byte array into a new default request
        // through readFrom.
        byte[] data = source.createByteArray();
        JceInputStream bis = new JceInputStream();
        bis.warp(data);
        GetMiniGameListReq object = new GetMiniGameListReq();
        object.readFrom(bis);
        return object;
    }

    @Override
    public GetMiniGameListReq[] newArray(int size) {
        return new GetMiniGameListReq[size];
    }
};

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo and stores the result as a single byte array; flags is not
        // used.
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());

    }


    /**
     * Static, so one prototype serves every instance of this class; only readFrom creates or reads
     * it.
     */
    static UserId cache_tUserId;
}
