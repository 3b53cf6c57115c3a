/*
 * Carries a rich-text message as four strings, sPic, sHead, sBody and sJumpUrl, mapped to JCE tags
 * 0 to 3 in that order. writeTo skips any null string, and readFrom reads the same tags back with
 * none required. The Parcel path stores the writeTo bytes as one array, and CREATOR decodes them
 * into a new instance. equals and hashCode cover all four strings in tag order.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class MsgRichTextType extends JceStruct implements Cloneable, Parcelable {
    public String sPic;
    public String sHead;
    public String sBody;
    public String sJumpUrl;

    public MsgRichTextType() {
        this.sPic = "";
        this.sHead = "";
        this.sBody = "";
        this.sJumpUrl = "";
        this.setSPic(this.sPic);
        this.setSHead(this.sHead);
        this.setSBody(this.sBody);
        this.setSJumpUrl(this.sJumpUrl);
    }

    /**
     * Each field starts as an empty string and is then replaced by its argument, including null.
     */
    public MsgRichTextType(String sPic, String sHead, String sBody, String sJumpUrl) {
        this.sPic = "";
        this.sHead = "";
        this.sBody = "";
        this.sJumpUrl = "";
        this.setSPic(sPic);
        this.setSHead(sHead);
        this.setSBody(sBody);
        this.setSJumpUrl(sJumpUrl);
    }

    public String className() {
        return "Nimo.MsgRichTextType";
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.MsgRichTextType";
    }

    public String getSPic() {
        return this.sPic;
    }

    public void setSPic(String sPic) {
        this.sPic = sPic;
    }

    public String getSHead() {
        return this.sHead;
    }

    public void setSHead(String sHead) {
        this.sHead = sHead;
    }

    public String getSBody() {
        return this.sBody;
    }

    public void setSBody(String sBody) {
        this.sBody = sBody;
    }

    public String getSJumpUrl() {
        return this.sJumpUrl;
    }

    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }

    @Override
    public void display(StringBuilder sw, int paramInt) {
        JceDisplayer displayer = new JceDisplayer(sw, paramInt);
        displayer.display(this.sPic, "sPic");
        displayer.display(this.sHead, "sHead");
        displayer.display(this.sBody, "sBody");
        displayer.display(this.sJumpUrl, "sJumpUrl");
    }

    /**
     * Checks the strings in tag order and stops at the first mismatch; all four must match for the
     * result to be true.
     */
    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        } else if (paramObject == null) {
            return false;
        } else if (this.getClass() != paramObject.getClass()) {
            return false;
        } else {
            MsgRichTextType type = (MsgRichTextType) paramObject;
            return !JceUtil.equals(this.sPic, type.sPic) ? false :
                    (!JceUtil.equals(this.sHead, type.sHead) ? false :
                            (!JceUtil.equals(this.sBody, type.sBody) ? false : JceUtil.equals(this.sJumpUrl, type.sJumpUrl)));
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 before adding the next string's hash. With hashes a, b, c and
        // d, the result is 31^4 + 31^3*a + 31^2*b + 31*c + d, computed in int arithmetic, which
        // wraps on overflow.
        int result = 1;
        result = result * 31 + JceUtil.hashCode(this.sPic);
        result = result * 31 + JceUtil.hashCode(this.sHead);
        result = result * 31 + JceUtil.hashCode(this.sBody);
        result = result * 31 + JceUtil.hashCode(this.sJumpUrl);
        return result;
    }

    /**
     * Tags 0 to 3 fill sPic, sHead, sBody and sJumpUrl in turn. Changing this mapping without
     * changing writeTo would swap fields on the way back in.
     */
    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        this.setSPic(paramJceInputStream.readString(0, false));
        this.setSHead(paramJceInputStream.readString(1, false));
        this.setSBody(paramJceInputStream.readString(2, false));
        this.setSJumpUrl(paramJceInputStream.readString(3, false));
    }

    /**
     * Each null string is left out, so an instance with all four fields null writes no tags at
     * all.
     */
    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.sPic != null) {
            paramJceOutputStream.write(this.sPic, 0);
        }
        if (this.sHead != null) {
            paramJceOutputStream.write(this.sHead, 1);
        }
        if (this.sBody != null) {
            paramJceOutputStream.write(this.sBody, 2);
        }
        if (this.sJumpUrl != null) {
            paramJceOutputStream.write(this.sJumpUrl, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int paramInt) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] jceBuff = os.toByteArray();
        out.writeByteArray(jceBuff);
    }

    public static final Creator<MsgRichTextType> CREATOR = new Creator<MsgRichTextType>() {
        @Override
        public MsgRichTextType[] newArray(int size) {
            return new MsgRichTextType[size];
        }

        // Reads the byte array from writeToParcel and fills a new instance through readFrom.
        @Override
        public MsgRichTextType createFromParcel(Parcel in) {
            byte[] buff = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buff);
            MsgRichTextType retval = new MsgRichTextType();
            retval.readFrom(inputStream);
            return retval;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The copy shares the four String references, which cannot change. Reassigning a field on one
     * object does not reach the other.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException rez) {
            // not reached: the class implements Cloneable
        }

        return o;
    }
}
