package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetGameRoomRecommendRsp extends JceStruct implements Cloneable, Parcelable {

    static CardList cache_dataList;

    public CardList dataList = null;

    static LiveRoomView cache_currentLiveRoomView;

    public LiveRoomView currentLiveRoomView = null;

    public GetGameRoomRecommendRsp() {
        setDataList(this.dataList);
    }

    public GetGameRoomRecommendRsp(CardList dataList) {
        setDataList(dataList);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GetGameRoomRecommendRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetGameRoomRecommendRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.dataList, "dataList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGameRoomRecommendRsp that = (GetGameRoomRecommendRsp) o;
        return JceUtil.equals(this.dataList, that.dataList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.dataList)});
    }

    public CardList getDataList() {
        return this.dataList;
    }

    public void setDataList(CardList dataList) {
        this.dataList = dataList;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.dataList != null) {
            _os.write(this.dataList, 0);
        }
        if (this.currentLiveRoomView != null) {
            _os.write(this.currentLiveRoomView, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_dataList == null) {
            cache_dataList = new CardList();
        }
        setDataList((CardList) _is.read(cache_dataList, 0, false));
        if (cache_currentLiveRoomView == null) {
            cache_currentLiveRoomView = new LiveRoomView();
        }
        this.currentLiveRoomView = (LiveRoomView) _is.read(cache_currentLiveRoomView, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetGameRoomRecommendRsp> CREATOR = new Parcelable.Creator<GetGameRoomRecommendRsp>() {
        public GetGameRoomRecommendRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetGameRoomRecommendRsp jceStruct = new GetGameRoomRecommendRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetGameRoomRecommendRsp[] newArray(int i) {
            return new GetGameRoomRecommendRsp[i];
        }
    };
}
