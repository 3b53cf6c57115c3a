/*
 * Response record pairing a room id with a list of words, serialized through the Jce stream
 * classes. Slot 0 holds lRoomId and slot 1 holds the list in both writeTo and readFrom, so the two
 * must stay in step; a null list is skipped on write. equals compares both fields, while hashCode
 * is constant.
 */
package huya.com.libcommon.udb.bean.taf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AddSensitiveWordRsp extends JceStruct
		implements Cloneable {

	public AddSensitiveWordRsp() {
		this.lRoomId = 0L;
		// The list starts null, so a fresh instance writes only the room id.
		this.vSensitiveWord = null;
	}

	public AddSensitiveWordRsp(long lRoomId, ArrayList<String> vSensitiveWord) {
		setLRoomId(lRoomId);
		setVSensitiveWord(vSensitiveWord);
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long value) {
		this.lRoomId = value;
	}

	public ArrayList<String> getVSensitiveWord() {
		return this.vSensitiveWord;
	}

	public void setVSensitiveWord(ArrayList<String> value) {
		this.vSensitiveWord = value;
	}

	public boolean equals(Object paramObject) {
		if (this == paramObject)
			return true;
		if (null == paramObject)
			return false;
		if (getClass() != paramObject.getClass())
			return false;

		AddSensitiveWordRsp localAddSensitiveWordRsp = (AddSensitiveWordRsp)paramObject;
		if ((!JceUtil.a(this.lRoomId, localAddSensitiveWordRsp.lRoomId)) || (!JceUtil.a(this.vSensitiveWord, localAddSensitiveWordRsp.vSensitiveWord)))
			return false;
		return true;

	}

	/**
	 * Every instance hashes to 0 after printing a stack trace on each call, which still agrees
	 * with equals.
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
		// Shallow copy: the clone and the original share the same vSensitiveWord list, so edits to
		// it show in both. A CloneNotSupportedException is dropped and null is returned.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream paramJceOutputStream) {
		paramJceOutputStream.a(this.lRoomId, 0);
		if(null != this.vSensitiveWord) {
			paramJceOutputStream.a(this.vSensitiveWord, 1);
		}
	}

    static ArrayList<String> cache_vSensitiveWord;
	@Override
    public void readFrom(JceInputStream paramJceInputStream) {
		this.setLRoomId(paramJceInputStream.a(this.lRoomId, 0, false));
		// The static list is built once, holding a single empty string, and that same object is
		// passed to every later read.
		if (null == cache_vSensitiveWord) {
			cache_vSensitiveWord = new ArrayList<>();
			cache_vSensitiveWord.add("");
		}
		// The result is cast through a raw ArrayList, so element types are not checked here.
		this.setVSensitiveWord((ArrayList)paramJceInputStream.a((Object) cache_vSensitiveWord, 1, false));
	}

	@Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.a(this.lRoomId, "lRoomId");
		localJceDisplayer.a(this.vSensitiveWord, "vSensitiveWord");
	}

    public long lRoomId;
    public ArrayList<String> vSensitiveWord;

	public String className() {
        return "Nimo.AddSensitiveWordRsp";
	}

	public String fullClassName() {
        return "com.duowan.Nimo.AddSensitiveWordRsp";
	}

}
