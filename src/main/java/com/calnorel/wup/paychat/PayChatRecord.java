package com.calnorel.wup.paychat;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PayChatRecord extends JceStruct implements Cloneable, android.os.Parcelable {

    static Map<String, String> cache_mExtraData;

    public int iTimeLeftS = 0;
    public long lAnchorId = 0;
    public long lUid = 0;
    public String sNickName = "";
    public String sAvatarUrl = "";
    public int iType = 0;
    public long lSendTime = 0;
    public int iSource = 0;
    public int iRuleType = 0;
    public String sContent = "";
    public Map<String, String> mExtraData = null;
    public RichTextItem tRichTextItem = null;

    public PayChatRecord() {
        setITimeLeftS(this.iTimeLeftS);
        setLAnchorId(this.lAnchorId);
        setLUid(this.lUid);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setIType(this.iType);
        setLSendTime(this.lSendTime);
        setISource(this.iSource);
        setIRuleType(this.iRuleType);
        setSContent(this.sContent);
        setMExtraData(this.mExtraData);
    }

    public PayChatRecord(int iTimeLeftS, long lAnchorId, long lUid, String sNickName, String sAvatarUrl, int iType, long lSendTime, int iSource, int iRuleType, String sContent, Map<String, String> mExtraData) {
        setITimeLeftS(iTimeLeftS);
        setLAnchorId(lAnchorId);
        setLUid(lUid);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setIType(iType);
        setLSendTime(lSendTime);
        setISource(iSource);
        setIRuleType(iRuleType);
        setSContent(sContent);
        setMExtraData(mExtraData);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.PayChatRecord";
    }

    public String fullClassName() {
        return "com.calnorel.wup.paychat.PayChatRecord";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iTimeLeftS, "iTimeLeftS");
        displayer.display(this.lAnchorId, "lAnchorId");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.iType, "iType");
        displayer.display(this.lSendTime, "lSendTime");
        displayer.display(this.iSource, "iSource");
        displayer.display(this.iRuleType, "iRuleType");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.mExtraData, "mExtraData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PayChatRecord that = (PayChatRecord) o;
        return JceUtil.equals(this.iTimeLeftS, that.iTimeLeftS) && JceUtil.equals(this.lAnchorId, that.lAnchorId) && JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.sNickName, that.sNickName) && JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl) && JceUtil.equals(this.iType, that.iType) && JceUtil.equals(this.lSendTime, that.lSendTime) && JceUtil.equals(this.iSource, that.iSource) && JceUtil.equals(this.iRuleType, that.iRuleType) && JceUtil.equals(this.sContent, that.sContent) && JceUtil.equals(this.mExtraData, that.mExtraData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTimeLeftS), JceUtil.hashCode(this.lAnchorId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.lSendTime), JceUtil.hashCode(this.iSource), JceUtil.hashCode(this.iRuleType), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.mExtraData)});
    }

    public int getITimeLeftS() {
        return this.iTimeLeftS;
    }

    public void setITimeLeftS(int iTimeLeftS) {
        this.iTimeLeftS = iTimeLeftS;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getLSendTime() {
        return this.lSendTime;
    }

    public void setLSendTime(long lSendTime) {
        this.lSendTime = lSendTime;
    }

    public int getISource() {
        return this.iSource;
    }

    public void setISource(int iSource) {
        this.iSource = iSource;
    }

    public int getIRuleType() {
        return this.iRuleType;
    }

    public void setIRuleType(int iRuleType) {
        this.iRuleType = iRuleType;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public Map<String, String> getMExtraData() {
        return this.mExtraData;
    }

    public void setMExtraData(Map<String, String> mExtraData) {
        this.mExtraData = mExtraData;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iTimeLeftS, 0);
        _os.write(this.lAnchorId, 1);
        _os.write(this.lUid, 2);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 3);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 4);
        }
        _os.write(this.iType, 5);
        _os.write(this.lSendTime, 6);
        _os.write(this.iSource, 7);
        _os.write(this.iRuleType, 8);
        if (this.sContent != null) {
            _os.write(this.sContent, 9);
        }
        if (this.mExtraData != null) {
            _os.write(this.mExtraData, 10);
        }
        if (this.tRichTextItem != null) {
            _os.write(this.tRichTextItem, 11);
        }
    }

    public void readFrom(JceInputStream _is) {
        setITimeLeftS(_is.read(this.iTimeLeftS, 0, false));
        setLAnchorId(_is.read(this.lAnchorId, 1, false));
        setLUid(_is.read(this.lUid, 2, false));
        setSNickName(_is.readString(3, false));
        setSAvatarUrl(_is.readString(4, false));
        setIType(_is.read(this.iType, 5, false));
        setLSendTime(_is.read(this.lSendTime, 6, false));
        setISource(_is.read(this.iSource, 7, false));
        setIRuleType(_is.read(this.iRuleType, 8, false));
        setSContent(_is.readString(9, false));
        if (cache_mExtraData == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mExtraData = __var;
        }
        setMExtraData((Map) _is.read(cache_mExtraData, 10, false));
        this.tRichTextItem = (RichTextItem) _is.read(new RichTextItem(), 11, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<PayChatRecord> CREATOR = new android.os.Parcelable.Creator<PayChatRecord>() {
        public PayChatRecord createFromParcel(android.os.Parcel parcel) {
            JceInputStream is = new JceInputStream();
            is.warp(parcel.createByteArray());
            PayChatRecord record = new PayChatRecord();
            record.readFrom(is);
            return record;
        }

        public PayChatRecord[] newArray(int size) {
            return new PayChatRecord[size];
        }
    };
}
