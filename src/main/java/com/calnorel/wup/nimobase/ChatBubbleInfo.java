package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Chat bubble of a message: its text colour and its nine-patch background resource, at tags 0 and 1;
 * sColorNew, the text colour on the light vertical screen, at tag 2 (the tag is a guess).
 */
public final class ChatBubbleInfo extends JceStruct implements Cloneable
{
	public String sColor = "";
	
	public String sResource = "";
	
	public String sColorNew = "";
	
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.sColor) {
			_os.write(this.sColor, 0);
		}
		if (null != this.sResource) {
			_os.write(this.sResource, 1);
		}
		if (null != this.sColorNew) {
			_os.write(this.sColorNew, 2);
		}
	}
	
	@Override
	public void readFrom(JceInputStream _is) {
		this.sColor = _is.readString(0, false);
		this.sResource = _is.readString(1, false);
		this.sColorNew = _is.readString(2, false);
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sColor, "sColor");
		_ds.display(this.sResource, "sResource");
		_ds.display(this.sColorNew, "sColorNew");
	}
	
	public String className() {
		return "Nimo.ChatBubbleInfo";
	}
	
	public String fullClassName() {
		return "com.duowan.Nimo.ChatBubbleInfo";
	}
}
