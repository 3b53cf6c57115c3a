package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OpenLotteryRecordReq extends JceStruct implements Cloneable, Parcelable {

    static UserId cache_tUser;

    public String sOrderBatchId = "";
    public int iPageNum = 0;
    public int iPageSize = 0;
    public UserId tUser = null;

    public OpenLotteryRecordReq() {
        setSOrderBatchId(this.sOrderBatchId);
        setIPageNum(this.iPageNum);
        setIPageSize(this.iPageSize);
        setTUser(this.tUser);
    }

    public OpenLotteryRecordReq(String sOrderBatchId, int iPageNum, int iPageSize, UserId tUser) {
        setSOrderBatchId(sOrderBatchId);
        setIPageNum(iPageNum);
        setIPageSize(iPageSize);
        setTUser(tUser);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.OpenLotteryRecordReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.OpenLotteryRecordReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sOrderBatchId, "sOrderBatchId");
        displayer.display(this.iPageNum, "iPageNum");
        displayer.display(this.iPageSize, "iPageSize");
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OpenLotteryRecordReq that = (OpenLotteryRecordReq) o;
        return JceUtil.equals(this.sOrderBatchId, that.sOrderBatchId) && JceUtil.equals(this.iPageNum, that.iPageNum) && JceUtil.equals(this.iPageSize, that.iPageSize) && JceUtil.equals(this.tUser, that.tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sOrderBatchId), JceUtil.hashCode(this.iPageNum), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.tUser)});
    }

    public String getSOrderBatchId() {
        return this.sOrderBatchId;
    }

    public void setSOrderBatchId(String sOrderBatchId) {
        this.sOrderBatchId = sOrderBatchId;
    }

    public int getIPageNum() {
        return this.iPageNum;
    }

    public void setIPageNum(int iPageNum) {
        this.iPageNum = iPageNum;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sOrderBatchId != null) {
            _os.write(this.sOrderBatchId, 0);
        }
        _os.write(this.iPageNum, 1);
        _os.write(this.iPageSize, 2);
        if (this.tUser != null) {
            _os.write(this.tUser, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSOrderBatchId(_is.readString(0, false));
        setIPageNum(_is.read(this.iPageNum, 1, false));
        setIPageSize(_is.read(this.iPageSize, 2, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<OpenLotteryRecordReq> CREATOR = new Parcelable.Creator<OpenLotteryRecordReq>() {
        public OpenLotteryRecordReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            OpenLotteryRecordReq jceStruct = new OpenLotteryRecordReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public OpenLotteryRecordReq[] newArray(int i) {
            return new OpenLotteryRecordReq[i];
        }
    };
}
