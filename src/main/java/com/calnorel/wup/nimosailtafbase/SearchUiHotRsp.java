/*
 * Wraps a response as an integer code, a message string and a nested DataHotRsp, serialized as a
 * JCE struct under tags 0, 1 and 2. The encoding nests: writeTo writes data, which writes its
 * ResultHotRsp. readFrom decodes down the same chain, with each level creating its own static
 * template on first use. Parceling stores the whole JCE encoding as one byte array and rebuilds
 * the object through readFrom on a new instance.
 */
package com.calnorel.wup.nimosailtafbase;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 搜索UI返回
 */
public class SearchUiHotRsp extends JceStruct implements Cloneable,Parcelable{

    /**
     * Starts at 0, and message starts non-null, so a default instance writes both tag 0 and tag 1.
     */
    public int code = 0;
    public String message = "";
    /**
     * Shared decoding template for tag 2, created once on the first readFrom and used by every
     * instance.
     */
    static DataHotRsp cache_data;
    public DataHotRsp data = null;

    public SearchUiHotRsp(){
        setCode(code);
        setMessage(message);
        setData(data);
    }

    public SearchUiHotRsp(int code, String message, DataHotRsp data){
        setCode(code);
        setMessage(message);
        setData(data);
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
        return "NimoSailTaf.SearchUiHotRsp";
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
        _ds.display(code, "code");
        _ds.display(message, "message");
        _ds.display(data, "data");
    }

    @Override
    public boolean equals(Object o){
        if(this == o){
            return true;
        }else if(o == null || getClass() != o.getClass()){
            return false;
        }else{
            SearchUiHotRsp tt = (SearchUiHotRsp) o;
            return (JceUtil.equals(this.code, tt.code))&& (JceUtil.equals(this.message, tt.message))&& (JceUtil.equals(this.data, tt.data));
        }
    }

    public String fullClassName(){
        return "com.calnorel.wup.nimosailtafbase.SearchUiHotRsp";
    }

    public int getCode(){
        return code;
    }

    public DataHotRsp getData(){
        return data;
    }

    public String getMessage(){
        return message;
    }

    @Override
    public int hashCode(){
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.code);
        result = 31 * result + JceUtil.hashCode(this.message);
        result = 31 * result + JceUtil.hashCode(this.data);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is){
        // Reads tags in ascending order 0, 1 and 2, the same order writeTo emits them. If tag 0 is
        // absent, code falls back to its current value.
        this.setCode((int)_is.read(code,0, false));
        this.setMessage(_is.readString(1, false));
        if(cache_data == null){
            cache_data = new DataHotRsp();
    }
        this.setData((DataHotRsp)_is.read(cache_data,2, false));
    }

    public void setCode(int code){
        this.code = code;
    }

    public void setData(DataHotRsp data){
        this.data = data;
    }

    public void setMessage(String message){
        this.message = message;
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // code is always written, while message and data are written only when non-null, so tags 1
        // and 2 may be absent in the stream.
        _os.write(this.code, 0);
        if (null != this.message) {
            _os.write(this.message, 1);
    }
        if (null != this.data) {
            _os.write(this.data, 2);
    }
    }

    public static final android.os.Parcelable.Creator<SearchUiHotRsp> CREATOR = new android.os.Parcelable.Creator<SearchUiHotRsp>() {
        @Override
        public SearchUiHotRsp createFromParcel(android.os.Parcel parcel) {
            byte[] tmpBytes = parcel.createByteArray();

            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(tmpBytes);

            // Decoding starts from the defaults, so code is 0 when tag 0 is absent.
            SearchUiHotRsp result = new SearchUiHotRsp();
            result.readFrom(_is);

            return result;
        }

        @Override
        public SearchUiHotRsp[] newArray(int size) {
            return new SearchUiHotRsp[size];
        }
    };

}
