/*
 * Holds seventeen settings for one item, including size, position, several int flags, an icon
 * record and a list of per-API entries, and moves them between the object, a JCE byte stream and
 * an Android Parcel. writeTo and readFrom walk the fields in the same order with the same tag
 * numbers 0 to 16, so a field added or moved in one must be matched in the other. writeToParcel
 * serializes through writeTo into a byte array, and CREATOR rebuilds a fresh instance from that
 * array through readFrom. equals and hashCode cover the same seventeen fields.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 权限
 */
public class ExtTypeAuthority extends JceStruct implements Parcelable, Cloneable {

	public int width = 0;

	public int height = 0;

	public int posX = 0;

	public int posY = 0;

	/**
	 * Flag-like fields such as this are plain ints; nothing in this class limits them to 0 or 1,
	 * and 0 is the default.
	 */
	public int isCanClose = 0;

	public int isCanDrag = 0;

	public int isProfileControlShow = 0;

	public int maxShowCount = 0;

	public int isNeedAuth = 0;

	public int isNeedLogin = 0;

	/**
	 * Null until set or read; while null, writeTo skips tag 10 altogether.
	 */
	public ExtTypeIconInfo extTypeIconInfo = null;

	/**
	 * Null by default, and writeTo skips tag 11 while it is null. The setter and constructor store
	 * the reference they are given, so the caller and this object share one list.
	 */
	public ArrayList<ExtAPIAuthority> apiAuthority = null;

	public int weight = 0;

	public int frameType = 0;

	public int isSilenceRun = 0;

	public int popupContainer = 0;

	public int popupLevel = 0;

	/**
	 * Passes each field's initial value back through its setter, so a new instance holds 0 in
	 * every int and null in the icon record and the list. CREATOR builds on this before calling
	 * readFrom.
	 */
	public ExtTypeAuthority() {
		setWidth(width);
		setHeight(height);
		setPosX(posX);
		setPosY(posY);
		setIsCanClose(isCanClose);
		setIsCanDrag(isCanDrag);
		setIsProfileControlShow(isProfileControlShow);
		setMaxShowCount(maxShowCount);
		setIsNeedAuth(isNeedAuth);
		setIsNeedLogin(isNeedLogin);
		setExtTypeIconInfo(extTypeIconInfo);
		setApiAuthority(apiAuthority);
		setWeight(weight);
		setFrameType(frameType);
		setIsSilenceRun(isSilenceRun);
		setPopupContainer(popupContainer);
		setPopupLevel(popupLevel);
	}

	/**
	 * Assigns every argument through its setter in declaration order; the icon record and list are
	 * kept by reference, not copied.
	 */
	public ExtTypeAuthority(int width, int height, int posX, int posY, int isCanClose, int isCanDrag, int isProfileControlShow, int maxShowCount, int isNeedAuth, int isNeedLogin, ExtTypeIconInfo extTypeIconInfo, ArrayList<ExtAPIAuthority> apiAuthority, int weight, int frameType, int isSilenceRun, int popupContainer, int popupLevel) {
		setWidth(width);
		setHeight(height);
		setPosX(posX);
		setPosY(posY);
		setIsCanClose(isCanClose);
		setIsCanDrag(isCanDrag);
		setIsProfileControlShow(isProfileControlShow);
		setMaxShowCount(maxShowCount);
		setIsNeedAuth(isNeedAuth);
		setIsNeedLogin(isNeedLogin);
		setExtTypeIconInfo(extTypeIconInfo);
		setApiAuthority(apiAuthority);
		setWeight(weight);
        setFrameType(frameType);
		setIsSilenceRun(isSilenceRun);
        setPopupContainer(popupContainer);
		setPopupLevel(popupLevel);
	}

