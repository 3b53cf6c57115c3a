package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Holds only primitives, so it needs no cache_ samples. Its no-arg constructor serves as the list
 * element sample in LinkMicInviteUserBatchReq.
 */
public class LinkMicInvitedUserInfo extends JceStruct implements Cloneable, Parcelable {
    public long lOpUid = 0L;

    public int iPos = 0;


    public LinkMicInvitedUserInfo() {
    }

    public LinkMicInvitedUserInfo(long lOpUid, int iPos) {
        this.lOpUid = lOpUid;
        this.iPos = iPos;
    }


    public String className() {
        return "HYCOMM.LinkMicInvitedUserInfo";
    }


    public String fullClassName() {
        return "com.duowan.HYCOMM.LinkMicInvitedUserInfo";
    }


    /**
     * Both fields are primitive and always written: lOpUid as a long at tag 0, iPos as an int at
     * tag 1. Swapping tags or widths breaks decoding on the other side.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(lOpUid, 0);
        jceOutputStream.write(iPos, 1);
    }


    public void readFrom(JceInputStream jceInputStream) {
        // The current values are passed as fallbacks, so absent tags leave them unchanged. On a
        // fresh instance both stay 0.
        this.lOpUid = jceInputStream.read(lOpUid, 0, false);
        this.iPos = jceInputStream.read(iPos, 1, false);
    }


    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(sb, level);
        _ds.display(lOpUid, "lOpUid");
        _ds.display(iPos, "iPos");
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LinkMicInvitedUserInfo that = (LinkMicInvitedUserInfo) o;

        if (!JceUtil.equals(lOpUid, that.lOpUid)) return false;
        if (!JceUtil.equals(iPos, that.iPos)) return false;

        return true;
    }


    /**
     * Result is 961 + 31·h(lOpUid) + h(iPos), folded in equals' field order.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(lOpUid);
        result = 31 * result + JceUtil.hashCode(iPos);
        return result;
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
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes just the two tagged primitives into the byte array written to the Parcel.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        dest.writeByteArray(_jos.toByteArray());
    }

    /**
     * The interface that all classes which create Parcelable instances must implement.
     *
     * @see Parcelable
     */
    public static final Parcelable.Creator<LinkMicInvitedUserInfo> CREATOR = new Parcelable.Creator<LinkMicInvitedUserInfo>() {
        public LinkMicInvitedUserInfo createFromParcel(Parcel in) {
            // Must mirror writeToParcel: read one byte array and decode it by readFrom into a new
            // instance.
            byte[] _bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_bytes);
            LinkMicInvitedUserInfo _bi = new LinkMicInvitedUserInfo();
            _bi.readFrom(jis);
            return _bi;
        }

        public LinkMicInvitedUserInfo[] newArray(int size) {
            return new LinkMicInvitedUserInfo[size];
        }
    };

}
