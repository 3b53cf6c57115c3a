/*
 * Describes the answer to a seat-change request: the asking and answering user ids, an approve
 * value, the answering user's info, a team-change value, an empty-seat value and a message. The
 * seven fields use tags 0 to 6; writeTo lays them out and readFrom reads them back in the same
 * order. The two reference fields, the user info and the message, are left out of the bytes when
 * null. Parcels carry the whole Jce encoding as one byte array, which CREATOR decodes into a new
 * default instance. equals, hashCode and display each walk all seven fields in tag order.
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

public class TeamLinkMicAnswerChangeSeatNotice extends JceStruct implements Cloneable, Parcelable {

    public long lAskUid = 0;

    public long lAnswerUid = 0;

    public int iApprove = 0;

    /**
     * Built on the first readFrom and shared by every instance; it is handed to the stream as the
     * struct type to decode for tag 3.
     */
    static LinkMicUserInfo cacheTAnswerInfo = null;

    /**
     * Null by default, so a freshly built notice encodes no tag 3 until the info is set.
     */
    public LinkMicUserInfo tAnswerInfo = null;

    public int iChangeTeam = 0;

    /**
     * Held and written as a long at tag 5, unlike the int fields at tags 2 and 4.
     */
    public long iChangeEmptySeat = 0;

    public String sMessage = "";


    /**
     * The setter calls store the field defaults again: zeros, null info and the empty message.
     */
    public TeamLinkMicAnswerChangeSeatNotice() {
        setLAskUid(this.lAskUid);
        setLAnswerUid(this.lAnswerUid);
        setIApprove(this.iApprove);
        setTAnswerInfo(this.tAnswerInfo);
        setIChangeTeam(this.iChangeTeam);
        setIChangeEmptySeat(this.iChangeEmptySeat);
        setSMessage(this.sMessage);
    }

    public TeamLinkMicAnswerChangeSeatNotice(long lAskUid, long lAnswerUid, int iApprove, LinkMicUserInfo tAnswerInfo, int iChangeTeam, long iChangeEmptySeat, String sMessage) {
        setLAskUid(lAskUid);
        setLAnswerUid(lAnswerUid);
        setIApprove(iApprove);
        setTAnswerInfo(tAnswerInfo);
        setIChangeTeam(iChangeTeam);
        setIChangeEmptySeat(iChangeEmptySeat);
        setSMessage(sMessage);
    }

    public long getLAskUid() {
        return this.lAskUid;
    }

    public void setLAskUid(long lAskUid) {
        this.lAskUid = lAskUid;
    }

    public long getLAnswerUid() {
        return this.lAnswerUid;
    }

    public void setLAnswerUid(long lAnswerUid) {
        this.lAnswerUid = lAnswerUid;
    }

    public int getIApprove() {
        return this.iApprove;
    }

    public void setIApprove(int iApprove) {
        this.iApprove = iApprove;
    }

    public LinkMicUserInfo getTAnswerInfo() {
        return this.tAnswerInfo;
    }

    public void setTAnswerInfo(LinkMicUserInfo tAnswerInfo) {
        this.tAnswerInfo = tAnswerInfo;
    }

    public int getIChangeTeam() {
        return this.iChangeTeam;
    }

    public void setIChangeTeam(int iChangeTeam) {
        this.iChangeTeam = iChangeTeam;
    }

    public long getIChangeEmptySeat() {
        return this.iChangeEmptySeat;
    }

    public void setIChangeEmptySeat(long iChangeEmptySeat) {
        this.iChangeEmptySeat = iChangeEmptySeat;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TeamLinkMicAnswerChangeSeatNotice other = (TeamLinkMicAnswerChangeSeatNotice) obj;
        // All seven fields must match; a field added to writeTo also has to be added here and in
        // hashCode to keep the two consistent.
        return JceUtil.equals(this.lAskUid, other.lAskUid) && JceUtil.equals(this.lAnswerUid, other.lAnswerUid) && JceUtil.equals(this.iApprove, other.iApprove) && JceUtil.equals(this.tAnswerInfo, other.tAnswerInfo) && JceUtil.equals(this.iChangeTeam, other.iChangeTeam) && JceUtil.equals(this.iChangeEmptySeat, other.iChangeEmptySeat) && JceUtil.equals(this.sMessage, other.sMessage);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the seven field hashes by repeating 31 * acc + h, starting from
        // acc = 1, so the order of the fields here changes the result.
        int[] hashs = new int[7];
        hashs[0] = JceUtil.hashCode(this.lAskUid);
        hashs[1] = JceUtil.hashCode(this.lAnswerUid);
        hashs[2] = JceUtil.hashCode(this.iApprove);
        hashs[3] = JceUtil.hashCode(this.tAnswerInfo);
        hashs[4] = JceUtil.hashCode(this.iChangeTeam);
        hashs[5] = JceUtil.hashCode(this.iChangeEmptySeat);
        hashs[6] = JceUtil.hashCode(this.sMessage);
        return Arrays.hashCode(hashs);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers 0 through 6 are the wire contract, and readFrom must use the same tag for
        // each field.
        _os.write(this.lAskUid, 0);
        _os.write(this.lAnswerUid, 1);
        _os.write(this.iApprove, 2);
        // Null user info is skipped, so tag 3 is absent from the output, just as tag 6 is for a
        // null message.
        if (null != this.tAnswerInfo) {
            _os.write(this.tAnswerInfo, 3);
        }
        _os.write(this.iChangeTeam, 4);
        _os.write(this.iChangeEmptySeat, 5);
        if (null != this.sMessage) {
            _os.write(this.sMessage, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The primitive reads use the current value as the default for an absent tag, so decoding
        // into a default instance leaves missing ids at 0.
        setLAskUid(_is.read(this.lAskUid, 0, false));
        setLAnswerUid(_is.read(this.lAnswerUid, 1, false));
        setIApprove(_is.read(this.iApprove, 2, false));
        // The cache must exist before the tag 3 read, because the stream needs a struct instance
        // of the right type.
        if (cacheTAnswerInfo == null) {
            cacheTAnswerInfo = new LinkMicUserInfo();
        }
        setTAnswerInfo((LinkMicUserInfo) _is.read(cacheTAnswerInfo, 3, false));
        setIChangeTeam(_is.read(this.iChangeTeam, 4, false));
        setIChangeEmptySeat(_is.read(this.iChangeEmptySeat, 5, false));
        // The message is set from readString, which takes no default value, unlike the primitive
        // reads above.
        setSMessage(_is.readString(6, false));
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
        return "Nimo.TeamLinkMicAnswerChangeSeatNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.TeamLinkMicAnswerChangeSeatNotice";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lAskUid, "lAskUid");
        _ds.display(this.lAnswerUid, "lAnswerUid");
        _ds.display(this.iApprove, "iApprove");
        _ds.display(this.tAnswerInfo, "tAnswerInfo");
        _ds.display(this.iChangeTeam, "iChangeTeam");
        _ds.display(this.iChangeEmptySeat, "iChangeEmptySeat");
        _ds.display(this.sMessage, "sMessage");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * CREATOR mirrors writeToParcel: it reads the byte array, wraps it and runs readFrom on a new
     * default instance.
     */
    public static final Parcelable.Creator<TeamLinkMicAnswerChangeSeatNotice> CREATOR = new Parcelable.Creator<TeamLinkMicAnswerChangeSeatNotice>() {
        @Override
        public TeamLinkMicAnswerChangeSeatNotice createFromParcel(Parcel in) {
            byte[] lRet = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(lRet);
            TeamLinkMicAnswerChangeSeatNotice _jce_out = new TeamLinkMicAnswerChangeSeatNotice();
            _jce_out.readFrom(_is);
            return _jce_out;
        }

        @Override
        public TeamLinkMicAnswerChangeSeatNotice[] newArray(int size) {
            return new TeamLinkMicAnswerChangeSeatNotice[size];
        }
    };
}
