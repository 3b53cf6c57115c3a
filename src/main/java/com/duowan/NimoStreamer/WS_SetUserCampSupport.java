/*
 * Holds a room id, match id, round id, a camp number and an optional CampStat, and moves them
 * through the Jce streams. writeTo and readFrom walk the fields in the same order with the same
 * numbers 0 to 4, and readFrom stores each returned value through its setter. equals, display and
 * both constructors cover the same five fields, so a new field means touching each of them and
 * taking the next free number.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_SetUserCampSupport extends JceStruct implements Cloneable {
    /**
     * Static and shared by every instance. It is created on the first readFrom and then passed to
     * the input stream for number 4 on every later read, by any instance.
     */
    static CampStat cache_tCampStat = null;
    public long lRoomId = 0;
    public long lMatchId = 0;
    public long lRoundId = 0;
    public int iCamp = 0;
    public CampStat tCampStat = null;

    /**
     * Each setter call stores the value the field initializer already gave, so a new instance has
     * zeros and a null tCampStat.
     */
    public WS_SetUserCampSupport() {
        setLRoomId(this.lRoomId);
        setLMatchId(this.lMatchId);
        setLRoundId(this.lRoundId);
        setICamp(this.iCamp);
        setTCampStat(this.tCampStat);
    }

    public WS_SetUserCampSupport(long roomId, long matchId, long roundId, int camp, CampStat campStat) {
        setLRoomId(roomId);
        setLMatchId(matchId);
        setLRoundId(roundId);
        setICamp(camp);
        setTCampStat(campStat);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLMatchId() {
        return this.lMatchId;
    }

    public void setLMatchId(long lMatchId) {
        this.lMatchId = lMatchId;
    }

    public long getLRoundId() {
        return this.lRoundId;
    }

    public void setLRoundId(long lRoundId) {
        this.lRoundId = lRoundId;
    }

    public int getICamp() {
        return this.iCamp;
    }

    public void setICamp(int iCamp) {
        this.iCamp = iCamp;
    }

    public CampStat getTCampStat() {
        return this.tCampStat;
    }

    public void setTCampStat(CampStat campStat) {
        this.tCampStat = campStat;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WS_SetUserCampSupport other = (WS_SetUserCampSupport) obj;
        // Returns false at the first pair of fields for which JceUtil.a returns false, so all five
        // pairs must match.
        if (!JceUtil.a(this.lRoomId, other.lRoomId) || !JceUtil.a(this.lMatchId, other.lMatchId) || !JceUtil.a(this.lRoundId, other.lRoundId) || !JceUtil.a(this.iCamp, other.iCamp) || !JceUtil.a(this.tCampStat, other.tCampStat)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            // Throws and catches at once, printing a stack trace on every call, then returns 0, so
            // every instance gets the same hash code.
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
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.lMatchId, 1);
        jceOutputStream.a(this.lRoundId, 2);
        jceOutputStream.a(this.iCamp, 3);
        // A null tCampStat is left out of the output, while numbers 0 to 3 are always passed.
        if (this.tCampStat != null) {
            jceOutputStream.a(this.tCampStat, 4);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each current field value goes in with its number and the returned value replaces it. The
        // numbers must match those used in writeTo.
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setLMatchId(jceInputStream.a(this.lMatchId, 1, false));
        setLRoundId(jceInputStream.a(this.lRoundId, 2, false));
        setICamp(jceInputStream.a(this.iCamp, 3, false));
        if (cache_tCampStat == null) {
            cache_tCampStat = new CampStat();
        }
        setTCampStat((CampStat) jceInputStream.b(cache_tCampStat, 4, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.lMatchId, "lMatchId");
        jceDisplayer.a(this.lRoundId, "lRoundId");
        jceDisplayer.a(this.iCamp, "iCamp");
        jceDisplayer.a(this.tCampStat, "tCampStat");
    }

    public String className() {
        return "Nimo.WS_SetUserCampSupport";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_SetUserCampSupport";
    }
}
