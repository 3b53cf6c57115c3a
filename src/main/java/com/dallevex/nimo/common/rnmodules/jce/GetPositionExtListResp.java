/*
 * Holds a response made of a common response block and a list of ExtMain entries, and carries it
 * both as a JceStruct and as an Android Parcel. The parcel form is the byte array produced by
 * writeTo, and CREATOR turns such an array back into a new instance through readFrom. Unlike the
 * request type beside it, writeTo skips whichever field is null. readFrom uses static template
 * objects that every instance shares.
 */
package com.dallevex.nimo.common.rnmodules.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <p>
 * 根据位置id拉取扩展大类列表（rn运营bar）
 *
 */
public class GetPositionExtListResp extends JceStruct implements Parcelable,Cloneable{

    public ExtCommonResponse response = null;

    public ArrayList<ExtMain> extMainList = null;

    /**
     * Both fields start null and stay null until a setter or readFrom fills them.
     */
    public GetPositionExtListResp() {
        setResponse(this.response);
        setExtMainList(this.extMainList);
    }

    public GetPositionExtListResp(ExtCommonResponse response, ArrayList<ExtMain> extMainList) {
        setResponse(response);
        setExtMainList(extMainList);
    }

    public ExtCommonResponse getResponse() {
        return response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public ArrayList<ExtMain> getExtMainList() {
        return extMainList;
    }

    public void setExtMainList(ArrayList<ExtMain> extMainList) {
        this.extMainList = extMainList;
    }

    /**
     * The dotted name returned here differs from the Java name returned by fullClassName.
     */
    public String className() {
        return "MidExtQuery.GetPositionExtListResp";
    }

    public String fullClassName() {
        return "com.dallevex.nimo.common.rnmodules.jce.GetPositionExtListResp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One byte array holds the whole struct; readFromParcel reads it with createByteArray to
        // match writeByteArray.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buffer = _os.b();
        dest.writeByteArray(_buffer);
    }

    public static final Creator<GetPositionExtListResp> CREATOR = new Creator() {

        @Override
        public Object[] newArray(int size) {
            return newArrayOf(size);
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public GetPositionExtListResp[] newArrayOf(int size) {
            return new GetPositionExtListResp[size];
        }

        // Each call builds a new default instance and fills it from that single byte array through
        // readFrom.
        public GetPositionExtListResp readFromParcel(Parcel source) {
            byte[] _buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_buffer);
            GetPositionExtListResp _v = new GetPositionExtListResp();
            _v.readFrom(_is);
            return _v;
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Requires exactly the same class and then compares response and extMainList through
        // JceUtil, with the list cast to Object.
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            GetPositionExtListResp other = (GetPositionExtListResp) obj;
            return JceUtil.a(this.response,other.response)
                    && JceUtil.a((Object) this.extMainList,(Object) other.extMainList);
        }
    }


    @Override
    public int hashCode() {
      // Hashes an int array of the two per-field values, in the same order as equals.
      return Arrays.hashCode(new int[]{JceUtil.a(this.response),JceUtil.a(this.extMainList)});
    }

    @Override
    public Object clone() {
        // If super.clone throws, the exception is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
       // response goes with number 0 and extMainList with number 1. A null field is not passed at
       // all, so an instance with both fields null writes nothing. readFrom uses the same numbers.
       if(null != this.response){
       _os.a(this.response, 0);
       }
       if(null != this.extMainList){
       _os.a(this.extMainList, 1);
       }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads pass false as the third argument, unlike tId and request in the request type.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) _is.b(cache_response, 0, false));
        // The list cache is seeded with one default ExtMain when it is first created. Because it
        // is static, the cache and that element are shared by all instances.
        if (cache_extMainList == null) {
            cache_extMainList = new ArrayList<ExtMain>();
            ExtMain extMain = new ExtMain();
            cache_extMainList.add(extMain);
        }
        setExtMainList((ArrayList<ExtMain>) _is.a((Object) cache_extMainList, 1, false));
    }
    @Override
    public void display(StringBuilder _os,int _level){
       // Passes each field with its Java name to a JceDisplayer on the given builder and level.
       JceDisplayer _ds = new JceDisplayer(_os,_level);
       _ds.a(this.response,"response");
       _ds.a(this.extMainList,"extMainList");
    }

    /**
     * Created lazily by readFrom and never reassigned afterwards.
     */
    static ExtCommonResponse cache_response = null;
    static ArrayList<ExtMain> cache_extMainList = null;
}
