/*
 * Carries the reply to a common query: a nested response object, the function type and a JSON
 * result string. writeTo and readFrom exchange these three fields under tags 0, 1 and 2. The
 * Parcelable methods move that same Jce encoding across a Parcel as one byte array, so any change
 * to tags or field order must be made in both directions at once.
 */
package com.duowan.MidExtCommonQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CommonQueryResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * ExtCommonResponse here resolves through the import to com.duowan.MidExtComm, not the
     * same-named class in this package.
     */
    public ExtCommonResponse response = null;

    public String functionType = "";

    public String responseJson = "";


    /**
     * The setters receive the values the field initialisers already assigned, so a new instance
     * has a null response and empty strings.
     */
    public CommonQueryResp() {
    	setResponse(response);
    	setFunctionType(functionType);
    	setResponseJson(responseJson);
    }

    public CommonQueryResp(ExtCommonResponse response, String functionType, String responseJson) {
    	setResponse(response);
    	setFunctionType(functionType);
    	setResponseJson(responseJson);
    }


    public ExtCommonResponse getResponse() {
        return response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public String getResponseJson() {
        return responseJson;
    }

    public void setResponseJson(String responseJson) {
        this.responseJson = responseJson;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
          return true;
        if (obj == null || getClass() != obj.getClass())
          return false;
        CommonQueryResp other = (CommonQueryResp) obj;
        return  
            JceUtil.a(response, other.response) && 
            JceUtil.a(functionType, other.functionType) && 
            JceUtil.a(responseJson, other.responseJson)
        ;
    }

    @Override
    public int hashCode() {
        // For field values h0, h1 and h2 the result is ((31 + h0) * 31 + h1) * 31 + h2; with all
        // three zero that is 29791.
        return Arrays.hashCode(new int[]{
            JceUtil.a(response), 
            JceUtil.a(functionType), 
            JceUtil.a(responseJson)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A failing super.clone is swallowed and yields null.
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so their tags are absent from the written bytes.
        if (null != response) {
            _os.a(response, 0);
        }
        if (null != functionType) {
            _os.c(functionType, 1);
        }
        if (null != responseJson) {
            _os.c(responseJson, 2);
        }
    }

    /**
     * Shared by every instance, created once on the first readFrom, then passed with tag 0 to the
     * input stream.
     */
    static ExtCommonResponse cache_response;


    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) _is.b(cache_response, 0, false));
        setFunctionType(_is.a(1, false));
        setResponseJson(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(response, "response");
        _ds.a(functionType, "functionType");
        _ds.a(responseJson, "responseJson");
    }

    public static final Creator<CommonQueryResp> CREATOR = new Creator(){

        public CommonQueryResp createFromParcel(Parcel _data) {
            return readFromParcel(_data);
        }

        // Reads the byte array written by writeToParcel, fills a new instance through readFrom and
        // returns it.
        public CommonQueryResp readFromParcel(Parcel _data) {
            byte[] _buffer = _data.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_buffer);
            CommonQueryResp o = new CommonQueryResp();
            o.readFrom(_is);
            return o;
        }

        public CommonQueryResp[] newArray(int size) {
            return allocArray(size);
        }

        public CommonQueryResp[] allocArray(int size) {
            return new CommonQueryResp[size];
        }

    }
    ;

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and describeContents returns 0, reporting no special objects in the
     * parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public String fullClassName() {
        return "com.duowan.MidExtCommonQuery.CommonQueryResp";
    }

    public String className() {
        return "MidExtCommonQuery.CommonQueryResp";
    }

}