	public int getWidth() {
		return this.width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return this.height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getPosX() {
		return this.posX;
	}

	public void setPosX(int posX) {
		this.posX = posX;
	}

	public int getPosY() {
		return this.posY;
	}

	public void setPosY(int posY) {
		this.posY = posY;
	}

	public int getIsCanClose() {
		return this.isCanClose;
	}

	public void setIsCanClose(int isCanClose) {
		this.isCanClose = isCanClose;
	}

	public int getIsCanDrag() {
		return this.isCanDrag;
	}

	public void setIsCanDrag(int isCanDrag) {
		this.isCanDrag = isCanDrag;
	}

	public int getIsProfileControlShow() {
		return this.isProfileControlShow;
	}

	public void setIsProfileControlShow(int isProfileControlShow) {
		this.isProfileControlShow = isProfileControlShow;
	}

	public int getMaxShowCount() {
		return this.maxShowCount;
	}

	public void setMaxShowCount(int maxShowCount) {
		this.maxShowCount = maxShowCount;
	}

	public int getIsNeedAuth() {
		return this.isNeedAuth;
	}

	public void setIsNeedAuth(int isNeedAuth) {
		this.isNeedAuth = isNeedAuth;
	}

	public int getIsNeedLogin() {
		return this.isNeedLogin;
	}

	public void setIsNeedLogin(int isNeedLogin) {
		this.isNeedLogin = isNeedLogin;
	}

	public ExtTypeIconInfo getExtTypeIconInfo() {
		return this.extTypeIconInfo;
	}

	public void setExtTypeIconInfo(ExtTypeIconInfo extTypeIconInfo) {
		this.extTypeIconInfo = extTypeIconInfo;
	}

	/**
	 * Returns the stored list itself, so a caller's edits show up here and in later writeTo
	 * output.
	 */
	public ArrayList<ExtAPIAuthority> getApiAuthority() {
		return this.apiAuthority;
	}

	public void setApiAuthority(ArrayList<ExtAPIAuthority> apiAuthority) {
		this.apiAuthority = apiAuthority;
	}

	public int getWeight() {
		return this.weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getFrameType() {
		return this.frameType;
	}

	public void setFrameType(int frameType) {
		this.frameType = frameType;
	}

	public int getIsSilenceRun() {
		return this.isSilenceRun;
	}

	public void setIsSilenceRun(int isSilenceRun) {
		this.isSilenceRun = isSilenceRun;
	}

	public int getPopupContainer() {
		return this.popupContainer;
	}

	public void setPopupContainer(int popupContainer) {
		this.popupContainer = popupContainer;
	}

	public int getPopupLevel() {
		return this.popupLevel;
	}

	public void setPopupLevel(int popupLevel) {
		this.popupLevel = popupLevel;
	}

	/**
	 * getClass is compared rather than instanceof, so an instance of a subclass is never equal to
	 * an instance of this class.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if ((o == null) || (getClass() != o.getClass()))
			return false;
		ExtTypeAuthority t = (ExtTypeAuthority) o;

		// The doubled negation reduces to true only when every one of the seventeen field pairs
		// passes its JceUtil.a check.
		return !(!JceUtil.a(this.width, t.width) || !JceUtil.a(this.height, t.height) || !JceUtil.a(this.posX, t.posX) || !JceUtil.a(this.posY, t.posY) || !JceUtil.a(this.isCanClose, t.isCanClose) || !JceUtil.a(this.isCanDrag, t.isCanDrag) || !JceUtil.a(this.isProfileControlShow, t.isProfileControlShow) || !JceUtil.a(this.maxShowCount, t.maxShowCount) || !JceUtil.a(this.isNeedAuth, t.isNeedAuth) || !JceUtil.a(this.isNeedLogin, t.isNeedLogin) || !JceUtil.a(this.extTypeIconInfo, t.extTypeIconInfo) || !JceUtil.a((Object) this.apiAuthority, (Object) t.apiAuthority) || !JceUtil.a(this.weight, t.weight) || !JceUtil.a(this.frameType, t.frameType) || !JceUtil.a(this.isSilenceRun, t.isSilenceRun) || !JceUtil.a(this.popupContainer, t.popupContainer) || !JceUtil.a(this.popupLevel, t.popupLevel));
	}

	/**
	 * Builds one int per field, in the same order equals checks them, and combines them with
	 * Arrays.hashCode.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[]{JceUtil.a(this.width), JceUtil.a(this.height), JceUtil.a(this.posX), JceUtil.a(this.posY), JceUtil.a(this.isCanClose), JceUtil.a(this.isCanDrag), JceUtil.a(this.isProfileControlShow), JceUtil.a(this.maxShowCount), JceUtil.a(this.isNeedAuth), JceUtil.a(this.isNeedLogin), JceUtil.a(this.extTypeIconInfo), JceUtil.a(this.apiAuthority), JceUtil.a(this.weight), JceUtil.a(this.frameType), JceUtil.a(this.isSilenceRun), JceUtil.a(this.popupContainer), JceUtil.a(this.popupLevel)});
	}

	/**
	 * Returns what super.clone() gives, or null when that call throws CloneNotSupportedException.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	/**
	 * The second argument on each call is the field's tag; readFrom must use the same number for
	 * the same field.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(this.width, 0);
		_os.a(this.height, 1);
		_os.a(this.posX, 2);
		_os.a(this.posY, 3);
		_os.a(this.isCanClose, 4);
		_os.a(this.isCanDrag, 5);
		_os.a(this.isProfileControlShow, 6);
		_os.a(this.maxShowCount, 7);
		_os.a(this.isNeedAuth, 8);
		_os.a(this.isNeedLogin, 9);
		// Only the two object fields are guarded; ints are always passed, even when 0.
		if (null != this.extTypeIconInfo) {
			_os.a(this.extTypeIconInfo, 10);
		}
		if (null != this.apiAuthority) {
			_os.a(this.apiAuthority, 11);
		}
		_os.a(this.weight, 12);
		_os.a(this.frameType, 13);
		_os.a(this.isSilenceRun, 14);
		_os.a(this.popupContainer, 15);
		_os.a(this.popupLevel, 16);
	}

	/**
	 * Static, so every instance and every readFrom call shares these two objects; each is created
	 * on the first readFrom that finds it null.
	 */
	static ArrayList<ExtAPIAuthority> cache_apiAuthority;
	static ExtTypeIconInfo cache_extTypeIconInfo;

	/**
	 * Each read passes the field's current value and false along with its tag, in the same order
	 * as writeTo, and stores the result through the setter.
	 */
	public void readFrom(JceInputStream _is) {
		this.setWidth(_is.a(this.width, 0, false));
		this.setHeight(_is.a(this.height, 1, false));
		this.setPosX(_is.a(this.posX, 2, false));
		this.setPosY(_is.a(this.posY, 3, false));
		this.setIsCanClose(_is.a(this.isCanClose, 4, false));
		this.setIsCanDrag(_is.a(this.isCanDrag, 5, false));
		this.setIsProfileControlShow(_is.a(this.isProfileControlShow, 6, false));
		this.setMaxShowCount(_is.a(this.maxShowCount, 7, false));
		this.setIsNeedAuth(_is.a(this.isNeedAuth, 8, false));
		this.setIsNeedLogin(_is.a(this.isNeedLogin, 9, false));
		if (cache_extTypeIconInfo == null) {
			cache_extTypeIconInfo = new ExtTypeIconInfo();
		}
		this.setExtTypeIconInfo(((ExtTypeIconInfo) _is.b(cache_extTypeIconInfo, 10, false)));
		// The list is seeded with one default ExtAPIAuthority before it is handed to the read for
		// tag 11; this happens only once per class load.
		if (cache_apiAuthority == null) {
			cache_apiAuthority = new ArrayList<ExtAPIAuthority>();
			ExtAPIAuthority authority = new ExtAPIAuthority();
			cache_apiAuthority.add(authority);
		}
		this.setApiAuthority(((ArrayList<ExtAPIAuthority>) _is.a((Object) cache_apiAuthority, 11, false)));
		this.setWeight(_is.a(this.weight, 12, false));
		this.setFrameType(_is.a(this.frameType, 13, false));
		this.setIsSilenceRun(_is.a(this.isSilenceRun, 14, false));
		this.setPopupContainer(_is.a(this.popupContainer, 15, false));
		this.setPopupLevel(_is.a(this.popupLevel, 16, false));
	}

	/**
	 * Hands each field and its name to a JceDisplayer built from _os and _level, in writeTo order.
	 */
	@SuppressWarnings("unused")
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.width, "width");
		_ds.a(this.height, "height");
		_ds.a(this.posX, "posX");
		_ds.a(this.posY, "posY");
		_ds.a(this.isCanClose, "isCanClose");
		_ds.a(this.isCanDrag, "isCanDrag");
		_ds.a(this.isProfileControlShow, "isProfileControlShow");
		_ds.a(this.maxShowCount, "maxShowCount");
		_ds.a(this.isNeedAuth, "isNeedAuth");
		_ds.a(this.isNeedLogin, "isNeedLogin");
		_ds.a(this.extTypeIconInfo, "extTypeIconInfo");
		_ds.a(this.apiAuthority, "apiAuthority");
		_ds.a(this.weight, "weight");
		_ds.a(this.frameType, "frameType");
		_ds.a(this.isSilenceRun, "isSilenceRun");
		_ds.a(this.popupContainer, "popupContainer");
		_ds.a(this.popupLevel, "popupLevel");
	}

