package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.NimoStreamer.DecorationInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class NewUserEnterRoomNotice extends JceStruct implements Cloneable, Parcelable {

    static Map<String, String> cache_mRankName;
    static ArrayList<DecorationInfo> cache_vDecorationPrefix;
    static Map<String, String> cache_mSourceLang;

    public int iEffectType = 0;
    public int iEffectShowTime = 0;
    public int iRankType = 0;
    public int iRank = 0;
    public String sAvatarUrl = "";
    public String sNick = "";
    public Map<String, String> mRankName = null;
    public String sVerticalUrlApp = "";
    public String sCountry = "";
    public long lRoomId = 0;
    public long lUserId = 0;
    public int bIsShowContent = 0;
    public String sBackgroundColorVoice = "";
    public String sFontColorVoice = "";
    public int iVisitorNo = 0;
    public int iUserLevel = 0;
    public ArrayList<DecorationInfo> vDecorationPrefix = null;
    public String sTraceSource = "";
    public String sFansOf = "";
    public String sBackgroundColorDark = "";
    public String sBackgroundColor = "";
    public String sFontColorDark = "";
    public String sFontColor = "";
    public Map<String, String> mSourceLang = null;

    public NewUserEnterRoomNotice() {
        setIEffectType(this.iEffectType);
        setIEffectShowTime(this.iEffectShowTime);
        setIRankType(this.iRankType);
        setIRank(this.iRank);
        setSAvatarUrl(this.sAvatarUrl);
        setSNick(this.sNick);
        setMRankName(this.mRankName);
        setSVerticalUrlApp(this.sVerticalUrlApp);
        setSCountry(this.sCountry);
        setLRoomId(this.lRoomId);
        setLUserId(this.lUserId);
        setBIsShowContent(this.bIsShowContent);
        setSBackgroundColorVoice(this.sBackgroundColorVoice);
        setSFontColorVoice(this.sFontColorVoice);
        setIVisitorNo(this.iVisitorNo);
        setIUserLevel(this.iUserLevel);
        setVDecorationPrefix(this.vDecorationPrefix);
        setSTraceSource(this.sTraceSource);
        setSFansOf(this.sFansOf);
        setSBackgroundColorDark(this.sBackgroundColorDark);
        setSBackgroundColor(this.sBackgroundColor);
        setSFontColorDark(this.sFontColorDark);
        setSFontColor(this.sFontColor);
        setMSourceLang(this.mSourceLang);
    }

    public NewUserEnterRoomNotice(int iEffectType, int iEffectShowTime, int iRankType, int iRank, String sAvatarUrl, String sNick, Map<String, String> mRankName, String sVerticalUrlApp, String sCountry, long lRoomId, long lUserId, int bIsShowContent, String sBackgroundColorVoice, String sFontColorVoice, int iVisitorNo, int iUserLevel, ArrayList<DecorationInfo> vDecorationPrefix, String sTraceSource, String sFansOf, String sBackgroundColorDark, String sBackgroundColor, String sFontColorDark, String sFontColor, Map<String, String> mSourceLang) {
        setIEffectType(iEffectType);
        setIEffectShowTime(iEffectShowTime);
        setIRankType(iRankType);
        setIRank(iRank);
        setSAvatarUrl(sAvatarUrl);
        setSNick(sNick);
        setMRankName(mRankName);
        setSVerticalUrlApp(sVerticalUrlApp);
        setSCountry(sCountry);
        setLRoomId(lRoomId);
        setLUserId(lUserId);
        setBIsShowContent(bIsShowContent);
        setSBackgroundColorVoice(sBackgroundColorVoice);
        setSFontColorVoice(sFontColorVoice);
        setIVisitorNo(iVisitorNo);
        setIUserLevel(iUserLevel);
        setVDecorationPrefix(vDecorationPrefix);
        setSTraceSource(sTraceSource);
        setSFansOf(sFansOf);
        setSBackgroundColorDark(sBackgroundColorDark);
        setSBackgroundColor(sBackgroundColor);
        setSFontColorDark(sFontColorDark);
        setSFontColor(sFontColor);
        setMSourceLang(mSourceLang);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.NewUserEnterRoomNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NewUserEnterRoomNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iEffectType, "iEffectType");
        displayer.display(this.iEffectShowTime, "iEffectShowTime");
        displayer.display(this.iRankType, "iRankType");
        displayer.display(this.iRank, "iRank");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.sNick, "sNick");
        displayer.display(this.mRankName, "mRankName");
        displayer.display(this.sVerticalUrlApp, "sVerticalUrlApp");
        displayer.display(this.sCountry, "sCountry");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lUserId, "lUserId");
        displayer.display(this.bIsShowContent, "bIsShowContent");
        displayer.display(this.sBackgroundColorVoice, "sBackgroundColorVoice");
        displayer.display(this.sFontColorVoice, "sFontColorVoice");
        displayer.display(this.iVisitorNo, "iVisitorNo");
        displayer.display(this.iUserLevel, "iUserLevel");
        displayer.display(this.vDecorationPrefix, "vDecorationPrefix");
        displayer.display(this.sTraceSource, "sTraceSource");
        displayer.display(this.sFansOf, "sFansOf");
        displayer.display(this.sBackgroundColorDark, "sBackgroundColorDark");
        displayer.display(this.sBackgroundColor, "sBackgroundColor");
        displayer.display(this.sFontColorDark, "sFontColorDark");
        displayer.display(this.sFontColor, "sFontColor");
        displayer.display(this.mSourceLang, "mSourceLang");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NewUserEnterRoomNotice that = (NewUserEnterRoomNotice) o;
        return JceUtil.equals(this.iEffectType, that.iEffectType) && JceUtil.equals(this.iEffectShowTime, that.iEffectShowTime) && JceUtil.equals(this.iRankType, that.iRankType) && JceUtil.equals(this.iRank, that.iRank) && JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl) && JceUtil.equals(this.sNick, that.sNick) && JceUtil.equals(this.mRankName, that.mRankName) && JceUtil.equals(this.sVerticalUrlApp, that.sVerticalUrlApp) && JceUtil.equals(this.sCountry, that.sCountry) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.lUserId, that.lUserId) && JceUtil.equals(this.bIsShowContent, that.bIsShowContent) && JceUtil.equals(this.sBackgroundColorVoice, that.sBackgroundColorVoice) && JceUtil.equals(this.sFontColorVoice, that.sFontColorVoice) && JceUtil.equals(this.iVisitorNo, that.iVisitorNo) && JceUtil.equals(this.iUserLevel, that.iUserLevel) && JceUtil.equals(this.vDecorationPrefix, that.vDecorationPrefix) && JceUtil.equals(this.sTraceSource, that.sTraceSource) && JceUtil.equals(this.sFansOf, that.sFansOf) && JceUtil.equals(this.sBackgroundColorDark, that.sBackgroundColorDark) && JceUtil.equals(this.sBackgroundColor, that.sBackgroundColor) && JceUtil.equals(this.sFontColorDark, that.sFontColorDark) && JceUtil.equals(this.sFontColor, that.sFontColor) && JceUtil.equals(this.mSourceLang, that.mSourceLang);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEffectType), JceUtil.hashCode(this.iEffectShowTime), JceUtil.hashCode(this.iRankType), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.mRankName), JceUtil.hashCode(this.sVerticalUrlApp), JceUtil.hashCode(this.sCountry), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lUserId), JceUtil.hashCode(this.bIsShowContent), JceUtil.hashCode(this.sBackgroundColorVoice), JceUtil.hashCode(this.sFontColorVoice), JceUtil.hashCode(this.iVisitorNo), JceUtil.hashCode(this.iUserLevel), JceUtil.hashCode(this.vDecorationPrefix), JceUtil.hashCode(this.sTraceSource), JceUtil.hashCode(this.sFansOf), JceUtil.hashCode(this.sBackgroundColorDark), JceUtil.hashCode(this.sBackgroundColor), JceUtil.hashCode(this.sFontColorDark), JceUtil.hashCode(this.sFontColor), JceUtil.hashCode(this.mSourceLang)});
    }

    public int getIEffectType() {
        return this.iEffectType;
    }

    public void setIEffectType(int iEffectType) {
        this.iEffectType = iEffectType;
    }

    public int getIEffectShowTime() {
        return this.iEffectShowTime;
    }

    public void setIEffectShowTime(int iEffectShowTime) {
        this.iEffectShowTime = iEffectShowTime;
    }

    public int getIRankType() {
        return this.iRankType;
    }

    public void setIRankType(int iRankType) {
        this.iRankType = iRankType;
    }

    public int getIRank() {
        return this.iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public Map<String, String> getMRankName() {
        return this.mRankName;
    }

    public void setMRankName(Map<String, String> mRankName) {
        this.mRankName = mRankName;
    }

    public String getSVerticalUrlApp() {
        return this.sVerticalUrlApp;
    }

    public void setSVerticalUrlApp(String sVerticalUrlApp) {
        this.sVerticalUrlApp = sVerticalUrlApp;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public int getBIsShowContent() {
        return this.bIsShowContent;
    }

    public void setBIsShowContent(int bIsShowContent) {
        this.bIsShowContent = bIsShowContent;
    }

    public String getSBackgroundColorVoice() {
        return this.sBackgroundColorVoice;
    }

    public void setSBackgroundColorVoice(String sBackgroundColorVoice) {
        this.sBackgroundColorVoice = sBackgroundColorVoice;
    }

    public String getSFontColorVoice() {
        return this.sFontColorVoice;
    }

    public void setSFontColorVoice(String sFontColorVoice) {
        this.sFontColorVoice = sFontColorVoice;
    }

    public int getIVisitorNo() {
        return this.iVisitorNo;
    }

    public void setIVisitorNo(int iVisitorNo) {
        this.iVisitorNo = iVisitorNo;
    }

    public int getIUserLevel() {
        return this.iUserLevel;
    }

    public void setIUserLevel(int iUserLevel) {
        this.iUserLevel = iUserLevel;
    }

    public ArrayList<DecorationInfo> getVDecorationPrefix() {
        return this.vDecorationPrefix;
    }

    public void setVDecorationPrefix(ArrayList<DecorationInfo> vDecorationPrefix) {
        this.vDecorationPrefix = vDecorationPrefix;
    }

    public String getSTraceSource() {
        return this.sTraceSource;
    }

    public void setSTraceSource(String sTraceSource) {
        this.sTraceSource = sTraceSource;
    }

    public String getSFansOf() {
        return this.sFansOf;
    }

    public void setSFansOf(String sFansOf) {
        this.sFansOf = sFansOf;
    }

    public String getSBackgroundColorDark() {
        return this.sBackgroundColorDark;
    }

    public void setSBackgroundColorDark(String sBackgroundColorDark) {
        this.sBackgroundColorDark = sBackgroundColorDark;
    }

    public String getSBackgroundColor() {
        return this.sBackgroundColor;
    }

    public void setSBackgroundColor(String sBackgroundColor) {
        this.sBackgroundColor = sBackgroundColor;
    }

    public String getSFontColorDark() {
        return this.sFontColorDark;
    }

    public void setSFontColorDark(String sFontColorDark) {
        this.sFontColorDark = sFontColorDark;
    }

    public String getSFontColor() {
        return this.sFontColor;
    }

    public void setSFontColor(String sFontColor) {
        this.sFontColor = sFontColor;
    }

    public Map<String, String> getMSourceLang() {
        return this.mSourceLang;
    }

    public void setMSourceLang(Map<String, String> mSourceLang) {
        this.mSourceLang = mSourceLang;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iEffectType, 0);
        _os.write(this.iEffectShowTime, 1);
        _os.write(this.iRankType, 2);
        _os.write(this.iRank, 3);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 4);
        }
        if (this.sNick != null) {
            _os.write(this.sNick, 5);
        }
        if (this.mRankName != null) {
            _os.write(this.mRankName, 6);
        }
        if (this.sVerticalUrlApp != null) {
            _os.write(this.sVerticalUrlApp, 7);
        }
        if (this.sCountry != null) {
            _os.write(this.sCountry, 8);
        }
        _os.write(this.lRoomId, 9);
        _os.write(this.lUserId, 10);
        _os.write(this.bIsShowContent, 11);
        if (this.sBackgroundColorVoice != null) {
            _os.write(this.sBackgroundColorVoice, 12);
        }
        if (this.sFontColorVoice != null) {
            _os.write(this.sFontColorVoice, 13);
        }
        _os.write(this.iVisitorNo, 14);
        _os.write(this.iUserLevel, 15);
        if (this.vDecorationPrefix != null) {
            _os.write(this.vDecorationPrefix, 16);
        }
        if (this.sTraceSource != null) {
            _os.write(this.sTraceSource, 17);
        }
        if (this.sFansOf != null) {
            _os.write(this.sFansOf, 18);
        }
        if (this.sBackgroundColorDark != null) {
            _os.write(this.sBackgroundColorDark, 19);
        }
        if (this.sBackgroundColor != null) {
            _os.write(this.sBackgroundColor, 20);
        }
        if (this.sFontColorDark != null) {
            _os.write(this.sFontColorDark, 21);
        }
        if (this.sFontColor != null) {
            _os.write(this.sFontColor, 22);
        }
        if (this.mSourceLang != null) {
            _os.write(this.mSourceLang, 23);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIEffectType(_is.read(this.iEffectType, 0, false));
        setIEffectShowTime(_is.read(this.iEffectShowTime, 1, false));
        setIRankType(_is.read(this.iRankType, 2, false));
        setIRank(_is.read(this.iRank, 3, false));
        setSAvatarUrl(_is.readString(4, false));
        setSNick(_is.readString(5, false));
        if (cache_mRankName == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mRankName = __var;
        }
        setMRankName((Map) _is.read(cache_mRankName, 6, false));
        setSVerticalUrlApp(_is.readString(7, false));
        setSCountry(_is.readString(8, false));
        setLRoomId(_is.read(this.lRoomId, 9, false));
        setLUserId(_is.read(this.lUserId, 10, false));
        setBIsShowContent(_is.read(this.bIsShowContent, 11, false));
        setSBackgroundColorVoice(_is.readString(12, false));
        setSFontColorVoice(_is.readString(13, false));
        setIVisitorNo(_is.read(this.iVisitorNo, 14, false));
        setIUserLevel(_is.read(this.iUserLevel, 15, false));
        if (cache_vDecorationPrefix == null) {
            ArrayList<DecorationInfo> __var = new ArrayList<>();
            __var.add(new DecorationInfo());
            cache_vDecorationPrefix = __var;
        }
        setVDecorationPrefix((ArrayList) _is.read(cache_vDecorationPrefix, 16, false));
        setSTraceSource(_is.readString(17, false));
        setSFansOf(_is.readString(18, false));
        setSBackgroundColorDark(_is.readString(19, false));
        setSBackgroundColor(_is.readString(20, false));
        setSFontColorDark(_is.readString(21, false));
        setSFontColor(_is.readString(22, false));
        if (cache_mSourceLang == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mSourceLang = __var;
        }
        setMSourceLang((Map) _is.read(cache_mSourceLang, 23, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<NewUserEnterRoomNotice> CREATOR = new Parcelable.Creator<NewUserEnterRoomNotice>() {
        public NewUserEnterRoomNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            NewUserEnterRoomNotice jceStruct = new NewUserEnterRoomNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public NewUserEnterRoomNotice[] newArray(int i) {
            return new NewUserEnterRoomNotice[i];
        }
    };
}
