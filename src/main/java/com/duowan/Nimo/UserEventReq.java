/*
 * Carries a UserId, an int operation code, two long ids, a boolean and two strings, and converts
 * them to and from a numbered Jce field stream. writeToParcel and CREATOR move the struct through
 * an Android Parcel as one byte array, built by writeTo and read back by readFrom. sTraceData gets
 * its value only from its initializer, setSTraceData and readFrom, and neither constructor takes
 * it. equals, hashCode and display cover all seven fields.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class UserEventReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Null after either constructor unless a UserId is passed. While it is null, writeTo skips
     * number 0.
     */
    public UserId tUser;
    public int eOp;
    public long lPid;
    public long lRoomId;
    public boolean bWatchVideo;
    public String sTraceSource;
    /**
     * The initializer gives an empty string before either constructor body runs, and neither
     * constructor changes it, so a new instance sends an empty string under 6.
     */
    public String sTraceData = "";

    /**
     * Starts every field except sTraceData at zero, false, empty or null. The setter calls then
     * store the same values again.
     */
    public UserEventReq() {
        this.tUser = null;
        this.eOp = 0;
        this.lPid = 0L;
        this.lRoomId = 0L;
        this.bWatchVideo = false;
        this.sTraceSource = "";
        setTUser(this.tUser);
        setEOp(this.eOp);
        setLPid(this.lPid);
        setLRoomId(this.lRoomId);
        setBWatchVideo(this.bWatchVideo);
        setSTraceSource(this.sTraceSource);
    }

    /**
     * Takes six values only. sTraceData keeps its empty initial value and must be set separately
     * through setSTraceData.
     */
    public UserEventReq(
            UserId userId,
            int op,
            long pid,
            long roomId,
            boolean watchVideo,
            String traceSource) {
        this.tUser = null;
        this.eOp = 0;
        this.lPid = 0L;
        this.lRoomId = 0L;
        this.bWatchVideo = false;
        this.sTraceSource = "";
        setTUser(userId);
        setEOp(op);
        setLPid(pid);
        setLRoomId(roomId);
        setBWatchVideo(watchVideo);
        setSTraceSource(traceSource);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public int getEOp() {
        return this.eOp;
    }

    public void setEOp(int op) {
        this.eOp = op;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public boolean getBWatchVideo() {
        return this.bWatchVideo;
    }

    public void setBWatchVideo(boolean watchVideo) {
        this.bWatchVideo = watchVideo;
    }

    public String getSTraceSource() {
        return this.sTraceSource;
    }

    public void setSTraceSource(String traceSource) {
        this.sTraceSource = traceSource;
    }

    /**
     * Accepts null, which makes writeTo skip number 6.
     */
    public void setSTraceData(String sTraceData) {
        this.sTraceData = sTraceData;
    }

    /**
     * The getClass check keeps subclasses from ever being equal. All seven fields must match,
     * including the flag.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserEventReq userEventReq = (UserEventReq) obj;
        // The check stops at the first field pair JceUtil.a reports unequal, working in
        // declaration order from tUser to sTraceData.
        if (JceUtil.a(this.tUser, userEventReq.tUser) && JceUtil.a(this.eOp, userEventReq.eOp) && JceUtil.a(this.lPid, userEventReq.lPid) && JceUtil.a(this.lRoomId, userEventReq.lRoomId) && JceUtil.a(this.bWatchVideo, userEventReq.bWatchVideo) && JceUtil.a((Object) this.sTraceSource, (Object) userEventReq.sTraceSource) && JceUtil.a(this.sTraceData, userEventReq.sTraceData)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Covers the same seven fields in the same order as equals. Arrays.hashCode starts at 1
        // and multiplies by 31 before adding each value.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.eOp), JceUtil.a(this.lPid), JceUtil.a(this.lRoomId), JceUtil.a(this.bWatchVideo), JceUtil.a(this.sTraceSource), JceUtil.a(this.sTraceData)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Numbers 0 to 6 must match those in readFrom. Only tUser, sTraceSource and sTraceData can be skipped, and
     * only when null. eOp, both ids and bWatchVideo are always written, so a false flag or a 0 id
     * is still sent.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUser != null) {
            jceOutputStream.a(this.tUser, 0);
        }
        jceOutputStream.a(this.eOp, 1);
        jceOutputStream.a(this.lPid, 2);
        jceOutputStream.a(this.lRoomId, 3);
        jceOutputStream.a(this.bWatchVideo, 4);
        if (this.sTraceSource != null) {
            jceOutputStream.c(this.sTraceSource, 5);
        }
        if (this.sTraceData != null) {
            jceOutputStream.c(this.sTraceData, 6);
        }
    }

    static int cache_eOp;
    /**
     * Created on the first readFrom and then shared by every instance. It is passed to the read
     * for number 0 in place of this instance's tUser.
     */
    static UserId cache_tUser;

    /**
     * Fields are read in the 0 to 6 order used by writeTo. Each primitive read is given the
     * field's present value, which is 0 or false on a fresh instance.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The returned object, cast to UserId, replaces tUser.
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        setEOp(jceInputStream.a(this.eOp, 1, false));
        setLPid(jceInputStream.a(this.lPid, 2, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 3, false));
        // Example: on a fresh instance bWatchVideo is false, so false is what the read is given
        // along with number 4.
        setBWatchVideo(jceInputStream.a(this.bWatchVideo, 4, false));
        setSTraceSource(jceInputStream.a(5, false));
        // Assigned directly rather than through setSTraceData. Whatever the string read returns
        // for number 6 replaces the initial empty value.
        this.sTraceData = jceInputStream.a(6, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Appends all seven fields with their names, in the writeTo number order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.eOp, "eOp");
        jceDisplayer.a(this.lPid, "lPid");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.bWatchVideo, "bWatchVideo");
        jceDisplayer.a(this.sTraceSource, "sTraceSource");
        jceDisplayer.a(this.sTraceData, "sTraceData");
    }

    public String className() {
        return "Nimo.UserEventReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UserEventReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not used, and the whole struct becomes one byte array in the
        // parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserEventReq> CREATOR = new Parcelable.Creator<UserEventReq>() {
        @Override
        public UserEventReq createFromParcel(Parcel parcel) {
            return readUserEventReqFromParcel(parcel);
        }

        @Override
        public UserEventReq[] newArray(int i) {
            return newUserEventReqArray(i);
        }

        // Reads back the single byte array and fills a no-argument instance through readFrom.
        // sTraceData starts as an empty string and then takes the read result for number 6.
        public UserEventReq readUserEventReqFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            UserEventReq userEventReq = new UserEventReq();
            userEventReq.readFrom(jceInputStream);
            return userEventReq;
        }

        // Only allocates an array of i null slots for the platform.
        public UserEventReq[] newUserEventReqArray(int i) {
            return new UserEventReq[i];
        }
    };
}
