/*
 * Holds one match record and converts it to and from the tagged Jce binary form. The record has
 * two user ids, an int approval flag, a string-to-string client-data map and three nested info
 * structs. writeTo and readFrom pair each field with a fixed tag from 0 to 6. The Parcelable side
 * reuses them: writeToParcel stores the writeTo bytes as one byte array, and CREATOR rebuilds a
 * fresh instance from that array through readFrom. display, equals and hashCode walk the same
 * seven fields, so a new field needs matching changes in all five methods and a tag not already
 * used.
 */
package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import com.calnorel.wup.pkbase.PKBaseInfo;
import com.calnorel.wup.pkbase.PKRankInfo;
import com.duowan.NimoStreamer.LinkMicUserInfo;

public class RandomLinkMicMatch extends JceStruct implements Cloneable, Parcelable {

    public long lUID = 0L;
    public long lInviteeUID = 0L;
    public int bAutoApprove = 0;
    /**
     * Null by default, and while null it is left out of the stream by writeTo, as are the three
     * struct fields below.
     */
    public Map<String, String> mpClientData = null;
    public PKBaseInfo tRankPK = null;
    public LinkMicUserInfo tInviteeInfo = null;
    public PKRankInfo tInviteePKRankInfo = null;

    /**
     * Each setter writes back the field's own initializer value, so a new instance keeps the
     * defaults: zero ids and flag, null map and null structs.
     */
    public RandomLinkMicMatch() {
        this.setLUID(lUID);
        this.setLInviteeUID(lInviteeUID);
        this.setBAutoApprove(bAutoApprove);
        this.setMpClientData(mpClientData);
        this.setTRankPK(tRankPK);
        this.setTInviteeInfo(tInviteeInfo);
        this.setTInviteePKRankInfo(tInviteePKRankInfo);
    }

    public String className() {
        return "Nimo.RandomLinkMicMatch";
    }

    public String fullClassName() {
        return "RandomLinkMicMatch";
    }

