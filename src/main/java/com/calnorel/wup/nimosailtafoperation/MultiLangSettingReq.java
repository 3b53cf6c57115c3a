/*
 * Builds a request that carries a string code and an optional list of keys as a JCE struct, with
 * tag 0 for bussCode and tag 1 for onlyKeys. writeTo emits each field only when it is non-null.
 * readFrom reads the fields back in that tag order, using a static template list for the key list.
 * The Parcelable side transports the same encoded bytes. It follows the same pattern as
 * MultiLangSetting in this package but shares no state with it.
 */
package com.calnorel.wup.nimosailtafoperation;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class MultiLangSettingReq extends JceStruct implements Cloneable,Parcelable{

    /**
     * Starts non-null, so a default request still writes tag 0 while onlyKeys stays null and is
     * omitted.
     */
    public String bussCode = "";
    /**
     * Template for decoding tag 1, built once on the first readFrom. It holds one String element
     * so the stream knows the list's element type.
     */
    static ArrayList<String> cache_onlyKeys;
    public ArrayList<String> onlyKeys = null;

    public MultiLangSettingReq(){
        setBussCode(bussCode);
        setOnlyKeys(onlyKeys);
    }

    public MultiLangSettingReq(String bussCode, ArrayList<String> onlyKeys){
        setBussCode(bussCode);
        setOnlyKeys(onlyKeys);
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
        return "NimoSailTaf.MultiLangSettingReq";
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
        _ds.display(bussCode, "bussCode");
        _ds.display(onlyKeys, "onlyKeys");
    }

    @Override
    public boolean equals(Object o){
        if(this == o){
            return true;
        }else if(o == null || getClass() != o.getClass()){
            return false;
        }else{
            MultiLangSettingReq tt = (MultiLangSettingReq) o;
            return (JceUtil.equals(this.bussCode, tt.bussCode))&& (JceUtil.equals(this.onlyKeys, tt.onlyKeys));
        }
    }

    public String fullClassName(){
        return "com.calnorel.wup.nimosailtafoperation.MultiLangSettingReq";
    }

    public String getBussCode(){
        return bussCode;
    }

    public ArrayList<String> getOnlyKeys(){
        return onlyKeys;
    }

    @Override
    public int hashCode(){
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.bussCode);
        result = 31 * result + JceUtil.hashCode(this.onlyKeys);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is){
        // Tag 0 is read before tag 1, which is the same ascending order writeTo uses.
        this.setBussCode(_is.readString(0, false));
        if(cache_onlyKeys == null){
            cache_onlyKeys = new ArrayList<String>();
            cache_onlyKeys.add("");
    }
        // The unchecked cast relies on cache_onlyKeys describing a list of strings.
        this.setOnlyKeys((ArrayList<String>)_is.read(cache_onlyKeys,1, false));
    }

    public void setBussCode(String bussCode){
        this.bussCode = bussCode;
    }

    public void setOnlyKeys(ArrayList<String> onlyKeys){
        this.onlyKeys = onlyKeys;
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // Each null field is skipped, so the receiver sees that tag as absent rather than as a
        // value.
        if (null != this.bussCode) {
            _os.write(this.bussCode, 0);
    }
        if (null != this.onlyKeys) {
            _os.write(this.onlyKeys, 1);
    }
    }

    public static final android.os.Parcelable.Creator<MultiLangSettingReq> CREATOR = new android.os.Parcelable.Creator<MultiLangSettingReq>() {
        @Override
        public MultiLangSettingReq createFromParcel(android.os.Parcel parcel) {
            byte[] tmpBytes = parcel.createByteArray();

            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(tmpBytes);

            // Fields missing from the bytes keep the defaults of the no-arg constructor.
            MultiLangSettingReq result = new MultiLangSettingReq();
            result.readFrom(_is);

            return result;
        }

        @Override
        public MultiLangSettingReq[] newArray(int size) {
            return new MultiLangSettingReq[size];
        }
    };

}
