/*
 * Holds one URL string as a Jce struct under tag 0 and supports the Parcel, equality, hashing and
 * display operations. writeToParcel and CREATOR both go through writeTo and readFrom, so a Parcel
 * carries exactly the Jce encoding of the struct.
 */
package com.calnorel.wup.fortunegiftstruct;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class FortuneGiftStreamerContent extends JceStruct implements Cloneable, android.os.Parcelable {
    public String sUrl = "";

    /**
     * Passes the initializer value back through the setter, so a new instance starts with sUrl as
     * the empty string rather than null.
     */
    public FortuneGiftStreamerContent() {
        setSUrl(sUrl);
    }

    public FortuneGiftStreamerContent(String sUrl) {
        setSUrl(sUrl);
    }


    /**
     * Returning 0 tells Android the Parcel content holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        // The whole struct goes into the Parcel as one byte array, and createFromParcel must read
        // it back with a single createByteArray call to stay in step.
        parcel.writeByteArray(out.toByteArray());
    }

    public static final android.os.Parcelable.Creator<FortuneGiftStreamerContent> CREATOR = new android.os.Parcelable.Creator<FortuneGiftStreamerContent>() {
        @Override
        public FortuneGiftStreamerContent createFromParcel(android.os.Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            FortuneGiftStreamerContent zero = new FortuneGiftStreamerContent();
            zero.readFrom(in);
            return zero;
        }

        @Override
        public FortuneGiftStreamerContent[] newArray(int size) {
            return new FortuneGiftStreamerContent[size];
        }
    };

    public String className() {
        return "Nimo.FortuneGiftStreamerContent";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(this.sUrl, "sUrl");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof keeps a subclass from equalling this
        // class, so equals stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        FortuneGiftStreamerContent that = (FortuneGiftStreamerContent) o;

        return JceUtil.equals(this.sUrl, that.sUrl);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int hashCode() {
        // Wrapping one field hash h in an array gives Arrays.hashCode a result of 31 + h, so h = 5
        // yields 36. It uses the same single field as equals, so equal objects hash alike.
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUrl)});
    }

    public String fullClassName() {
        return "com.calnorel.wup.fortunegiftstruct.FortuneGiftStreamerContent";
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }


    @Override
    public void writeTo(JceOutputStream out) {
        // A null sUrl writes no field at all, so the encoded struct can be empty.
        if (null != this.sUrl) {
            out.write(this.sUrl, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.setSUrl(in.readString(0, false));
    }
}
