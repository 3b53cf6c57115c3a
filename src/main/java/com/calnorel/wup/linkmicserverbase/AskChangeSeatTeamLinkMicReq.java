/*
 * Holds a request with a user, a team id string, a position, a position uid and an integer-to-long
 * map (tags 0 to 4) and converts it to and from JCE bytes. writeTo leaves out null object fields.
 * readFrom decodes the struct and map fields against two static prototype objects that are created
 * on first use and shared by every instance. The Parcelable side stores the writeTo bytes as one
 * array and decodes them again through readFrom, and equals and hashCode cover all five fields.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AskChangeSeatTeamLinkMicReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static prototype handed to the stream when tag 0 is read. It is created once in readFrom and
     * then reused by every instance of this class.
     */
    static UserId cache_tUser;

    /**
     * Static prototype for tag 4. Its single 0 to 0L entry gives the reader an example of the key
     * and value types to decode.
     */
    static Map<Integer, Long> cache_mClientLinkMicPos;

    public static final Creator<AskChangeSeatTeamLinkMicReq> CREATOR = new Creator<AskChangeSeatTeamLinkMicReq>() {
        @Override
        public AskChangeSeatTeamLinkMicReq createFromParcel(Parcel parc) {
            byte[] buf = parc.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            AskChangeSeatTeamLinkMicReq jceStruct = new AskChangeSeatTeamLinkMicReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public AskChangeSeatTeamLinkMicReq[] newArray(int size) {
            return new AskChangeSeatTeamLinkMicReq[size];
        }
    };

    public UserId tUser = null;

    public String sTeamID = "";

    public int iPos = 0;

    public long lPosUid = 0L;

    /**
     * Starts as null rather than as an empty map, so writeTo leaves out tag 4 unless a map has
     * been set.
     */
    public Map<Integer, Long> mClientLinkMicPos = null;

    public AskChangeSeatTeamLinkMicReq() {
        this.setTUser(this.tUser);
        this.setSTeamID(this.sTeamID);
        this.setIPos(this.iPos);
        this.setLPosUid(this.lPosUid);
        this.setMClientLinkMicPos(this.mClientLinkMicPos);
    }

    public AskChangeSeatTeamLinkMicReq(UserId tUser, String sTeamID, int iPos, long lPosUid, Map<Integer, Long> mClientLinkMicPos) {
        this.setTUser(tUser);
        this.setSTeamID(sTeamID);
        this.setIPos(iPos);
        this.setLPosUid(lPosUid);
        this.setMClientLinkMicPos(mClientLinkMicPos);
    }

    public String className() {
        return "Nimo.AskChangeSeatTeamLinkMicReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.AskChangeSeatTeamLinkMicReq";
    }

    /**
     * Shallow copy: the clone shares the same UserId object and the same map as the original, so
     * changing the map through one also changes it for the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setSTeamID(String sTeamID) {
        this.sTeamID = sTeamID;
    }

    public String getSTeamID() {
        return this.sTeamID;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public int getIPos() {
        return this.iPos;
    }

    public void setLPosUid(long lPosUid) {
        this.lPosUid = lPosUid;
    }

    public long getLPosUid() {
        return this.lPosUid;
    }

    public void setMClientLinkMicPos(Map<Integer, Long> mClientLinkMicPos) {
        this.mClientLinkMicPos = mClientLinkMicPos;
    }

    public Map<Integer, Long> getMClientLinkMicPos() {
        return this.mClientLinkMicPos;
    }

    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * tUser, sTeamID and mClientLinkMicPos are written only when non-null. iPos and lPosUid are
     * always written. A request with only positions set therefore carries just tags 2 and 3.
     */
    public void writeTo(JceOutputStream jos) {
        if (this.tUser != null) {
            jos.write(this.tUser, 0);
        }

        if (this.sTeamID != null) {
            jos.write(this.sTeamID, 1);
        }

        jos.write(this.iPos, 2);
        jos.write(this.lPosUid, 3);
        if (this.mClientLinkMicPos != null) {
            jos.write(this.mClientLinkMicPos, 4);
        }
    }

    public void readFrom(JceInputStream jis) {
        // Lazily creates the shared prototype. Every later readFrom call, on any instance, reuses
        // the same object instead of creating a new one.
        if (this.cache_tUser == null) {
            this.cache_tUser = new UserId();
        }

        // Non-required read: tag 0 may be missing from the bytes without failing. The result is
        // cast back to UserId because the stream returns it typed as the prototype it was given.
        this.setTUser((UserId) jis.read(this.cache_tUser, 0, false));
        this.setSTeamID(jis.readString(1, false));
        this.setIPos(jis.read(this.iPos, 2, false));
        this.setLPosUid(jis.read(this.lPosUid, 3, false));
        // The prototype map is created and seeded only once. Seeding it with a dummy 0 to 0L entry
        // gives the map read a sample key and value, and this entry is never part of the decoded
        // data.
        if (this.cache_mClientLinkMicPos == null) {
            this.cache_mClientLinkMicPos = new HashMap();
            Integer k = 0;
            Long v = 0L;
            this.cache_mClientLinkMicPos.put(k, v);
        }

        // The decoded map replaces whatever map the field held before. The raw Map cast is needed
        // because the stream's return type does not carry the generic types.
        this.setMClientLinkMicPos((Map) jis.read(this.cache_mClientLinkMicPos, 4, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUser, "tUser");
        jd.display(this.sTeamID, "sTeamID");
        jd.display(this.iPos, "iPos");
        jd.display(this.lPosUid, "lPosUid");
        jd.display(this.mClientLinkMicPos, "mClientLinkMicPos");
    }

    /**
     * Fields are compared in tag order and the check stops at the first mismatch. The map is
     * compared through JceUtil.equals like every other field.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AskChangeSeatTeamLinkMicReq other = (AskChangeSeatTeamLinkMicReq) o;
            return !JceUtil.equals(this.tUser, other.tUser) ? false : (!JceUtil.equals(this.sTeamID, other.sTeamID) ? false : (!JceUtil.equals(this.iPos, other.iPos) ? false : (!JceUtil.equals(this.lPosUid, other.lPosUid) ? false : JceUtil.equals(this.mClientLinkMicPos, other.mClientLinkMicPos))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] arr = new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.sTeamID), JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.lPosUid), JceUtil.hashCode(this.mClientLinkMicPos)};
        return Arrays.hashCode(arr);
    }
}
