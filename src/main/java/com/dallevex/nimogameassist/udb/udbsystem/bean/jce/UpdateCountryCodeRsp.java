/*
 * Response to a country-code update, holding the response header and the old and new codes. It
 * encodes under tags 0 to 2 in writeTo and decodes the same tags in readFrom, and display prints
 * the same three fields by name.
 */
package com.dallevex.nimogameassist.udb.udbsystem.bean.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.udbgateway.CommResponseHeader;

public final class UpdateCountryCodeRsp extends JceStruct implements Cloneable {
    /**
     * Created lazily on the first readFrom and then shared by all instances as the prototype the
     * stream uses to decode the tag-0 header.
     */
    static CommResponseHeader cache_header;
    public CommResponseHeader header = null;
    public String oldCountryCode = "";
    public String newCountryCode = "";

    /**
     * Runs the initial values through the setters, so a fresh response has a null header and two
     * empty strings.
     */
    public UpdateCountryCodeRsp() {
        setHeader(this.header);
        setOldCountryCode(this.oldCountryCode);
        setNewCountryCode(this.newCountryCode);
    }

    public UpdateCountryCodeRsp(CommResponseHeader header2, String oldCountryCode2, String newCountryCode2) {
        setHeader(header2);
        setOldCountryCode(oldCountryCode2);
        setNewCountryCode(newCountryCode2);
    }

    public CommResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(CommResponseHeader header2) {
        this.header = header2;
    }

    public String getOldCountryCode() {
        return this.oldCountryCode;
    }

    public void setOldCountryCode(String oldCountryCode2) {
        this.oldCountryCode = oldCountryCode2;
    }

    public String getNewCountryCode() {
        return this.newCountryCode;
    }

    public void setNewCountryCode(String newCountryCode2) {
        this.newCountryCode = newCountryCode2;
    }

    /**
     * Equality requires the same runtime class and matching header, oldCountryCode and
     * newCountryCode under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpdateCountryCodeRsp that = (UpdateCountryCodeRsp) o;
        if (JceUtil.equals((Object) this.header, (Object) that.header) && JceUtil.equals((Object) this.oldCountryCode, (Object) that.oldCountryCode) && JceUtil.equals((Object) this.newCountryCode, (Object) that.newCountryCode)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null instead of propagating CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Fields that are null are not written. A response with a null header and both codes set emits
     * only tags 1 and 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.header != null) {
            _os.write((JceStruct) this.header, 0);
        }
        if (this.oldCountryCode != null) {
            _os.write(this.oldCountryCode, 1);
        }
        if (this.newCountryCode != null) {
            _os.write(this.newCountryCode, 2);
        }
    }

    /**
     * Tags are read as not required, matching the tag numbers written in writeTo, so a partial
     * message still decodes.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new CommResponseHeader();
        }
        setHeader((CommResponseHeader) _is.read(cache_header, 0, false));
        setOldCountryCode(_is.readString(1, false));
        setNewCountryCode(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.header, "header");
        _ds.display(this.oldCountryCode, "oldCountryCode");
        _ds.display(this.newCountryCode, "newCountryCode");
    }

    /**
     * Struct names used on the wire, not the Java package path.
     */
    public String className() {
        return "HYUDB.UpdateCountryCodeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYUDB.UpdateCountryCodeRsp";
    }
}
