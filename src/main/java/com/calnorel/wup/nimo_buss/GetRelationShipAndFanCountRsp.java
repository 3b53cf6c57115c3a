package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRelationShipAndFanCountRsp extends JceStruct implements Cloneable, Parcelable {

    public int followCount = 0;
    public int relationship = 0;

    public GetRelationShipAndFanCountRsp() {
        setFollowCount(this.followCount);
        setRelationship(this.relationship);
    }

    public GetRelationShipAndFanCountRsp(int followCount, int relationship) {
        setFollowCount(followCount);
        setRelationship(relationship);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GetRelationShipAndFanCountRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetRelationShipAndFanCountRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.followCount, "followCount");
        displayer.display(this.relationship, "relationship");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRelationShipAndFanCountRsp that = (GetRelationShipAndFanCountRsp) o;
        return JceUtil.equals(this.followCount, that.followCount) && JceUtil.equals(this.relationship, that.relationship);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.followCount), JceUtil.hashCode(this.relationship)});
    }

    public int getFollowCount() {
        return this.followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getRelationship() {
        return this.relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.followCount, 0);
        _os.write(this.relationship, 1);
    }

    public void readFrom(JceInputStream _is) {
        setFollowCount(_is.read(this.followCount, 0, false));
        setRelationship(_is.read(this.relationship, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetRelationShipAndFanCountRsp> CREATOR = new Parcelable.Creator<GetRelationShipAndFanCountRsp>() {
        public GetRelationShipAndFanCountRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetRelationShipAndFanCountRsp jceStruct = new GetRelationShipAndFanCountRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetRelationShipAndFanCountRsp[] newArray(int i) {
            return new GetRelationShipAndFanCountRsp[i];
        }
    };
}
