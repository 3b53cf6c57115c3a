package com.calnorel.wup.giftluckybagservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetGiftLuckyBagReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUserId;

    public long lRoomId = 0;
    public UserId tUserId = null;

    public GetGiftLuckyBagReq() {
        setLRoomId(this.lRoomId);
        setTUserId(this.tUserId);
    }

    public GetGiftLuckyBagReq(long lRoomId, UserId tUserId) {
        setLRoomId(lRoomId);
        setTUserId(tUserId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetGiftLuckyBagReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftluckybagservant.GetGiftLuckyBagReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.tUserId, "tUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGiftLuckyBagReq that = (GetGiftLuckyBagReq) o;
        return JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.tUserId, that.tUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.tUserId)});
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        if (this.tUserId != null) {
            _os.write(this.tUserId, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetGiftLuckyBagReq> CREATOR = new Parcelable.Creator<GetGiftLuckyBagReq>() {
        public GetGiftLuckyBagReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetGiftLuckyBagReq jceStruct = new GetGiftLuckyBagReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetGiftLuckyBagReq[] newArray(int i) {
            return new GetGiftLuckyBagReq[i];
        }
    };
}
