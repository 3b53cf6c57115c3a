/*
 * Holds one vote record as a JCE struct and moves it along three paths: writeTo and readFrom
 * encode and decode its fifteen fields under tags 0 to 14, display renders them as text, and
 * equals and hashCode work over all of them. The Android Parcelable side reuses the JCE encoding:
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes that array into a
 * fresh instance through readFrom. A static template map, built on the first decode, is shared by
 * every instance. Fields are public and are also reached through plain getters and setters, none
 * of which copy or check values.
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

public class VoteData extends JceStruct implements Cloneable, Parcelable {
    public long lRoomId = 0;

    public String sTitle = "";

    /**
     * Null unless a constructor, setter or readFrom fills it; while it is null, writeTo leaves tag
     * 2 out of the output.
     */
    public Map<String, String> mVoteTopic = null;

    public int TimeType = 0;

    public boolean bVoteStatus = true;

    public long lRemainingtime = 0;

    public long lvotetime = 0;

    public long lshowtime = 0;

    public int iVoteType = 0;

    public int iDuration = 0;

    public int iVoteNum = 0;

    public String sVoteId = "";

    public int iParticipateNum = 0;

    public long lStartTime = 0;

    public long lEndTime = 0;

    /**
     * Each setter call stores the field's own declared initial value, so a new instance holds
     * zeros, empty strings, a null map and bVoteStatus set to true.
     */
    public VoteData() {
        setLRoomId(lRoomId);
        setSTitle(sTitle);
        setMVoteTopic(mVoteTopic);
        setTimeType(TimeType);
        setBVoteStatus(bVoteStatus);
        setLRemainingtime(lRemainingtime);
        setLvotetime(lvotetime);
        setLshowtime(lshowtime);
        setIVoteType(iVoteType);
        setIDuration(iDuration);
        setIVoteNum(iVoteNum);
        setSVoteId(sVoteId);
        setIParticipateNum(iParticipateNum);
        setLStartTime(lStartTime);
        setLEndTime(lEndTime);
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same mVoteTopic
     * map object; because the class implements Cloneable, the catch branch is not reached in
     * practice.
     */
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
	public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(sTitle, "sTitle");
        _ds.display(mVoteTopic, "mVoteTopic");
        _ds.display(TimeType, "TimeType");
        _ds.display(bVoteStatus, "bVoteStatus");
        _ds.display(lRemainingtime, "lRemainingtime");
        _ds.display(lvotetime, "lvotetime");
        _ds.display(lshowtime, "lshowtime");
        _ds.display(iVoteType, "iVoteType");
        _ds.display(iDuration, "iDuration");
        _ds.display(iVoteNum, "iVoteNum");
        _ds.display(sVoteId, "sVoteId");
        _ds.display(iParticipateNum, "iParticipateNum");
        _ds.display(lStartTime, "lStartTime");
        _ds.display(lEndTime, "lEndTime");
    }

    /**
     * The classes must match exactly, so an instance of a subclass never equals a VoteData; all
     * fifteen fields must then match, each compared through JceUtil.
     */
    @Override
	public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        VoteData t = (VoteData) o;
        return (
        JceUtil.equals(lRoomId, t.lRoomId)
                && JceUtil.equals(sTitle, t.sTitle)
                && JceUtil.equals(mVoteTopic, t.mVoteTopic)
                && JceUtil.equals(TimeType, t.TimeType)
                && JceUtil.equals(bVoteStatus, t.bVoteStatus)
                && JceUtil.equals(lRemainingtime, t.lRemainingtime)
                && JceUtil.equals(lvotetime, t.lvotetime)
                && JceUtil.equals(lshowtime, t.lshowtime)
                && JceUtil.equals(iVoteType, t.iVoteType)
                && JceUtil.equals(iDuration, t.iDuration)
                && JceUtil.equals(iVoteNum, t.iVoteNum)
                && JceUtil.equals(sVoteId, t.sVoteId)
                && JceUtil.equals(iParticipateNum, t.iParticipateNum)
                && JceUtil.equals(lStartTime, t.lStartTime)
                && JceUtil.equals(lEndTime, t.lEndTime));
    }

    /**
     * Hashes the same fields in the same order that equals compares them, so equal objects give
     * equal codes; Arrays.hashCode starts from 1 and, for each element, multiplies the running
     * result by 31 and adds that element.
     */
    @Override
	public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lRoomId), JceUtil.hashCode(sTitle), JceUtil.hashCode(mVoteTopic),
                JceUtil.hashCode(TimeType), JceUtil.hashCode(bVoteStatus), JceUtil.hashCode(lRemainingtime),
                JceUtil.hashCode(lvotetime), JceUtil.hashCode(lshowtime),
                JceUtil.hashCode(iVoteType), JceUtil.hashCode(iDuration),
                JceUtil.hashCode(iVoteNum), JceUtil.hashCode(sVoteId), JceUtil.hashCode(iParticipateNum),
                JceUtil.hashCode(lStartTime), JceUtil.hashCode(lEndTime)});
    }

    /**
     * Arguments are stored as given, without checks, so null strings or a null map are accepted
     * here and are later skipped by writeTo.
     */
    public VoteData(long lRoomId, String sTitle, Map<String, String> mVoteTopic,
                    int TimeType, boolean bVoteStatus, long lRemainingtime, long lvotetime,
                    long lshowtime, int iVoteType, int iDuration, int iVoteNum, String sVoteId,
                    int iParticipateNum, long lStartTime, long lEndTime) {
        setLRoomId(lRoomId);
        setSTitle(sTitle);
        setMVoteTopic(mVoteTopic);
        setTimeType(TimeType);
        setBVoteStatus(bVoteStatus);
        setLRemainingtime(lRemainingtime);
        setLvotetime(lvotetime);
        setLshowtime(lshowtime);
        setIVoteType(iVoteType);
        setIDuration(iDuration);
        setIVoteNum(iVoteNum);
        setSVoteId(sVoteId);
        setIParticipateNum(iParticipateNum);
        setLStartTime(lStartTime);
        setLEndTime(lEndTime);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public Map<String, String> getMVoteTopic() {
        return mVoteTopic;
    }

    public void setMVoteTopic(Map<String, String> mVoteTopic) {
        this.mVoteTopic = mVoteTopic;
    }

    public int getTimeType() {
        return TimeType;
    }

    public void setTimeType(int TimeType) {
        this.TimeType = TimeType;
    }

    public boolean getBVoteStatus() {
        return bVoteStatus;
    }

    public void setBVoteStatus(boolean bVoteStatus) {
        this.bVoteStatus = bVoteStatus;
    }

    public long getLRemainingtime() {
        return lRemainingtime;
    }

    public void setLRemainingtime(long lRemainingtime) {
        this.lRemainingtime = lRemainingtime;
    }

    public long getLvotetime() {
        return lvotetime;
    }

    public void setLvotetime(long lvotetime) {
        this.lvotetime = lvotetime;
    }

    public long getLshowtime() {
        return lshowtime;
    }

    public void setLshowtime(long lshowtime) {
        this.lshowtime = lshowtime;
    }

    public int getIVoteType() {
        return iVoteType;
    }

    public void setIVoteType(int iVoteType) {
        this.iVoteType = iVoteType;
    }

    public int getIDuration() {
        return iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public int getIVoteNum() {
        return iVoteNum;
    }

    public void setIVoteNum(int iVoteNum) {
        this.iVoteNum = iVoteNum;
    }

    public String getSVoteId() {
        return sVoteId;
    }

    public void setSVoteId(String sVoteId) {
        this.sVoteId = sVoteId;
    }

    public int getIParticipateNum() {
        return iParticipateNum;
    }

    public void setIParticipateNum(int iParticipateNum) {
        this.iParticipateNum = iParticipateNum;
    }

    public long getLStartTime() {
        return lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long getLEndTime() {
        return lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    /**
     * Decodes each field from its tag with required set to false, passing the current value as the
     * fallback for an absent numeric tag; these tags must stay paired with the ones in writeTo, or
     * values land in the wrong fields.
     */
    @Override
	public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(lRoomId, 0, false));
        setSTitle(_is.readString(1, false));
        // The template map is built once and then reused by every instance; its single
        // String-to-String entry tells the reader which key and value types to decode for tag 2.
        if (cache_mVoteTopic == null) {
            cache_mVoteTopic = new HashMap<String, String>();
            cache_mVoteTopic.put("", "");
        }
        setMVoteTopic((Map<String, String>) _is.read(cache_mVoteTopic, 2, false));
        setTimeType(_is.read(TimeType, 3, false));
        setBVoteStatus(_is.read(bVoteStatus, 4, false));
        setLRemainingtime(_is.read(lRemainingtime, 5, false));
        setLvotetime(_is.read(lvotetime, 6, false));
        setLshowtime(_is.read(lshowtime, 7, false));
        setIVoteType(_is.read(iVoteType, 8, false));
        setIDuration(_is.read(iDuration, 9, false));
        setIVoteNum(_is.read(iVoteNum, 10, false));
        setSVoteId(_is.readString(11, false));
        setIParticipateNum(_is.read(iParticipateNum, 12, false));
        setLStartTime(_is.read(lStartTime, 13, false));
        setLEndTime(_is.read(lEndTime, 14, false));
    }

    /**
     * Numeric and boolean fields are always written, while strings and the map are written only
     * when non-null; for example, an instance where only sTitle is null emits tags 0 and 2 through
     * 14 and no tag 1.
     */
    @Override
	public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        if (sTitle != null) {
            _os.write(sTitle, 1);
        }
        if (mVoteTopic != null) {
            _os.write(mVoteTopic, 2);
        }
        _os.write(TimeType, 3);
        _os.write(bVoteStatus, 4);
        _os.write(lRemainingtime, 5);
        _os.write(lvotetime, 6);
        _os.write(lshowtime, 7);
        _os.write(iVoteType, 8);
        _os.write(iDuration, 9);
        _os.write(iVoteNum, 10);
        if (sVoteId != null) {
            _os.write(sVoteId, 11);
        }
        _os.write(iParticipateNum, 12);
        _os.write(lStartTime, 13);
        _os.write(lEndTime, 14);
    }

    /**
     * Shared, lazily created template that serves only as a type pattern for decoding tag 2; being
     * static, it is not part of any instance's state.
     */
    static Map<String, String> cache_mVoteTopic;

    static int cache_TimeType;

    /**
     * Zero tells Android that the parcel holds no file descriptors, which is true here because
     * only a byte array is written.
     */
    @Override
	public int describeContents() {
        return 0;
    }

	/**
	 * Type name used on the JCE side, separate from the Java class name that fullClassName
	 * returns.
	 */
	public String className() {
        return "Nimo.VoteData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VoteData";

    }

    /**
     * The whole struct travels as one length-prefixed byte array holding its JCE encoding, so the
     * parcel layout follows writeTo; flags is not used.
     */
    @Override
	public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Reverses writeToParcel: it reads the byte array, wraps it in a JCE input stream and decodes
     * into a fresh default instance, so any absent numeric or boolean tag keeps its constructor
     * default.
     */
    public static final Creator<VoteData> CREATOR = new Creator<VoteData>() {
        @Override
		public VoteData createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            VoteData obj = new VoteData();
            obj.readFrom(is);
            return obj;
        }

        @Override
		public VoteData[] newArray(int size) {
            return new VoteData[size];
        }
    };
}
