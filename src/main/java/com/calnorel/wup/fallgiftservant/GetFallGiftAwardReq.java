/*
 * Holds the request for a fall-gift award draw, made of a user, a room number and a fall-gift id,
 * and turns it into JCE bytes and back. writeTo puts the fields under tags 0, 1 and 2, and
 * readFrom reads those same tags, so the two methods must stay in step with each other and with
 * the peer that decodes them. The Android parcel path reuses this encoding: writeToParcel stores
 * the writeTo output as one byte array, and CREATOR decodes that array through readFrom.
 */
package com.calnorel.wup.fallgiftservant;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 天降好礼抽奖 请求
 */
public class GetFallGiftAwardReq extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Static, so every instance shares it; it is created on the first readFrom and only tells the
     * stream which struct type to decode at tag 0, while setTUserId stores the value the stream
     * returns.
     */
    static UserId cache_tUserId;
    /**
     * 用户信息
     */
    public UserId tUserId = null;
    /**
     * 房间id
     */
    public long lRoomId = 0;
    /**
     * 天降好礼id
     */
    public int iFallGiftId = 0;

    /**
     * Leaves the user unset and passes the field defaults, room 0 and gift id 0, through the
     * setters.
     */
    public GetFallGiftAwardReq() {
        setTUserId(null);
        setLRoomId(this.lRoomId);
        setIFallGiftId(this.iFallGiftId);
    }


    public GetFallGiftAwardReq(UserId userId, long roomId, int fallGiftId) {
        setTUserId(userId);
        setLRoomId(roomId);
        setIFallGiftId(fallGiftId);
    }

    public String className() {
        return "Nimo.GetFallGiftAwardReq";
    }

    /**
     * The copy comes from super.clone; a CloneNotSupportedException is swallowed, which would
     * leave the result null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iFallGiftId, "iFallGiftId");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a base instance;
     * the same three fields go into hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFallGiftAwardReq getFallGiftAwardReq = (GetFallGiftAwardReq) obj;
        return JceUtil.equals(this.tUserId, getFallGiftAwardReq.tUserId) && JceUtil.equals(this.lRoomId, getFallGiftAwardReq.lRoomId) && JceUtil.equals(this.iFallGiftId, getFallGiftAwardReq.iFallGiftId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.fallgiftservant.GetFallGiftAwardReq";
    }

    public int getIFallGiftId() {
        return this.iFallGiftId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iFallGiftId)});
    }

    /**
     * Every tag is read as optional, so a missing one does not fail the read, and for the two
     * numbers the current value is passed in as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setIFallGiftId(jceInputStream.read(this.iFallGiftId, 2, false));
    }

    public void setIFallGiftId(int i) {
        this.iFallGiftId = i;
    }

    public void setLRoomId(long j) {
        this.lRoomId = j;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    /**
     * A null user is left out rather than written, which readFrom tolerates because tag 0 is
     * optional; the two numbers are always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.iFallGiftId, 2);
    }

    public static final Creator<GetFallGiftAwardReq> CREATOR = new Creator<GetFallGiftAwardReq>() {
        @Override // android.os.Parcelable.Creator
        public GetFallGiftAwardReq createFromParcel(android.os.Parcel _captureTarget) {
            byte[] rawData = _captureTarget.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(rawData);
            GetFallGiftAwardReq jceStruct = new GetFallGiftAwardReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public GetFallGiftAwardReq[] newArray(int size) {
            return new GetFallGiftAwardReq[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
