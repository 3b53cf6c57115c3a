package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRecreationListRsp extends JceStruct implements Cloneable, Parcelable {

    static CardList cache_dataList;

    public CardList dataList = null;
    public int end = 0;
    public byte[] liveRoomPageContext = null;
    public byte[] videoPageContext = null;

    public GetRecreationListRsp() {
        setDataList(this.dataList);
    }

    public GetRecreationListRsp(CardList dataList) {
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
        return "NimoBuss.GetRecreationListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetRecreationListRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.dataList, "dataList");
        displayer.display(this.end, "end");
        displayer.display(this.videoPageContext, "videoPageContext");
        displayer.display(this.liveRoomPageContext, "liveRoomPageContext");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRecreationListRsp that = (GetRecreationListRsp) o;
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
        _os.write(this.end, 1);
        if (this.videoPageContext != null) {
            _os.write(this.videoPageContext, 2);
        }
        if (this.liveRoomPageContext != null) {
            _os.write(this.liveRoomPageContext, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_dataList == null) {
            cache_dataList = new CardList();
        }
        setDataList((CardList) _is.read(cache_dataList, 0, false));
        this.end = _is.read(this.end, 1, false);
        this.videoPageContext = _is.read(new byte[]{0}, 2, false);
        this.liveRoomPageContext = _is.read(new byte[]{0}, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetRecreationListRsp> CREATOR = new Parcelable.Creator<GetRecreationListRsp>() {
        public GetRecreationListRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetRecreationListRsp jceStruct = new GetRecreationListRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetRecreationListRsp[] newArray(int i) {
            return new GetRecreationListRsp[i];
        }
    };
}
