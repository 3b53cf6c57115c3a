/*
 * Holds a room id and a count as a final JceStruct. writeTo writes lRoomId under number 0 and
 * lCount under 1, and readFrom reads them back with the same numbers. The constructors, equals,
 * the Jce methods and display all handle lRoomId before lCount, although the fields are declared
 * the other way round.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ParticipantCount extends JceStruct implements Cloneable {

    public long lCount = 0;
    public long lRoomId = 0;

    public ParticipantCount() {
        setLRoomId(this.lRoomId);
        setLCount(this.lCount);
    }

    /**
     * Argument order is room id, then count, the reverse of the field declarations.
     */
    public ParticipantCount(long roomId, long count) {
        setLRoomId(roomId);
        setLCount(count);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    public long getLCount() {
        return this.lCount;
    }

    public void setLCount(long count) {
        this.lCount = count;
    }

    /**
     * After an exact class check, compares lRoomId and then lCount through JceUtil.a.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ParticipantCount count = (ParticipantCount) obj;
        if (JceUtil.a(this.lRoomId, count.lRoomId) && JceUtil.a(this.lCount, count.lCount)) {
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Field numbers follow the constructor order, not the declaration order: 0 is lRoomId and 1 is
     * lCount.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.lCount, 1);
    }

    /**
     * Reads number 0 into lRoomId and number 1 into lCount, passing the current values, to mirror
     * writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setLCount(jceInputStream.a(this.lCount, 1, false));
    }

    /**
     * Displays lRoomId before lCount, the same order as the field numbers.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lCount, "lCount");
    }

    public String className() {
        return "Nimo.ParticipantCount";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ParticipantCount";
    }
}
