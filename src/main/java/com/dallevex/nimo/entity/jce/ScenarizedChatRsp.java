/*
 * Wraps one list of SceneChat entries as a JceStruct. writeTo passes the list with number 0 only
 * when it is non-null. readFrom reads it back at 0 using a lazily built static prototype list.
 * equals and hashCode both depend on the list alone, and className and fullClassName return the
 * same package-qualified name.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ScenarizedChatRsp extends JceStruct implements Cloneable {
	/**
	 * Re-applies the null field initializer through the setter, so a default instance has no list
	 * and writeTo sends nothing.
	 */
	public ScenarizedChatRsp() {
		this.setVScenarizedChat(vScenarizedChat);
	}

	public ScenarizedChatRsp(ArrayList<SceneChat> vScenarizedChat) {
		this.setVScenarizedChat(vScenarizedChat);
	}

	public ArrayList<SceneChat> vScenarizedChat = null;

	public ArrayList<SceneChat> getVScenarizedChat() {
		return vScenarizedChat;
	}

	public void setVScenarizedChat(ArrayList<SceneChat> vScenarizedChat) {
		this.vScenarizedChat = vScenarizedChat;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		ScenarizedChatRsp other = (ScenarizedChatRsp) o;
		boolean _bret = true;
		_bret &= JceUtil.a((Object) vScenarizedChat, (Object) other.vScenarizedChat);
		return _bret;
	}

	/**
	 * Wraps the single JceUtil.a value of the list in a one-element array for Arrays.hashCode,
	 * matching equals, which also looks only at the list.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(
				new int[]{JceUtil.a(vScenarizedChat)
				}
		);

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

	public void writeTo(JceOutputStream _os) {
		if (null != vScenarizedChat) {
			_os.a(vScenarizedChat, 0);
		}
	}

	static ArrayList<SceneChat> cache_vScenarizedChat;

	public void readFrom(JceInputStream _is) {
		// The prototype is created on the first readFrom, holding one default SceneChat, and is
		// kept in the static field for all later reads.
		if (null == cache_vScenarizedChat) {
			cache_vScenarizedChat = new ArrayList();
			SceneChat _tmp_cache_vScenarizedChat = new SceneChat();
			cache_vScenarizedChat.add(_tmp_cache_vScenarizedChat);
		}
		this.setVScenarizedChat((ArrayList<SceneChat>) _is.a((Object) cache_vScenarizedChat, 0, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(vScenarizedChat, "vScenarizedChat");
	}

	public String className() {
		return "com.dallevex.nimo.entity.jce.ScenarizedChatRsp";
	}

	public String fullClassName() {
		return "com.dallevex.nimo.entity.jce.ScenarizedChatRsp";
	}
}
