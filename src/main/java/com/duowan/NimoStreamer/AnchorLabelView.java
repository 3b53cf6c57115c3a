/*
 * Carries one anchor label's seven fields through the Jce streams. writeTo passes each field to a
 * JceOutputStream with a fixed tag from 0 to 6, readFrom reads values back by the same tags and
 * stores them through the setters, and display lists them by name. Both constructors also assign
 * only through the setters.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorLabelView extends JceStruct implements Cloneable {

	public int labelId = 0;
	public int sort = 0;
	public String labelName = "";
	public String labelNameLang = "";
	public int type = 0;
	public int anchorLabelType = 0;
	public long timeStamp = 0;

	/**
	 * Each setter gets the field's own initializer, so a new instance holds 0 in every number and
	 * "" rather than null in both strings.
	 */
	public AnchorLabelView() {
		setLabelId(labelId);
		setSort(sort);
		setLabelName(labelName);
		setLabelNameLang(labelNameLang);
		setType(type);
		setAnchorLabelType(anchorLabelType);
		setTimeStamp(timeStamp);
	}

	/**
	 * Arguments are not checked, so a null labelName or labelNameLang is stored as given and later
	 * makes writeTo leave out that tag.
	 */
	public AnchorLabelView(int labelId, int sort, String labelName, String labelNameLang, int type, int anchorLabelType, long timeStamp) {
		setLabelId(labelId);
		setSort(sort);
		setLabelName(labelName);
		setLabelNameLang(labelNameLang);
		setType(type);
		setAnchorLabelType(anchorLabelType);
		setTimeStamp(timeStamp);
	}

	public int getLabelId() {
		return labelId;
	}

	public void setLabelId(int labelId) {
		this.labelId = labelId;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public String getLabelNameLang() {
		return labelNameLang;
	}

	public void setLabelNameLang(String labelNameLang) {
		this.labelNameLang = labelNameLang;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getAnchorLabelType() {
		return anchorLabelType;
	}

	public void setAnchorLabelType(int anchorLabelType) {
		this.anchorLabelType = anchorLabelType;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Using getClass instead of instanceof means a subclass instance never equals a plain
		// AnchorLabelView, and this class, unlike the others here, is not final.
		if (o == null || getClass() != o.getClass())
			return false;
		AnchorLabelView other = (AnchorLabelView) o;

		return (JceUtil.a(labelId, other.labelId)) && (JceUtil.a(sort, other.sort)) && (JceUtil.a(labelName, other.labelName))
				&& (JceUtil.a(labelNameLang, other.labelNameLang)) && (JceUtil.a(type, other.type)) && (JceUtil.a(anchorLabelType, other.anchorLabelType))
				&& (JceUtil.a(timeStamp, other.timeStamp));
	}

	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(labelId), JceUtil.a(sort), JceUtil.a(labelName),
				JceUtil.a(labelNameLang), JceUtil.a(type), JceUtil.a(anchorLabelType), JceUtil.a(timeStamp) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		// If super.clone throws CloneNotSupportedException, the exception is dropped and null is
		// returned.
		return o;
	}

	/**
	 * Tags 0 to 6 here must match those in readFrom, because changing one side alone would put
	 * values into the wrong fields.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(labelId, 0);
		_os.a(sort, 1);

		if (null != labelName) {
			_os.c(labelName, 2);
		}

		if (null != labelNameLang) {
			_os.c(labelNameLang, 3);
		}

		_os.a(type, 4);
		_os.a(anchorLabelType, 5);
		_os.a(timeStamp, 6);
	}

	public void readFrom(JceInputStream _is) {
		this.setLabelId(_is.a(labelId, 0, false));
		this.setSort(_is.a(sort, 1, false));
		this.setLabelName(_is.a(2, false));
		this.setLabelNameLang(_is.a(3, false));
		this.setType(_is.a(type, 4, false));
		this.setAnchorLabelType(_is.a(anchorLabelType, 5, false));
		this.setTimeStamp(_is.a(timeStamp, 6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(labelId, "labelId");
		_ds.a(sort, "sort");
		_ds.a(labelName, "labelName");
		_ds.a(labelNameLang, "labelNameLang");
		_ds.a(type, "type");
		_ds.a(anchorLabelType, "anchorLabelType");
		_ds.a(timeStamp, "timeStamp");
	}

	public String className() {
		// These names use the NimoBuss prefix and do not follow this class's Java package.
		return "NimoBuss.AnchorLabelView";
	}

	public String fullClassName() {
		return "com.duowan.NimoBuss.AnchorLabelView";
	}
}
