/*
 * Holds a request to create a lottery with several nodes as a JCE struct: a user, a room, a node
 * count, status and time values, an operator id, and a map from Integer keys to
 * LotteryNodeDataBack entries. writeTo writes tags 0–8 in field order and skips the user and the
 * map when they are null. readFrom reads the same tags back. For tags 0 and 8 it passes two static
 * templates, cache_tUser and cache_mLotteryNodes, as type samples to the stream. Both templates
 * are built lazily on the first read and are shared by every instance.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;
import com.calnorel.wup.nimobase.UserId;

public final class CreateMultiNodeLotteryReq extends JceStruct implements
		Cloneable {
	/**
	 * Null by default; while it is null, writeTo leaves out tag 0.
	 */
	public UserId tUser;
	public long lRoomId;
	public int iNodeNum;
	public int iBespeakStatus;
	public long lCreateTime;
	public long lStartTime;
	public int iConfigStatus;
	public long lOperaterUid;
	/**
	 * Null by default; while it is null, writeTo leaves out tag 8.
	 */
	public Map<Integer, LotteryNodeDataBack> mLotteryNodes;

	/**
	 * Both object fields start as null and every number starts at 0.
	 */
	public CreateMultiNodeLotteryReq() {
		this.tUser = null;
		this.lRoomId = 0L;
		this.iNodeNum = 0;
		this.iBespeakStatus = 0;
		this.lCreateTime = 0L;
		this.lStartTime = 0L;
		this.iConfigStatus = 0;
		this.lOperaterUid = 0L;
		this.mLotteryNodes = null;

		setTUser(this.tUser);
		setLRoomId(this.lRoomId);
		setINodeNum(this.iNodeNum);
		setIBespeakStatus(this.iBespeakStatus);
		setLCreateTime(this.lCreateTime);
		setLStartTime(this.lStartTime);
		setIConfigStatus(this.iConfigStatus);
		setLOperaterUid(this.lOperaterUid);
		setMLotteryNodes(this.mLotteryNodes);
	}

	/**
	 * The setters store the given UserId and Map references as they are, so later changes to the
	 * caller's map show through this request.
	 */
	public CreateMultiNodeLotteryReq(UserId tUser, long lRoomId, int iNodeNum,
			int iBespeakStatus, long lCreateTime, long lStartTime,
			int iConfigStatus, long lOperaterUid,
			Map<Integer, LotteryNodeDataBack> mLotteryNodes) {
		this.tUser = null;
		this.lRoomId = 0L;
		this.iNodeNum = 0;
		this.iBespeakStatus = 0;
		this.lCreateTime = 0L;
		this.lStartTime = 0L;
		this.iConfigStatus = 0;
		this.lOperaterUid = 0L;
		this.mLotteryNodes = null;
		setTUser(tUser);
		setLRoomId(lRoomId);
		setINodeNum(iNodeNum);
		setIBespeakStatus(iBespeakStatus);
		setLCreateTime(lCreateTime);
		setLStartTime(lStartTime);
		setIConfigStatus(iConfigStatus);
		setLOperaterUid(lOperaterUid);
		setMLotteryNodes(mLotteryNodes);
	}

	public UserId getTUser() {
		return this.tUser;
	}

	public void setTUser(UserId tUser) {
		this.tUser = tUser;
	}

	public long getLRoomId() {
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public int getINodeNum() {
		return this.iNodeNum;
	}

	public void setINodeNum(int iNodeNum) {
		this.iNodeNum = iNodeNum;
	}

	public int getIBespeakStatus() {
		return this.iBespeakStatus;
	}

	public void setIBespeakStatus(int iBespeakStatus) {
		this.iBespeakStatus = iBespeakStatus;
	}

	public long getLCreateTime() {
		return this.lCreateTime;
	}

	public void setLCreateTime(long lCreateTime) {
		this.lCreateTime = lCreateTime;
	}

	public long getLStartTime() {
		return this.lStartTime;
	}

	public void setLStartTime(long lStartTime) {
		this.lStartTime = lStartTime;
	}

	public int getIConfigStatus() {
		return this.iConfigStatus;
	}

	public void setIConfigStatus(int iConfigStatus) {
		this.iConfigStatus = iConfigStatus;
	}

	public long getLOperaterUid() {
		return this.lOperaterUid;
	}

	public void setLOperaterUid(long lOperaterUid) {
		this.lOperaterUid = lOperaterUid;
	}

	public Map<Integer, LotteryNodeDataBack> getMLotteryNodes() {
		return this.mLotteryNodes;
	}

	public void setMLotteryNodes(Map<Integer, LotteryNodeDataBack> mLotteryNodes) {
		this.mLotteryNodes = mLotteryNodes;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Compares exact runtime classes, so an object of any other class is never equal.
		if ((o == null) || (getClass() != o.getClass())) {
			return false;
		}
		CreateMultiNodeLotteryReq other = (CreateMultiNodeLotteryReq) o;
		return (JceUtil.a(this.tUser, other.tUser))
				&& (JceUtil.a(this.lRoomId, other.lRoomId))
				&& (JceUtil.a(this.iNodeNum, other.iNodeNum))
				&& (JceUtil.a(this.iBespeakStatus, other.iBespeakStatus))
				&& (JceUtil.a(this.lCreateTime, other.lCreateTime))
				&& (JceUtil.a(this.lStartTime, other.lStartTime))
				&& (JceUtil.a(this.iConfigStatus, other.iConfigStatus))
				&& (JceUtil.a(this.lOperaterUid, other.lOperaterUid))
				&& (JceUtil.a(this.mLotteryNodes, other.mLotteryNodes));
	}

	@Override
	public int hashCode() {
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// If super.clone throws CloneNotSupportedException, the exception is swallowed and
			// null is returned.
			o = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (this.tUser != null) {
			_os.a(this.tUser, 0);
		}
		// Numbers are always written, even when 0; only the two object fields are conditional.
		_os.a(this.lRoomId, 1);
		_os.a(this.iNodeNum, 2);
		_os.a(this.iBespeakStatus, 3);
		_os.a(this.lCreateTime, 4);
		_os.a(this.lStartTime, 5);
		_os.a(this.iConfigStatus, 6);
		_os.a(this.lOperaterUid, 7);
		if (this.mLotteryNodes != null)
			_os.a(this.mLotteryNodes, 8);
	}

	/**
	 * Static templates shared by all instances; each is created on the first readFrom and kept
	 * from then on.
	 */
	static UserId cache_tUser;
	static Map<Integer, LotteryNodeDataBack> cache_mLotteryNodes;

	@Override
	public void readFrom(JceInputStream _is) {
		// The template is built only once and given to the stream as the type sample for the user
		// at tag 0.
		if (cache_tUser == null) {
			cache_tUser = new UserId();
		}

		setTUser((UserId) _is.b(cache_tUser, 0, false));

		// Numeric reads pass the current value as their default, so an absent tag keeps that field
		// as it was.
		setLRoomId(_is.a(this.lRoomId, 1, false));

		setINodeNum(_is.a(this.iNodeNum, 2, false));

		setIBespeakStatus(_is.a(this.iBespeakStatus, 3, false));

		setLCreateTime(_is.a(this.lCreateTime, 4, false));

		setLStartTime(_is.a(this.lStartTime, 5, false));

		setIConfigStatus(_is.a(this.iConfigStatus, 6, false));

		setLOperaterUid(_is.a(this.lOperaterUid, 7, false));
		// The sample map holds one entry, key 0 mapped to a new LotteryNodeDataBack. That entry
		// tells the stream which key and value types to decode for tag 8.
		if (cache_mLotteryNodes == null) {
			cache_mLotteryNodes = new HashMap();
			
			Integer _k0 = Integer.valueOf(0);
			LotteryNodeDataBack _v0 = new LotteryNodeDataBack();
			
			cache_mLotteryNodes.put(_k0, _v0);
		}

		// The stream returns an Object, so the result is cast to a raw Map and replaces the field
		// as a whole.
		setMLotteryNodes((Map) _is.a((Object) cache_mLotteryNodes, 8, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Prints all nine fields by name, in tag order, at the given nesting level.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.a(this.tUser, "tUser");
		_ds.a(this.lRoomId, "lRoomId");
		_ds.a(this.iNodeNum, "iNodeNum");
		_ds.a(this.iBespeakStatus, "iBespeakStatus");
		_ds.a(this.lCreateTime, "lCreateTime");
		_ds.a(this.lStartTime, "lStartTime");
		_ds.a(this.iConfigStatus, "iConfigStatus");
		_ds.a(this.lOperaterUid, "lOperaterUid");
		_ds.a(this.mLotteryNodes, "mLotteryNodes");
	}

	/**
	 * The returned name uses the Nimo namespace, not this class's Java package.
	 */
	public String className() {
		return "Nimo.CreateMultiNodeLotteryReq";
	}

	public String fullClassName() {
		return "com.duowan.Nimo.CreateMultiNodeLotteryReq";
	}
}
