/*
 * Holds eleven values (ints, longs and two strings) as a JceStruct that can be serialized to a
 * JceOutputStream, filled from a JceInputStream and printed into a StringBuilder through
 * JceDisplayer. writeTo and readFrom walk the fields in declaration order, and each uses the same
 * index per field, 0 to 10. Adding, removing or reordering a field therefore means changing the
 * field list, both constructors, equals, writeTo, readFrom and display together. equals compares
 * every field, but hashCode always returns 0.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryNodeData extends JceStruct implements Cloneable {

	public String className() {
		return "Nimo.LotteryNodeData";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.LotteryNodeData";
	}

	/**
	 * All fields are public and can be changed directly or through setters, which store values
	 * without range or null checks.
	 */
	public int iNodeId = 0;
	public int iNodeStatus = 0;
	public long lCountDown = 0L;
	public int iLotteryCond = 0;
	public long lGiftId = 0L;
	public String sGiftNames = "";
	public long lAimCount = 0L;
	public long lAddCount = 0L;
	public int iAwardType = 0;
	public String sCustomAwardDesc = "";
	public long lAwardAmount = 0L;

	/**
	 * Each setter receives the value its own field already holds. After this constructor the
	 * numbers are 0 and both strings are empty, not null.
	 */
	public LotteryNodeData() {
		setINodeId(this.iNodeId);
		setINodeStatus(this.iNodeStatus);
		setLCountDown(this.lCountDown);
		setILotteryCond(this.iLotteryCond);
		setLGiftId(this.lGiftId);
		setSGiftNames(this.sGiftNames);
		setLAimCount(this.lAimCount);
		setLAddCount(this.lAddCount);
		setIAwardType(this.iAwardType);
		setSCustomAwardDesc(this.sCustomAwardDesc);
		setLAwardAmount(this.lAwardAmount);
	}

	/**
	 * Assigns the eleven arguments in declaration order through the setters. Passing null for
	 * sGiftNames or sCustomAwardDesc leaves that field null, which writeTo then skips.
	 */
	public LotteryNodeData(int iNodeId, int iNodeStatus, long lCountDown,
			int iLotteryCond, long lGiftId, String sGiftNames, long lAimCount,
			long lAddCount, int iAwardType, String sCustomAwardDesc,
			long lAwardAmount) {
		setINodeId(iNodeId);
		setINodeStatus(iNodeStatus);
		setLCountDown(lCountDown);
		setILotteryCond(iLotteryCond);
		setLGiftId(lGiftId);
		setSGiftNames(sGiftNames);
		setLAimCount(lAimCount);
		setLAddCount(lAddCount);
		setIAwardType(iAwardType);
		setSCustomAwardDesc(sCustomAwardDesc);
		setLAwardAmount(lAwardAmount);
	}

	public int getINodeId() {
		return this.iNodeId;
	}

	public void setINodeId(int iNodeId) {
		this.iNodeId = iNodeId;
	}

	public int getINodeStatus() {
		return this.iNodeStatus;
	}

	public void setINodeStatus(int iNodeStatus) {
		this.iNodeStatus = iNodeStatus;
	}

	public long getLCountDown() {
		return this.lCountDown;
	}

	public void setLCountDown(long lCountDown) {
		this.lCountDown = lCountDown;
	}

	public int getILotteryCond() {
		return this.iLotteryCond;
	}

	public void setILotteryCond(int iLotteryCond) {
		this.iLotteryCond = iLotteryCond;
	}

	public long getLGiftId() {
		return this.lGiftId;
	}

	public void setLGiftId(long lGiftId) {
		this.lGiftId = lGiftId;
	}

	public String getSGiftNames() {
		return this.sGiftNames;
	}

	public void setSGiftNames(String sGiftNames) {
		this.sGiftNames = sGiftNames;
	}

	public long getLAimCount() {
		return this.lAimCount;
	}

	public void setLAimCount(long lAimCount) {
		this.lAimCount = lAimCount;
	}

	public long getLAddCount() {
		return this.lAddCount;
	}

	public void setLAddCount(long lAddCount) {
		this.lAddCount = lAddCount;
	}

	public int getIAwardType() {
		return this.iAwardType;
	}

	public void setIAwardType(int iAwardType) {
		this.iAwardType = iAwardType;
	}

	public String getSCustomAwardDesc() {
		return this.sCustomAwardDesc;
	}

	public void setSCustomAwardDesc(String sCustomAwardDesc) {
		this.sCustomAwardDesc = sCustomAwardDesc;
	}

	public long getLAwardAmount() {
		return this.lAwardAmount;
	}

	public void setLAwardAmount(long lAwardAmount) {
		this.lAwardAmount = lAwardAmount;
	}

	/**
	 * Returns true for the same reference. Otherwise the other object must have exactly this
	 * class, and every one of the eleven field pairs must pass JceUtil.a. The && chain stops at
	 * the first pair that fails.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if ((o == null) || (getClass() != o.getClass()))
			return false;
		LotteryNodeData t = (LotteryNodeData) o;
		return ((JceUtil.a(this.iNodeId, t.iNodeId))
				&& (JceUtil.a(this.iNodeStatus, t.iNodeStatus))
				&& (JceUtil.a(this.lCountDown, t.lCountDown))
				&& (JceUtil.a(this.iLotteryCond, t.iLotteryCond))
				&& (JceUtil.a(this.lGiftId, t.lGiftId))
				&& (JceUtil.a(this.sGiftNames, t.sGiftNames))
				&& (JceUtil.a(this.lAimCount, t.lAimCount))
				&& (JceUtil.a(this.lAddCount, t.lAddCount))
				&& (JceUtil.a(this.iAwardType, t.iAwardType))
				&& (JceUtil.a(this.sCustomAwardDesc, t.sCustomAwardDesc)) && (JceUtil
					.a(this.lAwardAmount, t.lAwardAmount)));
	}

	/**
	 * The exception is thrown and caught on every call only so that its stack trace gets printed.
	 * The method then returns 0 for every instance, which keeps equal objects on equal hashes.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Copies through super.clone. If that throws CloneNotSupportedException, the exception is
	 * swallowed and null is returned.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
		}
		return o;
	}

	/**
	 * Index order matches readFrom: 0 iNodeId through 10 lAwardAmount.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.a(this.iNodeId, 0);
		_os.a(this.iNodeStatus, 1);
		_os.a(this.lCountDown, 2);
		_os.a(this.iLotteryCond, 3);
		_os.a(this.lGiftId, 4);
		// A null string at index 5 or 9 is left out rather than passed on, so readers see no value
		// for that index.
		if (null != this.sGiftNames)
			_os.c(this.sGiftNames, 5);
		_os.a(this.lAimCount, 6);
		_os.a(this.lAddCount, 7);
		_os.a(this.iAwardType, 8);
		if (null != this.sCustomAwardDesc)
			_os.c(this.sCustomAwardDesc, 9);
		_os.a(this.lAwardAmount, 10);
	}

	/**
	 * Each numeric read passes the field's current value together with its index. The two string
	 * reads at 5 and 9 pass only the index. All eleven calls pass false as the last argument.
	 */
	public void readFrom(JceInputStream _is) {
		setINodeId(_is.a(this.iNodeId, 0, false));
		setINodeStatus(_is.a(this.iNodeStatus, 1, false));
		setLCountDown(_is.a(this.lCountDown, 2, false));
		setILotteryCond(_is.a(this.iLotteryCond, 3, false));
		setLGiftId(_is.a(this.lGiftId, 4, false));
		setSGiftNames(_is.a(5, false));
		setLAimCount(_is.a(this.lAimCount, 6, false));
		setLAddCount(_is.a(this.lAddCount, 7, false));
		setIAwardType(_is.a(this.iAwardType, 8, false));
		setSCustomAwardDesc(_is.a(9, false));
		setLAwardAmount(_is.a(this.lAwardAmount, 10, false));
	}

	/**
	 * Passes each field with its own name to one JceDisplayer built on the given builder and
	 * level, in declaration order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.iNodeId, "iNodeId");
		_ds.a(this.iNodeStatus, "iNodeStatus");
		_ds.a(this.lCountDown, "lCountDown");
		_ds.a(this.iLotteryCond, "iLotteryCond");
		_ds.a(this.lGiftId, "lGiftId");
		_ds.a(this.sGiftNames, "sGiftNames");
		_ds.a(this.lAimCount, "lAimCount");
		_ds.a(this.lAddCount, "lAddCount");
		_ds.a(this.iAwardType, "iAwardType");
		_ds.a(this.sCustomAwardDesc, "sCustomAwardDesc");
		_ds.a(this.lAwardAmount, "lAwardAmount");
	}
}
