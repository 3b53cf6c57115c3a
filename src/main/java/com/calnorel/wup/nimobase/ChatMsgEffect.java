package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ChatMsgEffect extends JceStruct implements Cloneable, Parcelable {

    public String sResource = "";

    public ChatMsgEffect() {
        setSResource(this.sResource);
    }

    public ChatMsgEffect(String sResource) {
        setSResource(sResource);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ChatMsgEffect";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ChatMsgEffect";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sResource, "sResource");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChatMsgEffect that = (ChatMsgEffect) o;
        return JceUtil.equals(this.sResource, that.sResource);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sResource)});
    }

    public String getSResource() {
        return this.sResource;
    }

    public void setSResource(String sResource) {
        this.sResource = sResource;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sResource != null) {
            _os.write(this.sResource, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSResource(_is.readString(0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ChatMsgEffect> CREATOR = new Parcelable.Creator<ChatMsgEffect>() {
        public ChatMsgEffect createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ChatMsgEffect jceStruct = new ChatMsgEffect();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ChatMsgEffect[] newArray(int i) {
            return new ChatMsgEffect[i];
        }
    };
}
