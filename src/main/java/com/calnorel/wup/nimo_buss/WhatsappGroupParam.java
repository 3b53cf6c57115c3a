/*
 * Carries a request made of a nested BaseParam, a language id and a country string, and converts
 * it to and from tagged JCE bytes. readFrom and writeTo share tag numbers 0, 1 and 2. The Android
 * Parcel path reuses that encoding by storing the encoded bytes as one byte array, so a tag change
 * must be made in both methods. equals, hashCode and display cover the same three fields.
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

public class WhatsappGroupParam extends JceStruct implements Cloneable, Parcelable {
    public String country;
    public int languageId;
    /**
     * Starts null, unlike the other fields, so a default instance writes no tag 0.
     */
    public BaseParam baseParam = null;
    public WhatsappGroupParam() {
        this.languageId = 0;
        this.country = "";
    }
    /**
     * Fields are reset to their defaults, then overwritten through the setters, which store
     * arguments unchanged. For example, new WhatsappGroupParam(null, 3, "ID") leaves baseParam
     * null, and writeTo then omits tag 0.
     */
    public WhatsappGroupParam(BaseParam baseParam, int languageId, String country) {
        this.baseParam = null;
        this.languageId = 0;
        this.country = "";
        setBaseParam(baseParam);
        setLanguageId(languageId);
        setCountry(country);
    }
    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }
    public BaseParam getBaseParam() {
        return this.baseParam;
    }
    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }
    public int getLanguageId() {
        return this.languageId;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    public String getCountry() {
        return this.country;
    }
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer customDisplayer = new JceDisplayer(sb, level);
        customDisplayer.display(baseParam, "baseParam");
        customDisplayer.display(languageId, "languageId");
        customDisplayer.display(country, "country");
    }
    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a WhatsappGroupParam.
        if (otherObj == null || getClass() != otherObj.getClass()) {
            return false;
        }
        WhatsappGroupParam whatsappGroupParam = (WhatsappGroupParam) otherObj;
        return JceUtil.equals(baseParam, whatsappGroupParam.baseParam)
                && JceUtil.equals(languageId, whatsappGroupParam.languageId)
                && JceUtil.equals(country, whatsappGroupParam.country);
    }
    @Override
    public int hashCode() {
        // Combines the per-field hashes in the order equals compares the fields, so equal objects
        // get equal hashes.
        return Arrays.hashCode(new Object[]{
                JceUtil.hashCode(baseParam),
                JceUtil.hashCode(languageId),
                JceUtil.hashCode(country)});
    }
    @Override
    public Object clone(){
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class is Cloneable
        }
        // Reached only if the superclass clone throws.
        return null;
    }
    @Override
    public void readFrom(JceInputStream jis) {
        // The static prototype is created on the first decode and then shared by every instance.
        // It only tells the stream which struct type to build for tag 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jis.read(cache_baseParam, 0, false));
        // The current languageId is passed as the fallback value, and false marks the tag as
        // optional.
        setLanguageId(jis.read(languageId, 1, false));
        setCountry(jis.readString(2, false));
    }
    @Override
    public void writeTo(JceOutputStream jos) {
        BaseParam param = this.baseParam;
        // A null baseParam is skipped, so the bytes simply lack tag 0, which the optional read in
        // readFrom accepts.
        if (param != null) {
            jos.write(param, 0);
        }
        // The int is always written, even when it is 0.
        jos.write(this.languageId, 1);
        String countryValue = this.country;
        if (countryValue != null) {
            jos.write(countryValue, 2);
        }
    }
    static BaseParam cache_baseParam;
    public String className() {
        return "NimoBuss.WhatsappGroupParam";
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.WhatsappGroupParam";
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Rebuilds an instance by reading back the byte array stored by writeToParcel and decoding it
     * with readFrom. The two sides must stay symmetric.
     */
    public static final Parcelable.Creator<WhatsappGroupParam> CREATOR = new Parcelable.Creator<WhatsappGroupParam>() {
        @Override
        public WhatsappGroupParam createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            WhatsappGroupParam whatsappGroupParam = new WhatsappGroupParam();
            whatsappGroupParam.readFrom(inputStream);
            return whatsappGroupParam;
        }
        @Override
        public WhatsappGroupParam[] newArray(int size) {
            return new WhatsappGroupParam[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the result as a single byte array. flags are not
        // used.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }
}
