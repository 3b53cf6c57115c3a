/*
 * Carries a room ID and four int chat-mode settings, serialized under numbers 0 to 4 and sent
 * across processes as one byte array in a Parcel. writeTo and readFrom walk the fields in the same
 * order with the same numbers, and display prints them in that order too. The two constructors set
 * only lRoomId, iFansOnlyModeSwitch and iSlowModeTimeS. iChatModeSwitch and iModeLimitValue keep
 * their declared 0 until they are assigned directly or filled by readFrom.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * All five fields are primitives, so writeTo needs no null checks and every field is always sent.
 */
public class ChatModeChangeNotice extends JceStruct implements Parcelable,
		Cloneable {

	public long lRoomId = 0L;
	public int iFansOnlyModeSwitch = 0;
	public int iSlowModeTimeS = 0;
	public int iChatModeSwitch = 0;
	public int iModeLimitValue = 0;

	/**
	 * No setter exists for iChatModeSwitch or iModeLimitValue, so this constructor leaves both at
	 * 0.
	 */
	public ChatModeChangeNotice() {
		this.setLRoomId(this.lRoomId);
		this.setIFansOnlyModeSwitch(this.iFansOnlyModeSwitch);
		this.setISlowModeTimeS(this.iSlowModeTimeS);
	}

	/**
	 * Callers needing a non-zero chat mode switch or limit value must assign the public fields
	 * after construction; for example, new ChatModeChangeNotice(5L, 1, 10) still has
	 * iChatModeSwitch and iModeLimitValue at 0.
	 */
	public ChatModeChangeNotice(long lRoomId, int iFansOnlyModeSwitch,
			int iSlowModeTimeS) {
		this.setLRoomId(lRoomId);
		this.setIFansOnlyModeSwitch(iFansOnlyModeSwitch);
		this.setISlowModeTimeS(iSlowModeTimeS);
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public int getIFansOnlyModeSwitch() {
		return this.iFansOnlyModeSwitch;
	}

	public void setIFansOnlyModeSwitch(int iFansOnlyModeSwitch) {
		this.iFansOnlyModeSwitch = iFansOnlyModeSwitch;
	}

	public int getISlowModeTimeS() {
		return this.iSlowModeTimeS;
	}

	public void setISlowModeTimeS(int iSlowModeTimeS) {
		this.iSlowModeTimeS = iSlowModeTimeS;
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The getClass comparison keeps subclass instances from ever being equal to this class.
		if (o == null || this.getClass() != o.getClass()) {
			return false;
		}
		ChatModeChangeNotice other = (ChatModeChangeNotice) o;
		// All five fields take part, so two notices built with the same constructor arguments stop
		// being equal once one has iChatModeSwitch or iModeLimitValue changed.
		return JceUtil.a(this.lRoomId, other.lRoomId)
				&& JceUtil.a(this.iFansOnlyModeSwitch, other.iFansOnlyModeSwitch)
				&& JceUtil.a(this.iSlowModeTimeS, other.iSlowModeTimeS) && JceUtil.a(this.iChatModeSwitch, other.iChatModeSwitch) && JceUtil.a(this.iModeLimitValue, other.iModeLimitValue);
	}

	public int hashCode() {
		// Built from the same five fields as equals, so equal notices always hash alike.
		return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId),
				JceUtil.a(this.iFansOnlyModeSwitch), JceUtil.a(this.iSlowModeTimeS), JceUtil.a(this.iChatModeSwitch), JceUtil.a(this.iModeLimitValue)});
	}

	public Object clone() {
		Object o = null;
		try {
			// A CloneNotSupportedException from super.clone is swallowed, and clone then returns
			// null.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			;
		}
		return o;
	}

	public void writeTo(JceOutputStream os) {
		// The numbers 0 to 4 here must stay matched with readFrom; moving a field to another
		// number without changing both sides breaks the round trip.
		os.a(this.lRoomId, 0);
		os.a(this.iFansOnlyModeSwitch, 1);
		os.a(this.iSlowModeTimeS, 2);
		os.a(this.iChatModeSwitch, 3);
		os.a(this.iModeLimitValue, 4);
	}

	public void readFrom(JceInputStream is) {
		// Each field's current value is passed along with its number; after the no-argument
		// constructor every one of them is 0.
		this.setLRoomId(is.a(this.lRoomId, 0, false));
		this.setIFansOnlyModeSwitch(is.a(this.iFansOnlyModeSwitch, 1, false));
		this.setISlowModeTimeS(is.a(this.iSlowModeTimeS, 2, false));
		// These two fields have no setters and are assigned directly.
		this.iChatModeSwitch = is.a(this.iChatModeSwitch, 3, false);
		this.iModeLimitValue = is.a(this.iModeLimitValue, 4, false);
	}

	public void display(StringBuilder sb, int l) {
		JceDisplayer jd = new JceDisplayer(sb, l);
		jd.a(this.lRoomId, "lRoomId");
		jd.a(this.iFansOnlyModeSwitch, "iFansOnlyModeSwitch");
		jd.a(this.iSlowModeTimeS, "iSlowModeTimeS");
		jd.a(this.iChatModeSwitch, "iChatModeSwitch");
		jd.a(this.iModeLimitValue, "iModeLimitValue");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel carries exactly the bytes writeTo produced, as one byte array.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		byte[] jceBytes = jos.b();
		dest.writeByteArray(jceBytes);
	}

	public String className() {
		return "Nimo.ChatModeChangeNotice";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.ChatModeChangeNotice";
	}

	public static final Parcelable.Creator<ChatModeChangeNotice> CREATOR = new Parcelable.Creator<ChatModeChangeNotice>() {
		@Override
		public ChatModeChangeNotice createFromParcel(Parcel in) {
			return this.parseNoticeFromParcel(in);
		}

		@Override
		public ChatModeChangeNotice[] newArray(int size) {
			return this.createNoticeArray(size);
		}

		public ChatModeChangeNotice parseNoticeFromParcel(Parcel in) {
			byte[] jceBytes = in.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(jceBytes);
			// All five fields start at 0 before readFrom replaces them from the stream.
			ChatModeChangeNotice data = new ChatModeChangeNotice();
			data.readFrom(jis);
			return data;
		}

		public ChatModeChangeNotice[] createNoticeArray(int size) {
			return new ChatModeChangeNotice[size];
		}
	};
}
