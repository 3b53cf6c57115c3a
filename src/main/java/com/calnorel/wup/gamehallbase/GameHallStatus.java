/*
 * Holds a game-hall status record, made of an embedded GameHallInfo, a room id and two integer
 * status codes, and moves it between JCE binary form and Android Parcels. writeTo and readFrom
 * share one tag layout: 0 for tInfo, 1 for lRoomID, 2 for iGameStatus and 3 for iPannelStatus. The
 * Parcel path reuses them: writeToParcel encodes to JCE bytes, and CREATOR decodes those bytes
 * into a fresh instance through readFrom. equals and hashCode cover the same four fields, so equal
 * records hash alike.
 */
package com.calnorel.wup.gamehallbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameHallStatus extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template instance handed to the input stream so it knows which struct type to decode
     * for tag 0; it is created lazily on the first readFrom and then kept for every later read by
     * any instance.
     */
    static GameHallInfo cache_tInfo;
    public int iGameStatus = 0;
    public int iPannelStatus = 0;
    public long lRoomID = 0;
    public GameHallInfo tInfo = null;

    public static final Parcelable.Creator<GameHallStatus> CREATOR = new Parcelable.Creator<GameHallStatus>() {
        @Override
        public GameHallStatus createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel: the Parcel carries a single byte array holding the whole
            // JCE encoding, so reading anything else first would misalign it.
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            GameHallStatus status = new GameHallStatus();
            status.readFrom(jceInputStream);
            return status;
        }

        @Override
        public GameHallStatus[] newArray(int size) {
            return new GameHallStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field initializers have already run before this body, so these setter calls keep the
     * defaults: null tInfo, zero room id and zero statuses.
     */
    public GameHallStatus() {
        setTInfo(this.tInfo);
        setLRoomID(this.lRoomID);
        setIGameStatus(this.iGameStatus);
        setIPannelStatus(this.iPannelStatus);
    }

    public GameHallStatus(GameHallInfo tInfo, long lRoomID, int iGameStatus, int iPannelStatus) {
        setTInfo(tInfo);
        setLRoomID(lRoomID);
        setIGameStatus(iGameStatus);
        setIPannelStatus(iPannelStatus);
    }

    public int getIGameStatus() {
        return this.iGameStatus;
    }

    public int getIPannelStatus() {
        return this.iPannelStatus;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public GameHallInfo getTInfo() {
        return this.tInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Requires an exact class match, so a subclass instance never equals a GameHallStatus even
        // when its four fields match.
        if (getClass() == o.getClass()) {
            GameHallStatus gameHallStatus = (GameHallStatus) o;
            return JceUtil.equals(this.tInfo, gameHallStatus.tInfo) && JceUtil.equals(this.lRoomID, gameHallStatus.lRoomID) && JceUtil.equals(this.iGameStatus, gameHallStatus.iGameStatus) && JceUtil.equals(this.iPannelStatus, gameHallStatus.iPannelStatus);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with Arrays.hashCode, which starts at 1 and multiplies by 31
        // before adding each one; the fields are those compared in equals, so equal objects keep
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.iGameStatus), JceUtil.hashCode(this.iPannelStatus)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone copies field by field, so the clone shares the same GameHallInfo
            // instance with the original; if CloneNotSupportedException were thrown, the method
            // would return null.
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    public String className() {
        return "Nimo.GameHallStatus";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.GameHallStatus";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tInfo == null) {
            cache_tInfo = new GameHallInfo();
        }
        setTInfo((GameHallInfo) jceInputStream.read(cache_tInfo, 0, false));
        // Each primitive read passes the current field value as the default the stream returns
        // when that optional tag is missing, so an absent tag 1 leaves lRoomID at 0 on a fresh
        // instance.
        setLRoomID(jceInputStream.read(this.lRoomID, 1, false));
        setIGameStatus(jceInputStream.read(this.iGameStatus, 2, false));
        setIPannelStatus(jceInputStream.read(this.iPannelStatus, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        GameHallInfo gameHallInfo = this.tInfo;
        // A null tInfo is skipped rather than written, leaving tag 0 absent; for example tInfo
        // null and lRoomID 42 emit only tags 1, 2 and 3, which readFrom accepts because tag 0 is
        // read as optional.
        if (gameHallInfo != null) {
            jceOutputStream.write(gameHallInfo, 0);
        }
        jceOutputStream.write(this.lRoomID, 1);
        jceOutputStream.write(this.iGameStatus, 2);
        jceOutputStream.write(this.iPannelStatus, 3);
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        // Appends each field with its name to the builder at indent level i, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.tInfo, "tInfo");
        jceDisplayer.display(this.lRoomID, "lRoomID");
        jceDisplayer.display(this.iGameStatus, "iGameStatus");
        jceDisplayer.display(this.iPannelStatus, "iPannelStatus");
    }

    public void setIGameStatus(int iGameStatus) {
        this.iGameStatus = iGameStatus;
    }

    public void setIPannelStatus(int iPannelStatus) {
        this.iPannelStatus = iPannelStatus;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setTInfo(GameHallInfo tInfo) {
        this.tInfo = tInfo;
    }
}
