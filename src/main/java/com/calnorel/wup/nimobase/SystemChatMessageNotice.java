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

public class SystemChatMessageNotice extends JceStruct implements Cloneable, Parcelable {

    static RichText cache_tSystemMessage;

    public RichText tSystemMessage = null;
    public long lAnchorId = 0;
    public int iMessageSource = 0;
    public int iJumpType = 0;
    public String sJumpUrl = "";
    public String sJumpData = "";

    public SystemChatMessageNotice() {
        setTSystemMessage(this.tSystemMessage);
        setLAnchorId(this.lAnchorId);
        setIMessageSource(this.iMessageSource);
        setIJumpType(this.iJumpType);
        setSJumpUrl(this.sJumpUrl);
        setSJumpData(this.sJumpData);
    }

    public SystemChatMessageNotice(RichText tSystemMessage, long lAnchorId, int iMessageSource, int iJumpType, String sJumpUrl, String sJumpData) {
        setTSystemMessage(tSystemMessage);
        setLAnchorId(lAnchorId);
        setIMessageSource(iMessageSource);
        setIJumpType(iJumpType);
        setSJumpUrl(sJumpUrl);
        setSJumpData(sJumpData);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.SystemChatMessageNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.SystemChatMessageNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tSystemMessage, "tSystemMessage");
        displayer.display(this.lAnchorId, "lAnchorId");
        displayer.display(this.iMessageSource, "iMessageSource");
        displayer.display(this.iJumpType, "iJumpType");
        displayer.display(this.sJumpUrl, "sJumpUrl");
        displayer.display(this.sJumpData, "sJumpData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SystemChatMessageNotice that = (SystemChatMessageNotice) o;
        return JceUtil.equals(this.tSystemMessage, that.tSystemMessage) && JceUtil.equals(this.lAnchorId, that.lAnchorId) && JceUtil.equals(this.iMessageSource, that.iMessageSource) && JceUtil.equals(this.iJumpType, that.iJumpType) && JceUtil.equals(this.sJumpUrl, that.sJumpUrl) && JceUtil.equals(this.sJumpData, that.sJumpData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tSystemMessage), JceUtil.hashCode(this.lAnchorId), JceUtil.hashCode(this.iMessageSource), JceUtil.hashCode(this.iJumpType), JceUtil.hashCode(this.sJumpUrl), JceUtil.hashCode(this.sJumpData)});
    }

    public RichText getTSystemMessage() {
        return this.tSystemMessage;
    }

    public void setTSystemMessage(RichText tSystemMessage) {
        this.tSystemMessage = tSystemMessage;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getIMessageSource() {
        return this.iMessageSource;
    }

    public void setIMessageSource(int iMessageSource) {
        this.iMessageSource = iMessageSource;
    }

    public int getIJumpType() {
        return this.iJumpType;
    }

    public void setIJumpType(int iJumpType) {
        this.iJumpType = iJumpType;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    public String getSJumpData() {
        return this.sJumpData;
    }

    public void setSJumpData(String sJumpData) {
        this.sJumpData = sJumpData;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tSystemMessage != null) {
            _os.write(this.tSystemMessage, 0);
        }
        _os.write(this.lAnchorId, 1);
        _os.write(this.iMessageSource, 2);
        _os.write(this.iJumpType, 3);
        if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 4);
        }
        if (this.sJumpData != null) {
            _os.write(this.sJumpData, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tSystemMessage == null) {
            cache_tSystemMessage = new RichText();
        }
        setTSystemMessage((RichText) _is.read(cache_tSystemMessage, 0, false));
        setLAnchorId(_is.read(this.lAnchorId, 1, false));
        setIMessageSource(_is.read(this.iMessageSource, 2, false));
        setIJumpType(_is.read(this.iJumpType, 3, false));
        setSJumpUrl(_is.readString(4, false));
        setSJumpData(_is.readString(5, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SystemChatMessageNotice> CREATOR = new Parcelable.Creator<SystemChatMessageNotice>() {
        public SystemChatMessageNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            SystemChatMessageNotice jceStruct = new SystemChatMessageNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public SystemChatMessageNotice[] newArray(int i) {
            return new SystemChatMessageNotice[i];
        }
    };
}
