/*
 * Response struct for the mobile-binding login with a required header at tag 0 and an optional
 * mobile mask at tag 1. writeTo skips a null mask and readFrom reads tag 1 as optional, so a
 * missing mask survives the round trip. equals compares both fields by value, and hashCode returns
 * 0 for every instance.
 */
package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.udbgateway.ResponseHeader;

public final class AppBindLoginMobileResp extends JceStruct implements Cloneable {
    public ResponseHeader header = null;

    public String mobileMask = "";

    public AppBindLoginMobileResp() {
        this.setHeader(null);
        this.setMobileMask(mobileMask);
    }

    public AppBindLoginMobileResp(ResponseHeader header, String mobileMask) {
        this.setHeader(header);
        this.setMobileMask(mobileMask);
    }

    /**
     * Shallow copy: the clone shares the header object with this instance.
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj) {
            Class<?> clazz = obj.getClass();
            if (AppBindLoginMobileResp.class == clazz) {
                AppBindLoginMobileResp lThis = (AppBindLoginMobileResp) obj;
                return (JceUtil.equals(this.header, lThis.header)
                        && JceUtil.equals(this.mobileMask, lThis.mobileMask)
                );
            }
        }
        return false;
    }

    /**
     * @return int
     * @Note 如果关联的字段过多, 作为key有可能溢出, hashcode实现有可能不合理, 需要开发者自行定义key
     * @Result hash key
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String className() {
        return "wup.AppBindLoginMobileResp";
    }

    /**
     * The static cache_header is created on the first read and passed to the stream as the header
     * type to decode.
     */
    @Override
    public void readFrom(JceInputStream ios) {
        if (null == cache_header) {
            cache_header = new ResponseHeader();
        }

        this.setHeader((ResponseHeader) ios.read(cache_header, 0, true));
        this.setMobileMask(ios.readString(1, false));
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setMobileMask(String mobileMask) {
        this.mobileMask = mobileMask;
    }

    /**
     * Writes the header unconditionally and the mask only when non-null, mirroring the required
     * and optional reads in readFrom.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(header, 0);
        if (null != mobileMask) {
            os.write(mobileMask, 1);
        }
    }

    public String fullClassName() {
        return "com.duowan.wup.AppBindLoginMobileResp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.header, "header");
        _ds.display(this.mobileMask, "mobileMask");
    }


    public ResponseHeader getHeader() {
        return header;
    }


    public String getMobileMask() {
        return mobileMask;
    }


    /**
     * Shared by all instances, created lazily by readFrom.
     */
    static ResponseHeader cache_header = null;

}
