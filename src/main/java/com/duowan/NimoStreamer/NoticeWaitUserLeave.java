/*
 * Holds room, anchor and user details as a seven-field struct that writeTo sends to a
 * JceOutputStream and readFrom fills back from a JceInputStream, using tags 0 to 6. Each field
 * keeps the same tag in both methods, so the stream order is room id, anchor uid,
 * sAnchorStreamKey, anchor name, image URL, uid, then iAnchorSex. The two strings are written only
 * when not null. equals checks all seven fields, and display prints them in that same order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeWaitUserLeave extends JceStruct implements Cloneable {
	public long lRoomId = 0;
	public long lAnchorUid = 0;
	/**
	 * Declared as an int despite its prefix, so both the read and the write use the int tag 2
	 * calls.
	 */
	public int sAnchorStreamKey = 0;
	public String sAnchorName = "";
	public String sAnchorImageUrl = "";
	public long lUid = 0;
	public int iAnchorSex = 0;
	/**
	 * Each setter receives the field's current initializer, leaving zeros and empty strings.
	 */
	public NoticeWaitUserLeave()
	{
		setLRoomId(lRoomId);
		setLAnchorUid(lAnchorUid);
		setSAnchorStreamKey(sAnchorStreamKey);
		setSAnchorName(sAnchorName);
		setSAnchorImageUrl(sAnchorImageUrl);
		setLUid(lUid);
		setIAnchorSex(iAnchorSex);
	}
	public NoticeWaitUserLeave(long lRoomId, long lAnchorUid, int sAnchorStreamKey,
            String sAnchorName, String sAnchorImageUrl, long lUid, int iAnchorSex)
	{
		setLRoomId(lRoomId);
		setLAnchorUid(lAnchorUid);
		setSAnchorStreamKey(sAnchorStreamKey);
		setSAnchorName(sAnchorName);
		setSAnchorImageUrl(sAnchorImageUrl);
		setLUid(lUid);
		setIAnchorSex(iAnchorSex);
	}

	public long getLRoomId() {
		return lRoomId;
	}
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}
	public long getLAnchorUid() {
		return lAnchorUid;
	}
	public void setLAnchorUid(long lAnchorUid) {
		this.lAnchorUid = lAnchorUid;
	}
	public int getSAnchorStreamKey() {
		return sAnchorStreamKey;
	}
	public void setSAnchorStreamKey(int sAnchorStreamKey) {
		this.sAnchorStreamKey = sAnchorStreamKey;
	}
	public String getSAnchorName() {
		return sAnchorName;
	}
	public void setSAnchorName(String sAnchorName) {
		this.sAnchorName = sAnchorName;
	}
	public String getSAnchorImageUrl() {
		return sAnchorImageUrl;
	}
	public void setSAnchorImageUrl(String sAnchorImageUrl) {
		this.sAnchorImageUrl = sAnchorImageUrl;
	}

	public long getLUid() {
		return lUid;
	}

	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	public int getIAnchorSex() {
		return iAnchorSex;
	}

	public void setIAnchorSex(int iAnchorSex) {
		this.iAnchorSex = iAnchorSex;
	}

	@Override
	public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || (getClass() != o.getClass())) return false;
        NoticeWaitUserLeave t = (NoticeWaitUserLeave) o;
        return (JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(lAnchorUid, t.lAnchorUid)
                && JceUtil.a(sAnchorStreamKey, t.sAnchorStreamKey) && JceUtil.a(sAnchorName, t.sAnchorName)
                && JceUtil.a(sAnchorImageUrl, t.sAnchorImageUrl) && JceUtil.a(lUid, t.lUid) && JceUtil.a(iAnchorSex, t.iAnchorSex));
	}
	@Override
	public int hashCode() {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
	}
	@Override
	public Object clone() {
        Object o = null;
        try
        {
            // Shallow field copy; a CloneNotSupportedException is dropped and yields null.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
	}

	public String className() {
        return "Nimo.NoticeWaitUserLeave";
	}
	@Override
	public void readFrom(JceInputStream _is) {
		setLRoomId(_is.a(lRoomId, 0, false));
		setLAnchorUid(_is.a(lAnchorUid, 1, false));
		setSAnchorStreamKey(_is.a(sAnchorStreamKey, 2, false));
		// Only tag 3 is passed here, with no current value as for the numeric fields.
		setSAnchorName(_is.a(3, false));
		setSAnchorImageUrl(_is.a(4, false));
		setLUid(_is.a(lUid, 5, false));
		setIAnchorSex(_is.a(iAnchorSex, 6, false));
	}
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.a(lRoomId, 0);
		_os.a(lAnchorUid, 1);
		_os.a(sAnchorStreamKey, 2);
		// A null name or image URL is skipped, so tag 3 or 4 is then absent from the output.
		if (null != sAnchorName)
			_os.c(sAnchorName, 3);
		if (null != sAnchorImageUrl)
			_os.c(sAnchorImageUrl, 4);
		// Tags 5 and 6 follow the strings and are always written.
		_os.a(lUid, 5);
		_os.a(iAnchorSex, 6);
	}
	public String fullClassName() {
        return "com.duowan.Nimo.NoticeWaitUserLeave";
	}
	@Override
	public void display(StringBuilder _os, int _level) {
		// Fields are printed in tag order under their own names.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(lRoomId, "lRoomId");
		_ds.a(lAnchorUid, "lAnchorUid");
		_ds.a(sAnchorStreamKey, "sAnchorStreamKey");
		_ds.a(sAnchorName, "sAnchorName");
		_ds.a(sAnchorImageUrl, "sAnchorImageUrl");
		_ds.a(lUid, "lUid");
		_ds.a(iAnchorSex, "iAnchorSex");
	}

}
