/*
 * Carries a reply made of an error code and one nested PickMeDetailInfo, and converts it to and
 * from a JCE stream and an Android Parcel. writeTo passes the code under index 0 and the nested
 * struct under index 1, and readFrom takes them back in the same order under the same indexes.
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR turns them back into an
 * object by running readFrom on a fresh instance. A static PickMeDetailInfo, created on the first
 * readFrom, is shared by every instance.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPickMeDetailInfoRsp extends JceStruct implements Parcelable, Cloneable
{

    public GetPickMeDetailInfoRsp()
    {
        iErrCode = 0;
        tPMDetailInfo = null;
        setIErrCode(iErrCode);
        setTPMDetailInfo(tPMDetailInfo);
    }

    /**
     * Stores the given code and keeps the nested struct by reference; a null struct stays null,
     * and writeTo then leaves it out.
     */
    public GetPickMeDetailInfoRsp(int i, PickMeDetailInfo pickmedetailinfo)
    {
        iErrCode = 0;
        tPMDetailInfo = null;
        setIErrCode(i);
        setTPMDetailInfo(pickmedetailinfo);
    }

    public int getIErrCode()
    {
        return iErrCode;
    }

    public void setIErrCode(int i)
    {
        iErrCode = i;
    }

    public PickMeDetailInfo getTPMDetailInfo()
    {
        return tPMDetailInfo;
    }

    public void setTPMDetailInfo(PickMeDetailInfo pickmedetailinfo)
    {
        tPMDetailInfo = pickmedetailinfo;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        // Because the check uses getClass equality, a subclass instance never compares equal to
        // this type.
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            GetPickMeDetailInfoRsp getpickmedetailinforsp = (GetPickMeDetailInfoRsp)obj;
            return JceUtil.a(iErrCode, getpickmedetailinforsp.iErrCode) && JceUtil.a(tPMDetailInfo, getpickmedetailinforsp.tPMDetailInfo);
        }
    }

    /**
     * Built from the same two fields that equals compares.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(iErrCode), JceUtil.a(tPMDetailInfo)
        });
    }

    /**
     * Returns whatever the superclass clone gives; if CloneNotSupportedException is thrown, it is
     * swallowed and null comes back.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.a(iErrCode, 0);
        // The code under index 0 is always passed, while the nested struct is passed only when it
        // is non-null.
        if(tPMDetailInfo != null)
            jceoutputstream.a(tPMDetailInfo, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        setIErrCode(jceinputstream.a(iErrCode, 0, false));
        // The template struct is created once per class and then shared, so every readFrom hands
        // the same object to the stream call for index 1.
        if(cache_tPMDetailInfo == null)
            cache_tPMDetailInfo = new PickMeDetailInfo();
        setTPMDetailInfo((PickMeDetailInfo)jceinputstream.b(cache_tPMDetailInfo, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iErrCode, "iErrCode");
        jcedisplayer.a(tPMDetailInfo, "tPMDetailInfo");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Ignores the flags; the parcel receives exactly the bytes that writeTo produced.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public String className()
    {
        return "Nimo.GetPickMeDetailInfoRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPickMeDetailInfoRsp";
    }

    public static final Parcelable.Creator<GetPickMeDetailInfoRsp> CREATOR = new Parcelable.Creator() {

        public Object createFromParcel(Parcel parcel)
        {
            return parseFromParcel(parcel);
        }

        // Rebuilds an object from the byte array that writeToParcel wrote, by running readFrom on
        // a default instance.
        public GetPickMeDetailInfoRsp parseFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(bytes);
            GetPickMeDetailInfoRsp getpickmedetailinforsp = new GetPickMeDetailInfoRsp();
            getpickmedetailinforsp.readFrom(jceinputstream);
            return getpickmedetailinforsp;
        }

        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        public GetPickMeDetailInfoRsp[] createArray(int i)
        {
            return new GetPickMeDetailInfoRsp[i];
        }

    };
    public int iErrCode;
    public PickMeDetailInfo tPMDetailInfo;
    /**
     * Static template for index 1, built lazily by readFrom and kept for the life of the class.
     */
    static PickMeDetailInfo cache_tPMDetailInfo;

}
