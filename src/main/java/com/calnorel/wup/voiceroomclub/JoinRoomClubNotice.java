/*
 * Notice that pairs one MemberInfo with an owner uid, encoded as JCE tags 0 and 1. writeTo and
 * readFrom define the layout, and the Parcelable methods wrap that encoding in a single parcel
 * byte array. equals, hashCode and display use the same two fields, and decoding tag 0 relies on a
 * static MemberInfo prototype shared by every instance.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class JoinRoomClubNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * The first readFrom on any instance creates this, and all later reads reuse it.
     */
    static MemberInfo cache_tMember;
    public MemberInfo tMember = null;
    public long lOwnerUid = 0;

    public JoinRoomClubNotice() {
        setTMember(tMember);
        setLOwnerUid(lOwnerUid);
    }

    public Object clone() {
        Object cloned = null;
        try {
            // Shallow copy: the clone points to the same MemberInfo as the original.
            cloned = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return cloned;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // createFromParcel must consume this one byte array with createByteArray and then decode
        // it with readFrom.
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<JoinRoomClubNotice> CREATOR = new Creator<JoinRoomClubNotice>() {
        @Override
        public JoinRoomClubNotice createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            JoinRoomClubNotice cls = new JoinRoomClubNotice();
            cls.readFrom(is);
            return cls;
        }

        @Override
        public JoinRoomClubNotice[] newArray(int size) {
            return new JoinRoomClubNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.JoinRoomClubNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.JoinRoomClubNotice";
    }

    public void setTMember(MemberInfo memberInfo) {
        this.tMember = memberInfo;
    }

    public MemberInfo getTMember() {
        return this.tMember;
    }

    public void setLOwnerUid(long ownerUid) {
        this.lOwnerUid = ownerUid;
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public JoinRoomClubNotice(MemberInfo memberInfo, long ownerUid) {
        setTMember(memberInfo);
        setLOwnerUid(ownerUid);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JoinRoomClubNotice r = (JoinRoomClubNotice) obj;
        return JceUtil.equals(this.tMember, r.tMember) && JceUtil.equals(this.lOwnerUid, r.lOwnerUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tMember), JceUtil.hashCode(this.lOwnerUid)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tMember, "tMember");
        jd.display(this.lOwnerUid, "lOwnerUid");
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        MemberInfo memberInfo = this.tMember;
        // tMember is written only when it is non-null. For example, a notice with tMember null and
        // lOwnerUid 7 carries tag 1 alone.
        if (memberInfo != null) {
            jceOutputStream.write(memberInfo, 0);
        }
        jceOutputStream.write(this.lOwnerUid, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tMember == null) {
            cache_tMember = new MemberInfo();
        }
        // Both reads are optional. For lOwnerUid, the current value is the fallback when tag 1 is
        // absent.
        setTMember((MemberInfo) jceInputStream.read(cache_tMember, 0, false));
        setLOwnerUid(jceInputStream.read(this.lOwnerUid, 1, false));
    }
}
