/*
 * Converts a five-field response, a code, two long values and two strings, to and from the tagged
 * JCE binary format under tags 0 to 4. writeTo and readFrom walk the tags in the same ascending
 * order, and Parcel support wraps that encoding in a single byte array that CREATOR decodes. Each
 * field is a primitive or a String, so no static read templates are kept.
 */
package com.calnorel.wup.roombetservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryRoomBetRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<QueryRoomBetRsp> CREATOR;
    /**
     * Wire tags are code 0, roundId 1, leftDrawTime 2, redirectUrl 3 and icon 4.
     */
    public int code;
    public String icon;
    public long leftDrawTime;
    public String redirectUrl;
    public long roundId;

    static {
        // Rebuilds the response from the byte array that writeToParcel stored by running readFrom
        // on a default instance.
        CREATOR = new Parcelable.Creator<QueryRoomBetRsp>() {
            public QueryRoomBetRsp createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                QueryRoomBetRsp rsp = new QueryRoomBetRsp();
                rsp.readFrom(stream);
                return rsp;
            }

            public QueryRoomBetRsp[] newArray(int size) {
                return new QueryRoomBetRsp[size];
            }
        };
    }

    /**
     * Defaults are zeros and empty strings, so a default object writes all five tags.
     */
    public QueryRoomBetRsp() {
        super();
        this.code = 0;
        this.roundId = 0;
        this.leftDrawTime = 0;
        this.redirectUrl = "";
        this.icon = "";
        this.setCode(this.code);
        this.setRoundId(this.roundId);
        this.setLeftDrawTime(this.leftDrawTime);
        this.setRedirectUrl(this.redirectUrl);
        this.setIcon(this.icon);
    }

    /**
     * Each setter stores its argument as given; a null string stays null and makes writeTo leave
     * out that tag.
     */
    public QueryRoomBetRsp(int code, long roundId, long leftDrawTime, String redirectUrl, String icon) {
        super();
        this.code = 0;
        this.roundId = 0;
        this.leftDrawTime = 0;
        this.redirectUrl = "";
        this.icon = "";
        this.setCode(code);
        this.setRoundId(roundId);
        this.setLeftDrawTime(leftDrawTime);
        this.setRedirectUrl(redirectUrl);
        this.setIcon(icon);
    }

    /**
     * Returns the JCE schema name of the record, unlike the Java name from fullClassName.
     */
    public String className() {
        return "Nimo.QueryRoomBetRsp";
    }

    /**
     * Returns super.clone(), or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object result = null;
        try {
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            return result;
        }
    }

    /**
     * Returns zero because the Parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.code, "code");
        displayer.display(this.roundId, "roundId");
        displayer.display(this.leftDrawTime, "leftDrawTime");
        displayer.display(this.redirectUrl, "redirectUrl");
        displayer.display(this.icon, "icon");
    }

    /**
     * True only for the same runtime class with all five fields equal under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o != null && this.getClass() == o.getClass()) {
            QueryRoomBetRsp other = (QueryRoomBetRsp)o;
            if(!JceUtil.equals(this.code, other.code) || !JceUtil.equals(this.roundId, other.roundId) || !JceUtil.equals(this.leftDrawTime, other.leftDrawTime) || !JceUtil.equals(this.redirectUrl, other.redirectUrl) || !JceUtil.equals(this.icon, other.icon)) {
                return false;
            }

            return true;
        }

        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.roombetservant.QueryRoomBetRsp";
    }

    public int getCode() {
        return this.code;
    }

    public String getIcon() {
        return this.icon;
    }

    public long getLeftDrawTime() {
        return this.leftDrawTime;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public long getRoundId() {
        return this.roundId;
    }

    /**
     * Built from the same five fields as equals, so equal responses share a hash code.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.roundId), JceUtil.hashCode(this.leftDrawTime), JceUtil.hashCode(this.redirectUrl), JceUtil.hashCode(this.icon)});
    }

    /**
     * Every tag is optional, so a stream missing a tag is read without an exception, and reads run
     * in ascending tag order as writeTo writes them.
     */
    public void readFrom(JceInputStream stream) {
        this.setCode(stream.read(this.code, 0, false));
        this.setRoundId(stream.read(this.roundId, 1, false));
        this.setLeftDrawTime(stream.read(this.leftDrawTime, 2, false));
        // Unlike the numeric reads, readString gets no current value, so the field takes whatever
        // the stream returns for tag 3, even when that tag is absent; tag 4 works the same way.
        this.setRedirectUrl(stream.readString(3, false));
        this.setIcon(stream.readString(4, false));
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLeftDrawTime(long leftDrawTime) {
        this.leftDrawTime = leftDrawTime;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRoundId(long roundId) {
        this.roundId = roundId;
    }

    /**
     * Always writes the three numbers and writes each string only when non-null. For example,
     * after setIcon(null) the output holds tags 0 to 3 only.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.code, 0);
        stream.write(this.roundId, 1);
        stream.write(this.leftDrawTime, 2);
        if(this.redirectUrl != null) {
            stream.write(this.redirectUrl, 3);
        }

        if(this.icon != null) {
            stream.write(this.icon, 4);
        }
    }

    /**
     * Ignores flags and hands the Parcel the JCE bytes as one array for CREATOR to decode.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
