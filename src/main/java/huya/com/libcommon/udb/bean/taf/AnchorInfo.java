/*
 * Anchor record of uid, language, room type, country and room id that can be serialized through
 * the Jce stream classes and passed across Android Parcels. A Parcel write runs writeTo into a
 * fresh JceOutputStream and stores its bytes as one array; CREATOR reads that array back into a
 * new JceInputStream and fills a new instance with readFrom. Slots 0 to 4 match between writeTo
 * and readFrom in field order, and equals and hashCode both cover all five fields.
 */
package huya.com.libcommon.udb.bean.taf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * equals checks the exact class, so an instance of a subclass never equals a plain AnchorInfo,
 * even with the same fields.
 */
public class AnchorInfo extends JceStruct
		implements Parcelable, Cloneable {

	/**
	 * The strings start non-null, so a default instance writes all five slots.
	 */
	public AnchorInfo() {
		this.lUid = 0L;
		this.sLang = "";
		this.lRoomType = 0L;
		this.sCountry = "";
		this.lRoomId = 0L;
	}

	public AnchorInfo(long lUid, String sLang, long lRoomType, String sCountry, long lRoomId) {
		setLUid(lUid);
		setSLang(sLang);
		setLRoomType(lRoomType);
		setSCountry(sCountry);
		setLRoomId(lRoomId);
	}

	public long getLUid() {
		return this.lUid;
	}

	public void setLUid(long value) {
		this.lUid = value;
	}

	public String getSLang() {
		return this.sLang;
	}

	public void setSLang(String value) {
		this.sLang = value;
	}

	public long getLRoomType() {
		return this.lRoomType;
	}

	public void setLRoomType(long value) {
		this.lRoomType = value;
	}

	public String getSCountry() {
		return this.sCountry;
	}

	public void setSCountry(String value) {
		this.sCountry = value;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long value) {
		this.lRoomId = value;
	}

	public boolean equals(Object paramObject) {
		if (this == paramObject)
			return true;
		if (null == paramObject)
			return false;
		if (getClass() != paramObject.getClass())
			return false;
		AnchorInfo localAnchorInfo = (AnchorInfo) paramObject;
		if ((!JceUtil.a(this.lUid, localAnchorInfo.lUid)) || (!JceUtil.a(this.sLang, localAnchorInfo.sLang)) || (!JceUtil.a(this.lRoomType, localAnchorInfo.lRoomType)) || (!JceUtil.a(this.sCountry, localAnchorInfo.sCountry)) || (!JceUtil.a(this.lRoomId, localAnchorInfo.lRoomId)))
			return false;
		return true;
	}

	/**
	 * Builds an int array with one entry per field, in the order equals compares them, and hashes
	 * it with Arrays.hashCode, so equal records give equal hashes.
	 */
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.a(this.lUid), JceUtil.a(this.sLang), JceUtil.a(this.lRoomType), JceUtil.a(this.sCountry), JceUtil.a(this.lRoomId) });
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}

	public void writeTo(JceOutputStream paramJceOutputStream) {
		paramJceOutputStream.a(this.lUid, 0);

		// A null language or country is left out of the stream, while the three long fields are
		// always written.
		if(null != this.sLang) {
			paramJceOutputStream.c(this.sLang, 1);
		}

		paramJceOutputStream.a(this.lRoomType, 2);

		if(null != this.sCountry) {
			paramJceOutputStream.c(this.sCountry, 3);
		}

		paramJceOutputStream.a(this.lRoomId, 4);
	}

	public void readFrom(JceInputStream paramJceInputStream) {
		this.setLUid(paramJceInputStream.a(this.lUid, 0, false));

		this.setSLang(paramJceInputStream.a(1, false));

		this.setLRoomType(paramJceInputStream.a(this.lRoomType, 2, false));

		this.setSCountry(paramJceInputStream.a(3, false));

		this.setLRoomId(paramJceInputStream.a(this.lRoomId, 4, false));

	}

	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.a(this.lUid, "lUid");
		localJceDisplayer.a(this.sLang, "sLang");
		localJceDisplayer.a(this.lRoomType, "lRoomType");
		localJceDisplayer.a(this.sCountry, "sCountry");
		localJceDisplayer.a(this.lRoomId, "lRoomId");
	}

    public long lUid;
    public String sLang;
    public long lRoomType;
    public String sCountry;
    public long lRoomId;

	public int describeContents() {
		return 0;
	}

	/**
	 * The Parcel carries only the serialized bytes, so any field added to writeTo and readFrom
	 * also travels through Parcels with no change here; flags are not used.
	 */
	public void writeToParcel(Parcel out, int flags) {
		JceOutputStream localJceOutputStream = new JceOutputStream();
		writeTo(localJceOutputStream);
		out.writeByteArray(localJceOutputStream.b());
	}

    public static final Parcelable.Creator<AnchorInfo> CREATOR = new Parcelable.Creator<AnchorInfo>() {
		public AnchorInfo createFromParcel(Parcel in) {
			// Must mirror writeToParcel: one byte array read with createByteArray, then readFrom
			// into a new AnchorInfo built by the no-argument constructor.
			byte[] arrayOfByte = in.createByteArray();
			JceInputStream localJceInputStream = new JceInputStream();
			localJceInputStream.a(arrayOfByte);
			AnchorInfo localAnchorInfo = new AnchorInfo();
			localAnchorInfo.readFrom(localJceInputStream);
			return localAnchorInfo;
		}

		public AnchorInfo[] newArray(int size) {
			return new AnchorInfo[size];
		}
	};

	public String className() {
        return "Nimo.AnchorInfo";
	}

	public String fullClassName() {
        return "com.duowan.Nimo.AnchorInfo";
	}

}
