/*
 * Holds a request made of a nested GetPushInfoReq, the model string sModel, the ints
 * iPreviewWidth, iPreviewHeight and iAndroidSdk, and a list of ShowMicBox entries. writeTo hands
 * these fields to a JceOutputStream under tags 0 to 5 and leaves out null references. readFrom
 * asks a JceInputStream for the same tags and stores each result through its setter, so the tag
 * numbers in the two methods must stay in step. The static cache_ prototypes are built on the
 * first read and shared by every instance. equals, hashCode and display all cover the same six
 * fields in tag order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetPushUrlReq extends JceStruct implements Cloneable {
	/**
	 * Prototype passed with tag 0 in readFrom; it stays null until the first readFrom of any
	 * instance, and after that one object is shared by all instances.
	 */
	static GetPushInfoReq cache_tReq;

	public GetPushInfoReq tReq = null;

	public String sModel = "";

	public int iPreviewWidth = 0;

	public int iPreviewHeight = 0;

	public int iAndroidSdk = 0;

	/**
	 * Prototype list passed with tag 5 in readFrom; once built, it holds exactly one default
	 * ShowMicBox and is shared by all instances.
	 */
	static ArrayList<ShowMicBox> cache_vShowMicBox;

	public ArrayList<ShowMicBox> vShowMicBox = null;

	/**
	 * Passes each field's own initial value back through its setter, so a new instance starts with
	 * null tReq and vShowMicBox, an empty sModel and zero in all three ints.
	 */
	public GetPushUrlReq() {
		this.setTReq(this.tReq);
		this.setSModel(this.sModel);
		this.setIPreviewWidth(this.iPreviewWidth);
		this.setIPreviewHeight(this.iPreviewHeight);
		this.setIAndroidSdk(this.iAndroidSdk);
		this.setVShowMicBox(this.vShowMicBox);
	}

	/**
	 * Stores each argument through its setter with no null check, so a null list or nested request
	 * is kept as null and later skipped by writeTo.
	 */
	public GetPushUrlReq(GetPushInfoReq tReq, String sModel,
			int iPreviewWidth, int iPreviewHeight, int iAndroidSdk,
			ArrayList<ShowMicBox> vShowMicBox) {
		this.setTReq(tReq);
		this.setSModel(sModel);
		this.setIPreviewWidth(iPreviewWidth);
		this.setIPreviewHeight(iPreviewHeight);
		this.setIAndroidSdk(iAndroidSdk);
		this.setVShowMicBox(vShowMicBox);
	}

	public GetPushInfoReq getTReq() {
		return this.tReq;
	}

	public void setTReq(GetPushInfoReq tReq) {
		this.tReq = tReq;
	}

	public String getSModel() {
		return this.sModel;
	}

	public void setSModel(String sModel) {
		this.sModel = sModel;
	}

	public int getIPreviewWidth() {
		return this.iPreviewWidth;
	}

	public void setIPreviewWidth(int iPreviewWidth) {
		this.iPreviewWidth = iPreviewWidth;
	}

	public int getIPreviewHeight() {
		return this.iPreviewHeight;
	}

	public void setIPreviewHeight(int iPreviewHeight) {
		this.iPreviewHeight = iPreviewHeight;
	}

	public int getIAndroidSdk() {
		return this.iAndroidSdk;
	}

	public void setIAndroidSdk(int iAndroidSdk) {
		this.iAndroidSdk = iAndroidSdk;
	}

	public ArrayList<ShowMicBox> getVShowMicBox() {
		return this.vShowMicBox;
	}

	public void setVShowMicBox(ArrayList<ShowMicBox> vShowMicBox) {
		this.vShowMicBox = vShowMicBox;
	}

	/**
	 * Only another object of exactly this class can be equal, so a subclass instance never equals
	 * a plain GetPushUrlReq; after that, all six field pairs must pass JceUtil.a.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (null == o)
			return false;
		if (this.getClass() != o.getClass())
			return false;
		GetPushUrlReq t = (GetPushUrlReq) o;
		return (JceUtil.a(this.tReq, t.tReq))
				&& (JceUtil.a(this.sModel, t.sModel))
				&& (JceUtil.a(this.iPreviewWidth, t.iPreviewWidth))
				&& (JceUtil.a(this.iPreviewHeight, t.iPreviewHeight))
				&& (JceUtil.a(this.iAndroidSdk, t.iAndroidSdk))
				&& (JceUtil.a(this.vShowMicBox, t.vShowMicBox));
	}

	/**
	 * Feeds one JceUtil.a value per field into Arrays.hashCode, in the same field order that
	 * equals uses.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(this.tReq),
				JceUtil.a(this.sModel), JceUtil.a(this.iPreviewWidth),
				JceUtil.a(this.iPreviewHeight), JceUtil.a(this.iAndroidSdk),
				JceUtil.a(this.vShowMicBox) });
	}

	/**
	 * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// A null tReq, sModel or vShowMicBox leaves its tag out of the output, while the three
		// ints are sent every time, including when they are 0.
		if (null != this.tReq) {
			_os.a(this.tReq, 0);
		}
		if (null != this.sModel) {
			_os.c(this.sModel, 1);
		}
		_os.a(this.iPreviewWidth, 2);
		_os.a(this.iPreviewHeight, 3);
		_os.a(this.iAndroidSdk, 4);
		if (null != this.vShowMicBox) {
			_os.a(this.vShowMicBox, 5);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The shared prototype is built only once; later reads of any instance reuse it.
		if (null == cache_tReq) {
			cache_tReq = new GetPushInfoReq();
		}
		this.setTReq((GetPushInfoReq) _is.b(cache_tReq, 0, false));
		this.setSModel(_is.a(1, false));
		// Each int call passes the field's current value along with its tag, so on a new instance
		// that value is 0.
		this.setIPreviewWidth(_is.a(this.iPreviewWidth, 2, false));
		this.setIPreviewHeight(_is.a(this.iPreviewHeight, 3, false));
		this.setIAndroidSdk(_is.a(this.iAndroidSdk, 4, false));
		// On first use the list prototype gets a single default element; later reads reuse that
		// same list.
		if (null == cache_vShowMicBox) {
			cache_vShowMicBox = new ArrayList<ShowMicBox>();
			ShowMicBox box = new ShowMicBox();
			cache_vShowMicBox.add(box);
		}
		this.setVShowMicBox((ArrayList<ShowMicBox>) (_is.a((Object) cache_vShowMicBox, 5,
				false)));
	}

	/**
	 * Passes each field and its name to a JceDisplayer built on the given builder and _level, in
	 * tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.tReq, "tReq");
		_ds.a(this.sModel, "sModel");
		_ds.a(this.iPreviewWidth, "iPreviewWidth");
		_ds.a(this.iPreviewHeight, "iPreviewHeight");
		_ds.a(this.iAndroidSdk, "iAndroidSdk");
		_ds.a(this.vShowMicBox, "vShowMicBox");
	}

	/**
	 * The package in this string is com.duowan.Nimo, not the class's own package
	 * com.duowan.NimoStreamer.
	 */
	public String fullClassName() {
		return "com.duowan.Nimo.GetPushUrlReq";
	}

	public String className() {
		return "Nimo.GetPushUrlReq";
	}
}
