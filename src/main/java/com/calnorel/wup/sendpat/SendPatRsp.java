/*
 * Holds a pat response made of a result code and a message text. writeTo and readFrom map them to
 * JCE tags 0 and 1, which must stay matched between the two methods. writeToParcel and CREATOR
 * pass the same JCE encoding through an Android Parcel as one byte array.
 */
package com.calnorel.wup.sendpat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SendPatRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * 返回码
     **/
    public int iCode = 0;

    /**
     * 返回信息提示
     **/
    public String sMessage = "";

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Runs the defaults, zero code and empty message, back through the setters.
     */
    public SendPatRsp() {
        this.setICode(iCode);
        this.setSMessage(sMessage);
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendpat.SendPatRsp";
    }

    public String className() {
        return "Nimo.SendPatRsp";
    }

    /**
     * The code is always written. A null message is skipped, leaving tag 1 out of the output.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iCode, 0);
        if (null != sMessage) {
            _os.write(sMessage, 1);
        }
    }

    /**
     * Both tags are optional: a missing code keeps the current iCode value, which is 0 on a new
     * instance.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.read(iCode, 0, false));
        this.setSMessage(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(sMessage, "sMessage");
    }

    /**
     * Two responses are equal only when the classes, codes and messages all match, and hashCode
     * combines the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SendPatRsp other = (SendPatRsp) o;
        return (JceUtil.equals(this.iCode, other.iCode)
                && JceUtil.equals(this.sMessage, other.sMessage));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iCode),
                JceUtil.hashCode(sMessage)});
    }


    /**
     * Returns the superclass clone, or null when CloneNotSupportedException is thrown.
     */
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
    public int describeContents() {
        return 0;
    }


    public SendPatRsp(int iCode, String sMessage) {
        this.setICode(iCode);
        this.setSMessage(sMessage);
    }


    /**
     * Unwraps the byte array produced by writeToParcel and fills a new response via readFrom.
     */
    public static final Parcelable.Creator<SendPatRsp> CREATOR = new Parcelable.Creator<SendPatRsp>() {
        @Override
        public SendPatRsp createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            SendPatRsp result = new SendPatRsp();
            result.readFrom(_is);
            return result;

        }

        @Override
        public SendPatRsp[] newArray(int size) {
            return new SendPatRsp[size];
        }
    };

    /**
     * Encodes through writeTo and writes the result as one byte array, which CREATOR reads back
     * whole.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] result = _os.toByteArray();
        dest.writeByteArray(result);
    }
}
