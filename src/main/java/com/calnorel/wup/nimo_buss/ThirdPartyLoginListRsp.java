/*
 * Holds a response record of a long, two strings and an int as a JCE struct, converting it between
 * Java fields, the JCE tagged binary format, Android parcels and indented text. writeTo and
 * readFrom tie each field to the same tag from 0 to 3, and encoded bytes only decode correctly
 * while that pairing holds. The parcel methods reuse that encoding, writing and reading one byte
 * array. equals and hashCode use the same four fields.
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

public class ThirdPartyLoginListRsp extends JceStruct implements Cloneable, Parcelable
{

    public ThirdPartyLoginListRsp()
    {
        id = 0L;
        countryCode = "";
        content = "";
        version = 0;
        setId(id);
        setCountryCode(countryCode);
        setContent(content);
        setVersion(version);
    }

    /**
     * The fields get defaults first and the setters then store the arguments unchanged, so null
     * strings stay null.
     */
    public ThirdPartyLoginListRsp(long id, String countryCode, String content, int version)
    {
        this.id = 0L;
        this.countryCode = "";
        this.content = "";
        this.version = 0;
        setId(id);
        setCountryCode(countryCode);
        setContent(content);
        setVersion(version);
    }

    public String className()
    {
        return "NimoBuss.ThirdPartyLoginListRsp";
    }

    /**
     * Object.clone gives a shallow copy; with only primitives and immutable Strings in the fields,
     * the copy is fully independent, and null is returned only if cloning throws.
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
        jcedisplayer.display(id, "id");
        jcedisplayer.display(countryCode, "countryCode");
        jcedisplayer.display(content, "content");
        jcedisplayer.display(version, "version");
    }

    public boolean equals(Object obj)
    {
        if (this == obj) {return true;}
        // Exact-class check: a subclass instance never equals this class, even with the same four
        // values.
        if (obj == null || getClass() != obj.getClass()) {return false;}
        else{
            ThirdPartyLoginListRsp thirdpartyloginlistrsp = (ThirdPartyLoginListRsp)obj;
            return JceUtil.equals(id, thirdpartyloginlistrsp.id) && JceUtil.equals(countryCode, thirdpartyloginlistrsp.countryCode)
                    && JceUtil.equals(content, thirdpartyloginlistrsp.content) &&
                    JceUtil.equals(version, thirdpartyloginlistrsp.version);
        }
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.ThirdPartyLoginListRsp";
    }

    public String getContent()
    {
        return content;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public long getId()
    {
        return id;
    }

    public int getVersion()
    {
        return version;
    }

    public int hashCode()
    {
        // Combines the four per-field hashes through Arrays.hashCode in tag order, matching the
        // fields equals compares.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(id), JceUtil.hashCode(countryCode), JceUtil.hashCode(content), JceUtil.hashCode(version)
        });
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // id and version pass their current values as fallbacks, so on a new instance a missing
        // tag 0 or 3 leaves 0.
        setId(jceinputstream.read(id, 0, false));
        setCountryCode(jceinputstream.readString(1, false));
        setContent(jceinputstream.readString(2, false));
        setVersion(jceinputstream.read(version, 3, false));
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // id and version are always written; countryCode and content are written only when
        // non-null, so a null string leaves its tag absent from the bytes.
        jceoutputstream.write(id, 0);
        if(countryCode != null)
            jceoutputstream.write(countryCode, 1);
        if(content != null)
            jceoutputstream.write(content, 2);
        jceoutputstream.write(version, 3);
    }

    public static final Parcelable.Creator<ThirdPartyLoginListRsp> CREATOR = new Parcelable.Creator<ThirdPartyLoginListRsp>() {

        public ThirdPartyLoginListRsp createFromParcel(Parcel parcel)
        {
            // Reads the byte array written by writeToParcel and decodes it with readFrom into a
            // new default instance.
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            ThirdPartyLoginListRsp thirdpartyloginlistrsp = new ThirdPartyLoginListRsp();
            thirdpartyloginlistrsp.readFrom(jceinputstream);
            return thirdpartyloginlistrsp;
        }

        public ThirdPartyLoginListRsp[] newArray(int size)
        {
            return new ThirdPartyLoginListRsp[size];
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
     * Wire tags used by readFrom and writeTo: id 0, countryCode 1, content 2, version 3.
     */
    public long id;
    public String countryCode;
    public String content;
    public int version;
}
