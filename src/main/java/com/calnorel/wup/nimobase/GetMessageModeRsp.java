/*
 * Holds the reply to a message mode query: a result code, an error string and nine further int
 * fields, eleven fields in all. readFrom and writeTo move these fields through a JCE stream under
 * fixed tags 0 to 10. The two methods must keep the same tag for each field, or values land in the
 * wrong slot. The Parcelable side reuses that encoding: writeToParcel packs the writeTo bytes into
 * one byte array, and CREATOR decodes it with readFrom into a freshly built default object.
 * equals, hashCode and display all visit the same eleven fields in tag order.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMessageModeRsp extends JceStruct implements Cloneable , Parcelable {
    /**
     * Field initializers have already run when this body starts, so each setter gets the field's
     * own default back. The object ends with every int at 0 and sErrMsg as an empty string, and
     * readFrom keeps those values for tags it does not find.
     */
    public GetMessageModeRsp() {
        this.setICode(this.iCode);
        this.setIFansOnlyModeSwitch(this.iFansOnlyModeSwitch);
        this.setISlowModeTimeS(this.iSlowModeTimeS);
        this.setIFollowerOnlyModeSwitch(this.iFollowerOnlyModeSwitch);
        this.setILimitValue(this.iLimitValue);
        this.setSErrMsg(this.sErrMsg);
        this.setICanUseFansOnly(this.iCanUseFansOnly);
        this.setIFansOnlyLevel(this.iFansOnlyLevel);
        this.setINoLimitRoom(this.iNoLimitRoom);
        this.setIChatModeSwitch(this.iChatModeSwitch);
        this.setIModeLimitValue(this.iModeLimitValue);
    }

    /**
     * Sets every field through its setter in tag order. errMsg may be null, and writeTo then
     * leaves tag 5 out of the encoding.
     */
    public GetMessageModeRsp(int code, int fansOnlyModeSwitch, int slowModeTimeS, int followerOnlyModeSwitch, int limitValue, String errMsg, int canUseFansOnly, int fansOnlyLevel, int noLimitRoom, int chatModeSwitch, int modeLimitValue) {
        this.setICode(code);
        this.setIFansOnlyModeSwitch(fansOnlyModeSwitch);
        this.setISlowModeTimeS(slowModeTimeS);
        this.setIFollowerOnlyModeSwitch(followerOnlyModeSwitch);
        this.setILimitValue(limitValue);
        this.setSErrMsg(errMsg);
        this.setICanUseFansOnly(canUseFansOnly);
        this.setIFansOnlyLevel(fansOnlyLevel);
        this.setINoLimitRoom(noLimitRoom);
        this.setIChatModeSwitch(chatModeSwitch);
        this.setIModeLimitValue(modeLimitValue);
    }

    /**
     * This dotted struct name differs from the Java package path that fullClassName returns.
     */
    public String className() {
        return "Nimo.GetMessageModeRsp";
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned, so a caller must check the result before casting and using
     * it.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return copy;
    }

    /**
     * Writes each field with its name through a JceDisplayer at the given indent level, in tag
     * order, so the text output follows the wire layout.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.iFansOnlyModeSwitch, "iFansOnlyModeSwitch");
        displayer.display(this.iSlowModeTimeS, "iSlowModeTimeS");
        displayer.display(this.iFollowerOnlyModeSwitch, "iFollowerOnlyModeSwitch");
        displayer.display(this.iLimitValue, "iLimitValue");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.iCanUseFansOnly, "iCanUseFansOnly");
        displayer.display(this.iFansOnlyLevel, "iFansOnlyLevel");
        displayer.display(this.iNoLimitRoom, "iNoLimitRoom");
        displayer.display(this.iChatModeSwitch, "iChatModeSwitch");
        displayer.display(this.iModeLimitValue, "iModeLimitValue");
    }

    /**
     * Equal only for the exact same runtime class, so a subclass instance never matches. Fields
     * are compared through JceUtil.equals in tag order, and the chain returns false at the first
     * mismatch.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetMessageModeRsp other = (GetMessageModeRsp)o;
            return !JceUtil.equals(this.iCode, other.iCode)?false:(!JceUtil.equals(this.iFansOnlyModeSwitch, other.iFansOnlyModeSwitch)?false:(!JceUtil.equals(this.iSlowModeTimeS, other.iSlowModeTimeS)?false:(!JceUtil.equals(this.iFollowerOnlyModeSwitch, other.iFollowerOnlyModeSwitch)?false:(!JceUtil.equals(this.iLimitValue, other.iLimitValue)?false:(!JceUtil.equals(this.sErrMsg, other.sErrMsg)?false:(!JceUtil.equals(this.iCanUseFansOnly, other.iCanUseFansOnly)?false:(!JceUtil.equals(this.iFansOnlyLevel, other.iFansOnlyLevel)?false:(!JceUtil.equals(this.iNoLimitRoom, other.iNoLimitRoom)?false:(!JceUtil.equals(this.iChatModeSwitch, other.iChatModeSwitch)?false:JceUtil.equals(this.iModeLimitValue, other.iModeLimitValue))))))))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetMessageModeRsp";
    }

    public int getICanUseFansOnly() {
        return this.iCanUseFansOnly;
    }

    public int getIChatModeSwitch() {
        return this.iChatModeSwitch;
    }

    public int getICode() {
        return this.iCode;
    }

    public int getIFansOnlyLevel() {
        return this.iFansOnlyLevel;
    }

    public int getIFansOnlyModeSwitch() {
        return this.iFansOnlyModeSwitch;
    }

    public int getIFollowerOnlyModeSwitch() {
        return this.iFollowerOnlyModeSwitch;
    }

    public int getILimitValue() {
        return this.iLimitValue;
    }

    public int getIModeLimitValue() {
        return this.iModeLimitValue;
    }

    public int getINoLimitRoom() {
        return this.iNoLimitRoom;
    }

    public int getISlowModeTimeS() {
        return this.iSlowModeTimeS;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    /**
     * Builds an int array of each field's JceUtil hash in tag order and folds it with
     * Arrays.hashCode, which starts at 1 and applies 31 * result + element. For two elements a and
     * b the result is 31 * (31 + a) + b. It uses the same eleven fields as equals, so equal
     * objects hash alike.
     */
    public int hashCode() {
        int hash = Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.iFansOnlyModeSwitch), JceUtil.hashCode(this.iSlowModeTimeS), JceUtil.hashCode(this.iFollowerOnlyModeSwitch), JceUtil.hashCode(this.iLimitValue), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iCanUseFansOnly), JceUtil.hashCode(this.iFansOnlyLevel), JceUtil.hashCode(this.iNoLimitRoom), JceUtil.hashCode(this.iChatModeSwitch), JceUtil.hashCode(this.iModeLimitValue)});
        return hash;
    }

    /**
     * Reads tags 0 to 10 with required set to false. Each int read is handed the field's current
     * value, and the stream returns that value when the tag is absent, so a missing tag keeps the
     * default. The string at tag 5 is read with no current value passed in.
     */
    public void readFrom(JceInputStream stream) {
        this.setICode(stream.read(this.iCode, 0, false));
        this.setIFansOnlyModeSwitch(stream.read(this.iFansOnlyModeSwitch, 1, false));
        this.setISlowModeTimeS(stream.read(this.iSlowModeTimeS, 2, false));
        this.setIFollowerOnlyModeSwitch(stream.read(this.iFollowerOnlyModeSwitch, 3, false));
        this.setILimitValue(stream.read(this.iLimitValue, 4, false));
        this.setSErrMsg(stream.readString(5, false));
        this.setICanUseFansOnly(stream.read(this.iCanUseFansOnly, 6, false));
        this.setIFansOnlyLevel(stream.read(this.iFansOnlyLevel, 7, false));
        this.setINoLimitRoom(stream.read(this.iNoLimitRoom, 8, false));
        this.setIChatModeSwitch(stream.read(this.iChatModeSwitch, 9, false));
        this.setIModeLimitValue(stream.read(this.iModeLimitValue, 10, false));
    }

    public void setICanUseFansOnly(int iCanUseFansOnly) {
        this.iCanUseFansOnly = iCanUseFansOnly;
    }

    public void setIChatModeSwitch(int iChatModeSwitch) {
        this.iChatModeSwitch = iChatModeSwitch;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setIFansOnlyLevel(int iFansOnlyLevel) {
        this.iFansOnlyLevel = iFansOnlyLevel;
    }

    public void setIFansOnlyModeSwitch(int iFansOnlyModeSwitch) {
        this.iFansOnlyModeSwitch = iFansOnlyModeSwitch;
    }

    public void setIFollowerOnlyModeSwitch(int iFollowerOnlyModeSwitch) {
        this.iFollowerOnlyModeSwitch = iFollowerOnlyModeSwitch;
    }

    public void setILimitValue(int iLimitValue) {
        this.iLimitValue = iLimitValue;
    }

    public void setIModeLimitValue(int iModeLimitValue) {
        this.iModeLimitValue = iModeLimitValue;
    }

    public void setINoLimitRoom(int iNoLimitRoom) {
        this.iNoLimitRoom = iNoLimitRoom;
    }

    public void setISlowModeTimeS(int iSlowModeTimeS) {
        this.iSlowModeTimeS = iSlowModeTimeS;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    /**
     * Tags here must mirror readFrom. Every int is always written, even when it is 0, but sErrMsg
     * is skipped when null, so the output then has no tag 5.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        stream.write(this.iFansOnlyModeSwitch, 1);
        stream.write(this.iSlowModeTimeS, 2);
        stream.write(this.iFollowerOnlyModeSwitch, 3);
        stream.write(this.iLimitValue, 4);
        if(this.sErrMsg != null) {
            stream.write(this.sErrMsg, 5);
        }

        stream.write(this.iCanUseFansOnly, 6);
        stream.write(this.iFansOnlyLevel, 7);
        stream.write(this.iNoLimitRoom, 8);
        stream.write(this.iChatModeSwitch, 9);
        stream.write(this.iModeLimitValue, 10);
    }

    /**
     * Rebuilds an object from the single byte array that writeToParcel stored. The bytes go into a
     * new JceInputStream through warp, and readFrom then fills a default-constructed instance.
     */
    public static final Creator<GetMessageModeRsp> CREATOR = new Creator<GetMessageModeRsp>() {
        public GetMessageModeRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            is.warp(buf);
            GetMessageModeRsp cc = new GetMessageModeRsp();
            cc.readFrom(is);
            return cc;
        }

        public GetMessageModeRsp[] newArray(int size) {
            return new GetMessageModeRsp[size];
        }
    };
    /**
     * flags is ignored. The whole struct goes into the parcel as one JCE-encoded byte array, which
     * is the only thing CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {

        com.duowan.taf.jce.JceOutputStream output = new com.duowan.taf.jce.JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * These declared values are the defaults that readFrom keeps when an int tag is missing from
     * the stream.
     */
    public int iCode = 0;
    public int iFansOnlyModeSwitch = 0;
    public int iSlowModeTimeS = 0;
    public int iFollowerOnlyModeSwitch = 0;
    public int iLimitValue = 0;
    /**
     * This is the only reference field. Unlike the ints, it can become null through its setter or
     * the constructor.
     */
    public String sErrMsg = "";
    public int iCanUseFansOnly = 0;
    public int iFansOnlyLevel = 0;
    public int iNoLimitRoom = 0;
    public int iChatModeSwitch = 0;
    public int iModeLimitValue = 0;
}
