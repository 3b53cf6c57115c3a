/*
 * Holds an int iErrCode and a PickMeDetailInfo as a JCE struct that can also travel as an Android
 * Parcelable. writeTo and readFrom use index 0 for iErrCode and 1 for tPMDetailInfo. writeToParcel
 * and CREATOR route through them, so both methods must keep the same indexes. The constructor and
 * setter store the PickMeDetailInfo by reference without copying it.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.duowan.Nimo.PickMeDetailInfo;

public class GetPickMeDetailInfoRsp extends JceStruct implements Parcelable, Cloneable {

    public int iErrCode = 0;
    public PickMeDetailInfo tPMDetailInfo = null;

    public GetPickMeDetailInfoRsp() {
        setIErrCode(iErrCode);
        setTPMDetailInfo(tPMDetailInfo);
    }


    public GetPickMeDetailInfoRsp(int i, PickMeDetailInfo pickmedetailinfo) {
        setIErrCode(i);
        setTPMDetailInfo(pickmedetailinfo);
    }


    public int getIErrCode() {
        return iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }


    public PickMeDetailInfo getTPMDetailInfo() {
        return tPMDetailInfo;
    }

    public void setTPMDetailInfo(PickMeDetailInfo tPMDetailInfo) {
        this.tPMDetailInfo = tPMDetailInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj || getClass() != obj.getClass())
            return false;
        GetPickMeDetailInfoRsp other = (GetPickMeDetailInfoRsp) obj;
        // Both fields must match, and obj must be exactly this class, not a subclass.
        return (JceUtil.a(iErrCode, other.iErrCode) && JceUtil.a(tPMDetailInfo, other.tPMDetailInfo));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.a(iErrCode), JceUtil.a(tPMDetailInfo) });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone() is caught, leaving o null, so null
            // can be returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // iErrCode is written even when 0, while a null tPMDetailInfo is skipped.
        os.a(iErrCode, 0);
        if (null != this.tPMDetailInfo) {
            os.a(tPMDetailInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        setIErrCode(is.a(iErrCode, 0, false));
        // The static cache_tPMDetailInfo is created on the first readFrom of any instance. Every
        // later call passes it to the read for index 1.
        if (cache_tPMDetailInfo == null) {
            cache_tPMDetailInfo = new PickMeDetailInfo();
        }
        setTPMDetailInfo((PickMeDetailInfo) is.b(cache_tPMDetailInfo, 1, false));
    }

    @Override
    public void display(StringBuilder os, int i) {
        JceDisplayer os_ = new JceDisplayer(os, i);
        os_.a(iErrCode, "iErrCode");
        // display labels each field with its name, in writeTo order.
        os_.a(tPMDetailInfo, "tPMDetailInfo");
    }

    public String className() {
        return "Nimo.GetPickMeDetailInfoRsp";
    }

    public String fullClassName() {
        // This is a fixed literal, not derived from getClass(), so it stays the same if the class
        // is renamed or moved.
        return "com.duowan.Nimo.GetPickMeDetailInfoRsp";
    }

    // static com.duowan.NimoStreamer.PickMeDetailInfo
    static PickMeDetailInfo cache_tPMDetailInfo;

    @Override
    public int describeContents() {
        // Returning 0 reports no special objects, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // The whole writeTo encoding goes into the parcel as one byte array, which
        // createFromParcel reads back with createByteArray.
        parcel.writeByteArray(os.b());
    }

    public static final Parcelable.Creator<GetPickMeDetailInfoRsp> CREATOR = new Parcelable.Creator<GetPickMeDetailInfoRsp>() {
        @Override
        public GetPickMeDetailInfoRsp createFromParcel(Parcel parcel) {
            JceInputStream iStream = new JceInputStream();
            byte[] byteArray = parcel.createByteArray();
            iStream.a(byteArray);
            GetPickMeDetailInfoRsp result = new GetPickMeDetailInfoRsp();
            result.readFrom(iStream);
            return result;
        }

        @Override
        public GetPickMeDetailInfoRsp[] newArray(int i) {
            return new GetPickMeDetailInfoRsp[i];
        }
    };
}
