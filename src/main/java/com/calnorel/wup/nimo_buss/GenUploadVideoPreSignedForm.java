/*
 * Carries a request made of a BaseParam object and a reqToken string, and converts it to and from
 * the JCE tagged binary format. baseParam uses tag 0 and reqToken uses tag 1, and writeTo and
 * readFrom must keep the same tags. writeToParcel and CREATOR move the same encoded bytes through
 * an Android Parcel as one byte array, with CREATOR building a default instance before calling
 * readFrom. A static BaseParam template, created on the first readFrom, is shared by all
 * instances.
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

public class GenUploadVideoPreSignedForm extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts null, and writeTo then omits tag 0. reqToken starts as an empty string and is
     * therefore written as an empty string.
     */
    public com.calnorel.wup.nimo_buss.BaseParam baseParam = null;
    public String reqToken = "";

    public GenUploadVideoPreSignedForm() {
        setBaseParam(this.baseParam);
        setReqToken(this.reqToken);
    }

    //get method
    public com.calnorel.wup.nimo_buss.BaseParam getBaseParam() {
        return this.baseParam;
    }
    public String getReqToken() {
        return this.reqToken;
    }

    //set method
    public void setBaseParam(com.calnorel.wup.nimo_buss.BaseParam baseParam) {
        this.baseParam = baseParam;
    }
    public void setReqToken(String reqToken) {
        this.reqToken = reqToken;
    }

    public String className() {
        return "NimoBuss.GenUploadVideoPreSignedForm";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GenUploadVideoPreSignedForm";
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy and the original share one BaseParam
     * object. The catch branch, which would return null, does not run because the class implements
     * Cloneable.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Writes each field only when it is non-null; a form with both fields set to null encodes to
     * no tags at all.
     */
    @Override
    public void writeTo(JceOutputStream msg) {
        if(this.baseParam != null) {
            msg.write(this.baseParam, 0);
        }
        if(this.reqToken != null) {
            msg.write(this.reqToken, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseParam, "baseParam");
        _ds.display(this.reqToken, "reqToken");
    }

    @Override
    public boolean equals(Object ob) {
        // True only for an object of exactly this class whose baseParam and reqToken both match
        // through JceUtil.equals.
        if(this == ob) {
            return true;
        }
        if(ob == null) {
            return false;
        }
        if(getClass() != ob.getClass()) {
            return false;
        }
        GenUploadVideoPreSignedForm other = (GenUploadVideoPreSignedForm) ob;
        return (
            JceUtil.equals(this.baseParam, other.baseParam) &&
            JceUtil.equals(this.reqToken, other.reqToken)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.baseParam),
            JceUtil.hashCode(this.reqToken)
        });
    }

    static com.calnorel.wup.nimo_buss.BaseParam cache_baseParam;
    @Override
    public void readFrom(JceInputStream msg) {
        // The template is created once, on the first readFrom that finds it null, and then shared
        // across instances. The field receives the object returned by msg.read for tag 0.
        if(null == GenUploadVideoPreSignedForm.cache_baseParam) {
            GenUploadVideoPreSignedForm.cache_baseParam = new com.calnorel.wup.nimo_buss.BaseParam();
        }
        setBaseParam((com.calnorel.wup.nimo_buss.BaseParam) msg.read(cache_baseParam, 0, false));
        // Reads tag 1 as optional, like tag 0, so a message from writeTo that skipped a null field
        // can still be read.
        setReqToken(msg.readString(1, false));
    }

    public GenUploadVideoPreSignedForm(com.calnorel.wup.nimo_buss.BaseParam baseParam, String reqToken) {
        setBaseParam(baseParam);
        setReqToken(reqToken);
    }

    public static final Parcelable.Creator<GenUploadVideoPreSignedForm> CREATOR = new Parcelable.Creator<GenUploadVideoPreSignedForm>() {  

        @Override    
        public GenUploadVideoPreSignedForm createFromParcel(Parcel source) {  
            byte [] byteBuffer = source.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();   //读取类
            jceinputstream.warp(byteBuffer);
            GenUploadVideoPreSignedForm jceStruct = new GenUploadVideoPreSignedForm();
            jceStruct.readFrom(jceinputstream);
            return jceStruct;
        }    

        @Override  
        public GenUploadVideoPreSignedForm[] newArray(int size) {  
            return new GenUploadVideoPreSignedForm[size];  
        }  
    };    

    @Override  
    public int describeContents() {  
        return 0;  
    }    

    @Override  
    public void writeToParcel(Parcel dest, int flags) {  
        // Encodes through writeTo and writes the bytes as one byte array, ignoring flags.
        // createFromParcel above reads exactly that array back.
        JceOutputStream jceoutputStream = new JceOutputStream();    //写出类
        this.writeTo(jceoutputStream);  
        dest.writeByteArray(jceoutputStream.toByteArray());  
    }
}
