/*
 * Holds a nested result struct and an integer key type as a JCE struct, writing them under tags 0
 * and 1 in writeTo and reading them back in readFrom. Android parceling reuses the same encoding:
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR wraps them in an input stream
 * and calls readFrom on a fresh instance. The static cache_result is shared by every instance and
 * only gives the stream a struct type to decode.
 */
package com.calnorel.wup.nimosailtafbase;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class DataHotRsp extends JceStruct implements Cloneable,Parcelable{

    /**
     * Created on the first readFrom and reused by all later reads of any instance.
     */
    static ResultHotRsp cache_result;
    public ResultHotRsp result = null;
    public int keyType = 0;

    /**
     * Passes the field defaults to the setters, so the result is null and keyType is 0.
     */
    public DataHotRsp(){
        setResult(result);
        setKeyType(keyType);
    }

    public DataHotRsp(ResultHotRsp result, int keyType){
        setResult(result);
        setKeyType(keyType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className(){
        return "NimoSailTaf.DataHotRsp";
    }

    @Override
    public Object clone(){
        Object o = null;
        try{
            o = super.clone();
        }catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level){
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(result, "result");
        _ds.display(keyType, "keyType");
    }

    @Override
    public boolean equals(Object o){
        if(this == o){
            return true;
        }else if(o == null || getClass() != o.getClass()){
            return false;
        }else{
            DataHotRsp tt = (DataHotRsp) o;
            return (JceUtil.equals(this.result, tt.result))&& (JceUtil.equals(this.keyType, tt.keyType));
        }
    }

    public String fullClassName(){
        return "com.calnorel.wup.nimosailtafbase.DataHotRsp";
    }

    public int getKeyType(){
        return keyType;
    }

    public ResultHotRsp getResult(){
        return result;
    }

    @Override
    public int hashCode(){
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.result);
        result = 31 * result + JceUtil.hashCode(this.keyType);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is){
        if(cache_result == null){
            cache_result = new ResultHotRsp();
    }
        // Both tags are optional; if tag 1 is absent, keyType falls back to the value passed in,
        // which is its current value.
        this.setResult((ResultHotRsp)_is.read(cache_result,0, false));
        this.setKeyType((int)_is.read(keyType,1, false));
    }

    public void setKeyType(int keyType){
        this.keyType = keyType;
    }

    public void setResult(ResultHotRsp result){
        this.result = result;
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // A null result is left out of the stream, but keyType is always written at tag 1. The
        // tags must match those in readFrom.
        if (null != this.result) {
            _os.write(this.result, 0);
    }
    _os.write(this.keyType, 1);
    }

    public static final android.os.Parcelable.Creator<DataHotRsp> CREATOR = new android.os.Parcelable.Creator<DataHotRsp>() {
        @Override
        public DataHotRsp createFromParcel(android.os.Parcel parcel) {
            byte[] tmpBytes = parcel.createByteArray();

            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(tmpBytes);

            // Decodes into a default instance, so keyType stays 0 when tag 1 is absent from the
            // bytes.
            DataHotRsp result = new DataHotRsp();
            result.readFrom(_is);

            return result;
        }

        @Override
        public DataHotRsp[] newArray(int size) {
            return new DataHotRsp[size];
        }
    };

}
