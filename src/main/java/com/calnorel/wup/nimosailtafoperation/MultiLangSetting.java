/*
 * Holds a single optional map from string keys to string values, encoded as tag 0 of a JCE struct.
 * readFrom decodes the map using a static template map, and writeTo writes it only when it is
 * non-null. The Parcelable methods carry the encoded bytes, so a parcel rebuilds the object
 * through readFrom. equals, hashCode and display consider only this map.
 */
package com.calnorel.wup.nimosailtafoperation;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class MultiLangSetting extends JceStruct implements Cloneable,Parcelable{

    /**
     * Decoding template, created on the first readFrom with one String-to-String entry so the
     * stream can tell the key and value types. All instances share it.
     */
    static Map<String, String> cache_multiLangMap;
    public Map<String, String> multiLangMap = null;

    /**
     * The map starts null, so a default instance encodes to a struct with no fields.
     */
    public MultiLangSetting(){
        setMultiLangMap(multiLangMap);
    }

    public MultiLangSetting(Map<String, String> multiLangMap){
        setMultiLangMap(multiLangMap);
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
        return "NimoSailTaf.MultiLangSetting";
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
        _ds.display(multiLangMap, "multiLangMap");
    }

    @Override
    public boolean equals(Object o){
        if(this == o){
            return true;
        }else if(o == null || getClass() != o.getClass()){
            return false;
        }else{
            MultiLangSetting tt = (MultiLangSetting) o;
            return (JceUtil.equals(this.multiLangMap, tt.multiLangMap));
        }
    }

    public String fullClassName(){
        return "com.calnorel.wup.nimosailtafoperation.MultiLangSetting";
    }

    public Map<String, String> getMultiLangMap(){
        return multiLangMap;
    }

    @Override
    public int hashCode(){
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.multiLangMap);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is){
        if(cache_multiLangMap == null){
            cache_multiLangMap = new HashMap<String, String>();
            cache_multiLangMap.put("", "");
    }
        // The unchecked cast depends on the template entry types matching the encoded map.
        this.setMultiLangMap((Map<String, String>)_is.read(cache_multiLangMap,0, false));
    }

    public void setMultiLangMap( Map<String,String> multiLangMap){
        this.multiLangMap = multiLangMap;
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // A null map is skipped, so the reader finds tag 0 absent; an empty map is still written.
        if (null != this.multiLangMap) {
            _os.write(this.multiLangMap, 0);
    }
    }

    public static final android.os.Parcelable.Creator<MultiLangSetting> CREATOR = new android.os.Parcelable.Creator<MultiLangSetting>() {
        @Override
        public MultiLangSetting createFromParcel(android.os.Parcel parcel) {
            byte[] tmpBytes = parcel.createByteArray();

            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(tmpBytes);

            // A fresh default instance means the map stays as the no-arg constructor set it unless
            // tag 0 is present.
            MultiLangSetting result = new MultiLangSetting();
            result.readFrom(_is);

            return result;
        }

        @Override
        public MultiLangSetting[] newArray(int size) {
            return new MultiLangSetting[size];
        }
    };

}
