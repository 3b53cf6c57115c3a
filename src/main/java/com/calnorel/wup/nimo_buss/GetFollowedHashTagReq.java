package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFollowedHashTagReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public int pageIndex = 0;
    public int pageCount = 0;
    public BaseParam baseParam = null;

    public GetFollowedHashTagReq() {
        setPageIndex(this.pageIndex);
        setBaseParam(this.baseParam);
    }

    public GetFollowedHashTagReq(int pageIndex, BaseParam baseParam) {
        setPageIndex(pageIndex);
        setBaseParam(baseParam);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GetFollowedHashTagReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFollowedHashTagReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.pageIndex, "pageIndex");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetFollowedHashTagReq that = (GetFollowedHashTagReq) o;
        return JceUtil.equals(this.pageIndex, that.pageIndex) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.baseParam)});
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.pageIndex, 0);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 1);
        }
        _os.write(this.pageCount, 2);
    }

    public void readFrom(JceInputStream _is) {
        setPageIndex(_is.read(this.pageIndex, 0, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 1, false));
        this.pageCount = _is.read(this.pageCount, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetFollowedHashTagReq> CREATOR = new Parcelable.Creator<GetFollowedHashTagReq>() {
        public GetFollowedHashTagReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetFollowedHashTagReq jceStruct = new GetFollowedHashTagReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetFollowedHashTagReq[] newArray(int i) {
            return new GetFollowedHashTagReq[i];
        }
    };
}
