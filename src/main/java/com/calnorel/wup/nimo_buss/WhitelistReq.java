/*
 * Models a whitelist query of a user id, a function id and a country code, encoded as JCE tags 0,
 * 1 and 2. The two numeric fields are always serialized. Only countryCode can be absent, when it
 * is null. Parcel support writes the JCE bytes as one array and reads them back through readFrom,
 * so tag numbers must agree between readFrom and writeTo.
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

public class WhitelistReq extends JceStruct implements Cloneable, Parcelable {
    public String countryCode;
    public int functionId;
    /**
     * Kept as a long, so ids beyond int range survive the round trip through tag 0.
     */
    public long udbUserId;
    public WhitelistReq() {
        this.udbUserId = 0L;
        this.functionId = 0;
        this.countryCode = "";
    }
    /**
     * Defaults are applied first, then each argument through its setter. A null countryCode is
     * stored as is and skipped when writing.
     */
    public WhitelistReq(long udbUserId, int functionId, String countryCode) {
        this.udbUserId = 0L;
        this.functionId = 0;
        this.countryCode = "";
        setUdbUserId(udbUserId);
        setFunctionId(functionId);
        setCountryCode(countryCode);
    }
    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }
    public long getUdbUserId() {
        return this.udbUserId;
    }
    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }
    public int getFunctionId() {
        return this.functionId;
    }
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    public String getCountryCode() {
        return this.countryCode;
    }
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer customDisplayer = new JceDisplayer(sb, level);
        customDisplayer.display(udbUserId, "udbUserId");
        customDisplayer.display(functionId, "functionId");
        customDisplayer.display(countryCode, "countryCode");
    }
    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        // A null argument or a different runtime class gives false before any field is compared.
        if (otherObj == null || getClass() != otherObj.getClass()) {
            return false;
        }
        WhitelistReq whitelistReq = (WhitelistReq) otherObj;
        return JceUtil.equals(udbUserId, whitelistReq.udbUserId)
                && JceUtil.equals(functionId, whitelistReq.functionId)
                && JceUtil.equals(countryCode, whitelistReq.countryCode);
    }
    @Override
    public int hashCode() {
        // Hashes the same three fields that equals checks, in the same order.
        return Arrays.hashCode(new Object[]{
                JceUtil.hashCode(udbUserId),
                JceUtil.hashCode(functionId),
                JceUtil.hashCode(countryCode)});
    }
    @Override
    public Object clone(){
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, the class is Cloneable
        }
        return null;
    }
    @Override
    public void readFrom(JceInputStream jis) {
        // Each numeric read passes the current field value as fallback. On an instance built by
        // CREATOR, that value is the constructor default of 0.
        setUdbUserId(jis.read(udbUserId, 0, false));
        setFunctionId(jis.read(functionId, 1, false));
        setCountryCode(jis.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // The long and int need no null check, since primitives always have a value.
        jos.write(this.udbUserId, 0);
        jos.write(this.functionId, 1);
        String countryCodeValue = this.countryCode;
        // Only the string can be null, and skipping it leaves tag 2 out of the bytes.
        if (countryCodeValue != null) {
            jos.write(countryCodeValue, 2);
        }
    }

    /**
     * Returns a dotted module-qualified name, distinct from the Java name given by fullClassName.
     */
    public String className() {
        return "NimoBuss.WhitelistReq";
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.WhitelistReq";
    }
    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Decoding always starts from a default instance, so any tag missing from the bytes keeps its
     * default.
     */
    public static final Parcelable.Creator<WhitelistReq> CREATOR = new Parcelable.Creator<WhitelistReq>() {
        @Override
        public WhitelistReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            WhitelistReq whitelistReq = new WhitelistReq();
            whitelistReq.readFrom(inputStream);
            return whitelistReq;
        }
        @Override
        public WhitelistReq[] newArray(int size) {
            return new WhitelistReq[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and stores the bytes as one array. flags are unused.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }
}
