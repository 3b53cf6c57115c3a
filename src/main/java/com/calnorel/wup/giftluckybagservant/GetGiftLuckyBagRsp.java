package com.calnorel.wup.giftluckybagservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetGiftLuckyBagRsp extends JceStruct implements Cloneable, Parcelable {

    static BagLottery cache_tBagLottery;

    public int iCode = 0;
    public BagLottery tBagLottery = null;

    public GetGiftLuckyBagRsp() {
        setICode(this.iCode);
        setTBagLottery(this.tBagLottery);
    }

    public GetGiftLuckyBagRsp(int iCode, BagLottery tBagLottery) {
        setICode(iCode);
        setTBagLottery(tBagLottery);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetGiftLuckyBagRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftluckybagservant.GetGiftLuckyBagRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.tBagLottery, "tBagLottery");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGiftLuckyBagRsp that = (GetGiftLuckyBagRsp) o;
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.tBagLottery, that.tBagLottery);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.tBagLottery)});
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public BagLottery getTBagLottery() {
        return this.tBagLottery;
    }

    public void setTBagLottery(BagLottery tBagLottery) {
        this.tBagLottery = tBagLottery;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.tBagLottery != null) {
            _os.write(this.tBagLottery, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        if (cache_tBagLottery == null) {
            cache_tBagLottery = new BagLottery();
        }
        setTBagLottery((BagLottery) _is.read(cache_tBagLottery, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetGiftLuckyBagRsp> CREATOR = new Parcelable.Creator<GetGiftLuckyBagRsp>() {
        public GetGiftLuckyBagRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetGiftLuckyBagRsp jceStruct = new GetGiftLuckyBagRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetGiftLuckyBagRsp[] newArray(int i) {
            return new GetGiftLuckyBagRsp[i];
        }
    };
}
