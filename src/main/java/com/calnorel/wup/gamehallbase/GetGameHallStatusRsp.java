/*
 * Carries the reply to a game-hall status request: a result code, a message and a list of
 * GameHallStatus entries on JCE tags 0, 1 and 2. writeTo and readFrom must agree on these tags.
 * writeToParcel and CREATOR move the encoded bytes through an Android Parcel as one byte array.
 * The static cache_vStatus list is shared by every instance and acts only as the element-type
 * template when decoding the list.
 */
package com.calnorel.wup.gamehallbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetGameHallStatusRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built by the first readFrom with a single empty GameHallStatus that tells the stream how to
     * decode each element of tag 2.
     */
    static ArrayList<GameHallStatus> cache_vStatus;

    public int iCode = 0;

    public String sMessage = "";
    public ArrayList<GameHallStatus> vStatus = null;

    /**
     * The fields keep their initializer values: iCode 0, empty sMessage and a null vStatus.
     */
    public GetGameHallStatusRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setVStatus(this.vStatus);
    }

    public GetGameHallStatusRsp(int iCode, String sMessage, ArrayList<GameHallStatus> vStatus) {
        setICode(iCode);
        setSMessage(sMessage);
        setVStatus(vStatus);
    }

    public String className() {
        return "Nimo.GetGameHallStatusRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null rather than throwing if the superclass refuses to clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vStatus, "vStatus");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetGameHallStatusRsp getGameHallStatusRsp = (GetGameHallStatusRsp) obj;
        // Needs the exact same runtime class and matching iCode, sMessage and vStatus; hashCode
        // uses the same three fields, so equal replies hash alike.
        return JceUtil.equals(this.iCode, getGameHallStatusRsp.iCode) && JceUtil.equals(this.sMessage, getGameHallStatusRsp.sMessage) && JceUtil.equals(this.vStatus, getGameHallStatusRsp.vStatus);
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.GetGameHallStatusRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public ArrayList<GameHallStatus> getVStatus() {
        return this.vStatus;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vStatus)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // None of the fields are required, so a partial reply decodes without error; iCode keeps
        // its current value when tag 0 is absent.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
        // Template creation happens once; every later decode in any instance reuses this list.
        if (cache_vStatus == null) {
            cache_vStatus = new ArrayList<>();
            cache_vStatus.add(new GameHallStatus());
        }
        setVStatus((ArrayList) jceInputStream.read(cache_vStatus, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setVStatus(ArrayList<GameHallStatus> vStatus) {
        this.vStatus = vStatus;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is always written, but a null sMessage or vStatus is left out of the stream.
        jceOutputStream.write(this.iCode, 0);
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
        if (this.vStatus != null) {
            jceOutputStream.write(this.vStatus, 2);
        }
    }

    /**
     * The flags argument is not used; the struct is serialized with writeTo and stored as a single
     * byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetGameHallStatusRsp> CREATOR = new Creator<GetGameHallStatusRsp>() {
        public GetGameHallStatusRsp createFromParcel(Parcel parcel) {
            // Reads back the one array that writeToParcel wrote and decodes it into a new default
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetGameHallStatusRsp getGameHallStatusRsp = new GetGameHallStatusRsp();
            getGameHallStatusRsp.readFrom(jceInputStream);
            return getGameHallStatusRsp;
        }

        public GetGameHallStatusRsp[] newArray(int i) {
            return new GetGameHallStatusRsp[i];
        }
    };
}