    public long getLUID() {
        return lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public long getLInviteeUID() {
        return lInviteeUID;
    }

    public void setLInviteeUID(long lInviteeUID) {
        this.lInviteeUID = lInviteeUID;
    }

    public int getBAutoApprove() {
        return bAutoApprove;
    }

    public void setBAutoApprove(int bAutoApprove) {
        this.bAutoApprove = bAutoApprove;
    }

    public Map<String, String> getMpClientData() {
        return mpClientData;
    }

    public void setMpClientData(Map<String, String> mpClientData) {
        this.mpClientData = mpClientData;
    }

    public PKBaseInfo getTRankPK() {
        return tRankPK;
    }

    public void setTRankPK(PKBaseInfo tRankPK) {
        this.tRankPK = tRankPK;
    }

    public LinkMicUserInfo getTInviteeInfo() {
        return tInviteeInfo;
    }

    public void setTInviteeInfo(LinkMicUserInfo tInviteeInfo) {
        this.tInviteeInfo = tInviteeInfo;
    }

    public PKRankInfo getTInviteePKRankInfo() {
        return tInviteePKRankInfo;
    }

    public void setTInviteePKRankInfo(PKRankInfo tInviteePKRankInfo) {
        this.tInviteePKRankInfo = tInviteePKRankInfo;
    }

    /**
     * The map and structs are stored by reference, so later changes the caller makes through those
     * references show up in this object.
     */
    public RandomLinkMicMatch(long lUID, long lInviteeUID, int bAutoApprove,
                              Map<String, String> mpClientData, PKBaseInfo tRankPK, LinkMicUserInfo tInviteeInfo,
                              PKRankInfo tInviteePKRankInfo) {
        this.setLUID(lUID);
        this.setLInviteeUID(lInviteeUID);
        this.setBAutoApprove(bAutoApprove);
        this.setMpClientData(mpClientData);
        this.setTRankPK(tRankPK);
        this.setTInviteeInfo(tInviteeInfo);
        this.setTInviteePKRankInfo(tInviteePKRankInfo);
    }

    /**
     * Object.clone copies field values one to one, so the clone shares the client-data map and the
     * nested structs with this object.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        // Fields are appended under their names in tag order, which keeps debug output aligned
        // with the wire layout.
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.lUID, "lUID");
        _ds.display(this.lInviteeUID, "lInviteeUID");
        _ds.display(this.bAutoApprove, "bAutoApprove");
        _ds.display(this.mpClientData, "mpClientData");
        _ds.display(this.tRankPK, "tRankPK");
        _ds.display(this.tInviteeInfo, "tInviteeInfo");
        _ds.display(this.tInviteePKRankInfo, "tInviteePKRankInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RandomLinkMicMatch t = (RandomLinkMicMatch) o;
        // All seven fields must match. hashCode below hashes the same seven, which keeps equal
        // objects at equal hash codes; both methods must change together.
        return JceUtil.equals(this.lUID, t.lUID)
                && JceUtil.equals(this.lInviteeUID, t.lInviteeUID)
                && JceUtil.equals(this.bAutoApprove, t.bAutoApprove)
                && JceUtil.equals(this.mpClientData, t.mpClientData)
                && JceUtil.equals(this.tRankPK, t.tRankPK)
                && JceUtil.equals(this.tInviteeInfo, t.tInviteeInfo)
                && JceUtil.equals(this.tInviteePKRankInfo, t.tInviteePKRankInfo);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.lInviteeUID), JceUtil.hashCode(this.bAutoApprove),
                JceUtil.hashCode(this.mpClientData), JceUtil.hashCode(this.tRankPK), JceUtil.hashCode(this.tInviteeInfo),
                JceUtil.hashCode(this.tInviteePKRankInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each non-required read receives the current field as its fallback for an absent tag. A
        // stream that lacks tag 1, for example, leaves lInviteeUID at the value it held before
        // this call.
        this.setLUID(_is.read(this.lUID, 0, false));
        this.setLInviteeUID(_is.read(this.lInviteeUID, 1, false));
        this.setBAutoApprove(_is.read(this.bAutoApprove, 2, false));
        // The prototypes are built on the first readFrom of any instance and then shared by every
        // later call; they tell the stream which type to decode under each tag. The map gets one
        // entry so the stream can see its key and value types.
        if (null == cache_mpClientData) {
            cache_mpClientData = new HashMap<>();
            cache_mpClientData.put("", "");
        }
        this.setMpClientData((Map<String, String>) _is.read(cache_mpClientData, 3, false));
        if (null == cache_tRankPK) {
            cache_tRankPK = new PKBaseInfo();
        }
        this.setTRankPK((PKBaseInfo) _is.read(cache_tRankPK, 4, false));
        if (null == cache_tInviteeInfo) {
            cache_tInviteeInfo = new LinkMicUserInfo();
        }
        this.setTInviteeInfo((LinkMicUserInfo) _is.read(cache_tInviteeInfo, 5, false));
        if (null == cache_tInviteePKRankInfo) {
            cache_tInviteePKRankInfo = new PKRankInfo();
        }
        this.setTInviteePKRankInfo((PKRankInfo) _is.read(cache_tInviteePKRankInfo, 6, false));
    }

    /**
     * Static type prototypes for readFrom, created lazily there and shared by all instances of
     * this class.
     */
    static Map<String, String> cache_mpClientData;
    static PKBaseInfo cache_tRankPK;
    static LinkMicUserInfo cache_tInviteeInfo;
    static PKRankInfo cache_tInviteePKRankInfo;

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 2 are always written, even when zero, while tags 3 to 6 are skipped when null.
        // A default-constructed instance therefore encodes only tags 0, 1 and 2.
        _os.write(this.lUID, 0);
        _os.write(this.lInviteeUID, 1);
        _os.write(this.bAutoApprove, 2);
        if (null != this.mpClientData) {
            _os.write(this.mpClientData, 3);
        }

        if (null != this.tRankPK) {
            _os.write(this.tRankPK, 4);
        }

        if (null != this.tInviteeInfo) {
            _os.write(this.tInviteeInfo, 5);
        }

        if (null != this.tInviteePKRankInfo) {
            _os.write(this.tInviteePKRankInfo, 6);
        }
    }

    @Override
    public int describeContents() {
        // Only a byte array goes into the parcel, with no file descriptors, so no content flags
        // are reported.
        return 0;
    }

    public static final Parcelable.Creator<RandomLinkMicMatch> CREATOR = new Parcelable.Creator<RandomLinkMicMatch>(){
        @Override
        public RandomLinkMicMatch createFromParcel(Parcel p) {
            // Reads the array written by writeToParcel and decodes it into a new default instance,
            // so any field whose tag is absent keeps its constructor default.
            byte[] buffer = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            RandomLinkMicMatch temp = new RandomLinkMicMatch();
            temp.readFrom(jis);
            return temp;
        }

        @Override
        public RandomLinkMicMatch[] newArray(int size) {
            return new RandomLinkMicMatch[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes the whole struct with writeTo and stores it as one length-prefixed byte array,
        // the layout createFromParcel reads back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buffer = jos.toByteArray();
        out.writeByteArray(buffer);
    }
}
