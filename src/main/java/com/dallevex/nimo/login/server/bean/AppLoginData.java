/*
 * Holds the account data returned after a login or registration and converts it to and from the
 * JCE tagged binary format. readFrom decodes tags 0 to 11 into the public fields. writeTo emits
 * the same tags in the same ascending order, and display and equals cover exactly that tag set.
 * Nested values are decoded with the help of static template objects shared by every instance.
 * AppMobileRegisterResp carries an instance of this class as its optional tag 1.
 */
package com.dallevex.nimo.login.server.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.udbgateway.Cookie;

import java.util.ArrayList;
import com.calnorel.wup.front.TubeId;
import huya.com.libcommon.udb.bean.taf.BizToken;

public final class AppLoginData extends JceStruct implements Cloneable {
    /**
     * Template objects passed to the input stream so it knows which types to decode for tags 3, 4
     * and 5. They are built on the first readFrom and then shared by all instances.
     */
    static ArrayList<BizToken> cachedBizTokenVec;
    static byte[] cachedCred;
    static Cookie cachedCookie;
    public long uid = 0L;
    public long hyid = 0L;
    public String passport = "";
    public byte[] cred = null;
    public ArrayList<BizToken> biztoken_vec = null;
    public Cookie cookie = null;
    /**
     * addLocalTime, avatarUrl, nickname and userId have no tag, so they are never read, written,
     * displayed or compared. They hold values only in memory and do not survive a round trip
     * through the stream.
     */
    public long addLocalTime;
    public String mobileMask = "";
    public String emailMask = "";
    public long timestamp = 0L;
    public long subUid = 0L;
    public long status = 0L;
    public String avatarUrl;
    public String nickname;
    public int regOrigin = 0;
    public long userId = 0L;

    public AppLoginData() {
    }

    /**
     * Assigns only the twelve tagged fields; the untagged fields keep their defaults.
     */
    public AppLoginData(long uid, long hyid, String passport, byte[] cred, ArrayList<BizToken> biztoken_vec, Cookie cookie, String mobileMask, String emailMask, long timestamp, long subUid, long status, int regOrigin, int addTime) {
        this.uid = uid;
        this.hyid = hyid;
        this.passport = passport;
        this.cred = cred;
        this.biztoken_vec = biztoken_vec;
        this.cookie = cookie;
        this.mobileMask = mobileMask;
        this.emailMask = emailMask;
        this.timestamp = timestamp;
        this.subUid = subUid;
        this.status = status;
        this.regOrigin = regOrigin;
    }

    public Object clone() {
        Object o = null;

        // A CloneNotSupportedException is swallowed here, and clone then returns null.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Writes each tagged field with its name into the builder at the given indent level, in tag
     * order, for logging or debugging.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.hyid, "hyid");
        _ds.display(this.passport, "passport");
        _ds.display(this.cred, "cred");
        _ds.display(this.biztoken_vec, "biztoken_vec");
        _ds.display(this.cookie, "cookie");
        _ds.display(this.mobileMask, "mobileMask");
        _ds.display(this.emailMask, "emailMask");
        _ds.display(this.timestamp, "timestamp");
        _ds.display(this.subUid, "subUid");
        _ds.display(this.status, "status");
        _ds.display(this.regOrigin, "regOrigin");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (AppLoginData.class != o.getClass()) {
            return false;
        } else {
            AppLoginData t = (AppLoginData) o;
            // Compares the same twelve fields that are serialized, so the untagged fields never
            // affect equality.
            return JceUtil.equals(this.uid, t.uid) &&
                    JceUtil.equals(this.hyid, t.hyid) &&
                    JceUtil.equals(this.passport, t.passport) &&
                    JceUtil.equals(this.cred, t.cred) &&
                    JceUtil.equals(this.biztoken_vec, t.biztoken_vec) &&
                    JceUtil.equals(this.cookie, t.cookie) &&
                    JceUtil.equals(this.mobileMask, t.mobileMask) &&
                    JceUtil.equals(this.emailMask, t.emailMask) &&
                    JceUtil.equals(this.timestamp, t.timestamp) &&
                    JceUtil.equals(this.subUid, t.subUid) &&
                    JceUtil.equals(this.status, t.status) &&
                    JceUtil.equals(this.regOrigin, t.regOrigin);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * uid (tag 0) and hyid (tag 1) are required and every other tag is optional. For optional
     * primitives the current field value is passed in as the default, which is kept when the tag
     * is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, true);
        this.hyid = _is.read(this.hyid, 1, true);
        this.passport = _is.readString(2, false);
        // The one-byte array only tells the stream to decode tag 3 as a byte array; its content is
        // not the result.
        if (null == cachedCred) {
            cachedCred = new byte[1];
            byte firstByte = 0;
            cachedCred[0] = firstByte;
        }

        this.cred = _is.read(cachedCred, 3, false);
        // The list holds one empty BizToken so the stream can take the element type of tag 4 from
        // it.
        if (null == cachedBizTokenVec) {
            cachedBizTokenVec = new ArrayList();
            BizToken token = new BizToken();
            cachedBizTokenVec.add(token);
        }

        this.biztoken_vec = (ArrayList) _is.read(cachedBizTokenVec, 4, false);
        if (null == cachedCookie) {
            cachedCookie = new Cookie();
        }

        this.cookie = (Cookie) _is.read(cachedCookie, 5, false);
        this.mobileMask = _is.readString(6, false);
        this.emailMask = _is.readString(7, false);
        this.timestamp = _is.read(this.timestamp, 8, false);
        this.subUid = _is.read(this.subUid, 9, false);
        this.status = _is.read(this.status, 10, false);
        this.regOrigin = _is.read(this.regOrigin, 11, false);
    }

    /**
     * Tags 0 and 1 and the primitive tags 8 to 11 are always written. Reference fields are written
     * only when non-null, so a null field is absent from the output and reads back as missing.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.hyid, 1);
        String passport = this.passport;
        if (null != passport) {
            _os.write(passport, 2);
        }

        byte[] cred = this.cred;
        if (null != cred) {
            _os.write(cred, 3);
        }

        ArrayList<BizToken> biztoken_vec = this.biztoken_vec;
        if (null != biztoken_vec) {
            _os.write(biztoken_vec, 4);
        }

        Cookie cookie = this.cookie;
        if (null != cookie) {
            _os.write(cookie, 5);
        }

        String mobileMask = this.mobileMask;
        if (null != mobileMask) {
            _os.write(mobileMask, 6);
        }

        String emailMask = this.emailMask;
        if (null != emailMask) {
            _os.write(emailMask, 7);
        }

        _os.write(this.timestamp, 8);
        _os.write(this.subUid, 9);
        _os.write(this.status, 10);
        _os.write(this.regOrigin, 11);
    }
}
