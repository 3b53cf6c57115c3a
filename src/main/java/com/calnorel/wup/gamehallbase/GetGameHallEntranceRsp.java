/*
 * Carries the reply to a game-hall entrance query (a result code, a message and a list of
 * GameHallInfo entries) and encodes it as JCE fields with tags 0, 1 and 2. writeTo and readFrom
 * are the two halves of that encoding, and each field must keep the same tag in both.
 * writeToParcel and CREATOR wrap those same bytes so an instance can be passed through an Android
 * Parcel as one byte array. The static cache_vInfos list is shared by every instance and is used
 * only as a type template while decoding.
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

public class GetGameHallEntranceRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and reused by all later reads in every instance; its single
     * empty GameHallInfo tells the stream which element type the list holds.
     */
    static ArrayList<GameHallInfo> cache_vInfos;
    public int iCode = 0;
    public String sMessage = "";
    public ArrayList<GameHallInfo> vInfos = null;

    /**
     * Starts with iCode 0, an empty sMessage and a null vInfos; createFromParcel builds from this
     * state before decoding.
     */
    public GetGameHallEntranceRsp() {
        setICode(0);
        setSMessage(this.sMessage);
        setVInfos(this.vInfos);
    }

    public GetGameHallEntranceRsp(int iCode, String sMessage, ArrayList<GameHallInfo> vInfos) {
        setICode(iCode);
        setSMessage(sMessage);
        setVInfos(vInfos);
    }

    public String className() {
        return "Nimo.GetGameHallEntranceRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone, so callers must check
     * the result.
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
        jceDisplayer.display(this.vInfos, "vInfos");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals this one; it
     * compares the same three fields that hashCode mixes, which keeps equal objects hashing alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetGameHallEntranceRsp getGameHallEntranceRsp = (GetGameHallEntranceRsp) obj;
        return JceUtil.equals(this.iCode, getGameHallEntranceRsp.iCode) && JceUtil.equals(this.sMessage, getGameHallEntranceRsp.sMessage) && JceUtil.equals(this.vInfos, getGameHallEntranceRsp.vInfos);
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.GetGameHallEntranceRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public ArrayList<GameHallInfo> getVInfos() {
        return this.vInfos;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vInfos)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false for required, so a reply that lacks a field still decodes
        // without error; for iCode the current value is the fallback when tag 0 is absent.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
        // The template is built only when none exists yet, so repeated decodes do not allocate a
        // new one.
        if (cache_vInfos == null) {
            cache_vInfos = new ArrayList<>();
            cache_vInfos.add(new GameHallInfo());
        }
        setVInfos((ArrayList) jceInputStream.read(cache_vInfos, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setVInfos(ArrayList<GameHallInfo> vInfos) {
        this.vInfos = vInfos;
    }

    /**
     * iCode is always written, but a null sMessage or vInfos is left out of the stream rather than
     * encoded.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
        if (this.vInfos != null) {
            jceOutputStream.write(this.vInfos, 2);
        }
    }

    /**
     * The flags argument is not used; the whole struct is serialized with writeTo and stored as a
     * single byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetGameHallEntranceRsp> CREATOR = new Creator<GetGameHallEntranceRsp>() {
        public GetGameHallEntranceRsp createFromParcel(Parcel parcel) {
            // Reads back the one array written by writeToParcel, so the two methods must stay in
            // step.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetGameHallEntranceRsp getGameHallEntranceRsp = new GetGameHallEntranceRsp();
            getGameHallEntranceRsp.readFrom(jceInputStream);
            return getGameHallEntranceRsp;
        }

        public GetGameHallEntranceRsp[] newArray(int i) {
            return new GetGameHallEntranceRsp[i];
        }
    };
}
