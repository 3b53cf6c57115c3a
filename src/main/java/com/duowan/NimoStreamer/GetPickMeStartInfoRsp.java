/*
 * Carries an error code and a list of strings and moves them through JCE streams and Android
 * parcels. writeTo and readFrom use 0 for the code and 1 for the list, and the parcel form is
 * those stream bytes in one byte array. The one-element sample list built in readFrom is static
 * and shared by every instance.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetPickMeStartInfoRsp extends JceStruct implements Parcelable, Cloneable
{

    /**
     * vPreTitles starts null, so a default instance writes only the error code.
     */
    public GetPickMeStartInfoRsp()
    {
        iErrCode = 0;
        vPreTitles = null;
        setIErrCode(iErrCode);
        setVPreTitles(vPreTitles);
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to that
     * list show up here.
     */
    public GetPickMeStartInfoRsp(int i, ArrayList<String> arraylist)
    {
        iErrCode = 0;
        vPreTitles = null;
        setIErrCode(i);
        setVPreTitles(arraylist);
    }

    public int getIErrCode()
    {
        return iErrCode;
    }

    public void setIErrCode(int i)
    {
        iErrCode = i;
    }

    public ArrayList<String> getVPreTitles()
    {
        return vPreTitles;
    }

    public void setVPreTitles(ArrayList<String> arraylist)
    {
        vPreTitles = arraylist;
    }

    /**
     * Returns true only when the error codes and the lists both pass JceUtil.a. The casts to
     * Object select that overload for the list comparison.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        boolean flag = false;
        if(obj != null)
            if(getClass() != obj.getClass())
            {
                flag = false;
            } else
            {
                GetPickMeStartInfoRsp getpickmestartinforsp = (GetPickMeStartInfoRsp)obj;
                if(JceUtil.a(iErrCode, getpickmestartinforsp.iErrCode) && JceUtil.a((Object)vPreTitles, (Object)getpickmestartinforsp.vPreTitles))
                    return true;
            }
        return flag;
    }

    /**
     * Combines the JceUtil.a values of the code and the list with Arrays.hashCode, matching the
     * fields equals compares.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.a(iErrCode), JceUtil.a(vPreTitles)
        });
    }

    /**
     * Makes a shallow copy, so both copies share one vPreTitles list.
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

    /**
     * The list is written only when it is non-null; an empty list is still written.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.a(iErrCode, 0);
        if(vPreTitles != null)
            jceoutputstream.a(vPreTitles, 1);
    }

    /**
     * The code passes its current value and false. The list read passes the static sample, and its
     * result is cast unchecked to ArrayList<String>.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setIErrCode(jceinputstream.a(iErrCode, 0, false));
        if(cache_vPreTitles == null)
        {
            // one sample element tells the reader the list's element type
            cache_vPreTitles = new ArrayList<String>();
            cache_vPreTitles.add("");
        }
        setVPreTitles((ArrayList<String>)jceinputstream.a((Object)cache_vPreTitles, 1, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(iErrCode, "iErrCode");
        jcedisplayer.a(vPreTitles, "vPreTitles");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as one byte array; the flags argument is
     * unused.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }

    public String className()
    {
        return "Nimo.GetPickMeStartInfoRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPickMeStartInfoRsp";
    }

    public static final android.os.Parcelable.Creator<GetPickMeStartInfoRsp> CREATOR = new android.os.Parcelable.Creator<GetPickMeStartInfoRsp>() {

        // Mirrors writeToParcel: it reads the byte array back, wraps it in a JceInputStream and
        // runs readFrom on a default instance.
        public GetPickMeStartInfoRsp createFromParcel(Parcel parcel)
        {
            byte abyte0[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(abyte0);
            GetPickMeStartInfoRsp getpickmestartinforsp = new GetPickMeStartInfoRsp();
            getpickmestartinforsp.readFrom(jceinputstream);
            return getpickmestartinforsp;
        }

        public GetPickMeStartInfoRsp[] newArray(int i)
        {
            return new GetPickMeStartInfoRsp[i];
        }


    };
    public int iErrCode;
    public ArrayList<String> vPreTitles;
    /**
     * Built once in readFrom with a single empty-string element and shared by all instances, so
     * changing it would affect every later readFrom.
     */
    static ArrayList<String> cache_vPreTitles;


}
