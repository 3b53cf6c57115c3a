package com.calnorel.wup.gamehallbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.Nimo.RichText;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameHallInviteNotice extends JceStruct implements Cloneable, Parcelable {

    static RichText cache_tRichText;

    public int iGameID = 0;
    public long lRoomID = 0;
    public int iCountDownSec = 0;
    public String sDesc = "";
    public String sImage = "";
    public RichText tRichText = null;
    public GameHallUserInfo tInviter = null;
    static GameHallUserInfo cache_tInviter;
    /** The game's own data for this invitation, handed back to the game with the answer. */
    public String sUserData = "";

    public GameHallInviteNotice() {
        setIGameID(this.iGameID);
        setLRoomID(this.lRoomID);
        setICountDownSec(this.iCountDownSec);
        setSDesc(this.sDesc);
        setSImage(this.sImage);
        setTRichText(this.tRichText);
    }

    public GameHallInviteNotice(int iGameID, long lRoomID, int iCountDownSec, String sDesc, String sImage, RichText tRichText) {
        setIGameID(iGameID);
        setLRoomID(lRoomID);
        setICountDownSec(iCountDownSec);
        setSDesc(sDesc);
        setSImage(sImage);
        setTRichText(tRichText);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GameHallInviteNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.GameHallInviteNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iGameID, "iGameID");
        displayer.display(this.lRoomID, "lRoomID");
        displayer.display(this.iCountDownSec, "iCountDownSec");
        displayer.display(this.sDesc, "sDesc");
        displayer.display(this.sImage, "sImage");
        displayer.display(this.tRichText, "tRichText");
        displayer.display(this.tInviter, "tInviter");
        displayer.display(this.sUserData, "sUserData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameHallInviteNotice that = (GameHallInviteNotice) o;
        return JceUtil.equals(this.iGameID, that.iGameID) && JceUtil.equals(this.lRoomID, that.lRoomID) && JceUtil.equals(this.iCountDownSec, that.iCountDownSec) && JceUtil.equals(this.sDesc, that.sDesc) && JceUtil.equals(this.sImage, that.sImage) && JceUtil.equals(this.tRichText, that.tRichText);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGameID), JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.iCountDownSec), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.tRichText)});
    }

    public int getIGameID() {
        return this.iGameID;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public int getICountDownSec() {
        return this.iCountDownSec;
    }

    public void setICountDownSec(int iCountDownSec) {
        this.iCountDownSec = iCountDownSec;
    }

    public String getSDesc() {
        return this.sDesc;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public String getSImage() {
        return this.sImage;
    }

    public void setSImage(String sImage) {
        this.sImage = sImage;
    }

    public RichText getTRichText() {
        return this.tRichText;
    }

    public void setTRichText(RichText tRichText) {
        this.tRichText = tRichText;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGameID, 0);
        _os.write(this.lRoomID, 1);
        _os.write(this.iCountDownSec, 2);
        if (this.sDesc != null) {
            _os.write(this.sDesc, 3);
        }
        if (this.sImage != null) {
            _os.write(this.sImage, 4);
        }
        if (this.tRichText != null) {
            _os.write(this.tRichText, 5);
        }
        if (this.tInviter != null) {
            _os.write(this.tInviter, 6);
        }
        if (this.sUserData != null) {
            _os.write(this.sUserData, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIGameID(_is.read(this.iGameID, 0, false));
        setLRoomID(_is.read(this.lRoomID, 1, false));
        setICountDownSec(_is.read(this.iCountDownSec, 2, false));
        setSDesc(_is.readString(3, false));
        setSImage(_is.readString(4, false));
        if (cache_tRichText == null) {
            cache_tRichText = new RichText();
        }
        setTRichText((RichText) _is.read(cache_tRichText, 5, false));
        if (cache_tInviter == null) {
            cache_tInviter = new GameHallUserInfo();
        }
        this.tInviter = (GameHallUserInfo) _is.read(cache_tInviter, 6, false);
        this.sUserData = _is.readString(7, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GameHallInviteNotice> CREATOR = new Parcelable.Creator<GameHallInviteNotice>() {
        public GameHallInviteNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GameHallInviteNotice jceStruct = new GameHallInviteNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GameHallInviteNotice[] newArray(int i) {
            return new GameHallInviteNotice[i];
        }
    };
}
