/*
 * Request record with a user, a room id and one word, serialized through the Jce stream classes.
 * writeTo and readFrom use the same slot numbers 0, 1 and 2 for tUser, lRoomId and sSensitiveWord,
 * so the two must change together. Null object fields are skipped on write, and every field is
 * read as optional. equals compares all three fields, while hashCode is constant.
 */
package huya.com.libcommon.udb.bean.taf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class AddSensitiveWordReq extends JceStruct
		implements Cloneable {

	/**
	 * Starts with tUser null, so writeTo omits slot 0 until a user is set.
	 */
	public AddSensitiveWordReq() {
		this.tUser = null;
		this.lRoomId = 0L;
		this.sSensitiveWord = "";
	}

	public AddSensitiveWordReq(UserId tUser, long lRoomId, String sSensitiveWord) {
		setTUser(tUser);
		setLRoomId(lRoomId);
		setSSensitiveWord(sSensitiveWord);
	}

	public UserId getTUser() {
		return this.tUser;
	}

	public void setTUser(UserId value) {
		this.tUser = value;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long value) {
		this.lRoomId = value;
	}

	public String getSSensitiveWord() {
		return this.sSensitiveWord;
	}

	public void setSSensitiveWord(String value) {
		this.sSensitiveWord = value;
	}

	public boolean equals(Object paramObject) {
		if (this == paramObject)
			return true;
		if (null == paramObject)
			return false;
		if (getClass() != paramObject.getClass())
			return false;
		AddSensitiveWordReq localAddSensitiveWordReq = (AddSensitiveWordReq) paramObject;
		if ((!JceUtil.a(this.tUser, localAddSensitiveWordReq.tUser)) || (!JceUtil.a(this.lRoomId, localAddSensitiveWordReq.lRoomId)) || (!JceUtil.a(this.sSensitiveWord, localAddSensitiveWordReq.sSensitiveWord)))
			return false;
		return true;
	}

	/**
	 * Returns 0 for every instance, after printing a stack trace on each call, so equal objects
	 * always share a hash.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream paramJceOutputStream) {
		if(null != this.tUser) {
			paramJceOutputStream.a(this.tUser, 0);
		}

		paramJceOutputStream.a(this.lRoomId, 1);

		if(null != this.sSensitiveWord) {
			paramJceOutputStream.c(this.sSensitiveWord, 2);
		}
	}

    static UserId cache_tUser;
	@Override
    public void readFrom(JceInputStream paramJceInputStream) {
		// cache_tUser is static, created on the first read by any instance and reused by every
		// later read.
		if (null == cache_tUser) {
			cache_tUser = new UserId();
		}
		this.setTUser((UserId) paramJceInputStream.b(cache_tUser, 0, false));

		this.setLRoomId(paramJceInputStream.a(this.lRoomId, 1, false));

		this.setSSensitiveWord(paramJceInputStream.a(2, false));
	}

	@Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.a(this.tUser, "tUser");
		localJceDisplayer.a(this.lRoomId, "lRoomId");
		localJceDisplayer.a(this.sSensitiveWord, "sSensitiveWord");
	}

    public UserId tUser;
    public long lRoomId;
    public String sSensitiveWord;

	public String className() {
        return "Nimo.AddSensitiveWordReq";
	}

	public String fullClassName() {
        return "AddSensitiveWordReq";
	}

}
