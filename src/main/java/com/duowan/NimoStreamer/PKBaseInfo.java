/*
 * Holds four values, lFrom, lTo, iDuration and sPunishment, as a JceStruct that can be written to
 * and read from the jce streams, compared field by field and printed through JceDisplayer. writeTo
 * and readFrom pass the same position numbers, 0 to 3 in declaration order, so the two methods
 * must change together.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKBaseInfo extends JceStruct implements Cloneable {
    public long lFrom = 0;
    public long lTo = 0;
    public int iDuration = 0;
    public String sPunishment = "";

    /**
     * Calls each setter with the field's own initial value, so a new instance holds 0, 0, 0 and an
     * empty string.
     */
    public PKBaseInfo() {
        setLFrom(this.lFrom);
        setLTo(this.lTo);
        setIDuration(this.iDuration);
        setSPunishment(this.sPunishment);
    }

    public PKBaseInfo(long lFrom, long lTo, int iDuration, String sPunishment) {
        setLFrom(lFrom);
        setLTo(lTo);
        setIDuration(iDuration);
        setSPunishment(sPunishment);
    }

    public long getLFrom() {
        return this.lFrom;
    }

    public void setLFrom(long lFrom) {
        this.lFrom = lFrom;
    }

    public long getLTo() {
        return this.lTo;
    }

    public void setLTo(long lTo) {
        this.lTo = lTo;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public String getSPunishment() {
        return this.sPunishment;
    }

    public void setSPunishment(String sPunishment) {
        this.sPunishment = sPunishment;
    }

    /**
     * The same object gives true, and null or a different class gives false; otherwise all four
     * fields must pass their checks, tested in declaration order and stopping at the first
     * failure.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKBaseInfo other = (PKBaseInfo) obj;
        if (!JceUtil.a(this.lFrom, other.lFrom) || !JceUtil.a(this.lTo, other.lTo) || !JceUtil.a(this.iDuration, other.iDuration) || !JceUtil.a((Object) this.sPunishment, (Object) other.sPunishment)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The three numbers are always passed; sPunishment is skipped when null, so a null string
     * leaves position 3 out of the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lFrom, 0);
        jceOutputStream.a(this.lTo, 1);
        jceOutputStream.a(this.iDuration, 2);
        String str = this.sPunishment;
        if (str != null) {
            jceOutputStream.c(str, 3);
        }
    }

    /**
     * Each numeric read passes the current field value, its position and false; the string read
     * passes only position 3 and false, and its result replaces sPunishment.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLFrom(jceInputStream.a(this.lFrom, 0, false));
        setLTo(jceInputStream.a(this.lTo, 1, false));
        setIDuration(jceInputStream.a(this.iDuration, 2, false));
        setSPunishment(jceInputStream.a(3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lFrom, "lFrom");
        jceDisplayer.a(this.lTo, "lTo");
        jceDisplayer.a(this.iDuration, "iDuration");
        jceDisplayer.a(this.sPunishment, "sPunishment");
    }

    public String className() {
        return "Nimo.PKBaseInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKBaseInfo";
    }
}
