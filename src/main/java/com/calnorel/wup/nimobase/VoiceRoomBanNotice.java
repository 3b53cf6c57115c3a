package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomBanNotice extends JceStruct implements Cloneable, Parcelable {

    public long lTimeS = 0;
    public String sBannedNick = "";
    public String sOperatorNick = "";
    public int iIsAnchor = 0;
    public long lBannedUid = 0;
    public long lRoomId = 0;

    public VoiceRoomBanNotice() {
        setLTimeS(this.lTimeS);
        setSBannedNick(this.sBannedNick);
        setSOperatorNick(this.sOperatorNick);
        setIIsAnchor(this.iIsAnchor);
        setLBannedUid(this.lBannedUid);
        setLRoomId(this.lRoomId);
    }

    public VoiceRoomBanNotice(long lTimeS, String sBannedNick, String sOperatorNick, int iIsAnchor, long lBannedUid, long lRoomId) {
        setLTimeS(lTimeS);
        setSBannedNick(sBannedNick);
        setSOperatorNick(sOperatorNick);
        setIIsAnchor(iIsAnchor);
        setLBannedUid(lBannedUid);
        setLRoomId(lRoomId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.VoiceRoomBanNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.VoiceRoomBanNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lTimeS, "lTimeS");
        displayer.display(this.sBannedNick, "sBannedNick");
        displayer.display(this.sOperatorNick, "sOperatorNick");
        displayer.display(this.iIsAnchor, "iIsAnchor");
        displayer.display(this.lBannedUid, "lBannedUid");
        displayer.display(this.lRoomId, "lRoomId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRoomBanNotice that = (VoiceRoomBanNotice) o;
        return JceUtil.equals(this.lTimeS, that.lTimeS) && JceUtil.equals(this.sBannedNick, that.sBannedNick) && JceUtil.equals(this.sOperatorNick, that.sOperatorNick) && JceUtil.equals(this.iIsAnchor, that.iIsAnchor) && JceUtil.equals(this.lBannedUid, that.lBannedUid) && JceUtil.equals(this.lRoomId, that.lRoomId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lTimeS), JceUtil.hashCode(this.sBannedNick), JceUtil.hashCode(this.sOperatorNick), JceUtil.hashCode(this.iIsAnchor), JceUtil.hashCode(this.lBannedUid), JceUtil.hashCode(this.lRoomId)});
    }

    public long getLTimeS() {
        return this.lTimeS;
    }

    public void setLTimeS(long lTimeS) {
        this.lTimeS = lTimeS;
    }

    public String getSBannedNick() {
        return this.sBannedNick;
    }

    public void setSBannedNick(String sBannedNick) {
        this.sBannedNick = sBannedNick;
    }

    public String getSOperatorNick() {
        return this.sOperatorNick;
    }

    public void setSOperatorNick(String sOperatorNick) {
        this.sOperatorNick = sOperatorNick;
    }

    public int getIIsAnchor() {
        return this.iIsAnchor;
    }

    public void setIIsAnchor(int iIsAnchor) {
        this.iIsAnchor = iIsAnchor;
    }

    public long getLBannedUid() {
        return this.lBannedUid;
    }

    public void setLBannedUid(long lBannedUid) {
        this.lBannedUid = lBannedUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTimeS, 0);
        if (this.sBannedNick != null) {
            _os.write(this.sBannedNick, 1);
        }
        if (this.sOperatorNick != null) {
            _os.write(this.sOperatorNick, 2);
        }
        _os.write(this.iIsAnchor, 3);
        _os.write(this.lBannedUid, 4);
        _os.write(this.lRoomId, 5);
    }

    public void readFrom(JceInputStream _is) {
        setLTimeS(_is.read(this.lTimeS, 0, false));
        setSBannedNick(_is.readString(1, false));
        setSOperatorNick(_is.readString(2, false));
        setIIsAnchor(_is.read(this.iIsAnchor, 3, false));
        setLBannedUid(_is.read(this.lBannedUid, 4, false));
        setLRoomId(_is.read(this.lRoomId, 5, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<VoiceRoomBanNotice> CREATOR = new Parcelable.Creator<VoiceRoomBanNotice>() {
        public VoiceRoomBanNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            VoiceRoomBanNotice jceStruct = new VoiceRoomBanNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public VoiceRoomBanNotice[] newArray(int i) {
            return new VoiceRoomBanNotice[i];
        }
    };
}
