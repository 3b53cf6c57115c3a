/*
 * Carries a request with a BaseParam object under tag 0 and an int count under tag 1, and converts
 * it to and from the JCE tagged binary format. readFrom reads the same tags that writeTo writes.
 * writeToParcel and CREATOR pass the encoded bytes through an Android Parcel as one byte array,
 * with CREATOR building a default instance and then calling readFrom. equals and hashCode both
 * cover the two fields.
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

public class GenerateNickNameReq extends JceStruct implements Cloneable, Parcelable {

    public com.calnorel.wup.nimo_buss.BaseParam baseParam = null;
    /**
     * Defaults to 0 and, unlike baseParam, is written by writeTo every time, even when zero.
     */
    public int count = 0;

    public GenerateNickNameReq() {
        setBaseParam(this.baseParam);
        setCount(this.count);
    }

    //get method
    public com.calnorel.wup.nimo_buss.BaseParam getBaseParam() {
        return this.baseParam;
    }
    public int getCount() {
        return this.count;
    }

    //set method
    public void setBaseParam(com.calnorel.wup.nimo_buss.BaseParam baseParam) {
        this.baseParam = baseParam;
    }
    public void setCount(int count) {
        this.count = count;
    }

    public String className() {
        return "NimoBuss.GenerateNickNameReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GenerateNickNameReq";
    }

    /**
     * Shallow copy through Object.clone: the copy shares the original's BaseParam object, while
     * count is copied by value.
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

    @Override
    public void writeTo(JceOutputStream msg) {
        // A default instance skips tag 0, because baseParam is null, and encodes only tag 1 with
        // the value 0.
        if(this.baseParam != null) {
            msg.write(this.baseParam, 0);
        }
        msg.write(this.count, 1);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseParam, "baseParam");
        _ds.display(this.count, "count");
    }

    @Override
    public boolean equals(Object ob) {
        if(this == ob) {
            return true;
        }
        if(ob == null) {
            return false;
        }
        if(getClass() != ob.getClass()) {
            return false;
        }
        GenerateNickNameReq other = (GenerateNickNameReq) ob;
        return (
            JceUtil.equals(this.baseParam, other.baseParam) &&
            JceUtil.equals(this.count, other.count)
        );
    }

    @Override
    public int hashCode() {
        // Combines the hashes of baseParam and count, the same two fields equals compares, by
        // hashing them as an int array.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.baseParam),
            JceUtil.hashCode(this.count)
        });
    }

    static com.calnorel.wup.nimo_buss.BaseParam cache_baseParam;
    @Override
    public void readFrom(JceInputStream msg) {
        // Static template shared by every instance, created on the first readFrom that finds it
        // null and reused after that. The field receives the object returned for tag 0.
        if(null == GenerateNickNameReq.cache_baseParam) {
            GenerateNickNameReq.cache_baseParam = new com.calnorel.wup.nimo_buss.BaseParam();
        }
        setBaseParam((com.calnorel.wup.nimo_buss.BaseParam) msg.read(cache_baseParam, 0, false));
        // Passes the current count as the fallback argument; for an instance built by
        // createFromParcel, that is 0.
        setCount(msg.read(this.count, 1, false));
    }

    public GenerateNickNameReq(com.calnorel.wup.nimo_buss.BaseParam baseParam, int count) {
        setBaseParam(baseParam);
        setCount(count);
    }

    public static final Parcelable.Creator<GenerateNickNameReq> CREATOR = new Parcelable.Creator<GenerateNickNameReq>() {  

        @Override    
        public GenerateNickNameReq createFromParcel(Parcel source) {  
            byte [] byteBuffer = source.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();   //读取类
            jceinputstream.warp(byteBuffer);
            GenerateNickNameReq jceStruct = new GenerateNickNameReq();
            jceStruct.readFrom(jceinputstream);
            return jceStruct;
        }    

        @Override  
        public GenerateNickNameReq[] newArray(int size) {  
            return new GenerateNickNameReq[size];  
        }  
    };    

    @Override  
    public int describeContents() {  
        return 0;  
    }    

    @Override  
    public void writeToParcel(Parcel dest, int flags) {  
        // Encodes through writeTo and writes the bytes as one byte array, ignoring flags. CREATOR
        // reads that array back and decodes it with readFrom.
        JceOutputStream jceoutputStream = new JceOutputStream();    //写出类
        this.writeTo(jceoutputStream);  
        dest.writeByteArray(jceoutputStream.toByteArray());  
    }
}
