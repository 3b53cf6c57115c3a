/*
 * Carries the result of a send-message call as a JceStruct that is also an Android Parcelable. Its
 * fields are a status, a MessageNotice, reason and retTime values, an illWord string, a limit
 * time, a code, an error message and a String map. writeTo emits them under tags 0 to 8, and
 * readFrom asks for the same tags in the same order. Parceling reuses this encoding: writeToParcel
 * stores the writeTo output as one byte array, and CREATOR pulls that array out and runs readFrom
 * on a new instance.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.MessageNotice;

public class SendMessageRsp
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Shared template for tag 1. readFrom creates it on the first call and reuses it on every
     * later call.
     */
    static MessageNotice cache_tNotice;


    /**
     * The parcel must hold the byte array written by writeToParcel. createFromParcel reads it with
     * createByteArray, passes it to a new JceInputStream and fills a default-constructed instance
     * through readFrom.
     */
    public static final Parcelable.Creator<SendMessageRsp> CREATOR = new Parcelable.Creator<SendMessageRsp>() {
        public SendMessageRsp createFromParcel(Parcel _source) {
            byte[] data = _source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            SendMessageRsp r = new SendMessageRsp();
            r.readFrom(jis);

            return r;
        }

        public SendMessageRsp[] newArray(int _n) {
            return new SendMessageRsp[_n];
        }
    };


    public int iStatus = 0;
    public MessageNotice tNotice = null;
    public int reason = 0;
    public int retTime = 0;
    public String illWord = "";

    public int iLimitTime = 0;

    public int iCode = 0;
    /**
     * sErrorMsg and mExtraData have no accessors and neither constructor sets them. They change
     * only by direct assignment or through readFrom, as tags 7 and 8.
     */
    public String sErrorMsg = "";
    public java.util.Map<String, String> mExtraData = null;
    static java.util.Map<String, String> cache_mExtraData;

    /**
     * The setters receive the fields' own initial values, so the defaults stay: 0 for the numbers,
     * null for tNotice and an empty illWord.
     */
    public SendMessageRsp() {
        setIStatus(this.iStatus);
        setTNotice(this.tNotice);
        setReason(this.reason);
        setRetTime(this.retTime);
        setIllWord(this.illWord);
        setILimitTime(this.iLimitTime);
        setICode(this.iCode);
    }

    public SendMessageRsp(int iStatus, MessageNotice tNotice, int reason, int retTime, String illWord, int iLimitTime, int iCode) {
        setIStatus(iStatus);
        setTNotice(tNotice);
        setReason(reason);
        setRetTime(retTime);
        setIllWord(illWord);
        setILimitTime(iLimitTime);
        setICode(iCode);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public MessageNotice getTNotice() {
        return this.tNotice;
    }

    public void setTNotice(MessageNotice tNotice) {
        this.tNotice = tNotice;
    }

    public int getReason() {
        return this.reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getRetTime() {
        return this.retTime;
    }

    public void setRetTime(int retTime) {
        this.retTime = retTime;
    }

    public String getIllWord() {
        return this.illWord;
    }

    public void setIllWord(String illWord) {
        this.illWord = illWord;
    }

    public int getILimitTime() {
        return this.iLimitTime;
    }

    public void setILimitTime(int iLimitTime) {
        this.iLimitTime = iLimitTime;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        SendMessageRsp other = (SendMessageRsp) o;

        // Compares the same seven fields that hashCode uses, in the same order, so equal objects
        // also get equal hashes.
        return (JceUtil.a(this.iStatus, other.iStatus)) && (JceUtil.a(this.tNotice, other.tNotice)) && (JceUtil.a(this.reason, other.reason)) && (JceUtil.a(this.retTime, other.retTime)) && (JceUtil.a((Object) this.illWord, (Object) other.illWord)) && (JceUtil.a(this.iLimitTime, other.iLimitTime)) && (JceUtil.a(this.iCode, other.iCode));
    }

    /**
     * Arrays.hashCode starts at 1 and, for each element, multiplies by 31 and adds the element, so
     * order matters. For two elements, [1, 2] gives 31*(31+1)+2 = 994, while [2, 1] gives
     * 31*(31+2)+1 = 1024.
     */
    public int hashCode() {
        int[] value = new int[7];
        value[0] = JceUtil.a(this.iStatus);
        value[1] = JceUtil.a(this.tNotice);
        value[2] = JceUtil.a(this.reason);
        value[3] = JceUtil.a(this.retTime);
        value[4] = JceUtil.a(this.illWord);
        value[5] = JceUtil.a(this.iLimitTime);
        value[6] = JceUtil.a(this.iCode);

        return Arrays.hashCode(value);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * iStatus, reason, retTime, iLimitTime and iCode are written on every call, zeros included,
     * under tags 0, 2, 3, 5 and 6. tNotice, illWord, sErrorMsg and mExtraData are left out when
     * they are null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iStatus, 0);
        if (null != this.tNotice) {
            _os.a(this.tNotice, 1);
        }
        _os.a(this.reason, 2);
        _os.a(this.retTime, 3);
        if (null != this.illWord) {
            _os.c(this.illWord, 4);
        }
        _os.a(this.iLimitTime, 5);
        _os.a(this.iCode, 6);
        if (null != this.sErrorMsg) {
            _os.c(this.sErrorMsg, 7);
        }
        if (null != this.mExtraData) {
            _os.a((Object) this.mExtraData, 8);
        }
    }

    /**
     * Asks for tags 0 through 8 in the order writeTo writes them. sErrorMsg and mExtraData are
     * assigned directly because they have no setters.
     */
    public void readFrom(JceInputStream _is) {
        setIStatus(_is.a(this.iStatus, 0, false));

        if (null == cache_tNotice) {
            cache_tNotice = new MessageNotice();
        }
        setTNotice((MessageNotice) _is.b(cache_tNotice, 1, false));

        setReason(_is.a(this.reason, 2, false));

        setRetTime(_is.a(this.retTime, 3, false));

        setIllWord(_is.a(4, false));

        setILimitTime(_is.a(this.iLimitTime, 5, false));

        setICode(_is.a(this.iCode, 6, false));

        this.sErrorMsg = _is.a(7, false);

        // The map template is built once, as a HashMap with one String key and one String value.
        if (null == cache_mExtraData) {
            cache_mExtraData = new java.util.HashMap<>();
            cache_mExtraData.put("", "");
        }
        this.mExtraData = (java.util.Map<String, String>) _is.a(cache_mExtraData, 8, false);
    }

    /**
     * Prints only the seven fields that equals compares. sErrorMsg and mExtraData do not appear in
     * the output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.tNotice, "tNotice");
        _ds.a(this.reason, "reason");
        _ds.a(this.retTime, "retTime");
        _ds.a(this.illWord, "illWord");
        _ds.a(this.iLimitTime, "iLimitTime");
        _ds.a(this.iCode, "iCode");
    }

    public String className() {
        return "Nimo.SendMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SendMessageRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, so the parcel content is the same for any flags value.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);

        parcel.writeByteArray(jos.b());
    }

}
