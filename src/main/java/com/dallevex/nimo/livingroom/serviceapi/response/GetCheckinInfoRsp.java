/*
 * Holds an int code and a list of CheckinInfo objects and moves them through the JCE stream types.
 * writeTo passes the code as number 0 and the list as number 1, and readFrom reads both back. For
 * the list, readFrom hands the stream a static sample list shared by all instances. equals,
 * hashCode and display cover the same two fields.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetCheckinInfoRsp extends JceStruct
        implements Cloneable {
    public int iCode = 0;
    public ArrayList<CheckinInfo> vCheckinInfo = null;

    /**
     * Passes the initial values back through the setters, so a new instance has code 0 and a null
     * list.
     */
    public GetCheckinInfoRsp() {
        setICode(iCode);
        setVCheckinInfo(vCheckinInfo);
    }

    public GetCheckinInfoRsp(int iCode, ArrayList<CheckinInfo> vCheckinInfo) {
        setICode(iCode);
        setVCheckinInfo(vCheckinInfo);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<CheckinInfo> getVCheckinInfo() {
        return vCheckinInfo;
    }

    public void setVCheckinInfo(ArrayList<CheckinInfo> vCheckinInfo) {
        this.vCheckinInfo = vCheckinInfo;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        GetCheckinInfoRsp other = (GetCheckinInfoRsp) o;

        return (JceUtil.a(iCode, other.iCode))
                && (JceUtil.a((Object) vCheckinInfo, (Object) other.vCheckinInfo));
    }

    /**
     * With two entries, Arrays.hashCode gives (31+first)*31+second; entries 5 and 7 give 36*31+7 =
     * 1123.
     */
    public int hashCode() {
        int[] result = new int[2];
        result[0] = JceUtil.a(iCode);
        result[1] = JceUtil.a(vCheckinInfo);

        return Arrays.hashCode(result);
    }

    /**
     * A CloneNotSupportedException from super.clone() is swallowed, and null is returned in its
     * place.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(iCode, 0);
        // With a null list, only the code is passed to the stream.
        if (null != vCheckinInfo)
            _os.a(vCheckinInfo, 1);
    }

    // Prototype list telling the stream which element type to decode
    static ArrayList<CheckinInfo> cache_vCheckinInfo;

    public void readFrom(JceInputStream _is) {
        setICode(_is.a(iCode, 0, false));
        // Built on the first readFrom call and then kept for every later call on any instance; it
        // holds one default CheckinInfo and is passed as the stream argument for number 1.
        if (null == cache_vCheckinInfo) {
            cache_vCheckinInfo = new ArrayList();
            CheckinInfo info = new CheckinInfo();
            cache_vCheckinInfo.add(info);
        }
        // The result is cast to a raw ArrayList and stored through the setter, replacing whatever
        // list the instance held before.
        setVCheckinInfo((ArrayList) _is.a((Object) cache_vCheckinInfo, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iCode, "iCode");

        _ds.a(vCheckinInfo, "vCheckinInfo");
    }

    public String className() {
        return "Nimo.GetCheckinInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetCheckinInfoRsp";
    }
}
