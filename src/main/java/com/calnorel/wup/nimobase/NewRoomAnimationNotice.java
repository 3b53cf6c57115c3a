package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.Nimo.RichText;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class NewRoomAnimationNotice extends JceStruct implements Cloneable, Parcelable {

    static RichText cache_tRichText;
    static AnimationContent cache_tAdrAnimContent;
    static Map<String, String> cache_mAnimImageData;
    static Map<String, String> cache_mAnimTextData;

    public int iType = 0;
    public long lRoomId = 0;
    public String sData = "";
    public String sTextBgColor = "";
    public RichText tRichText = null;
    public AnimationContent tAdrAnimContent = null;
    public Map<String, String> mAnimImageData = null;
    public Map<String, String> mAnimTextData = null;

    public NewRoomAnimationNotice() {
        setIType(this.iType);
        setLRoomId(this.lRoomId);
        setSData(this.sData);
        setSTextBgColor(this.sTextBgColor);
        setTRichText(this.tRichText);
        setTAdrAnimContent(this.tAdrAnimContent);
        setMAnimImageData(this.mAnimImageData);
        setMAnimTextData(this.mAnimTextData);
    }

    public NewRoomAnimationNotice(int iType, long lRoomId, String sData, String sTextBgColor, RichText tRichText, AnimationContent tAdrAnimContent, Map<String, String> mAnimImageData, Map<String, String> mAnimTextData) {
        setIType(iType);
        setLRoomId(lRoomId);
        setSData(sData);
        setSTextBgColor(sTextBgColor);
        setTRichText(tRichText);
        setTAdrAnimContent(tAdrAnimContent);
        setMAnimImageData(mAnimImageData);
        setMAnimTextData(mAnimTextData);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.NewRoomAnimationNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.NewRoomAnimationNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iType, "iType");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.sData, "sData");
        displayer.display(this.sTextBgColor, "sTextBgColor");
        displayer.display(this.tRichText, "tRichText");
        displayer.display(this.tAdrAnimContent, "tAdrAnimContent");
        displayer.display(this.mAnimImageData, "mAnimImageData");
        displayer.display(this.mAnimTextData, "mAnimTextData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NewRoomAnimationNotice that = (NewRoomAnimationNotice) o;
        return JceUtil.equals(this.iType, that.iType) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.sData, that.sData) && JceUtil.equals(this.sTextBgColor, that.sTextBgColor) && JceUtil.equals(this.tRichText, that.tRichText) && JceUtil.equals(this.tAdrAnimContent, that.tAdrAnimContent) && JceUtil.equals(this.mAnimImageData, that.mAnimImageData) && JceUtil.equals(this.mAnimTextData, that.mAnimTextData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sData), JceUtil.hashCode(this.sTextBgColor), JceUtil.hashCode(this.tRichText), JceUtil.hashCode(this.tAdrAnimContent), JceUtil.hashCode(this.mAnimImageData), JceUtil.hashCode(this.mAnimTextData)});
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSData() {
        return this.sData;
    }

    public void setSData(String sData) {
        this.sData = sData;
    }

    public String getSTextBgColor() {
        return this.sTextBgColor;
    }

    public void setSTextBgColor(String sTextBgColor) {
        this.sTextBgColor = sTextBgColor;
    }

    public RichText getTRichText() {
        return this.tRichText;
    }

    public void setTRichText(RichText tRichText) {
        this.tRichText = tRichText;
    }

    public AnimationContent getTAdrAnimContent() {
        return this.tAdrAnimContent;
    }

    public void setTAdrAnimContent(AnimationContent tAdrAnimContent) {
        this.tAdrAnimContent = tAdrAnimContent;
    }

    public Map<String, String> getMAnimImageData() {
        return this.mAnimImageData;
    }

    public void setMAnimImageData(Map<String, String> mAnimImageData) {
        this.mAnimImageData = mAnimImageData;
    }

    public Map<String, String> getMAnimTextData() {
        return this.mAnimTextData;
    }

    public void setMAnimTextData(Map<String, String> mAnimTextData) {
        this.mAnimTextData = mAnimTextData;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.lRoomId, 1);
        if (this.sData != null) {
            _os.write(this.sData, 2);
        }
        if (this.sTextBgColor != null) {
            _os.write(this.sTextBgColor, 3);
        }
        if (this.tRichText != null) {
            _os.write(this.tRichText, 4);
        }
        if (this.tAdrAnimContent != null) {
            _os.write(this.tAdrAnimContent, 5);
        }
        if (this.mAnimImageData != null) {
            _os.write(this.mAnimImageData, 6);
        }
        if (this.mAnimTextData != null) {
            _os.write(this.mAnimTextData, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIType(_is.read(this.iType, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setSData(_is.readString(2, false));
        setSTextBgColor(_is.readString(3, false));
        if (cache_tRichText == null) {
            cache_tRichText = new RichText();
        }
        setTRichText((RichText) _is.read(cache_tRichText, 4, false));
        if (cache_tAdrAnimContent == null) {
            cache_tAdrAnimContent = new AnimationContent();
        }
        setTAdrAnimContent((AnimationContent) _is.read(cache_tAdrAnimContent, 5, false));
        if (cache_mAnimImageData == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mAnimImageData = __var;
        }
        setMAnimImageData((Map) _is.read(cache_mAnimImageData, 6, false));
        if (cache_mAnimTextData == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mAnimTextData = __var;
        }
        setMAnimTextData((Map) _is.read(cache_mAnimTextData, 7, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<NewRoomAnimationNotice> CREATOR = new Parcelable.Creator<NewRoomAnimationNotice>() {
        public NewRoomAnimationNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            NewRoomAnimationNotice jceStruct = new NewRoomAnimationNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public NewRoomAnimationNotice[] newArray(int i) {
            return new NewRoomAnimationNotice[i];
        }
    };
}
