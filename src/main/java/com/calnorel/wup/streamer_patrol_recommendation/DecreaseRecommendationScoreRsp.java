/*
 * Carries the reply to a score-decrease request as a single message string. writeTo puts msg under
 * tag 0, and readFrom takes it back from the same tag. writeToParcel and CREATOR wrap those JCE
 * bytes in one Parcel byte array so the object can cross Android process boundaries.
 */
package com.calnorel.wup.streamer_patrol_recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DecreaseRecommendationScoreRsp extends  JceStruct implements Cloneable,Parcelable {
	/**
	 * Restores the reply from the byte array that writeToParcel wrote, decoding it through
	 * readFrom.
	 */
	public static final Creator<DecreaseRecommendationScoreRsp> CREATOR = new Creator<DecreaseRecommendationScoreRsp>() {
		@Override
		public DecreaseRecommendationScoreRsp createFromParcel(Parcel _os) {
			byte[] _data = _os.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(_data);
			DecreaseRecommendationScoreRsp _result = new DecreaseRecommendationScoreRsp();
			_result.readFrom(_is);
			return _result;
		}

		@Override
		public DecreaseRecommendationScoreRsp[] newArray(int _size) {
			return new DecreaseRecommendationScoreRsp[_size];
		}
	};
	/**
	 * Starts empty; when set to null, writeTo writes nothing and the encoded form has no tags at
	 * all.
	 */
	public String msg = ""; //结果返回信息

	public DecreaseRecommendationScoreRsp() {
		this.setMsg(msg);
	}

	public DecreaseRecommendationScoreRsp(String msg) {
		this.setMsg(msg);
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
	public int describeContents() {
		return 0;
	}

	public String className() {
		return "NimoBuss.DecreaseRecommendationScoreRsp";
	}

	public String fullClassName() {
		return "com.calnorel.wup.streamer_patrol_recommendation.DecreaseRecommendationScoreRsp";
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(msg, "msg");
	}

	@Override
	public boolean equals(Object _o) {
		if (this == _o)
			return true;
		if (_o == null || getClass() != _o.getClass())
			return false;
		DecreaseRecommendationScoreRsp _o2 = (DecreaseRecommendationScoreRsp) _o;
		if (!JceUtil.equals(msg, _o2.msg))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new int[] { JceUtil.hashCode(msg) });
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (msg != null) {
			_os.write(msg, 0);
		}
	}

	/**
	 * Writes this object to the given OS
	 */
	@Override
	public void writeToParcel(Parcel _os, int flags) {
       JceOutputStream _os2 = new JceOutputStream();
       writeTo(_os2);
       _os.writeByteArray(_os2.toByteArray());
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.setMsg(_is.readString(0, false));
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return this.msg;
	}

}
