/*
 * Holds two values, an int count and a boolean flag, and moves them through the JCE stream and
 * display types from com.duowan.taf.jce. writeTo and readFrom handle the fields in the same order,
 * iSeconds under number 0 and bToAnchor under number 1, so both must change together when a field
 * is added.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKOverCountDown extends JceStruct implements Cloneable {
    public int iSeconds = 0;
    public boolean bToAnchor = true;

    /**
     * The setters store values the field initializers already set, so a new instance has iSeconds
     * 0 and bToAnchor true.
     */
    public PKOverCountDown() {
        setISeconds(this.iSeconds);
        setBToAnchor(this.bToAnchor);
    }

    public PKOverCountDown(int seconds, boolean toAnchor) {
        setISeconds(seconds);
        setBToAnchor(toAnchor);
    }

    public int getISeconds() {
        return this.iSeconds;
    }

    public void setISeconds(int iSeconds) {
        this.iSeconds = iSeconds;
    }

    public boolean getBToAnchor() {
        return this.bToAnchor;
    }

    public void setBToAnchor(boolean bToAnchor) {
        this.bToAnchor = bToAnchor;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKOverCountDown pKOverCountDown = (PKOverCountDown) obj;
        // Both fields must match; a different iSeconds gives false before bToAnchor is checked.
        if (JceUtil.a((int) this.iSeconds, (int) pKOverCountDown.iSeconds) && JceUtil.a(this.bToAnchor, pKOverCountDown.bToAnchor)) {
            return true;
        }
        return false;
    }

    /**
     * Every instance returns 0, after throwing and catching its own exception and printing its
     * stack trace, so hash-based collections see every instance with the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            // Returns null rather than throwing when the superclass refuses to clone.
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iSeconds, 0);
        jceOutputStream.a(this.bToAnchor, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read is given the field's current value, its number and false; the result goes
        // through the setter.
        setISeconds(jceInputStream.a(this.iSeconds, 0, false));
        setBToAnchor(jceInputStream.a(this.bToAnchor, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iSeconds, "iSeconds");
        jceDisplayer.a(this.bToAnchor, "bToAnchor");
    }

    public String className() {
        return "Nimo.PKOverCountDown";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKOverCountDown";
    }
}
