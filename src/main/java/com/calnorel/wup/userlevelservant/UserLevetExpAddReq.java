/*
 * Holds a uid, an experience amount and an optional nested UserLevelPageInfo, encoded as JCE tags
 * 0 to 2. In a Parcel it travels as those raw JCE bytes. writeToParcel serializes through writeTo,
 * and CREATOR rebuilds an instance through readFrom, so the two methods must keep the same tag
 * numbers. readFrom decodes the nested struct through a static prototype that it creates lazily
 * and that every instance of the class shares.
 */
package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 增加经验值
 */
public class UserLevetExpAddReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * creator
     */
    public final static Parcelable.Creator<UserLevetExpAddReq> CREATOR = new Parcelable.Creator<UserLevetExpAddReq>() {
        @Override
        public UserLevetExpAddReq createFromParcel(Parcel parcel) {
            // Only the byte array from writeToParcel is in the parcel, so it is read back with the
            // matching array call.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            UserLevetExpAddReq ret = new UserLevetExpAddReq();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public UserLevetExpAddReq[] newArray(int i) {
            return new UserLevetExpAddReq[i];
        }
    };
    /**
     * Prototype handed to the input stream so it knows which struct type to decode at tag 2. It is
     * created on the first readFrom and shared by every instance.
     */
    static UserLevelPageInfo cache_tLevelPageInfo;
    /**
     * 用户id
     */
    public long lUid = 0L;
    /**
     * 经验
     */
    public long lAddExp = 0L;
    /**
     * Null by default; while it stays null, writeTo leaves tag 2 out of the output.
     */
    public UserLevelPageInfo tLevelPageInfo = null;

    /**
     * constructor
     */
    public UserLevetExpAddReq() {
        // Reassigns the initial values through the setters, so a new request has zero uid, zero
        // experience and no page info.
        this.setLUid(lUid);
        this.setLAddExp(lAddExp);
        this.setTLevelPageInfo(tLevelPageInfo);
    }

    /**
     * constructor
     *
     * @param l_Uid
     * @param l_AddExp
     * @param t_LevelPageInfo
     */
    public UserLevetExpAddReq(long l_Uid, long l_AddExp, UserLevelPageInfo t_LevelPageInfo) {
        this.setLUid(l_Uid);
        this.setLAddExp(l_AddExp);
        this.setTLevelPageInfo(t_LevelPageInfo);
    }

    public String className() {
        return "Nimo.UserLevetExpAddReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelservant.UserLevetExpAddReq";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Uid goes at tag 0 and experience at tag 1, matching the tags read back in readFrom.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lAddExp, 1);
        // The nested struct is optional and is written only when present.
        if (null != this.tLevelPageInfo) {
            jceOutputStream.write(this.tLevelPageInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setLUid(jceInputStream.read(this.lUid, 0, false));
        this.setLAddExp(jceInputStream.read(this.lAddExp, 1, false));
        // Only the first decode builds the prototype; later calls on any instance reuse it.
        if (null == cache_tLevelPageInfo) {
            cache_tLevelPageInfo = new UserLevelPageInfo();
        }
        // The false flag lets a payload without tag 2 still decode; the result is cast back to
        // UserLevelPageInfo.
        this.setTLevelPageInfo((UserLevelPageInfo) jceInputStream.read(cache_tLevelPageInfo, 2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lAddExp, "lAddExp");
        jceDisplayer.display(this.tLevelPageInfo, "tLevelPageInfo");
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
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }

        UserLevetExpAddReq other = (UserLevetExpAddReq) o;

        // Equality covers all three fields, including the nested struct, and these are the same
        // fields hashed below.
        return JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.lAddExp, other.lAddExp) && JceUtil.equals(this.tLevelPageInfo, other.tLevelPageInfo);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with Arrays.hashCode, so each field's position affects
        // the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lAddExp), JceUtil.hashCode(this.tLevelPageInfo)});
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long l_Uid) {
        this.lUid = l_Uid;
    }

    public long getLAddExp() {
        return this.lAddExp;
    }

    public void setLAddExp(long l_AddExp) {
        this.lAddExp = l_AddExp;
    }

    public UserLevelPageInfo getTLevelPageInfo() {
        return this.tLevelPageInfo;
    }

    public void setTLevelPageInfo(UserLevelPageInfo t_LevelPageInfo) {
        this.tLevelPageInfo = t_LevelPageInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes through writeTo so the parcel holds exactly the JCE bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
