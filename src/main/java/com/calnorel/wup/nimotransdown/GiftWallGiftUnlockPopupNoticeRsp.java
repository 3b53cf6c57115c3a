package com.calnorel.wup.nimotransdown;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GiftWallGiftUnlockPopupNoticeRsp extends JceStruct implements Parcelable, Cloneable {
    public int sapphireAwardStatus = 0;

    public GiftWallGiftUnlockPopupNoticeRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GiftWallGiftUnlockPopupNoticeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimotransdown.GiftWallGiftUnlockPopupNoticeRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sapphireAwardStatus, "sapphireAwardStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sapphireAwardStatus, ((GiftWallGiftUnlockPopupNoticeRsp) o).sapphireAwardStatus);
    }

    public int hashCode() {
        return JceUtil.hashCode(this.sapphireAwardStatus);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.sapphireAwardStatus, 0);
    }

    public void readFrom(JceInputStream _is) {
        this.sapphireAwardStatus = _is.read(this.sapphireAwardStatus, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GiftWallGiftUnlockPopupNoticeRsp> CREATOR = new Parcelable.Creator<GiftWallGiftUnlockPopupNoticeRsp>() {
        public GiftWallGiftUnlockPopupNoticeRsp createFromParcel(Parcel parcel) {
            JceInputStream is = new JceInputStream(parcel.createByteArray());
            GiftWallGiftUnlockPopupNoticeRsp rsp = new GiftWallGiftUnlockPopupNoticeRsp();
            rsp.readFrom(is);
            return rsp;
        }

        public GiftWallGiftUnlockPopupNoticeRsp[] newArray(int size) {
            return new GiftWallGiftUnlockPopupNoticeRsp[size];
        }
    };
}
