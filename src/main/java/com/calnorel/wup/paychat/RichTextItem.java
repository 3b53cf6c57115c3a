package com.calnorel.wup.paychat;

import com.duowan.Nimo.RichText;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * The rich text of a paid chat message: content at tag 0, title at tag 1, list at tag 2.
 */
public final class RichTextItem extends JceStruct implements Cloneable
{
	public RichText tContent = null;
	public RichText tTitle = null;
	public RichText tList = null;
	
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.tContent) {
			_os.write(this.tContent, 0);
		}
		if (null != this.tTitle) {
			_os.write(this.tTitle, 1);
		}
		if (null != this.tList) {
			_os.write(this.tList, 2);
		}
	}
	
	@Override
	public void readFrom(JceInputStream _is) {
		this.tContent = (RichText) _is.read(new RichText(), 0, false);
		this.tTitle = (RichText) _is.read(new RichText(), 1, false);
		this.tList = (RichText) _is.read(new RichText(), 2, false);
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tContent, "tContent");
		_ds.display(this.tTitle, "tTitle");
		_ds.display(this.tList, "tList");
	}
	
	public String className() {
		return "Nimo.RichTextItem";
	}
	
	public String fullClassName() {
		return "com.duowan.Nimo.RichTextItem";
	}
}
