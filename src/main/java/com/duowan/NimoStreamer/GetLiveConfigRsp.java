/*
 * Carries an integer code and two maps keyed by integers, one holding strings and one holding byte
 * arrays. writeTo sends them under numbers 0, 1 and 2, and readFrom reads them back in the same
 * order using lazily built static sample maps. The Parcelable methods wrap exactly that encoding:
 * writeToParcel stores writeTo's bytes as one array, and CREATOR passes them to readFrom on a new
 * object. equals, hashCode and display cover all three fields.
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
import java.util.HashMap;
import java.util.Map;

public class GetLiveConfigRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode;
    public Map<Integer, String> mConfig;
    public Map<Integer, byte[]> mNewConfig;

    public GetLiveConfigRsp() {
        this.iCode = 0;
        this.mConfig = null;
        this.mNewConfig = null;
    }

    /**
     * Defaults are set and then replaced by the arguments. The maps are kept by reference, so
     * entries the caller adds later show up here.
     */
    public GetLiveConfigRsp(int iCode2, Map<Integer, String> mConfig2, Map<Integer, byte[]> mNewConfig2) {
        this.iCode = 0;
        this.mConfig = null;
        this.mNewConfig = null;
        this.iCode = iCode2;
        this.mConfig = mConfig2;
        this.mNewConfig = mNewConfig2;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode2) {
        this.iCode = iCode2;
    }

    public Map<Integer, String> getMConfig() {
        return this.mConfig;
    }

    public void setMConfig(Map<Integer, String> mConfig2) {
        this.mConfig = mConfig2;
    }

    public Map<Integer, byte[]> getMNewConfig() {
        return this.mNewConfig;
    }

    public void setMNewConfig(Map<Integer, byte[]> mNewConfig2) {
        this.mNewConfig = mNewConfig2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetLiveConfigRsp getLiveConfigRsp = (GetLiveConfigRsp) o;
        // All three fields must pass JceUtil.a; && stops at the first mismatch.
        if (JceUtil.a(this.iCode, getLiveConfigRsp.iCode) && JceUtil.a((Object) this.mConfig, (Object) getLiveConfigRsp.mConfig) && JceUtil.a((Object) this.mNewConfig, (Object) getLiveConfigRsp.mNewConfig)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a((Object) this.mConfig), JceUtil.a((Object) this.mNewConfig)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * iCode is always written, even at 0, while either map is skipped when null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        Map<Integer, String> map = this.mConfig;
        if (map != null) {
            jceOutputStream.a(map, 1);
        }
        Map<Integer, byte[]> map2 = this.mNewConfig;
        if (map2 != null) {
            jceOutputStream.a(map2, 2);
        }
    }

    /**
     * Both samples are created on the first readFrom and shared by all instances.
     */
    static Map<Integer, String> cache_mConfig;
    static Map<Integer, byte[]> cache_mNewConfig;

    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        // The sample has one entry pairing key 0 with a String, so it carries both the key type
        // and the value type.
        if (cache_mConfig == null) {
            cache_mConfig = new HashMap();
            cache_mConfig.put(0, "");
        }
        setMConfig((Map) jceInputStream.a((Object) cache_mConfig, 1, false));
        // Built the same way as the string map, but its value under key 0 is a byte array of
        // length 1, matching the byte[] value type of mNewConfig.
        if (cache_mNewConfig == null) {
            cache_mNewConfig = new HashMap();
            byte[] bArr = new byte[1];
            bArr[0] = 0;
            cache_mNewConfig.put(0, bArr);
        }
        setMNewConfig((Map) jceInputStream.a((Object) cache_mNewConfig, 2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a((Map) this.mConfig, "mConfig");
        jceDisplayer.a((Map) this.mNewConfig, "mNewConfig");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is unused. The whole struct goes in as one byte array, so the reader
     * must call createByteArray at the same position, as CREATOR does.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.GetLiveConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetLiveConfigRsp";
    }

    public static final Parcelable.Creator<GetLiveConfigRsp> CREATOR = new Parcelable.Creator<GetLiveConfigRsp>() {
        // Rebuilds the object from the parcel's byte array: the array goes into a new
        // JceInputStream, and readFrom fills a default-constructed object whose iCode starts at 0
        // and whose maps start null.
        public GetLiveConfigRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(parcel.createByteArray());
            GetLiveConfigRsp getLiveConfigRsp = new GetLiveConfigRsp();
            getLiveConfigRsp.readFrom(jceInputStream);
            return getLiveConfigRsp;
        }

        // Returns a new array of i nulls, as Parcelable.Creator requires.
        public GetLiveConfigRsp[] newArray(int i) {
            return new GetLiveConfigRsp[i];
        }
    };
}
