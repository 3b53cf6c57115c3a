/*
 * Carries two optional lists of strings, config and statistics, as a JCE struct under tags 0 and
 * 1. It is nested in DataHotRsp as that struct's result. writeTo emits only the non-null lists,
 * and readFrom decodes them in the same tag order. writeToParcel and CREATOR move that encoding
 * through an Android parcel as a byte array, so a parcel round trip is a JCE round trip. The two
 * static cache lists are shared across all instances and seeded only once.
 */
package com.calnorel.wup.nimosailtafbase;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class ResultHotRsp extends JceStruct implements Cloneable,Parcelable{

    /**
     * Decoding template for tag 0, built on the first readFrom. It holds one String element so the
     * stream can take the list's element type from it.
     */
    static ArrayList<String> cache_config;
    public ArrayList<String> config = null;
    /**
     * Same role as cache_config, but for tag 1; it is seeded separately on its own first use.
     */
    static ArrayList<String> cache_statistics;
    public ArrayList<String> statistics = null;

    /**
     * Leaves both lists null, so writeTo on a default instance writes no fields at all.
     */
    public ResultHotRsp(){
        setConfig(config);
        setStatistics(statistics);
    }

    public ResultHotRsp(ArrayList<String> config, ArrayList<String> statistics){
        setConfig(config);
        setStatistics(statistics);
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
        return "NimoSailTaf.ResultHotRsp";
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
        _ds.display(config, "config");
        _ds.display(statistics, "statistics");
    }

    @Override
    public boolean equals(Object o){
        if(this == o){
            return true;
        }else if(o == null || getClass() != o.getClass()){
            return false;
        }else{
            ResultHotRsp tt = (ResultHotRsp) o;
            return (JceUtil.equals(this.config, tt.config))&& (JceUtil.equals(this.statistics, tt.statistics));
        }
    }

    public String fullClassName(){
        return "com.calnorel.wup.nimosailtafbase.ResultHotRsp";
    }

    public ArrayList<String> getConfig(){
        return config;
    }

    public ArrayList<String> getStatistics(){
        return statistics;
    }

    @Override
    public int hashCode(){
        int result = 1;
        result = 31 * result + JceUtil.hashCode(this.config);
        result = 31 * result + JceUtil.hashCode(this.statistics);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is){
        if(cache_config == null){
            cache_config = new ArrayList<String>();
            cache_config.add("");
    }
        // The unchecked cast relies on the template, since the stream returns a list shaped like
        // cache_config.
        this.setConfig((ArrayList<String>)_is.read(cache_config,0, false));
        if(cache_statistics == null){
            cache_statistics = new ArrayList<String>();
            cache_statistics.add("");
    }
        this.setStatistics((ArrayList<String>)_is.read(cache_statistics,1, false));
    }

    public void setConfig(ArrayList<String> config){
        this.config = config;
    }

    public void setStatistics(ArrayList<String> statistics){
        this.statistics = statistics;
    }

    @Override
    public void writeTo(JceOutputStream _os){
        // Null lists are skipped, so the reader sees that tag as absent; an empty, non-null list
        // is still written.
        if (null != this.config) {
            _os.write(this.config, 0);
    }
        if (null != this.statistics) {
            _os.write(this.statistics, 1);
    }
    }

    public static final android.os.Parcelable.Creator<ResultHotRsp> CREATOR = new android.os.Parcelable.Creator<ResultHotRsp>() {
        @Override
        public ResultHotRsp createFromParcel(android.os.Parcel parcel) {
            byte[] tmpBytes = parcel.createByteArray();

            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(tmpBytes);

            // Fields not present in the bytes keep the null defaults of the no-arg constructor.
            ResultHotRsp result = new ResultHotRsp();
            result.readFrom(_is);

            return result;
        }

        @Override
        public ResultHotRsp[] newArray(int size) {
            return new ResultHotRsp[size];
        }
    };

}
