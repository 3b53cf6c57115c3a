package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FollowListWithFriendReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public int pageSize = 0;
    public int pageIndex = 0;
    public BaseParam baseParam = null;

    public FollowListWithFriendReq() {
        setPageSize(this.pageSize);
        setPageIndex(this.pageIndex);
        setBaseParam(this.baseParam);
    }

    public FollowListWithFriendReq(int pageSize, int pageIndex, BaseParam baseParam) {
        setPageSize(pageSize);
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
        return "NimoBuss.FollowListWithFriendReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowListWithFriendReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.pageSize, "pageSize");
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
        FollowListWithFriendReq that = (FollowListWithFriendReq) o;
        return JceUtil.equals(this.pageSize, that.pageSize) && JceUtil.equals(this.pageIndex, that.pageIndex) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.pageIndex), JceUtil.hashCode(this.baseParam)});
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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
        _os.write(this.pageSize, 0);
        _os.write(this.pageIndex, 1);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setPageSize(_is.read(this.pageSize, 0, false));
        setPageIndex(_is.read(this.pageIndex, 1, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FollowListWithFriendReq> CREATOR = new Parcelable.Creator<FollowListWithFriendReq>() {
        public FollowListWithFriendReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FollowListWithFriendReq jceStruct = new FollowListWithFriendReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FollowListWithFriendReq[] newArray(int i) {
            return new FollowListWithFriendReq[i];
        }
    };
}
