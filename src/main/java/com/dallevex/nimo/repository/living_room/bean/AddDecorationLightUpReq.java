/*
 * Holds one request to light up a decoration for a user and converts it to a numbered field stream
 * and to an Android parcel. Both constructors fill the five fields through their setters. writeTo
 * sends the fields out with the numbers 0 to 4, and readFrom reads the same numbers back, so the
 * two methods must change together. Parceling reuses that path: writeToParcel stores the writeTo
 * output as one byte array, and CREATOR rebuilds an instance from it through readFrom.
 */
package com.dallevex.nimo.repository.living_room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class AddDecorationLightUpReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts null; writeTo leaves it out while it is null, and readFrom replaces it with whatever
     * the number 0 read returns.
     */
    public UserId tUser = null;

    public long lUid = 0;

    public int iAppId = 0;

    public int iRank = 0;

    public long lLightUpTime = 0;
    /**
     * Constructor.
     */
    public AddDecorationLightUpReq() {
        // Field initializers run before this body, so each setter stores the value the field
        // already holds: tUser stays null and the four numbers stay 0.
        this.setTUser(this.tUser);
        this.setLUid(this.lUid);
        this.setIAppId(this.iAppId);
        this.setIRank(this.iRank);
        this.setLLightUpTime(this.lLightUpTime);
    }

    /**
     * Constructor.
     */
    public AddDecorationLightUpReq(UserId tUser, long lUid, int iAppId, int iRank, long lLightUpTime) {
        this.setTUser(tUser);
        this.setLUid(lUid);
        this.setIAppId(iAppId);
        this.setIRank(iRank);
        this.setLLightUpTime(lLightUpTime);
    }

    public String className() {
        return "Nimo.AddDecorationLightUpReq";
    }

    /**
     * get UDB及登录账号
     */
    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * set UDB及登录账号
     */
    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * get 用户通行证
     */
    public long getLUid() {
        return this.lUid;
    }

    /**
     * set 用户通行证
     */
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * get 业务分配的APPID
     */
    public int getIAppId() {
        return this.iAppId;
    }

    /**
     * set 业务分配的APPID
     */
    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    /**
     * get 要点亮卡片的状态
     */
    public int getIRank() {
        return this.iRank;
    }

    /**
     * set 要点亮卡片的状态
     */
    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    /**
     * get 点亮时间
     */
    public long getLLightUpTime() {
        return this.lLightUpTime;
    }

    /**
     * set 点亮时间
     */
    public void setLLightUpTime(long lLightUpTime) {
        this.lLightUpTime = lLightUpTime;
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The getClass comparison means an instance of a subclass is never equal to this class,
        // even with the same field values.
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        AddDecorationLightUpReq other = (AddDecorationLightUpReq) obj;
        return (JceUtil.a(tUser, other.tUser) && JceUtil.a(lUid, other.lUid)
                && JceUtil.a(iAppId, other.iAppId)
                && JceUtil.a(iRank, other.iRank)
                && JceUtil.a(lLightUpTime, other.lLightUpTime));
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals, in the same order, so a field added to one
        // belongs in the other too.
        return Arrays.hashCode(new int[] { JceUtil.a(tUser), JceUtil.a(lUid),
                JceUtil.a(iAppId), JceUtil.a(iRank), JceUtil.a(lLightUpTime)});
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tUser is checked for null; the four primitive fields are written every time,
        // numbered 1 to 4 in declaration order.
        if (this.tUser != null) {
            _os.a(this.tUser, 0);
        }
        _os.a(this.lUid, 1);
        _os.a(this.iAppId, 2);
        _os.a(this.iRank, 3);
        _os.a(this.lLightUpTime, 4);
    }

    /**
     * Static, so one instance is shared by every readFrom call on every object of this class; it
     * is created on the first call and reused after that.
     */
    static UserId cache_tUser ;

    @Override
    public void readFrom(JceInputStream _is) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Numbers must match writeTo: 0 tUser, 1 lUid, 2 iAppId, 3 iRank, 4 lLightUpTime.
        this.setTUser((UserId)_is.b(cache_tUser, 0, false));
        this.setLUid(_is.a(this.lUid, 1, false));
        this.setIAppId(_is.a(this.iAppId, 2, false));
        this.setIRank(_is.a(this.iRank, 3, false));
        this.setLLightUpTime(_is.a(this.lLightUpTime, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.tUser, "tUser");
        _ds.a(this.lUid, "lUid");
        _ds.a(this.iAppId, "iAppId");
        _ds.a(this.iRank, "iRank");
        _ds.a(this.lLightUpTime, "lLightUpTime");
    }

    public String fullClassName() {
        return "AddDecorationLightUpReq";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go through writeTo into a fresh stream, and only the resulting bytes reach the
        // parcel, as a single array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<AddDecorationLightUpReq> CREATOR = new Creator<AddDecorationLightUpReq>() {
        @Override
        public AddDecorationLightUpReq createFromParcel(Parcel in) {
            // Reads back the single array written by writeToParcel; the new object starts from the
            // default constructor values before readFrom fills it.
            byte[] value = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(value);
            AddDecorationLightUpReq addDecorationLightUpReq = new AddDecorationLightUpReq();
            addDecorationLightUpReq.readFrom(inputStream);
            return addDecorationLightUpReq;
        }

        @Override
        public AddDecorationLightUpReq[] newArray(int size) {
            return new AddDecorationLightUpReq[size];
        }
    };
}
