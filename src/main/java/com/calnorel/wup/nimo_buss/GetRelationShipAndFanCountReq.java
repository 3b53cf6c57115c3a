package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRelationShipAndFanCountReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public long anchorId = 0;
    public BaseParam baseParam = null;

    public GetRelationShipAndFanCountReq() {
        setAnchorId(this.anchorId);
        setBaseParam(this.baseParam);
    }

    public GetRelationShipAndFanCountReq(long anchorId, BaseParam baseParam) {
        setAnchorId(anchorId);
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
        return "NimoBuss.GetRelationShipAndFanCountReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRelationShipAndFanCountReq that = (GetRelationShipAndFanCountReq) o;
        return JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.baseParam)});
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchorId, 0);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAnchorId(_is.read(this.anchorId, 0, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetRelationShipAndFanCountReq> CREATOR = new Parcelable.Creator<GetRelationShipAndFanCountReq>() {
        public GetRelationShipAndFanCountReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetRelationShipAndFanCountReq jceStruct = new GetRelationShipAndFanCountReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetRelationShipAndFanCountReq[] newArray(int i) {
            return new GetRelationShipAndFanCountReq[i];
        }
    };
}
