/*
 * Encodes a request of an optional UserId plus two long room identifiers at JCE tags 0, 1 and 2.
 * writeTo and readFrom form the wire layout and must use the same tags. writeToParcel wraps the
 * writeTo bytes in a Parcel and CREATOR decodes them back through readFrom, so Parcel passing and
 * network encoding share one format. Decoding uses the class-wide cache_tUser as the template for
 * the nested user struct.
 */
package com.calnorel.wup.sundryserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

//玩骰子请求
public class DiceGameReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static and created on the first readFrom, then shared by every instance across all decodes.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lRoomID = 0L;
    public long lBRoomID = 0L;

    public static final Creator<DiceGameReq> CREATOR = new Creator<DiceGameReq>() {

        @Override
        public DiceGameReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            DiceGameReq info = new DiceGameReq();
            info.readFrom(_is);
            return info;
        }

        @Override
        public DiceGameReq[] newArray(int size) {
            return new DiceGameReq[size];
        }
    };

    /**
     * tUser starts null and both room IDs keep their initializer value of 0L.
     */
    public DiceGameReq() {
        setTUser(null);
        setLRoomID(this.lRoomID);
        setLBRoomID(this.lBRoomID);
    }

    public String className() {
        return "Nimo.DiceGameReq";
    }

    /**
     * Object.clone gives a shallow copy: the long fields are copied, but the UserId reference is
     * shared with the original.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return object;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.lRoomID, "lRoomID");
        displayer.display(this.lBRoomID, "lBRoomID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        DiceGameReq other = (DiceGameReq)o;
        return (JceUtil.equals(this.tUser, other.tUser)) && (JceUtil.equals(this.lRoomID, other.lRoomID)) && (JceUtil.equals(this.lBRoomID, other.lBRoomID));
    }

    public String fullClassName() {
        return "com.calnorel.wup.sundryserverbase.DiceGameReq";
    }

    public long getLBRoomID() {
        return this.lBRoomID;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * Packs the three field hashes into an int array and hashes that, covering the same fields
     * equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.lBRoomID) });
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId)stream.read(cache_tUser, 0, false));
        // The current lRoomID is the value returned when optional tag 1 is absent; for example, a
        // stream lacking tag 1 leaves a fresh instance's lRoomID at 0L.
        setLRoomID(stream.read(this.lRoomID, 1, false));
        setLBRoomID(stream.read(this.lBRoomID, 2, false));
    }

    public void setLBRoomID(long lBRoomID) {
        this.lBRoomID = lBRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream stream) {
        // Only the user may be omitted; both room IDs are written even when 0, so tags 1 and 2 are
        // always present in the output.
        if (this.tUser != null) {
            stream.write(this.tUser, 0);
        }
        stream.write(this.lRoomID, 1);
        stream.write(this.lBRoomID, 2);
    }


    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public DiceGameReq(UserId tUser, long lRoomID, long lBRoomID) {
        setTUser(tUser);
        setLRoomID(lRoomID);
        setLBRoomID(lBRoomID);
    }
}
