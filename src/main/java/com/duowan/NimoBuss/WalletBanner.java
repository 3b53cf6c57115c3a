/*
 * Describes one banner entry with an int id, two picture url strings, an on/off flag, a target url
 * and an int activity id, and maps it to and from Jce bytes. writeTo uses indices 0 to 5 in field
 * order, and readFrom reads the same indices back by assigning the fields directly, since there
 * are no setters. It is not Parcelable; WalletBannerRsp holds a list of these.
 */
package com.duowan.NimoBuss;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WalletBanner extends JceStruct implements Cloneable {
    public int id = 0;
    public String appPicUrl = "";
    public String webPicUrl = "";
    /**
     * Defaults to true, unlike the other scalar fields, so a banner built with the no-arg
     * constructor has it switched on.
     */
    public boolean broadcastSwitch = true;
    public String directUrl = "";
    public int activityId = 0;

    /**
     * Assigns every field exactly as passed, null strings included; writeTo later skips any string
     * that is null.
     */
    public WalletBanner(int id, String appPicUrl, String webPicUrl, boolean broadcastSwitch, String directUrl, int activityId) {
        this.id = id;
        this.appPicUrl = appPicUrl;
        this.webPicUrl = webPicUrl;
        this.broadcastSwitch = broadcastSwitch;
        this.directUrl = directUrl;
        this.activityId = activityId;
    }

    public String className() {
        return "NimoBuss.WalletBanner";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass() equality means a subclass instance is never equal to a plain WalletBanner.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WalletBanner _o = (WalletBanner) o;
        // The fields are compared in declaration order, and the check returns false at the first
        // difference.
        if (!JceUtil.a(this.id, _o.id) || !JceUtil.a((Object) this.appPicUrl, (Object) _o.appPicUrl) || !JceUtil.a((Object) this.webPicUrl, (Object) _o.webPicUrl) || !JceUtil.a(this.broadcastSwitch, _o.broadcastSwitch) || !JceUtil.a((Object) this.directUrl, (Object) _o.directUrl) || !JceUtil.a(this.activityId, _o.activityId)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.WalletBanner";
    }

    public int hashCode() {
        // Six element hashes go through Arrays.hashCode. If all six were 0, the result would be
        // 31^6 = 887503681.
        return Arrays.hashCode(new int[]{JceUtil.a(this.id), JceUtil.a(this.appPicUrl), JceUtil.a(this.webPicUrl), JceUtil.a(this.broadcastSwitch), JceUtil.a(this.directUrl), JceUtil.a(this.activityId)});
    }

    /**
     * id, broadcastSwitch and activityId are always written. Each string is written only when
     * non-null, so a banner with only directUrl null emits indices 0, 1, 2, 3 and 5.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.id, 0);
        if (this.appPicUrl != null) {
            _os.c(this.appPicUrl, 1);
        }
        if (this.webPicUrl != null) {
            _os.c(this.webPicUrl, 2);
        }
        _os.a(this.broadcastSwitch, 3);
        if (this.directUrl != null) {
            _os.c(this.directUrl, 4);
        }
        _os.a(this.activityId, 5);
    }

    /**
     * Strings are read with just their index, while the int and boolean reads also pass the
     * field's current value. A fresh instance therefore passes 0, true and 0.
     */
    public void readFrom(JceInputStream _is) {
        this.id = _is.a(this.id, 0, false);
        this.appPicUrl = _is.a(1, false);
        this.webPicUrl = _is.a(2, false);
        this.broadcastSwitch = _is.a(this.broadcastSwitch, 3, false);
        this.directUrl = _is.a(4, false);
        this.activityId = _is.a(this.activityId, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.id, "id");
        _ds.a(this.appPicUrl, "appPicUrl");
        _ds.a(this.webPicUrl, "webPicUrl");
        _ds.a(this.broadcastSwitch, "broadcastSwitch");
        _ds.a(this.directUrl, "directUrl");
        _ds.a(this.activityId, "activityId");
    }

    /**
     * Keeps the field initialisers: id 0, empty strings, broadcastSwitch true, activityId 0.
     */
    public WalletBanner() {
    }

    /**
     * Returns super.clone(), or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
