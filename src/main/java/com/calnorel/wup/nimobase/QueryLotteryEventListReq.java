/*
 * Holds the eighteen fields of a request struct and converts them to and from the JCE tagged
 * binary format. readFrom and writeTo map the fields to tags 0 through 17 in the same order. The
 * Android Parcelable path reuses that encoding by carrying the JCE bytes as a single byte array
 * inside the Parcel. Two static cache fields are shared by all instances and act as type samples
 * for the stream when it reads the nested struct and the integer list. equals and hashCode cover
 * the same eighteen fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class QueryLotteryEventListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created on the first readFrom call; only its type matters,
     * because it is the sample object handed to the stream when reading tag 0.
     */
    static UserId cache_user;
    /**
     * Shared list that readFrom seeds with one Integer, so the stream has a sample element type
     * when it reads the tag 17 list.
     */
    static ArrayList<Integer> cache_vCreaterType;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. The Parcel holds one byte array
     * of JCE data, which is wrapped in a stream and decoded by readFrom, so these two paths must
     * stay in step.
     */
    public static final Parcelable.Creator<QueryLotteryEventListReq> CREATOR = new Parcelable.Creator<QueryLotteryEventListReq>() {
        public QueryLotteryEventListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            QueryLotteryEventListReq queryLotteryEventListReq = new QueryLotteryEventListReq();
            queryLotteryEventListReq.readFrom(jceInputStream);
            return queryLotteryEventListReq;
        }

        public QueryLotteryEventListReq[] newArray(int i) {
            return new QueryLotteryEventListReq[i];
        }
    };

    /**
     * user and vCreaterType start as null, and writeTo leaves a null reference field out of the
     * output, so a fresh instance encodes neither tag 0 nor tag 17.
     */
    public UserId user = null;
    /**
     * Strings start empty rather than null, so writeTo includes tags 1 and 8 for a freshly built
     * instance.
     */
    public String sEventId = "";
    public long lRoomId = 0;
    public long lAnchorUid = 0;
    public int iLanguageId = 0;
    public int iAwardType = 0;
    public int iEventStatus = 0;
    public int iEventType = 0;
    public String sOperator = "";
    public long lStartTimeMin = 0;
    public long lStartTimeMax = 0;
    public long lEndTimeMin = 0;
    public long lEndTimeMax = 0;
    public long lDurationMin = 0;
    public long lDurationMax = 0;
    public int iPageSize = 0;
    public int iCurrentPage = 0;
    public ArrayList<Integer> vCreaterType = null;

    /**
     * Passes each field its own initial value through its setter. A new instance therefore holds
     * null for user and vCreaterType, empty strings and zero for every number.
     */
    public QueryLotteryEventListReq() {
        setUser(null);
        setSEventId(sEventId);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setILanguageId(iLanguageId);
        setIAwardType(iAwardType);
        setIEventStatus(iEventStatus);
        setIEventType(iEventType);
        setSOperator(sOperator);
        setLStartTimeMin(lStartTimeMin);
        setLStartTimeMax(lStartTimeMax);
        setLEndTimeMin(lEndTimeMin);
        setLEndTimeMax(lEndTimeMax);
        setLDurationMin(lDurationMin);
        setLDurationMax(lDurationMax);
        setIPageSize(iPageSize);
        setICurrentPage(iCurrentPage);
        setVCreaterType(vCreaterType);
    }

    /**
     * Assigns every argument through its setter with no checks. Null is accepted for user,
     * sEventId, sOperator and vCreaterType, and the list is stored by reference, not copied.
     */
    public QueryLotteryEventListReq(UserId user, String sEventId, long lRoomId, long lAnchorUid, int iLanguageId, int iAwardType, int iEventStatus, int iEventType, String sOperator, long lStartTimeMin, long lStartTimeMax, long lEndTimeMin, long lEndTimeMax, long lDurationMin, long lDurationMax, int iPageSize, int iCurrentPage, ArrayList<Integer> vCreaterType) {
        setUser(user);
        setSEventId(sEventId);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setILanguageId(iLanguageId);
        setIAwardType(iAwardType);
        setIEventStatus(iEventStatus);
        setIEventType(iEventType);
        setSOperator(sOperator);
        setLStartTimeMin(lStartTimeMin);
        setLStartTimeMax(lStartTimeMax);
        setLEndTimeMin(lEndTimeMin);
        setLEndTimeMax(lEndTimeMax);
        setLDurationMin(lDurationMin);
        setLDurationMax(lDurationMax);
        setIPageSize(iPageSize);
        setICurrentPage(iCurrentPage);
        setVCreaterType(vCreaterType);
    }

    /**
     * Struct name in the Nimo namespace, as opposed to the Java class name that fullClassName
     * returns.
     */
    public String className() {
        return "Nimo.QueryLotteryEventListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryLotteryEventListReq";
    }

    /**
     * Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
     * dropped and null is returned, so callers must be ready for null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Reads each field by tag, and none of them is required. Each primitive read passes the
     * current field value as the fallback kept when the tag is absent, so on a fresh instance a
     * missing number stays 0. The calls follow tag order 0 to 17, matching writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The cached UserId is created once and reused by later reads on any instance. It is only
        // a sample handed to the stream; user is set to whatever the stream returns.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jceInputStream.read(cache_user, 0, false));
        // Unlike the numeric reads, readString gets no fallback value, so this field and sOperator
        // take whatever the stream returns even when their tag is absent.
        setSEventId(jceInputStream.readString(1, false));
        setLRoomId(jceInputStream.read(lRoomId, 2, false));
        setLAnchorUid(jceInputStream.read(lAnchorUid, 3, false));
        setILanguageId(jceInputStream.read(iLanguageId, 4, false));
        setIAwardType(jceInputStream.read(iAwardType, 5, false));
        setIEventStatus(jceInputStream.read(iEventStatus, 6, false));
        setIEventType(jceInputStream.read(iEventType, 7, false));
        setSOperator(jceInputStream.readString(8, false));
        setLStartTimeMin(jceInputStream.read(lStartTimeMin, 9, false));
        setLStartTimeMax(jceInputStream.read(lStartTimeMax, 10, false));
        setLEndTimeMin(jceInputStream.read(lEndTimeMin, 11, false));
        setLEndTimeMax(jceInputStream.read(lEndTimeMax, 12, false));
        setLDurationMin(jceInputStream.read(lDurationMin, 13, false));
        setLDurationMax(jceInputStream.read(lDurationMax, 14, false));
        setIPageSize(jceInputStream.read(iPageSize, 15, false));
        setICurrentPage(jceInputStream.read(iCurrentPage, 16, false));
        // Seeding the shared list with one 0 gives the stream an Integer sample for decoding list
        // elements. This happens once, the first time any instance reads.
        if (cache_vCreaterType == null) {
            cache_vCreaterType = new ArrayList<>();
            cache_vCreaterType.add(0);
        }
        setVCreaterType((ArrayList<Integer>) jceInputStream.read(cache_vCreaterType, 17, false));
    }

    /**
     * Writes the same tags that readFrom expects, so changing a tag number on one side breaks
     * decoding on the other. Reference fields are written only when non-null, while every numeric
     * field is always written, even when it is 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (user != null) {
            jceOutputStream.write(user, 0);
        }
        if (sEventId != null) {
            jceOutputStream.write(sEventId, 1);
        }
        jceOutputStream.write(lRoomId, 2);
        jceOutputStream.write(lAnchorUid, 3);
        jceOutputStream.write(iLanguageId, 4);
        jceOutputStream.write(iAwardType, 5);
        jceOutputStream.write(iEventStatus, 6);
        jceOutputStream.write(iEventType, 7);
        if (sOperator != null) {
            jceOutputStream.write(sOperator, 8);
        }
        jceOutputStream.write(lStartTimeMin, 9);
        jceOutputStream.write(lStartTimeMax, 10);
        jceOutputStream.write(lEndTimeMin, 11);
        jceOutputStream.write(lEndTimeMax, 12);
        jceOutputStream.write(lDurationMin, 13);
        jceOutputStream.write(lDurationMax, 14);
        jceOutputStream.write(iPageSize, 15);
        jceOutputStream.write(iCurrentPage, 16);
        if (vCreaterType != null) {
            jceOutputStream.write(vCreaterType, 17);
        }
    }

    /**
     * Appends a labelled dump of all eighteen fields to sb, with i passed to JceDisplayer as the
     * indent level.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.user, "user");
        jceDisplayer.display(this.sEventId, "sEventId");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lAnchorUid, "lAnchorUid");
        jceDisplayer.display(this.iLanguageId, "iLanguageId");
        jceDisplayer.display(this.iAwardType, "iAwardType");
        jceDisplayer.display(this.iEventStatus, "iEventStatus");
        jceDisplayer.display(this.iEventType, "iEventType");
        jceDisplayer.display(this.sOperator, "sOperator");
        jceDisplayer.display(this.lStartTimeMin, "lStartTimeMin");
        jceDisplayer.display(this.lStartTimeMax, "lStartTimeMax");
        jceDisplayer.display(this.lEndTimeMin, "lEndTimeMin");
        jceDisplayer.display(this.lEndTimeMax, "lEndTimeMax");
        jceDisplayer.display(this.lDurationMin, "lDurationMin");
        jceDisplayer.display(this.lDurationMax, "lDurationMax");
        jceDisplayer.display(this.iPageSize, "iPageSize");
        jceDisplayer.display(this.iCurrentPage, "iCurrentPage");
        jceDisplayer.display(this.vCreaterType, "vCreaterType");
    }

    /**
     * Equal only to another instance of exactly this class whose eighteen fields all match under
     * JceUtil.equals, checked in declaration order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QueryLotteryEventListReq queryLotteryEventListReq = (QueryLotteryEventListReq) obj;
        if (JceUtil.equals(this.user, queryLotteryEventListReq.user) && JceUtil.equals(this.sEventId, queryLotteryEventListReq.sEventId) && JceUtil.equals(this.lRoomId, queryLotteryEventListReq.lRoomId) && JceUtil.equals(this.lAnchorUid, queryLotteryEventListReq.lAnchorUid) && JceUtil.equals(this.iLanguageId, queryLotteryEventListReq.iLanguageId) && JceUtil.equals(this.iAwardType, queryLotteryEventListReq.iAwardType) && JceUtil.equals(this.iEventStatus, queryLotteryEventListReq.iEventStatus) && JceUtil.equals(this.iEventType, queryLotteryEventListReq.iEventType) && JceUtil.equals(this.sOperator, queryLotteryEventListReq.sOperator) && JceUtil.equals(this.lStartTimeMin, queryLotteryEventListReq.lStartTimeMin) && JceUtil.equals(this.lStartTimeMax, queryLotteryEventListReq.lStartTimeMax) && JceUtil.equals(this.lEndTimeMin, queryLotteryEventListReq.lEndTimeMin) && JceUtil.equals(this.lEndTimeMax, queryLotteryEventListReq.lEndTimeMax) && JceUtil.equals(this.lDurationMin, queryLotteryEventListReq.lDurationMin) && JceUtil.equals(this.lDurationMax, queryLotteryEventListReq.lDurationMax) && JceUtil.equals(this.iPageSize, queryLotteryEventListReq.iPageSize) && JceUtil.equals(this.iCurrentPage, queryLotteryEventListReq.iCurrentPage) && JceUtil.equals(this.vCreaterType, queryLotteryEventListReq.vCreaterType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Feeds the per-field hashes into Arrays.hashCode in the same field order that equals
        // uses, so equal requests hash alike. Arrays.hashCode starts at 1 and folds each value as
        // 31 * running + next; for example, the two values 2 and 3 fold to (31 + 2) * 31 + 3 =
        // 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.sEventId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.iLanguageId), JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.iEventStatus), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.sOperator), JceUtil.hashCode(this.lStartTimeMin), JceUtil.hashCode(this.lStartTimeMax), JceUtil.hashCode(this.lEndTimeMin), JceUtil.hashCode(this.lEndTimeMax), JceUtil.hashCode(this.lDurationMin), JceUtil.hashCode(this.lDurationMax), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.iCurrentPage), JceUtil.hashCode(this.vCreaterType)});
    }

    /**
     * Encodes through writeTo into a fresh JceOutputStream and stores the result as one byte
     * array, which CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public String getSEventId() {
        return this.sEventId;
    }

    public void setSEventId(String sEventId) {
        this.sEventId = sEventId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public int getILanguageId() {
        return this.iLanguageId;
    }

    public void setILanguageId(int iLanguageId) {
        this.iLanguageId = iLanguageId;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus) {
        this.iEventStatus = iEventStatus;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public String getSOperator() {
        return this.sOperator;
    }

    public void setSOperator(String sOperator) {
        this.sOperator = sOperator;
    }

    public long getLStartTimeMin() {
        return this.lStartTimeMin;
    }

    public void setLStartTimeMin(long lStartTimeMin) {
        this.lStartTimeMin = lStartTimeMin;
    }

    public long getLStartTimeMax() {
        return this.lStartTimeMax;
    }

    public void setLStartTimeMax(long lStartTimeMax) {
        this.lStartTimeMax = lStartTimeMax;
    }

    public long getLEndTimeMin() {
        return this.lEndTimeMin;
    }

    public void setLEndTimeMin(long lEndTimeMin) {
        this.lEndTimeMin = lEndTimeMin;
    }

    public long getLEndTimeMax() {
        return this.lEndTimeMax;
    }

    public void setLEndTimeMax(long lEndTimeMax) {
        this.lEndTimeMax = lEndTimeMax;
    }

    public long getLDurationMin() {
        return this.lDurationMin;
    }

    public void setLDurationMin(long lDurationMin) {
        this.lDurationMin = lDurationMin;
    }

    public long getLDurationMax() {
        return this.lDurationMax;
    }

    public void setLDurationMax(long lDurationMax) {
        this.lDurationMax = lDurationMax;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getICurrentPage() {
        return this.iCurrentPage;
    }

    public void setICurrentPage(int iCurrentPage) {
        this.iCurrentPage = iCurrentPage;
    }

    /**
     * Returns the live list, so changes made through it are what the next writeTo sends.
     */
    public ArrayList<Integer> getVCreaterType() {
        return this.vCreaterType;
    }

    /**
     * Keeps the caller's list itself, so later edits by the caller show up in this request.
     */
    public void setVCreaterType(ArrayList<Integer> vCreaterType) {
        this.vCreaterType = vCreaterType;
    }

    /**
     * Returning 0 signals that the Parcel contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
