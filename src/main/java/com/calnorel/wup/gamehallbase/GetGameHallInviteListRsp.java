/*
 * Holds the reply to an invite-list request: a result code, a message and a list of
 * GameHallUserInfo entries, carried as JCE tags 0, 1 and 2. writeTo emits those tags and readFrom
 * consumes them, so the tag numbers in the two methods must match. writeToParcel and CREATOR carry
 * the same encoding through an Android Parcel as one byte array. The static cache_vUserList is a
 * decoding template that all instances share.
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

public class GetGameHallInviteListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by the first readFrom; its one empty GameHallUserInfo gives the stream the
     * element type to decode for tag 2.
     */
    static ArrayList<GameHallUserInfo> cache_vUserList;

    public int iCode = 0;

    public String sMessage = "";
    public ArrayList<GameHallUserInfo> vUserList = null;

    /**
     * Keeps the initializer values: iCode 0, empty sMessage and a null vUserList.
     */
    public GetGameHallInviteListRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setVUserList(this.vUserList);
    }

    public GetGameHallInviteListRsp(int iCode, String sMessage, ArrayList<GameHallUserInfo> vUserList) {
        setICode(iCode);
        setSMessage(sMessage);
        setVUserList(vUserList);
    }

    public String className() {
        return "Nimo.GetGameHallInviteListRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null instead of throwing if the superclass refuses to clone.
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
        jceDisplayer.display(this.vUserList, "vUserList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetGameHallInviteListRsp getGameHallInviteListRsp = (GetGameHallInviteListRsp) obj;
        // Requires the same runtime class and matching iCode, sMessage and vUserList, the same
        // fields that hashCode combines.
        return JceUtil.equals(this.iCode, getGameHallInviteListRsp.iCode) && JceUtil.equals(this.sMessage, getGameHallInviteListRsp.sMessage) && JceUtil.equals(this.vUserList, getGameHallInviteListRsp.vUserList);
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.GetGameHallInviteListRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public ArrayList<GameHallUserInfo> getVUserList() {
        return this.vUserList;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vUserList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads are optional (required is false), so a reply without some tags still decodes;
        // iCode falls back to its current value, which is 0 in an instance built by CREATOR.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
        // Only the first decode builds the template; every later read reuses it.
        if (cache_vUserList == null) {
            cache_vUserList = new ArrayList<>();
            cache_vUserList.add(new GameHallUserInfo());
        }
        setVUserList((ArrayList) jceInputStream.read(cache_vUserList, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setVUserList(ArrayList<GameHallUserInfo> vUserList) {
        this.vUserList = vUserList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is always encoded, while a null sMessage or vUserList is skipped entirely.
        jceOutputStream.write(this.iCode, 0);
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
        if (this.vUserList != null) {
            jceOutputStream.write(this.vUserList, 2);
        }
    }

    /**
     * The flags argument is not used; writeTo output becomes the single byte array stored in the
     * Parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetGameHallInviteListRsp> CREATOR = new Creator<GetGameHallInviteListRsp>() {
        public GetGameHallInviteListRsp createFromParcel(Parcel parcel) {
            // Must read exactly the array that writeToParcel wrote; it then decodes that array
            // into a new default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetGameHallInviteListRsp getGameHallInviteListRsp = new GetGameHallInviteListRsp();
            getGameHallInviteListRsp.readFrom(jceInputStream);
            return getGameHallInviteListRsp;
        }

        public GetGameHallInviteListRsp[] newArray(int i) {
            return new GetGameHallInviteListRsp[i];
        }
    };
}
