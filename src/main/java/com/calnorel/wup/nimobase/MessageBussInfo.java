package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MessageBussInfo extends JceStruct implements Cloneable, Parcelable {

    public int iIsInterGift = 0;
    public int iIsMysteryMan = 0;
    public int iIsGamePlay = 0;
    public int iIsAutoSayHi = 0;
    public int iIsSayHello = 0;
    public int iIsPayChat = 0;
    public int iIsVoiceEmoji = 0;
    public int iIsFanActivity = 0;

    public MessageBussInfo() {
        setIIsInterGift(this.iIsInterGift);
    }

    public MessageBussInfo(int iIsInterGift) {
        setIIsInterGift(iIsInterGift);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MessageBussInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.MessageBussInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iIsInterGift, "iIsInterGift");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageBussInfo that = (MessageBussInfo) o;
        return JceUtil.equals(this.iIsInterGift, that.iIsInterGift);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIsInterGift)});
    }

    public int getIIsInterGift() {
        return this.iIsInterGift;
    }

    public void setIIsInterGift(int iIsInterGift) {
        this.iIsInterGift = iIsInterGift;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iIsInterGift, 0);
        _os.write(this.iIsMysteryMan, 1);
        _os.write(this.iIsGamePlay, 2);
        _os.write(this.iIsAutoSayHi, 3);
        _os.write(this.iIsSayHello, 4);
        _os.write(this.iIsPayChat, 5);
        _os.write(this.iIsVoiceEmoji, 6);
        _os.write(this.iIsFanActivity, 7);
    }

    public void readFrom(JceInputStream _is) {
        setIIsInterGift(_is.read(this.iIsInterGift, 0, false));
        this.iIsMysteryMan = _is.read(this.iIsMysteryMan, 1, false);
        this.iIsGamePlay = _is.read(this.iIsGamePlay, 2, false);
        this.iIsAutoSayHi = _is.read(this.iIsAutoSayHi, 3, false);
        this.iIsSayHello = _is.read(this.iIsSayHello, 4, false);
        this.iIsPayChat = _is.read(this.iIsPayChat, 5, false);
        this.iIsVoiceEmoji = _is.read(this.iIsVoiceEmoji, 6, false);
        this.iIsFanActivity = _is.read(this.iIsFanActivity, 7, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MessageBussInfo> CREATOR = new Parcelable.Creator<MessageBussInfo>() {
        public MessageBussInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MessageBussInfo jceStruct = new MessageBussInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MessageBussInfo[] newArray(int i) {
            return new MessageBussInfo[i];
        }
    };
}
