/*
 * Holds an item-send notice as a JCE struct: item type and count, presenter and sender ids, and
 * both nicknames. writeTo and readFrom carry the six fields under numbers 0 to 5. These are the
 * same numbers and order that SendGiftEffectBroadcastPacket uses for its first six fields. equals
 * compares all six fields, and display prints them under their names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendItemPresenterNotify extends JceStruct implements Cloneable {
    /**
     * Declared in alphabetical order; the wire order set by writeTo starts with iItemType at 0.
     */
    public int iItemCount = 0;
    public int iItemType = 0;
    public long lPresenterUid = 0;
    public long lSenderUid = 0;
    public String sPresenterNick = "";
    public String sSenderNick = "";

    /**
     * Setting each field to its own initializer leaves zeros and empty nicknames.
     */
    public SendItemPresenterNotify() {
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setLPresenterUid(this.lPresenterUid);
        setLSenderUid(this.lSenderUid);
        setSPresenterNick(this.sPresenterNick);
        setSSenderNick(this.sSenderNick);
    }

    /**
     * Parameters follow the wire numbers from 0 to 5.
     */
    public SendItemPresenterNotify(int iItemType, int iItemCount, long lPresenterUid, long lSenderUid, String sPresenterNick, String sSenderNick) {
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setLPresenterUid(lPresenterUid);
        setLSenderUid(lSenderUid);
        setSPresenterNick(sPresenterNick);
        setSSenderNick(sSenderNick);
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public long getLSenderUid() {
        return this.lSenderUid;
    }

    public void setLSenderUid(long lSenderUid) {
        this.lSenderUid = lSenderUid;
    }

    public String getSPresenterNick() {
        return this.sPresenterNick;
    }

    public void setSPresenterNick(String sPresenterNick) {
        this.sPresenterNick = sPresenterNick;
    }

    public String getSSenderNick() {
        return this.sSenderNick;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SendItemPresenterNotify other = (SendItemPresenterNotify) o;
        // Stops at the first field that differs, so all six must match, and only instances of
        // exactly this class compare equal.
        if (!JceUtil.a(this.iItemType, other.iItemType) || !JceUtil.a(this.iItemCount, other.iItemCount) || !JceUtil.a(this.lPresenterUid, other.lPresenterUid) || !JceUtil.a(this.lSenderUid, other.lSenderUid) || !JceUtil.a((Object) this.sPresenterNick, (Object) other.sPresenterNick) || !JceUtil.a((Object) this.sSenderNick, (Object) other.sSenderNick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return (SendItemPresenterNotify) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The four number fields are always passed, and each nickname is skipped when null. These
        // numbers must mirror readFrom.
        _os.a(this.iItemType, 0);
        _os.a(this.iItemCount, 1);
        _os.a(this.lPresenterUid, 2);
        _os.a(this.lSenderUid, 3);
        if (this.sPresenterNick != null) {
            _os.c(this.sPresenterNick, 4);
        }
        if (this.sSenderNick != null) {
            _os.c(this.sSenderNick, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numbers 0 to 5 match writeTo; the int and long reads pass the current field value, while
        // the string reads pass only the number and a flag.
        setIItemType(_is.a(this.iItemType, 0, false));
        setIItemCount(_is.a(this.iItemCount, 1, false));
        setLPresenterUid(_is.a(this.lPresenterUid, 2, false));
        setLSenderUid(_is.a(this.lSenderUid, 3, false));
        setSPresenterNick(_is.a(4, false));
        setSSenderNick(_is.a(5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iItemType, "iItemType");
        _ds.a(this.iItemCount, "iItemCount");
        _ds.a(this.lPresenterUid, "lPresenterUid");
        _ds.a(this.lSenderUid, "lSenderUid");
        _ds.a(this.sPresenterNick, "sPresenterNick");
        _ds.a(this.sSenderNick, "sSenderNick");
    }

    /**
     * Fixed names that use a package other than this Java package, so they do not follow a move of
     * the class.
     */
    public String className() {
        return "Nimo.SendItemPresenterNotify";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SendItemPresenterNotify";
    }
}
