/*
 * Describes one invitee as an lOpUid and an iPos, and serves as the element type of the batch
 * request's vUserInfo list. Both fields are primitives, so writeTo always passes both, with
 * numbers 0 and 1, and readFrom needs no sample objects. Instead, each read call receives the
 * field's current value along with its number. Parcel transport wraps the writeTo bytes the same
 * way the other structs do.
 */
package com.dallevex.live.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 邀请用户信息
 */
public class LinkMicInvitedUserInfo extends JceStruct implements Parcelable, Cloneable {
/**
 *被邀请的uid
 */
    public long lOpUid = 0L;
/**
 *上麦邀请的位置
 */
    public int iPos = 0;

    /**
     * The primitives start at 0L and 0, and the setters just re-apply those values.
     */
    public LinkMicInvitedUserInfo() {
		setLOpUid(lOpUid);
		setIPos(iPos);
    }

    /**
     * Takes the invitee uid first and the position second, which is also the order writeTo and
     * readFrom use.
     */
    public LinkMicInvitedUserInfo(long lOpUid, int iPos) {
		setLOpUid(lOpUid);
		setIPos(iPos);
    }

    public long getLOpUid() {
        return lOpUid;
    }

    public void setLOpUid(long lOpUid) {
        this.lOpUid = lOpUid;
    }

    public int getIPos() {
        return iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }


    /**
     * Compares both primitives through JceUtil after an exact class check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        LinkMicInvitedUserInfo that = (LinkMicInvitedUserInfo) o;

        return JceUtil.a(lOpUid, that.lOpUid) &&
                JceUtil.a(iPos, that.iPos);
    }

    /**
     * Hashes both fields in the same order as equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(lOpUid),
                JceUtil.a(iPos)
        });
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
     * No null checks are needed because both fields are primitives, so a zero uid or position is
     * still passed.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lOpUid, 0);
        _os.a(this.iPos, 1);

    }

    /**
     * Reads number 0 into lOpUid and number 1 into iPos, matching writeTo.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setLOpUid(_is.a(lOpUid, 0, false));
        setIPos(_is.a(iPos, 1, false));

    }

    /**
     * Appends both fields with their names at nesting level _level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lOpUid, "lOpUid");
        _ds.a(this.iPos, "iPos");
    }

    /**
     * Packs the writeTo bytes into the parcel as one byte array.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HYCOMM.LinkMicInvitedUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicInvitedUserInfo";
    }

    /**
     * Rebuilds an invitee from the byte array through a new JceInputStream and readFrom.
     */
    public static final Creator<LinkMicInvitedUserInfo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newArrayOf(i);

        }

        public LinkMicInvitedUserInfo readFromParcel(Parcel in) {
            byte[] _b = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(_b);
            LinkMicInvitedUserInfo _t = new LinkMicInvitedUserInfo();
            _t.readFrom(is);
            return _t;
        }

        public LinkMicInvitedUserInfo[] newArrayOf(int i) {
            return new LinkMicInvitedUserInfo[i];
        }
    };
}
