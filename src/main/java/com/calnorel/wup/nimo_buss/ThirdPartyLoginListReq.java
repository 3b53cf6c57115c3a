/*
 * Models a request made of a nested BaseParam struct, two strings and an int, encoded in the JCE
 * tagged binary format and passable through Android parcels. writeTo emits each non-null field
 * under tags 0 to 3, and readFrom decodes from the same tags. Decoding the nested struct uses a
 * static template instance that every object of the class shares. writeToParcel and CREATOR wrap
 * those two methods around a single byte array, so a parcel round trip is an encode followed by a
 * decode into a fresh default instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ThirdPartyLoginListReq extends JceStruct implements Cloneable, Parcelable
{

    public ThirdPartyLoginListReq()
    {
        baseParam = null;
        language = "";
        countryCode = "";
        lcid = 0;
        setBaseParam(null);
        setLanguage(language);
        setCountryCode(countryCode);
        setLcid(lcid);
    }

    /**
     * baseParam is stored by reference, so the caller and this request hold the same BaseParam
     * object and later changes to it show in both.
     */
    public ThirdPartyLoginListReq(BaseParam baseParam, String language, String countryCode, int lcid)
    {
        this.baseParam = null;
        this.language = "";
        this.countryCode = "";
        this.lcid = 0;
        setBaseParam(baseParam);
        setLanguage(language);
        setCountryCode(countryCode);
        setLcid(lcid);
    }

    public String className()
    {
        return "NimoBuss.ThirdPartyLoginListReq";
    }

    /**
     * The copy is shallow, so it shares the original's BaseParam reference; the string and int
     * fields are independent.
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

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(baseParam, "baseParam");
        jcedisplayer.display(language, "language");
        jcedisplayer.display(countryCode, "countryCode");
        jcedisplayer.display(lcid, "lcid");
    }

    public boolean equals(Object obj)
    {
        if (this == obj) {return true;}
        if (obj == null || getClass() != obj.getClass()) {return false;}
        else{
            ThirdPartyLoginListReq thirdpartyloginlistreq = (ThirdPartyLoginListReq)obj;
            // All four fields are compared in tag order, starting with the nested BaseParam.
            return JceUtil.equals(baseParam, thirdpartyloginlistreq.baseParam) && JceUtil.equals(language, thirdpartyloginlistreq.language)
                    && JceUtil.equals(countryCode, thirdpartyloginlistreq.countryCode) &&
                    JceUtil.equals(lcid, thirdpartyloginlistreq.lcid);
        }
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.ThirdPartyLoginListReq";
    }

    public BaseParam getBaseParam()
    {
        return baseParam;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public String getLanguage()
    {
        return language;
    }

    public int getLcid()
    {
        return lcid;
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(baseParam), JceUtil.hashCode(language), JceUtil.hashCode(countryCode), JceUtil.hashCode(lcid)
        });
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Creates the shared static template on the first decode and reuses it on every later
        // call; it is passed as the value for the tag 0 read, and what the stream returns is cast
        // to BaseParam and stored.
        if(cache_baseParam == null)
            cache_baseParam = new BaseParam();
        setBaseParam((BaseParam)jceinputstream.read(cache_baseParam, 0, false));
        setLanguage(jceinputstream.readString(1, false));
        setCountryCode(jceinputstream.readString(2, false));
        // lcid passes its current value as the fallback for a missing tag 3; the string reads pass
        // none.
        setLcid(jceinputstream.read(lcid, 3, false));
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public void setLcid(int lcid)
    {
        this.lcid = lcid;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // Each reference field is written only when non-null, so a request without baseParam
        // yields bytes with no tag 0, which readFrom accepts because that read is not required.
        if(baseParam != null)
            jceoutputstream.write(baseParam, 0);
        if(language != null)
            jceoutputstream.write(language, 1);
        if(countryCode != null)
            jceoutputstream.write(countryCode, 2);
        jceoutputstream.write(lcid, 3);
    }

    public static final Parcelable.Creator<ThirdPartyLoginListReq> CREATOR = new Parcelable.Creator<ThirdPartyLoginListReq>() {

        public ThirdPartyLoginListReq createFromParcel(Parcel parcel)
        {
            // Reverses writeToParcel: one byte array is read from the parcel and decoded into a
            // new default instance.
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            ThirdPartyLoginListReq thirdpartyloginlistreq = new ThirdPartyLoginListReq();
            thirdpartyloginlistreq.readFrom(jceinputstream);
            return thirdpartyloginlistreq;
        }

        public ThirdPartyLoginListReq[] newArray(int size)
        {
            return new ThirdPartyLoginListReq[size];
        }

    }
;
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        byte bytes[] = jceoutputstream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    /**
     * Static and package-visible, so one instance is shared by every ThirdPartyLoginListReq; it
     * stays null until the first readFrom call.
     */
    static BaseParam cache_baseParam;
    /**
     * Wire tags used by readFrom and writeTo: baseParam 0, language 1, countryCode 2, lcid 3.
     */
    public BaseParam baseParam;
    public String language;
    public String countryCode;
    public int lcid;

}
