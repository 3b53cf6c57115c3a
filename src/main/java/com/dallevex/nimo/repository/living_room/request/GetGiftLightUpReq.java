/*
 * Serializable request struct holding a UserId, a clicked user id and two paging values, iPage and
 * iCount. The struct moves through JCE streams in writeTo and readFrom, and its Parcelable support
 * is built on those two methods. writeToParcel stores the writeTo output as one byte array, and
 * CREATOR feeds that array back through readFrom. Both methods use field numbers 0 to 3 in the
 * same order, so a change to one must be made in the other too.
 */
package com.dallevex.nimo.repository.living_room.request;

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
 * 可点亮礼物请求
 */
public class GetGiftLightUpReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<GetGiftLightUpReq> CREATOR = new Creator<GetGiftLightUpReq>() {
        // Rebuilds an instance from the single byte array that writeToParcel wrote. The bytes go
        // into a fresh JceInputStream, and readFrom then fills a default-constructed object.
        public GetGiftLightUpReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetGiftLightUpReq req = new GetGiftLightUpReq();
            req.readFrom(stream);
            return req;
        }

        public GetGiftLightUpReq[] newArray(int size) {
            return new GetGiftLightUpReq[size];
        }
    };
    /**
     * May stay null, in which case writeTo leaves out field 0 entirely.
     */
    public UserId tUser = null;
    public long lClickedUid = 0L;
    public int iPage = 0;
    public int iCount = 0;

    /**
     * Shared by every instance and created lazily on the first readFrom. It is passed into the
     * stream call for field 0 in place of this.tUser.
     */
    static UserId cache_tUser;

    /**
     * The setter calls reassign each field its own initializer value, so a new object has a null
     * tUser and zeros everywhere else.
     */
    public GetGiftLightUpReq() {
        this.setTUser(this.tUser);
        this.setLClickedUid(this.lClickedUid);
        this.setIPage(this.iPage);
        this.setICount(this.iCount);
    }

    public GetGiftLightUpReq(UserId tUser, long lClickedUid, int iPage, int iCount) {
        this.setTUser(tUser);
        this.setLClickedUid(lClickedUid);
        this.setIPage(iPage);
        this.setICount(iCount);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.GetGiftLightUpReq";
    }

    public String fullClassName() {
        return "GetGiftLightUpReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLClickedUid() {
        return this.lClickedUid;
    }

    public void setLClickedUid(long lClickedUid) {
        this.lClickedUid = lClickedUid;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal. It then runs
     * the JceUtil checks field by field in declaration order, and the nested ternaries return
     * false at the first failing check.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetGiftLightUpReq req = (GetGiftLightUpReq)o;
            return !JceUtil.a(this.tUser, req.tUser)?false:(!JceUtil.a(this.lClickedUid, req.lClickedUid)?false:(!JceUtil.a(this.iPage, req.iPage)?false:JceUtil.a(this.iCount, req.iCount)));
        } else {
            return false;
        }
    }

    /**
     * Builds an int array from the JceUtil value of each of the four fields and hashes it with
     * Arrays.hashCode. It uses the same fields as equals, so equal objects hash alike.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lClickedUid), JceUtil.a(this.iPage), JceUtil.a(this.iCount)};
        return Arrays.hashCode(hashes);
    }

    /**
     * If super.clone raises CloneNotSupportedException, the exception is swallowed and null is
     * returned, so callers must handle a null result.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Field numbers 0 to 3 here must match readFrom. A null tUser is skipped, while the three
     * numeric fields are always written.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tUser != null) {
            stream.a(this.tUser, 0);
        }

        stream.a(this.lClickedUid, 1);
        stream.a(this.iPage, 2);
        stream.a(this.iCount, 3);
    }

    public void readFrom(JceInputStream stream) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        // Each numeric read passes the current field value as its second argument; on a freshly
        // constructed object that value is 0.
        this.setTUser((UserId)stream.b(cache_tUser, 0, false));
        this.setLClickedUid(stream.a(this.lClickedUid, 1, false));
        this.setIPage(stream.a(this.iPage, 2, false));
        this.setICount(stream.a(this.iCount, 3, false));
    }

    /**
     * Appends each field under its name label to builder at the given nesting level, in the same
     * order as writeTo.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lClickedUid, "lClickedUid");
        displayer.a(this.iPage, "iPage");
        displayer.a(this.iCount, "iCount");
    }
}
