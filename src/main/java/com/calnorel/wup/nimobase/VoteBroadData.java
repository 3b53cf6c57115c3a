/*
 * Holds a vote broadcast payload: a VoteData record under JCE tag 0 and a map from string keys to
 * long counts under tag 1. writeTo and readFrom translate between the fields and the tags, and
 * writeTo leaves out any field that is null. The Parcelable methods carry the resulting JCE byte
 * array through a Parcel and decode it back through readFrom. equals, hashCode and display use
 * both fields.
 */
package com.calnorel.wup.nimobase;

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

public class VoteBroadData extends JceStruct implements Cloneable, Parcelable {
    public Map<String, Long> mVoteTopnumbers;
    public VoteData votedata;
    /**
     * Static templates shared by all instances. They are created on the first readFrom and handed
     * to the stream so it knows what type to decode for each tag.
     */
    static VoteData cache_votedata = null;
    static Map<String, Long> cache_mVoteTopnumbers = null;
    public static final Parcelable.Creator<VoteBroadData> CREATOR = new Parcelable.Creator<VoteBroadData>() {
        // Decodes the byte array stored by writeToParcel into a fresh instance whose fields start
        // null.
        public VoteBroadData createFromParcel(Parcel parcel) {
            VoteBroadData voteBroadData = new VoteBroadData();
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            voteBroadData.readFrom(jceInputStream);
            return voteBroadData;
        }

        public VoteBroadData[] newArray(int size) {
            return new VoteBroadData[size];
        }
    };

    /**
     * Both fields start null, so writeTo on an unfilled instance writes no tags.
     */
    public VoteBroadData() {
        this.votedata = null;
        this.mVoteTopnumbers = null;
        setVotedata(this.votedata);
        setMVoteTopnumbers(this.mVoteTopnumbers);
    }

    public VoteBroadData(VoteData voteData, Map<String, Long> map) {
        this.votedata = null;
        this.mVoteTopnumbers = null;
        setVotedata(voteData);
        setMVoteTopnumbers(map);
    }

    public String className() {
        return "Nimo.VoteBroadData";
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return (VoteBroadData) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.votedata, "votedata");
        jceDisplayer.display(this.mVoteTopnumbers, "mVoteTopnumbers");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VoteBroadData voteBroadData = (VoteBroadData) obj;
        // Both the record and the map are compared through JceUtil.equals, so two instances
        // holding maps with the same entries are equal.
        if (JceUtil.equals(this.votedata, voteBroadData.votedata) && JceUtil.equals(this.mVoteTopnumbers, voteBroadData.mVoteTopnumbers)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VoteBroadData";
    }

    public Map<String, Long> getMVoteTopnumbers() {
        return this.mVoteTopnumbers;
    }

    public VoteData getVotedata() {
        return this.votedata;
    }

    public int hashCode() {
        // Hashes the two fields that equals compares, keeping the two methods consistent.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.votedata)), Integer.valueOf(JceUtil.hashCode(this.mVoteTopnumbers))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Creates the VoteData template only once.
        if (cache_votedata == null) {
            cache_votedata = new VoteData();
        }
        setVotedata((VoteData) jceInputStream.read(cache_votedata, 0, false));
        // The map template gets one sample entry with a String key and a Long value, which gives
        // the stream the key and value types to decode into. It is built only on the first read.
        if (cache_mVoteTopnumbers == null) {
            cache_mVoteTopnumbers = new HashMap<>();
            cache_mVoteTopnumbers.put("", 0L);
        }
        // Tag 1 is optional. The raw Map cast matches the untyped result that the stream returns
        // for a map template.
        setMVoteTopnumbers((Map) jceInputStream.read(cache_mVoteTopnumbers, 1, false));
    }

    public void setMVoteTopnumbers(Map<String, Long> map) {
        this.mVoteTopnumbers = map;
    }

    public void setVotedata(VoteData voteData) {
        this.votedata = voteData;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        VoteData voteData = this.votedata;
        // Each field is written only when it is non-null, so a null record or map leaves its tag
        // out of the output.
        if (voteData != null) {
            jceOutputStream.write(voteData, 0);
        }
        Map<String, Long> map = this.mVoteTopnumbers;
        if (map != null) {
            jceOutputStream.write(map, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the JCE bytes in the Parcel as one byte array; flags
        // are not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
