/*
 * Holds one timeout notice: a room id, two user ids named owner and answer, a name, an image URL,
 * a sex code and a country. writeTo emits the fields with numbers 0 to 6 in declaration order, and
 * readFrom reads them back with the same numbers. A field added to one method must therefore be
 * added to the other with a matching number. The longs and iSex are always written, and the three
 * strings are left out when null. equals compares all seven fields, and hashCode returns 0 for
 * every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeMcReqTimeout extends JceStruct implements Cloneable {
    /**
     * Strings default to empty rather than null, so a default instance writes all seven fields.
     */
    public long lRoomId = 0L;
    public long lUidOwner = 0L;
    public long lUidAnswer = 0L;
    public String sName = "";
    public String sImageUrl = "";
    public int iSex = 0;
    public String sCountry = "";

    /**
     * Each setter receives the field's own initializer, so the object keeps these defaults.
     */
    public NoticeMcReqTimeout() {
        this.setLRoomId(this.lRoomId);
        this.setLUidOwner(this.lUidOwner);
        this.setLUidAnswer(this.lUidAnswer);
        this.setSName(this.sName);
        this.setSImageUrl(this.sImageUrl);
        this.setISex(this.iSex);
        this.setSCountry(this.sCountry);
    }

    /**
     * Arguments are stored as given. A null string is accepted, and writeTo then omits that field.
     */
    public NoticeMcReqTimeout(long lRoomId, long lUidOwner, long lUidAnswer, String sName, String sImageUrl, int iSex, String sCountry) {
        this.setLRoomId(lRoomId);
        this.setLUidOwner(lUidOwner);
        this.setLUidAnswer(lUidAnswer);
        this.setSName(sName);
        this.setSImageUrl(sImageUrl);
        this.setISex(iSex);
        this.setSCountry(sCountry);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUidOwner() {
        return this.lUidOwner;
    }

    public void setLUidOwner(long lUidOwner) {
        this.lUidOwner = lUidOwner;
    }

    public long getLUidAnswer() {
        return this.lUidAnswer;
    }

    public void setLUidAnswer(long lUidAnswer) {
        this.lUidAnswer = lUidAnswer;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    /**
     * Returns false for null or for a different class, subclasses included. Otherwise it checks
     * the seven fields in declaration order through JceUtil.a and stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o == null || this.getClass() != o.getClass()) {
                return false;
            }

            NoticeMcReqTimeout noticeMcReqTimeout = (NoticeMcReqTimeout) o;
            return JceUtil.a(this.lRoomId, noticeMcReqTimeout.lRoomId)
                    && JceUtil.a(this.lUidOwner, noticeMcReqTimeout.lUidOwner)
                    && JceUtil.a(this.lUidAnswer, noticeMcReqTimeout.lUidAnswer)
                    && JceUtil.a((Object) this.sName, (Object) noticeMcReqTimeout.sName)
                    && JceUtil.a((Object) this.sImageUrl, (Object) noticeMcReqTimeout.sImageUrl)
                    && JceUtil.a(this.iSex, noticeMcReqTimeout.iSex)
                    && JceUtil.a((Object) this.sCountry, (Object) noticeMcReqTimeout.sCountry);
        }
    }

    /**
     * Throws and catches its own exception on every call, printing a stack trace, then returns 0,
     * so equal and unequal notices hash alike.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * A null result means super.clone threw CloneNotSupportedException, which is swallowed.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = (JceStruct) super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Appends the seven fields with their names at the given indent level, in declaration order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(this.lRoomId, "lRoomId");
        jd.a(this.lUidOwner, "lUidOwner");
        jd.a(this.lUidAnswer, "lUidAnswer");
        jd.a(this.sName, "sName");
        jd.a(this.sImageUrl, "sImageUrl");
        jd.a(this.iSex, "iSex");
        jd.a(this.sCountry, "sCountry");
    }

    /**
     * Returns a name under com.duowan.Nimo, not this class's Java package; callers matching on it
     * must use this exact string.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.NoticeMcReqTimeout";
    }

    public String className() {
        return "Nimo.NoticeMcReqTimeout";
    }

    /**
     * The three longs take numbers 0 to 2. iSex at number 5 is written even when it is zero,
     * between the optional strings at 4 and 6.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.a(this.lRoomId, 0);
        os.a(this.lUidOwner, 1);
        os.a(this.lUidAnswer, 2);

        if (null != this.sName) {
            os.c(this.sName, 3);
        }

        if (null != this.sImageUrl) {
            os.c(this.sImageUrl, 4);
        }
        
        os.a(this.iSex, 5);

        if (null != this.sCountry) {
            os.c(this.sCountry, 6);
        }
    }

    /**
     * Numeric fields pass their current value along with the number, while strings pass only the
     * number and false. Whatever is.a returns for a string is stored, so the empty default can be
     * replaced.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.setLRoomId(is.a(this.lRoomId, 0, false));
        this.setLUidOwner(is.a(this.lUidOwner, 1, false));
        this.setLUidAnswer(is.a(this.lUidAnswer, 2, false));
        this.setSName(is.a(3, false));
        this.setSImageUrl(is.a(4, false));
        this.setISex(is.a(this.iSex, 5, false));
        this.setSCountry(is.a(6, false));

    }
}
