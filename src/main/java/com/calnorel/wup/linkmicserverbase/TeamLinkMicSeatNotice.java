/*
 * Carries a team link-mic seat notice as a JCE struct: a user id, two TeamLinkMicInfoData records
 * labelled self and other, and a string-to-string client data map, at tags 0 to 3. readFrom
 * decodes each optional tag, using static sample objects that all instances share. writeTo leaves
 * out whichever of the three reference fields is null. The Parcelable methods pass the writeTo
 * bytes as one byte array and decode them again with readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class TeamLinkMicSeatNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Samples handed to the stream in readFrom so it knows what type to decode for tags 3, 2 and
     * 1. They are created on first use and shared by every instance.
     */
    static Map<String, String> cache_mpClientData;
    static TeamLinkMicInfoData cache_tOtherData;
    static TeamLinkMicInfoData cache_tSelfData;
    /**
     * Rebuilds a notice from the byte array that writeToParcel stored, decoding it with readFrom.
     */
    public static final Creator<TeamLinkMicSeatNotice> CREATOR = new Creator<TeamLinkMicSeatNotice>() {
        @Override
        public TeamLinkMicSeatNotice createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            TeamLinkMicSeatNotice teamLinkMicSeatNotice = new TeamLinkMicSeatNotice();
            teamLinkMicSeatNotice.readFrom(jceInputStream);
            return teamLinkMicSeatNotice;
        }

        @Override
        public TeamLinkMicSeatNotice[] newArray(int n) {
            return new TeamLinkMicSeatNotice[n];
        }
    };
    public long lUID = 0;
    /**
     * Both records and the map start null, so a freshly built notice encodes only its user id.
     */
    public TeamLinkMicInfoData tSelfData = null;
    public TeamLinkMicInfoData tOtherData = null;
    public Map<String, String> mpClientData = null;

    /**
     * Reassigns each field its initializer through the setters: a zero id, null records and a null
     * map.
     */
    public TeamLinkMicSeatNotice() {
        this.setLUID(this.lUID);
        this.setTSelfData(this.tSelfData);
        this.setTOtherData(this.tOtherData);
        this.setMpClientData(this.mpClientData);
    }

    /**
     * Stores the map reference as passed. Null is allowed and makes writeTo skip tag 3.
     */
    public TeamLinkMicSeatNotice(long uid, TeamLinkMicInfoData selfData, TeamLinkMicInfoData otherData, Map<String, String> map) {
        this.setLUID(uid);
        this.setTSelfData(selfData);
        this.setTOtherData(otherData);
        this.setMpClientData(map);
    }

    public String className() {
        return "Nimo.TeamLinkMicSeatNotice";
    }

    public Object clone() {
        try {
            Object object = super.clone();
            return object;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Appends the four fields in tag order at nesting depth n. The records are cast so that the
     * struct overload of display is the one chosen.
     */
    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.lUID, "lUID");
        jceDisplayer.display((JceStruct)this.tSelfData, "tSelfData");
        jceDisplayer.display((JceStruct)this.tOtherData, "tOtherData");
        jceDisplayer.display(this.mpClientData, "mpClientData");
    }

    /**
     * Requires the exact same class, then compares id, self record, other record and map through
     * JceUtil, stopping at the first difference.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        TeamLinkMicSeatNotice teamLinkMicSeatNotice = (TeamLinkMicSeatNotice)object;
        if (!JceUtil.equals(this.lUID, teamLinkMicSeatNotice.lUID)) return false;
        if (!JceUtil.equals(this.tSelfData, teamLinkMicSeatNotice.tSelfData)) return false;
        if (!JceUtil.equals(this.tOtherData, teamLinkMicSeatNotice.tOtherData)) return false;
        if (!JceUtil.equals(this.mpClientData, teamLinkMicSeatNotice.mpClientData)) return false;
        return true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.TeamLinkMicSeatNotice";
    }

    public long getLUID() {
        return this.lUID;
    }

    public Map<String, String> getMpClientData() {
        return this.mpClientData;
    }

    public TeamLinkMicInfoData getTOtherData() {
        return this.tOtherData;
    }

    public TeamLinkMicInfoData getTSelfData() {
        return this.tSelfData;
    }

    /**
     * Hashes the same four fields that equals compares, combined in tag order by Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((long)this.lUID), JceUtil.hashCode((Object)this.tSelfData), JceUtil.hashCode((Object)this.tOtherData), JceUtil.hashCode(this.mpClientData)});
    }

    /**
     * Every tag is optional. The id keeps its current value when tag 0 is missing, while the
     * records and the map take whatever the stream returns for tags 1 to 3.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.setLUID(jceInputStream.read(this.lUID, 0, false));
        if (cache_tSelfData == null) {
            cache_tSelfData = new TeamLinkMicInfoData();
        }
        this.setTSelfData((TeamLinkMicInfoData)jceInputStream.read((JceStruct)cache_tSelfData, 1, false));
        if (cache_tOtherData == null) {
            cache_tOtherData = new TeamLinkMicInfoData();
        }
        this.setTOtherData((TeamLinkMicInfoData)jceInputStream.read((JceStruct)cache_tOtherData, 2, false));
        // The sample map gets one empty-string entry so the stream has a key and a value from
        // which to take the map's String types.
        if (cache_mpClientData == null) {
            cache_mpClientData = new HashMap<String, String>();
            cache_mpClientData.put("", "");
        }
        this.setMpClientData((Map<String, String>)jceInputStream.read(cache_mpClientData, 3, false));
    }

    public void setLUID(long uid) {
        this.lUID = uid;
    }

    public void setMpClientData(Map<String, String> map) {
        this.mpClientData = map;
    }

    public void setTOtherData(TeamLinkMicInfoData teamLinkMicInfoData) {
        this.tOtherData = teamLinkMicInfoData;
    }

    public void setTSelfData(TeamLinkMicInfoData teamLinkMicInfoData) {
        this.tSelfData = teamLinkMicInfoData;
    }

    /**
     * The id is always written, and each record and the map only when non-null. The tag numbers
     * must match those in readFrom.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUID, 0);
        if (this.tSelfData != null) {
            jceOutputStream.write((JceStruct)this.tSelfData, 1);
        }
        if (this.tOtherData != null) {
            jceOutputStream.write((JceStruct)this.tOtherData, 2);
        }
        if (this.mpClientData != null) {
            jceOutputStream.write(this.mpClientData, 3);
        }
    }

    /**
     * The flags are unused; the parcel receives a single byte array.
     */
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
