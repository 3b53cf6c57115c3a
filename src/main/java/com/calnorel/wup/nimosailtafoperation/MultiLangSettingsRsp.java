/*
 * Holds a response made of a numeric code, a message and a map from string keys to
 * MultiLangSetting values, and converts it to and from the JCE tagged binary format. writeTo puts
 * code, message and map under tags 0, 1 and 2, and readFrom reads those same tags back, so the two
 * methods must change together. Parcelable support reuses that format: writeToParcel stores the
 * JCE bytes as one byte array, and CREATOR rebuilds an instance by wrapping those bytes and
 * calling readFrom. A static template map, shared by every instance, is built lazily on the first
 * read.
 */
package com.calnorel.wup.nimosailtafoperation;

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

public class MultiLangSettingsRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: the parcel's single byte array of JCE data is wrapped in a new
     * stream and decoded into a freshly constructed instance through readFrom.
     */
    public static final Parcelable.Creator<MultiLangSettingsRsp> CREATOR = new Parcelable.Creator<MultiLangSettingsRsp>() {
        @Override // android.os.Parcelable.Creator
        public MultiLangSettingsRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MultiLangSettingsRsp multiLangSettingsRsp = new MultiLangSettingsRsp();
            multiLangSettingsRsp.readFrom(jceInputStream);
            return multiLangSettingsRsp;
        }

        @Override // android.os.Parcelable.Creator
        public MultiLangSettingsRsp[] newArray(int i) {
            return new MultiLangSettingsRsp[i];
        }
    };
    /**
     * Static and shared by all instances, it is not data of any response; readFrom fills it once
     * with a single placeholder entry that tells the reader which key and value types the map at
     * tag 2 holds.
     */
    static Map<String, MultiLangSetting> cache_bussMultiLangMap;
    public Map<String, MultiLangSetting> bussMultiLangMap;
    public int code;
    public String message;

    /**
     * Starts with code 0, an empty message and no map; writeTo leaves a null map out of the
     * stream.
     */
    public MultiLangSettingsRsp() {
        this.code = 0;
        this.message = "";
        this.bussMultiLangMap = null;
        setCode(this.code);
        setMessage(this.message);
        setBussMultiLangMap(this.bussMultiLangMap);
    }

    /**
     * Fields are first set to the defaults, then each argument is stored through its setter
     * exactly as given, null included.
     */
    public MultiLangSettingsRsp(int code, String message, Map<String, MultiLangSetting> bussMultiLangMap) {
        this.code = 0;
        this.message = "";
        this.bussMultiLangMap = null;
        setCode(code);
        setMessage(message);
        setBussMultiLangMap(bussMultiLangMap);
    }

    public String className() {
        return "NimoSailTaf.MultiLangSettingsRsp";
    }

    /**
     * Shallow copy: the clone shares the same message string and map object with this one. The
     * catch is not reached, since the class implements Cloneable.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.bussMultiLangMap, "bussMultiLangMap");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MultiLangSettingsRsp multiLangSettingsRsp = (MultiLangSettingsRsp) obj;
        // Uses the same three fields that hashCode combines, so equal objects get equal hashes.
        return JceUtil.equals(this.code, multiLangSettingsRsp.code) && JceUtil.equals(this.message, multiLangSettingsRsp.message) && JceUtil.equals(this.bussMultiLangMap, multiLangSettingsRsp.bussMultiLangMap);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailtafoperation.MultiLangSettingsRsp";
    }

    public Map<String, MultiLangSetting> getBussMultiLangMap() {
        return this.bussMultiLangMap;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.bussMultiLangMap)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read as optional, matching writeTo, which skips null fields; for code, the
        // current value (0 after construction) is passed as the fallback when tag 0 is absent.
        setCode(jceInputStream.read(this.code, 0, false));
        setMessage(jceInputStream.readString(1, false));
        // Built only once; its entry is a type sample, and the map stored in the field is the one
        // decoded from tag 2, cast to the field's type.
        if (cache_bussMultiLangMap == null) {
            cache_bussMultiLangMap = new HashMap<>();
            MultiLangSetting multiLangSetting = new MultiLangSetting();
            cache_bussMultiLangMap.put("", multiLangSetting);
        }
        setBussMultiLangMap((Map) jceInputStream.read(cache_bussMultiLangMap, 2, false));
    }

    public void setBussMultiLangMap(Map<String, MultiLangSetting> map) {
        this.bussMultiLangMap = map;
    }

    public void setCode(int i) {
        this.code = i;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers here must match readFrom. A null message or map is left out instead of
        // written, so a reader sees that tag as absent.
        jceOutputStream.write(this.code, 0);
        String str = this.message;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        Map<String, MultiLangSetting> map = this.bussMultiLangMap;
        if (map != null) {
            jceOutputStream.write(map, 2);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The whole struct is encoded with writeTo and put in the parcel as one byte array, the
        // form createFromParcel expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
