/*
 * Reports the reply to an invitation: the inviter and invitee ids, an approve value and the
 * invitee's user info. writeTo lays these out at tags 0 to 3, and readFrom reads them back from
 * the same tags, decoding the user info through a static prototype created on first use. Android
 * parcels carry the encoded bytes as a single array, so writeToParcel and CREATOR rely on writeTo
 * and readFrom for the actual layout.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.duowan.NimoStreamer.LinkMicUserInfo;

public class TeamLinkMicAnswerNotice extends JceStruct implements Cloneable, Parcelable {

    public long lInviterUID = 0;

    public long lInviteeUID = 0;

    public int iApprove = 0;

    /**
     * Shared by all instances and created only when readFrom first runs; it is passed to the
     * stream as the struct to decode at tag 3.
     */
    static LinkMicUserInfo cacheTInviteeInfo = null;

    public LinkMicUserInfo tInviteeInfo = null;


    /**
     * Leaves both ids and the approve value at 0 and the invitee info null.
     */
    public TeamLinkMicAnswerNotice() {
        setLInviterUID(this.lInviterUID);
        setLInviteeUID(this.lInviteeUID);
        setIApprove(this.iApprove);
        setTInviteeInfo(this.tInviteeInfo);
    }

    public TeamLinkMicAnswerNotice(long lInviterUID, long lInviteeUID, int iApprove, LinkMicUserInfo tInviteeInfo) {
        setLInviterUID(lInviterUID);
        setLInviteeUID(lInviteeUID);
        setIApprove(iApprove);
        setTInviteeInfo(tInviteeInfo);
    }

    public long getLInviterUID() {
        return this.lInviterUID;
    }

    public void setLInviterUID(long lInviterUID) {
        this.lInviterUID = lInviterUID;
    }

    public long getLInviteeUID() {
        return this.lInviteeUID;
    }

    public void setLInviteeUID(long lInviteeUID) {
        this.lInviteeUID = lInviteeUID;
    }

    public int getIApprove() {
        return this.iApprove;
    }

    public void setIApprove(int iApprove) {
        this.iApprove = iApprove;
    }

    public LinkMicUserInfo getTInviteeInfo() {
        return this.tInviteeInfo;
    }

    public void setTInviteeInfo(LinkMicUserInfo tInviteeInfo) {
        this.tInviteeInfo = tInviteeInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TeamLinkMicAnswerNotice other = (TeamLinkMicAnswerNotice) obj;
        // Every field must match, the invitee info included, which JceUtil.equals compares.
        return JceUtil.equals(this.lInviterUID, other.lInviterUID) && JceUtil.equals(this.lInviteeUID, other.lInviteeUID) && JceUtil.equals(this.iApprove, other.iApprove) && JceUtil.equals(this.tInviteeInfo, other.tInviteeInfo);
    }

    @Override
    public int hashCode() {
        // The four field hashes are folded in tag order by Arrays.hashCode, so this method and
        // equals cover the same fields.
        int[] hashs = new int[4];
        hashs[0] = JceUtil.hashCode(this.lInviterUID);
        hashs[1] = JceUtil.hashCode(this.lInviteeUID);
        hashs[2] = JceUtil.hashCode(this.iApprove);
        hashs[3] = JceUtil.hashCode(this.tInviteeInfo);
        return Arrays.hashCode(hashs);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The ids and the approve value are always written; only null invitee info is omitted, so
        // tag 3 may be missing from the bytes.
        _os.write(this.lInviterUID, 0);
        _os.write(this.lInviteeUID, 1);
        _os.write(this.iApprove, 2);
        if (null != this.tInviteeInfo) {
            _os.write(this.tInviteeInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current values as defaults means an absent tag keeps what the field held,
        // which is 0 on a fresh instance.
        setLInviterUID(_is.read(this.lInviterUID, 0, false));
        setLInviteeUID(_is.read(this.lInviteeUID, 1, false));
        setIApprove(_is.read(this.iApprove, 2, false));
        if (cacheTInviteeInfo == null) {
            cacheTInviteeInfo = new LinkMicUserInfo();
        }
        // The decoded info replaces tInviteeInfo; the cast relies on the stream returning the same
        // type as the prototype.
        setTInviteeInfo((LinkMicUserInfo) _is.read(cacheTInviteeInfo, 3, false));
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

    public String className() {
        return "Nimo.TeamLinkMicAnswerNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.TeamLinkMicAnswerNotice";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lInviterUID, "lInviterUID");
        _ds.display(this.lInviteeUID, "lInviteeUID");
        _ds.display(this.iApprove, "iApprove");
        _ds.display(this.tInviteeInfo, "tInviteeInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The flags argument is not used; the struct goes into the parcel as one Jce byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TeamLinkMicAnswerNotice> CREATOR = new Parcelable.Creator<TeamLinkMicAnswerNotice>() {
        @Override
        public TeamLinkMicAnswerNotice createFromParcel(Parcel in) {
            byte[] lRet = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(lRet);
            // A new default instance is filled by readFrom, so tags missing from the parcel keep
            // their defaults.
            TeamLinkMicAnswerNotice _jce_out = new TeamLinkMicAnswerNotice();
            _jce_out.readFrom(_is);
            return _jce_out;
        }

        @Override
        public TeamLinkMicAnswerNotice[] newArray(int size) {
            return new TeamLinkMicAnswerNotice[size];
        }
    };
}
