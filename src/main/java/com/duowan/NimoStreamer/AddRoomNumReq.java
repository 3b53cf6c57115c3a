/*
 * Carries a room id and an int amount, written and read as numbers 0 and 1. Both fields are
 * primitives, so writeTo always emits both and no null checks are needed.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AddRoomNumReq extends JceStruct implements Cloneable {

    public long lRoomId = 0L;
    public int iAdd = 0;

    /**
     * Routes the zero initializers through the setters, so lRoomId and iAdd both start at 0.
     */
    public AddRoomNumReq() {
        setLRoomId(this.lRoomId);
        setIAdd(this.iAdd);
    }

    /**
     * Stores both arguments as given, with no range check on iAdd.
     */
    public AddRoomNumReq(long lRoomId, int iAdd) {
        setLRoomId(lRoomId);
        setIAdd(iAdd);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIAdd() {
        return this.iAdd;
    }

    public void setIAdd(int iAdd) {
        this.iAdd = iAdd;
    }

    /**
     * True only for another AddRoomNumReq with the same lRoomId and iAdd.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddRoomNumReq addRoomNumReq = (AddRoomNumReq) obj;
        if (JceUtil.a(this.lRoomId, addRoomNumReq.lRoomId) && JceUtil.a(this.iAdd, addRoomNumReq.iAdd)) {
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

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    /**
     * Writes lRoomId under 0 and iAdd under 1; readFrom reads them back under the same numbers.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.iAdd, 1);
    }

    /**
     * Each read receives the field's current value along with its number; on a fresh instance that
     * value is 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setIAdd(jceInputStream.a(this.iAdd, 1, false));
    }

    /**
     * Appends both fields with their labels at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iAdd, "iAdd");
    }

    public String className() {
        return "Nimo.AddRoomNumReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AddRoomNumReq";
    }
}
