package com.calnorel.wup.paychat;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PayChatOption extends JceStruct implements Cloneable {

    public int iIsGuardian = 0;
    public int iCount = 0;
    public int iLengthLimit = 0;
    public int iType = 0;
    public int iDurationS = 0;
    public String sGuardianIconUrl = "";
    public String sCornerBackgroundUrl = "";
    public String sHorizontalTitleBgColor = "";
    public String sHorizontalTitleBgColorDark = "";
    public String sHorizontalContentBgColor = "";
    public String sHorizontalContentBgColorDark = "";
    public String sTextColor = "";
    public String sTextColorDark = "";
    public String sTitleBgColor = "";
    public String sTitleBgColorDark = "";
    public String sContentBgColor = "";
    public String sContentBgColorDark = "";
    public int iStyle = 0;
    public String sCornerPreviewIconUrl = "";
    public String sPreviewColor = "";
    public String sFloatBackGroundColor = "";
    public String sFloatFrameColor = "";
    public int iIsShow = 0;
    public String sCornerIconUrl = "";

    public PayChatOption() {
        setIIsGuardian(this.iIsGuardian);
        setICount(this.iCount);
        setILengthLimit(this.iLengthLimit);
        setIType(this.iType);
        setIDurationS(this.iDurationS);
        setSGuardianIconUrl(this.sGuardianIconUrl);
        setSCornerBackgroundUrl(this.sCornerBackgroundUrl);
        setSHorizontalTitleBgColor(this.sHorizontalTitleBgColor);
        setSHorizontalTitleBgColorDark(this.sHorizontalTitleBgColorDark);
        setSHorizontalContentBgColor(this.sHorizontalContentBgColor);
        setSHorizontalContentBgColorDark(this.sHorizontalContentBgColorDark);
        setSTextColor(this.sTextColor);
        setSTextColorDark(this.sTextColorDark);
        setSTitleBgColor(this.sTitleBgColor);
        setSTitleBgColorDark(this.sTitleBgColorDark);
        setSContentBgColor(this.sContentBgColor);
        setSContentBgColorDark(this.sContentBgColorDark);
        setIStyle(this.iStyle);
        setSCornerPreviewIconUrl(this.sCornerPreviewIconUrl);
        setSPreviewColor(this.sPreviewColor);
        setSFloatBackGroundColor(this.sFloatBackGroundColor);
        setSFloatFrameColor(this.sFloatFrameColor);
    }

    public PayChatOption(int iIsGuardian, int iCount, int iLengthLimit, int iType, int iDurationS, String sGuardianIconUrl, String sCornerBackgroundUrl, String sHorizontalTitleBgColor, String sHorizontalTitleBgColorDark, String sHorizontalContentBgColor, String sHorizontalContentBgColorDark, String sTextColor, String sTextColorDark, String sTitleBgColor, String sTitleBgColorDark, String sContentBgColor, String sContentBgColorDark, int iStyle, String sCornerPreviewIconUrl, String sPreviewColor, String sFloatBackGroundColor, String sFloatFrameColor) {
        setIIsGuardian(iIsGuardian);
        setICount(iCount);
        setILengthLimit(iLengthLimit);
        setIType(iType);
        setIDurationS(iDurationS);
        setSGuardianIconUrl(sGuardianIconUrl);
        setSCornerBackgroundUrl(sCornerBackgroundUrl);
        setSHorizontalTitleBgColor(sHorizontalTitleBgColor);
        setSHorizontalTitleBgColorDark(sHorizontalTitleBgColorDark);
        setSHorizontalContentBgColor(sHorizontalContentBgColor);
        setSHorizontalContentBgColorDark(sHorizontalContentBgColorDark);
        setSTextColor(sTextColor);
        setSTextColorDark(sTextColorDark);
        setSTitleBgColor(sTitleBgColor);
        setSTitleBgColorDark(sTitleBgColorDark);
        setSContentBgColor(sContentBgColor);
        setSContentBgColorDark(sContentBgColorDark);
        setIStyle(iStyle);
        setSCornerPreviewIconUrl(sCornerPreviewIconUrl);
        setSPreviewColor(sPreviewColor);
        setSFloatBackGroundColor(sFloatBackGroundColor);
        setSFloatFrameColor(sFloatFrameColor);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.PayChatOption";
    }

    public String fullClassName() {
        return "com.calnorel.wup.paychat.PayChatOption";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iIsGuardian, "iIsGuardian");
        displayer.display(this.iCount, "iCount");
        displayer.display(this.iLengthLimit, "iLengthLimit");
        displayer.display(this.iType, "iType");
        displayer.display(this.iDurationS, "iDurationS");
        displayer.display(this.sGuardianIconUrl, "sGuardianIconUrl");
        displayer.display(this.sCornerBackgroundUrl, "sCornerBackgroundUrl");
        displayer.display(this.sHorizontalTitleBgColor, "sHorizontalTitleBgColor");
        displayer.display(this.sHorizontalTitleBgColorDark, "sHorizontalTitleBgColorDark");
        displayer.display(this.sHorizontalContentBgColor, "sHorizontalContentBgColor");
        displayer.display(this.sHorizontalContentBgColorDark, "sHorizontalContentBgColorDark");
        displayer.display(this.sTextColor, "sTextColor");
        displayer.display(this.sTextColorDark, "sTextColorDark");
        displayer.display(this.sTitleBgColor, "sTitleBgColor");
        displayer.display(this.sTitleBgColorDark, "sTitleBgColorDark");
        displayer.display(this.sContentBgColor, "sContentBgColor");
        displayer.display(this.sContentBgColorDark, "sContentBgColorDark");
        displayer.display(this.iStyle, "iStyle");
        displayer.display(this.sCornerPreviewIconUrl, "sCornerPreviewIconUrl");
        displayer.display(this.sPreviewColor, "sPreviewColor");
        displayer.display(this.sFloatBackGroundColor, "sFloatBackGroundColor");
        displayer.display(this.sFloatFrameColor, "sFloatFrameColor");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PayChatOption that = (PayChatOption) o;
        return JceUtil.equals(this.iIsGuardian, that.iIsGuardian) && JceUtil.equals(this.iCount, that.iCount) && JceUtil.equals(this.iLengthLimit, that.iLengthLimit) && JceUtil.equals(this.iType, that.iType) && JceUtil.equals(this.iDurationS, that.iDurationS) && JceUtil.equals(this.sGuardianIconUrl, that.sGuardianIconUrl) && JceUtil.equals(this.sCornerBackgroundUrl, that.sCornerBackgroundUrl) && JceUtil.equals(this.sHorizontalTitleBgColor, that.sHorizontalTitleBgColor) && JceUtil.equals(this.sHorizontalTitleBgColorDark, that.sHorizontalTitleBgColorDark) && JceUtil.equals(this.sHorizontalContentBgColor, that.sHorizontalContentBgColor) && JceUtil.equals(this.sHorizontalContentBgColorDark, that.sHorizontalContentBgColorDark) && JceUtil.equals(this.sTextColor, that.sTextColor) && JceUtil.equals(this.sTextColorDark, that.sTextColorDark) && JceUtil.equals(this.sTitleBgColor, that.sTitleBgColor) && JceUtil.equals(this.sTitleBgColorDark, that.sTitleBgColorDark) && JceUtil.equals(this.sContentBgColor, that.sContentBgColor) && JceUtil.equals(this.sContentBgColorDark, that.sContentBgColorDark) && JceUtil.equals(this.iStyle, that.iStyle) && JceUtil.equals(this.sCornerPreviewIconUrl, that.sCornerPreviewIconUrl) && JceUtil.equals(this.sPreviewColor, that.sPreviewColor) && JceUtil.equals(this.sFloatBackGroundColor, that.sFloatBackGroundColor) && JceUtil.equals(this.sFloatFrameColor, that.sFloatFrameColor);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIsGuardian), JceUtil.hashCode(this.iCount), JceUtil.hashCode(this.iLengthLimit), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iDurationS), JceUtil.hashCode(this.sGuardianIconUrl), JceUtil.hashCode(this.sCornerBackgroundUrl), JceUtil.hashCode(this.sHorizontalTitleBgColor), JceUtil.hashCode(this.sHorizontalTitleBgColorDark), JceUtil.hashCode(this.sHorizontalContentBgColor), JceUtil.hashCode(this.sHorizontalContentBgColorDark), JceUtil.hashCode(this.sTextColor), JceUtil.hashCode(this.sTextColorDark), JceUtil.hashCode(this.sTitleBgColor), JceUtil.hashCode(this.sTitleBgColorDark), JceUtil.hashCode(this.sContentBgColor), JceUtil.hashCode(this.sContentBgColorDark), JceUtil.hashCode(this.iStyle), JceUtil.hashCode(this.sCornerPreviewIconUrl), JceUtil.hashCode(this.sPreviewColor), JceUtil.hashCode(this.sFloatBackGroundColor), JceUtil.hashCode(this.sFloatFrameColor)});
    }

    public int getIIsGuardian() {
        return this.iIsGuardian;
    }

    public void setIIsGuardian(int iIsGuardian) {
        this.iIsGuardian = iIsGuardian;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public int getILengthLimit() {
        return this.iLengthLimit;
    }

    public void setILengthLimit(int iLengthLimit) {
        this.iLengthLimit = iLengthLimit;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIDurationS() {
        return this.iDurationS;
    }

    public void setIDurationS(int iDurationS) {
        this.iDurationS = iDurationS;
    }

    public String getSGuardianIconUrl() {
        return this.sGuardianIconUrl;
    }

    public void setSGuardianIconUrl(String sGuardianIconUrl) {
        this.sGuardianIconUrl = sGuardianIconUrl;
    }

    public String getSCornerBackgroundUrl() {
        return this.sCornerBackgroundUrl;
    }

    public void setSCornerBackgroundUrl(String sCornerBackgroundUrl) {
        this.sCornerBackgroundUrl = sCornerBackgroundUrl;
    }

    public String getSHorizontalTitleBgColor() {
        return this.sHorizontalTitleBgColor;
    }

    public void setSHorizontalTitleBgColor(String sHorizontalTitleBgColor) {
        this.sHorizontalTitleBgColor = sHorizontalTitleBgColor;
    }

    public String getSHorizontalTitleBgColorDark() {
        return this.sHorizontalTitleBgColorDark;
    }

    public void setSHorizontalTitleBgColorDark(String sHorizontalTitleBgColorDark) {
        this.sHorizontalTitleBgColorDark = sHorizontalTitleBgColorDark;
    }

    public String getSHorizontalContentBgColor() {
        return this.sHorizontalContentBgColor;
    }

    public void setSHorizontalContentBgColor(String sHorizontalContentBgColor) {
        this.sHorizontalContentBgColor = sHorizontalContentBgColor;
    }

    public String getSHorizontalContentBgColorDark() {
        return this.sHorizontalContentBgColorDark;
    }

    public void setSHorizontalContentBgColorDark(String sHorizontalContentBgColorDark) {
        this.sHorizontalContentBgColorDark = sHorizontalContentBgColorDark;
    }

    public String getSTextColor() {
        return this.sTextColor;
    }

    public void setSTextColor(String sTextColor) {
        this.sTextColor = sTextColor;
    }

    public String getSTextColorDark() {
        return this.sTextColorDark;
    }

    public void setSTextColorDark(String sTextColorDark) {
        this.sTextColorDark = sTextColorDark;
    }

    public String getSTitleBgColor() {
        return this.sTitleBgColor;
    }

    public void setSTitleBgColor(String sTitleBgColor) {
        this.sTitleBgColor = sTitleBgColor;
    }

    public String getSTitleBgColorDark() {
        return this.sTitleBgColorDark;
    }

    public void setSTitleBgColorDark(String sTitleBgColorDark) {
        this.sTitleBgColorDark = sTitleBgColorDark;
    }

    public String getSContentBgColor() {
        return this.sContentBgColor;
    }

    public void setSContentBgColor(String sContentBgColor) {
        this.sContentBgColor = sContentBgColor;
    }

    public String getSContentBgColorDark() {
        return this.sContentBgColorDark;
    }

    public void setSContentBgColorDark(String sContentBgColorDark) {
        this.sContentBgColorDark = sContentBgColorDark;
    }

    public int getIStyle() {
        return this.iStyle;
    }

    public void setIStyle(int iStyle) {
        this.iStyle = iStyle;
    }

    public String getSCornerPreviewIconUrl() {
        return this.sCornerPreviewIconUrl;
    }

    public void setSCornerPreviewIconUrl(String sCornerPreviewIconUrl) {
        this.sCornerPreviewIconUrl = sCornerPreviewIconUrl;
    }

    public String getSPreviewColor() {
        return this.sPreviewColor;
    }

    public void setSPreviewColor(String sPreviewColor) {
        this.sPreviewColor = sPreviewColor;
    }

    public String getSFloatBackGroundColor() {
        return this.sFloatBackGroundColor;
    }

    public void setSFloatBackGroundColor(String sFloatBackGroundColor) {
        this.sFloatBackGroundColor = sFloatBackGroundColor;
    }

    public String getSFloatFrameColor() {
        return this.sFloatFrameColor;
    }

    public void setSFloatFrameColor(String sFloatFrameColor) {
        this.sFloatFrameColor = sFloatFrameColor;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iIsGuardian, 0);
        _os.write(this.iCount, 1);
        _os.write(this.iLengthLimit, 2);
        _os.write(this.iType, 3);
        _os.write(this.iDurationS, 4);
        if (this.sGuardianIconUrl != null) {
            _os.write(this.sGuardianIconUrl, 5);
        }
        if (this.sCornerBackgroundUrl != null) {
            _os.write(this.sCornerBackgroundUrl, 6);
        }
        if (this.sHorizontalTitleBgColor != null) {
            _os.write(this.sHorizontalTitleBgColor, 7);
        }
        if (this.sHorizontalTitleBgColorDark != null) {
            _os.write(this.sHorizontalTitleBgColorDark, 8);
        }
        if (this.sHorizontalContentBgColor != null) {
            _os.write(this.sHorizontalContentBgColor, 9);
        }
        if (this.sHorizontalContentBgColorDark != null) {
            _os.write(this.sHorizontalContentBgColorDark, 10);
        }
        if (this.sTextColor != null) {
            _os.write(this.sTextColor, 11);
        }
        if (this.sTextColorDark != null) {
            _os.write(this.sTextColorDark, 12);
        }
        if (this.sTitleBgColor != null) {
            _os.write(this.sTitleBgColor, 13);
        }
        if (this.sTitleBgColorDark != null) {
            _os.write(this.sTitleBgColorDark, 14);
        }
        if (this.sContentBgColor != null) {
            _os.write(this.sContentBgColor, 15);
        }
        if (this.sContentBgColorDark != null) {
            _os.write(this.sContentBgColorDark, 16);
        }
        _os.write(this.iStyle, 17);
        if (this.sCornerPreviewIconUrl != null) {
            _os.write(this.sCornerPreviewIconUrl, 18);
        }
        if (this.sPreviewColor != null) {
            _os.write(this.sPreviewColor, 19);
        }
        if (this.sFloatBackGroundColor != null) {
            _os.write(this.sFloatBackGroundColor, 20);
        }
        if (this.sFloatFrameColor != null) {
            _os.write(this.sFloatFrameColor, 21);
        }
        _os.write(this.iIsShow, 22);
        if (this.sCornerIconUrl != null) {
            _os.write(this.sCornerIconUrl, 23);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIIsGuardian(_is.read(this.iIsGuardian, 0, false));
        setICount(_is.read(this.iCount, 1, false));
        setILengthLimit(_is.read(this.iLengthLimit, 2, false));
        setIType(_is.read(this.iType, 3, false));
        setIDurationS(_is.read(this.iDurationS, 4, false));
        setSGuardianIconUrl(_is.readString(5, false));
        setSCornerBackgroundUrl(_is.readString(6, false));
        setSHorizontalTitleBgColor(_is.readString(7, false));
        setSHorizontalTitleBgColorDark(_is.readString(8, false));
        setSHorizontalContentBgColor(_is.readString(9, false));
        setSHorizontalContentBgColorDark(_is.readString(10, false));
        setSTextColor(_is.readString(11, false));
        setSTextColorDark(_is.readString(12, false));
        setSTitleBgColor(_is.readString(13, false));
        setSTitleBgColorDark(_is.readString(14, false));
        setSContentBgColor(_is.readString(15, false));
        setSContentBgColorDark(_is.readString(16, false));
        setIStyle(_is.read(this.iStyle, 17, false));
        setSCornerPreviewIconUrl(_is.readString(18, false));
        setSPreviewColor(_is.readString(19, false));
        setSFloatBackGroundColor(_is.readString(20, false));
        setSFloatFrameColor(_is.readString(21, false));
        this.iIsShow = _is.read(this.iIsShow, 22, false);
        this.sCornerIconUrl = _is.readString(23, false);
    }
}
