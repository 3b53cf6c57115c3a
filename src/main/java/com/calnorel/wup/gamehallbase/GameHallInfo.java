package com.calnorel.wup.gamehallbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameHallInfo extends JceStruct implements Cloneable, Parcelable {

    public String sName = "";
    public String sEntranceIcon = "";
    public String sUrl = "";
    public String sIcon = "";
    public String sAspectRatio = "";
    public int iGameID = 0;
    public String sBackgroundImage = "";
    public com.calnorel.wup.nimobase.GameHallButtonConf tButtonConf = null;
    static com.calnorel.wup.nimobase.GameHallButtonConf cache_tButtonConf;

    public GameHallInfo() {
        setSName(this.sName);
        setSEntranceIcon(this.sEntranceIcon);
        setSUrl(this.sUrl);
        setSIcon(this.sIcon);
        setSAspectRatio(this.sAspectRatio);
        setIGameID(this.iGameID);
        setSBackgroundImage(this.sBackgroundImage);
    }

    public GameHallInfo(String sName, String sEntranceIcon, String sUrl, String sIcon, String sAspectRatio, int iGameID, String sBackgroundImage) {
        setSName(sName);
        setSEntranceIcon(sEntranceIcon);
        setSUrl(sUrl);
        setSIcon(sIcon);
        setSAspectRatio(sAspectRatio);
        setIGameID(iGameID);
        setSBackgroundImage(sBackgroundImage);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GameHallInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.GameHallInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sName, "sName");
        displayer.display(this.sEntranceIcon, "sEntranceIcon");
        displayer.display(this.sUrl, "sUrl");
        displayer.display(this.sIcon, "sIcon");
        displayer.display(this.sAspectRatio, "sAspectRatio");
        displayer.display(this.iGameID, "iGameID");
        displayer.display(this.sBackgroundImage, "sBackgroundImage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameHallInfo that = (GameHallInfo) o;
        return JceUtil.equals(this.sName, that.sName) && JceUtil.equals(this.sEntranceIcon, that.sEntranceIcon) && JceUtil.equals(this.sUrl, that.sUrl) && JceUtil.equals(this.sIcon, that.sIcon) && JceUtil.equals(this.sAspectRatio, that.sAspectRatio) && JceUtil.equals(this.iGameID, that.iGameID) && JceUtil.equals(this.sBackgroundImage, that.sBackgroundImage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sEntranceIcon), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sAspectRatio), JceUtil.hashCode(this.iGameID), JceUtil.hashCode(this.sBackgroundImage)});
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSEntranceIcon() {
        return this.sEntranceIcon;
    }

    public void setSEntranceIcon(String sEntranceIcon) {
        this.sEntranceIcon = sEntranceIcon;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSAspectRatio() {
        return this.sAspectRatio;
    }

    public void setSAspectRatio(String sAspectRatio) {
        this.sAspectRatio = sAspectRatio;
    }

    public int getIGameID() {
        return this.iGameID;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public String getSBackgroundImage() {
        return this.sBackgroundImage;
    }

    public void setSBackgroundImage(String sBackgroundImage) {
        this.sBackgroundImage = sBackgroundImage;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sName != null) {
            _os.write(this.sName, 0);
        }
        if (this.sEntranceIcon != null) {
            _os.write(this.sEntranceIcon, 1);
        }
        if (this.sUrl != null) {
            _os.write(this.sUrl, 2);
        }
        if (this.sIcon != null) {
            _os.write(this.sIcon, 3);
        }
        if (this.sAspectRatio != null) {
            _os.write(this.sAspectRatio, 4);
        }
        _os.write(this.iGameID, 5);
        if (this.sBackgroundImage != null) {
            _os.write(this.sBackgroundImage, 6);
        }
        if (this.tButtonConf != null) {
            _os.write(this.tButtonConf, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSName(_is.readString(0, false));
        setSEntranceIcon(_is.readString(1, false));
        setSUrl(_is.readString(2, false));
        setSIcon(_is.readString(3, false));
        setSAspectRatio(_is.readString(4, false));
        setIGameID(_is.read(this.iGameID, 5, false));
        setSBackgroundImage(_is.readString(6, false));
        if (cache_tButtonConf == null) {
            cache_tButtonConf = new com.calnorel.wup.nimobase.GameHallButtonConf();
        }
        this.tButtonConf = (com.calnorel.wup.nimobase.GameHallButtonConf) _is.read(cache_tButtonConf, 7, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GameHallInfo> CREATOR = new Parcelable.Creator<GameHallInfo>() {
        public GameHallInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GameHallInfo jceStruct = new GameHallInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GameHallInfo[] newArray(int i) {
            return new GameHallInfo[i];
        }
    };
}
