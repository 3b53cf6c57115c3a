package com.calnorel.wup.paychat;

import com.duowan.Nimo.RichText;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * The rich text of a paid chat message, at tag 0.
 */
public final class RichTextItem extends JceStruct implements Cloneable
{
	public RichText tContent = null;
	
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.tContent) {
			_os.write(this.tContent, 0);
		}
	}
	
	@Override
	public void readFrom(JceInputStream _is) {
		this.tContent = (RichText) _is.read(new RichText(), 0, false);
	}
	
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.tContent, "tContent");
	}
	
	public String className() {
		return "Nimo.RichTextItem";
	}
	
	public String fullClassName() {
		return "com.duowan.Nimo.RichTextItem";
	}
}
