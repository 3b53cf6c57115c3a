package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FollowLiveListRsp extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<Card> cache_cardList;

    public ArrayList<Card> cardList = null;

    public FollowLiveListRsp() {
        setCardList(this.cardList);
    }

    public FollowLiveListRsp(ArrayList<Card> cardList) {
        setCardList(cardList);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FollowLiveListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowLiveListRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.cardList, "cardList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FollowLiveListRsp that = (FollowLiveListRsp) o;
        return JceUtil.equals(this.cardList, that.cardList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.cardList)});
    }

    public ArrayList<Card> getCardList() {
        return this.cardList;
    }

    public void setCardList(ArrayList<Card> cardList) {
        this.cardList = cardList;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.cardList != null) {
            _os.write(this.cardList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_cardList == null) {
            ArrayList<Card> __var = new ArrayList<>();
            __var.add(new Card());
            cache_cardList = __var;
        }
        setCardList((ArrayList) _is.read(cache_cardList, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FollowLiveListRsp> CREATOR = new Parcelable.Creator<FollowLiveListRsp>() {
        public FollowLiveListRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FollowLiveListRsp jceStruct = new FollowLiveListRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FollowLiveListRsp[] newArray(int i) {
            return new FollowLiveListRsp[i];
        }
    };
}