	/**
	 * The whole struct travels as a single byte array; flags is not used. createFromParcel must
	 * read exactly one array back.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream os = new JceOutputStream();
		writeTo(os);
		parcel.writeByteArray(os.b());
	}

	/**
	 * Returns 0, the Parcelable value for contents with no special objects such as file
	 * descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this static field to rebuild instances written by writeToParcel.
	 */
	public static final Parcelable.Creator<ExtTypeAuthority> CREATOR = new Parcelable.Creator() {

		// Reads the one byte array, loads it into a new JceInputStream and fills a fresh default
		// instance through readFrom.
		public ExtTypeAuthority readAuthority(Parcel parcel) {
			byte[] bytes = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.a(bytes);
			ExtTypeAuthority t = new ExtTypeAuthority();
			t.readFrom(is);
			return t;
		}

		public ExtTypeAuthority[] createArray(int size) {
			return new ExtTypeAuthority[size];
		}

		// Delegates to readAuthority, so Parcel reads and readAuthority give the same result.
		public Object createFromParcel(Parcel source) {
			return readAuthority(source);
		}

		// Returns an array of the requested size with every slot null.
		public Object[] newArray(int size) {
			return createArray(size);
		}
	};

	/**
	 * Same name as fullClassName without the leading com.duowan. package part.
	 */
	public String className() {
		return "MidExtQuery.ExtTypeAuthority";
	}

	public String fullClassName() {
		return "com.duowan.MidExtQuery.ExtTypeAuthority";
	}
}
