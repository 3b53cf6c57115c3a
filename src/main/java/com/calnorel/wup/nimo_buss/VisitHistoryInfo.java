/*
 * Holds one entry of a room viewing history (the room, its streamer, status flags, preview
 * screenshots and visit time) and converts it to and from the Jce tagged binary format. writeTo
 * and readFrom map the 21 fields to tags 0 through 20 in declaration order. display, equals and
 * hashCode walk the same fields in the same order, so a new field has to be added to all five
 * methods together. Android parceling reuses that encoding by shipping the struct as one byte
 * array. The only state shared between instances is the static list readFrom uses when decoding
 * screenshots.
 */
package com.calnorel.wup.nimo_buss;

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
 * 观看历史房间信息
 */
public class VisitHistoryInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Prototype list holding one empty RoomScreenshotsView, built by the first readFrom and then
     * reused by every instance. The Jce reader learns the element type of a list from the sample
     * it is given, so this list needs at least one element.
     */
    static ArrayList<RoomScreenshotsView> cacheRoomScreenshots;

    /**
     * Despite their constant-style names, these three are per-instance mutable strings. They are
     * written at tags 0 to 2, overwritten by readFrom, and count in equals and hashCode, so two
     * records with different defaults are not equal.
     */
    public String DEFAULT_ROOM_NAME = "xxx's Live Channel";	//默认房间名
    public String DEFAULT_ROOM_GAME = "unknow";		//默认游戏名
    public String DEFAULT_LIVE_ANNOUNCEMENT = "Hi! New streamer here. Hope you enjoy my livestreams and feel free to tap that follow button!";		//默认主播公告

	/**
	 * 频道房间号
	 */
	public long id = 0l;
	/**
	 * 房间主题
	 */
	public String roomTheme = "";
	/**
	 * 房间别名
	 */
	public String alise = "";
	/**
	 * 房间所属类型Id
	 */
	public long roomType = 0l;
	/**
	 * 房间所属类型名称
	 */
	public String roomTypeName = "";
	/**
	 * 主播名
	 */
	public String anchorName = "";
	/**
	 * 主播对应的udbUserId
	 */
	public long anchorId = 0l;
	/**
	 * 主播在线状态
	 */
	public int onlineStatus = 0;
	/**
	 * 直播流状态
	 */
	public int liveStreamStatus = 0;
	/**
	 * 机房id
	 */
	public int lcid = 0;



	/**
	 * lcid对应的文字
	 */
	public String lcidText = "";
	/**
	 * 预览截图
	 */
	public ArrayList<RoomScreenshotsView> roomScreenshots = null;
	/**
	 * 最近访问时间
	 */
	public long visitTime = 0l;
	/**
	 * 是否关注
	 */
	public int isFollow = 0;

	
	/**
	 * 是否抽奖
	 */
	public int isLottery = 0;
	/**
	 * 微PK状态
	 */
	public int microPKStatus = 0;
	/**
	 * 是否开启回放
	 */
	public int isPlayback = 0;
	
	/**
	 * 房间模板类型
	 */
	public int templateType = 0;

	/**
	 * Passes each field's own initializer value back through its setter, so a new instance keeps
	 * the values declared above; the screenshot list stays null until it is set or read.
	 */
	public VisitHistoryInfo() {
		setDEFAULT_ROOM_NAME("xxx's Live Channel");
		setDEFAULT_ROOM_GAME(DEFAULT_ROOM_GAME);
		setDEFAULT_LIVE_ANNOUNCEMENT(DEFAULT_LIVE_ANNOUNCEMENT);
		setId(id);
		setRoomTheme(roomTheme);
		setAlise(alise);
		setRoomType(roomType);
		setRoomTypeName(roomTypeName);
		setAnchorName(anchorName);
		setAnchorId(anchorId);
		setOnlineStatus(onlineStatus);
		setLiveStreamStatus(liveStreamStatus);
		setLcid(lcid);
		setLcidText(lcidText);
		setRoomScreenshots(roomScreenshots);
		setVisitTime(visitTime);
		setIsFollow(isFollow);
		setIsLottery(isLottery);
		setMicroPKStatus(microPKStatus);
		setIsPlayback(isPlayback);
		setTemplateType(templateType);
	}

	/**
	 * Assigns every argument as given with no checks, so null strings or a null list are accepted
	 * and are later left out by writeTo.
	 */
	public VisitHistoryInfo(
			String DEFAULT_ROOM_NAME,
			String DEFAULT_ROOM_GAME,
			String DEFAULT_LIVE_ANNOUNCEMENT,
			long id,
			String roomTheme,
			String alise,
			long roomType,
			String roomTypeName,
			String anchorName,
			long anchorId,
			int onlineStatus,
			int liveStreamStatus,
			int lcid,
			String lcidText,
			ArrayList<RoomScreenshotsView> roomScreenshots,
			long visitTime,
			int isFollow,
			int isLottery,
			int microPKStatus,
			int isPlayback,
			int templateType
	) {
		setDEFAULT_ROOM_NAME(DEFAULT_ROOM_NAME);
		setDEFAULT_ROOM_GAME(DEFAULT_ROOM_GAME);
		setDEFAULT_LIVE_ANNOUNCEMENT(DEFAULT_LIVE_ANNOUNCEMENT);
		setId(id);
		setRoomTheme(roomTheme);
		setAlise(alise);
		setRoomType(roomType);
		setRoomTypeName(roomTypeName);
		setAnchorName(anchorName);
		setAnchorId(anchorId);
		setOnlineStatus(onlineStatus);
		setLiveStreamStatus(liveStreamStatus);
		setLcid(lcid);
		setLcidText(lcidText);
		setRoomScreenshots(roomScreenshots);
		setVisitTime(visitTime);
		setIsFollow(isFollow);
		setIsLottery(isLottery);
		setMicroPKStatus(microPKStatus);
		setIsPlayback(isPlayback);
		setTemplateType(templateType);

	}

	/**
	 * Name of the struct on the Jce side, distinct from the Java name that fullClassName returns.
	 */
	public String className() {
		return "NimoBuss.VisitHistoryInfo";
	}

	/**
	 * Shallow copy from the superclass: the copy shares the same roomScreenshots list and its
	 * elements, so changing the list through one copy changes it for the other. If the superclass
	 * throws CloneNotSupportedException, the method returns null.
	 */
	@Override
	public Object clone() {
		Object _o = null;
		try {
			_o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return _o;
	}

	/**
	 * Appends each field with its name to the builder at the given indent level, in tag order, for
	 * debug output.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(DEFAULT_ROOM_NAME, "DEFAULT_ROOM_NAME");
		_ds.display(DEFAULT_ROOM_GAME, "DEFAULT_ROOM_GAME");
		_ds.display(DEFAULT_LIVE_ANNOUNCEMENT, "DEFAULT_LIVE_ANNOUNCEMENT");
		_ds.display(id, "id");
		_ds.display(roomTheme, "roomTheme");
		_ds.display(alise, "alise");
		_ds.display(roomType, "roomType");
		_ds.display(roomTypeName, "roomTypeName");
		_ds.display(anchorName, "anchorName");
		_ds.display(anchorId, "anchorId");
		_ds.display(onlineStatus, "onlineStatus");
		_ds.display(liveStreamStatus, "liveStreamStatus");
		_ds.display(lcid, "lcid");
		_ds.display(lcidText, "lcidText");
		_ds.display(roomScreenshots, "roomScreenshots");
		_ds.display(visitTime, "visitTime");
		_ds.display(isFollow, "isFollow");
		_ds.display(isLottery, "isLottery");
		_ds.display(microPKStatus, "microPKStatus");
		_ds.display(isPlayback, "isPlayback");
		_ds.display(templateType, "templateType");
	}

	/**
	 * True only for the exact same runtime class with all 21 fields equal under JceUtil.equals;
	 * for example, two records that differ only in visitTime are not equal.
	 */
	@Override
	public boolean equals(Object _o) {
		if (this == _o)
			return true;
		if (_o == null || getClass() != _o.getClass())
			return false;
		VisitHistoryInfo _t = (VisitHistoryInfo) _o;
		return JceUtil.equals(DEFAULT_ROOM_NAME, _t.DEFAULT_ROOM_NAME)
				&& JceUtil.equals(DEFAULT_ROOM_GAME, _t.DEFAULT_ROOM_GAME)
				&& JceUtil.equals(DEFAULT_LIVE_ANNOUNCEMENT, _t.DEFAULT_LIVE_ANNOUNCEMENT)
				&& JceUtil.equals(id, _t.id)
				&& JceUtil.equals(roomTheme, _t.roomTheme)
				&& JceUtil.equals(alise, _t.alise)
				&& JceUtil.equals(roomType, _t.roomType)
				&& JceUtil.equals(roomTypeName, _t.roomTypeName)
				&& JceUtil.equals(anchorName, _t.anchorName)
				&& JceUtil.equals(anchorId, _t.anchorId)
				&& JceUtil.equals(onlineStatus, _t.onlineStatus)
				&& JceUtil.equals(liveStreamStatus, _t.liveStreamStatus)
				&& JceUtil.equals(lcid, _t.lcid)
				&& JceUtil.equals(lcidText, _t.lcidText)
				&& JceUtil.equals(roomScreenshots, _t.roomScreenshots)
				&& JceUtil.equals(visitTime, _t.visitTime)
				&& JceUtil.equals(isFollow, _t.isFollow)
				&& JceUtil.equals(isLottery, _t.isLottery)
				&& JceUtil.equals(microPKStatus, _t.microPKStatus)
				&& JceUtil.equals(isPlayback, _t.isPlayback)
				&& JceUtil.equals(templateType, _t.templateType);
	}

	public String fullClassName() {
		return "com.calnorel.wup.nimo_buss.VisitHistoryInfo";
	}

	public String getAlise() {
		return alise;
	}

	public long getAnchorId() {
		return anchorId;
	}

	public String getAnchorName() {
		return anchorName;
	}

	public String getDEFAULT_LIVE_ANNOUNCEMENT() {
		return DEFAULT_LIVE_ANNOUNCEMENT;
	}

	public String getDEFAULT_ROOM_GAME() {
		return DEFAULT_ROOM_GAME;
	}

	public String getDEFAULT_ROOM_NAME() {
		return DEFAULT_ROOM_NAME;
	}

	public long getId() {
		return id;
	}

	public int getIsFollow() {
		return isFollow;
	}

	public int getIsLottery() {
		return isLottery;
	}

	public int getIsPlayback() {
		return isPlayback;
	}

	public int getLcid() {
		return lcid;
	}

	public String getLcidText() {
		return lcidText;
	}

	public int getLiveStreamStatus() {
		return liveStreamStatus;
	}

	public int getMicroPKStatus() {
		return microPKStatus;
	}

	public int getOnlineStatus() {
		return onlineStatus;
	}

	public ArrayList<RoomScreenshotsView> getRoomScreenshots() {
		return roomScreenshots;
	}

	public String getRoomTheme() {
		return roomTheme;
	}

	public long getRoomType() {
		return roomType;
	}

	public String getRoomTypeName() {
		return roomTypeName;
	}

	public int getTemplateType() {
		return templateType;
	}

	public long getVisitTime() {
		return visitTime;
	}

	/**
	 * Hashes the same 21 fields that equals compares, one slot each in field order, and combines
	 * them with Arrays.hashCode, so equal records get equal hashes as long as both methods list
	 * the same fields.
	 */
	@Override
	public int hashCode() {
		int[] _h = new int[21];
		_h[0] = JceUtil.hashCode(DEFAULT_ROOM_NAME);
		_h[1] = JceUtil.hashCode(DEFAULT_ROOM_GAME);
		_h[2] = JceUtil.hashCode(DEFAULT_LIVE_ANNOUNCEMENT);
		_h[3] = JceUtil.hashCode(id);
		_h[4] = JceUtil.hashCode(roomTheme);
		_h[5] = JceUtil.hashCode(alise);
		_h[6] = JceUtil.hashCode(roomType);
		_h[7] = JceUtil.hashCode(roomTypeName);
		_h[8] = JceUtil.hashCode(anchorName);
		_h[9] = JceUtil.hashCode(anchorId);
		_h[10] = JceUtil.hashCode(onlineStatus);
		_h[11] = JceUtil.hashCode(liveStreamStatus);
		_h[12] = JceUtil.hashCode(lcid);
		_h[13] = JceUtil.hashCode(lcidText);
		_h[14] = JceUtil.hashCode(roomScreenshots);
		_h[15] = JceUtil.hashCode(visitTime);
		_h[16] = JceUtil.hashCode(isFollow);
		_h[17] = JceUtil.hashCode(isLottery);
		_h[18] = JceUtil.hashCode(microPKStatus);
		_h[19] = JceUtil.hashCode(isPlayback);
		_h[20] = JceUtil.hashCode(templateType);
		return Arrays.hashCode(_h);
	}

	/**
	 * Reads every tag as optional, so a stream missing a field does not stop decoding. For numeric
	 * fields the current value is passed in as the default and is kept when its tag is absent; for
	 * example, a missing tag 15 leaves visitTime at 0 on a fresh instance.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		setDEFAULT_ROOM_NAME(_is.readString(0, false));
		setDEFAULT_ROOM_GAME(_is.readString(1, false));
		setDEFAULT_LIVE_ANNOUNCEMENT(_is.readString(2, false));
		setId(_is.read(id, 3, false));
		setRoomTheme(_is.readString(4, false));
		setAlise(_is.readString(5, false));
		setRoomType(_is.read(roomType, 6, false));
		setRoomTypeName(_is.readString(7, false));
		setAnchorName(_is.readString(8, false));
		setAnchorId(_is.read(anchorId, 9, false));
		setOnlineStatus(_is.read(onlineStatus, 10, false));
		setLiveStreamStatus(_is.read(liveStreamStatus, 11, false));
		setLcid(_is.read(lcid, 12, false));
		setLcidText(_is.readString(13, false));
		// Built on the first call only; later calls on any instance reuse the same static list.
		if (cacheRoomScreenshots == null) {
			cacheRoomScreenshots = new ArrayList<>();
			RoomScreenshotsView _o1 = new RoomScreenshotsView();
			cacheRoomScreenshots.add(_o1);
		}
		// The reader uses the sample list to learn the element type, and the raw cast lets its
		// untyped result go into the typed setter.
		setRoomScreenshots((ArrayList) _is.read(cacheRoomScreenshots, 14, false));
		setVisitTime(_is.read(visitTime, 15, false));
		setIsFollow(_is.read(isFollow, 16, false));
		setIsLottery(_is.read(isLottery, 17, false));
		setMicroPKStatus(_is.read(microPKStatus, 18, false));
		setIsPlayback(_is.read(isPlayback, 19, false));
		setTemplateType(_is.read(templateType, 20, false));
	}

	public void setAlise(String alise) {
		this.alise = alise;
	}

	public void setAnchorId(long anchorId) {
		this.anchorId = anchorId;
	}

	public void setAnchorName(String anchorName) {
		this.anchorName = anchorName;
	}

	public void setDEFAULT_LIVE_ANNOUNCEMENT(String DEFAULT_LIVE_ANNOUNCEMENT) {
		this.DEFAULT_LIVE_ANNOUNCEMENT = DEFAULT_LIVE_ANNOUNCEMENT;
	}

	public void setDEFAULT_ROOM_GAME(String DEFAULT_ROOM_GAME) {
		this.DEFAULT_ROOM_GAME = DEFAULT_ROOM_GAME;
	}

	public void setDEFAULT_ROOM_NAME(String DEFAULT_ROOM_NAME) {
		this.DEFAULT_ROOM_NAME = DEFAULT_ROOM_NAME;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}

	public void setIsLottery(int isLottery) {
		this.isLottery = isLottery;
	}

	public void setIsPlayback(int isPlayback) {
		this.isPlayback = isPlayback;
	}

	public void setLcid(int lcid) {
		this.lcid = lcid;
	}

	public void setLcidText(String lcidText) {
		this.lcidText = lcidText;
	}

	public void setLiveStreamStatus(int liveStreamStatus) {
		this.liveStreamStatus = liveStreamStatus;
	}

	public void setMicroPKStatus(int microPKStatus) {
		this.microPKStatus = microPKStatus;
	}

	public void setOnlineStatus(int onlineStatus) {
		this.onlineStatus = onlineStatus;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list show in
	 * this record and in what writeTo encodes.
	 */
	public void setRoomScreenshots(
			ArrayList<RoomScreenshotsView> roomScreenshots) {
		this.roomScreenshots = roomScreenshots;
	}

	public void setRoomTheme(String roomTheme) {
		this.roomTheme = roomTheme;
	}

	public void setRoomType(long roomType) {
		this.roomType = roomType;
	}

	public void setRoomTypeName(String roomTypeName) {
		this.roomTypeName = roomTypeName;
	}

	public void setTemplateType(int templateType) {
		this.templateType = templateType;
	}

	public void setVisitTime(long visitTime) {
		this.visitTime = visitTime;
	}

	/**
	 * Tags must match those in readFrom. Reference fields that are null are left out of the
	 * stream, while the numeric fields are always written, even when zero.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.DEFAULT_ROOM_NAME) {
			_os.write(this.DEFAULT_ROOM_NAME, 0);
		}

		if (null != this.DEFAULT_ROOM_GAME) {
			_os.write(this.DEFAULT_ROOM_GAME, 1);
		}

		if (null != this.DEFAULT_LIVE_ANNOUNCEMENT) {
			_os.write(this.DEFAULT_LIVE_ANNOUNCEMENT, 2);
		}

		_os.write(this.id, 3);

		if (null != this.roomTheme) {
			_os.write(this.roomTheme, 4);
		}

		if (null != this.alise) {
			_os.write(this.alise, 5);
		}

		_os.write(this.roomType, 6);

		if (null != this.roomTypeName) {
			_os.write(this.roomTypeName, 7);
		}

		if (null != this.anchorName) {
			_os.write(this.anchorName, 8);
		}

		_os.write(this.anchorId, 9);

		_os.write(this.onlineStatus, 10);

		_os.write(this.liveStreamStatus, 11);

		_os.write(this.lcid, 12);

		if (null != this.lcidText) {
			_os.write(this.lcidText, 13);
		}

		if (null != this.roomScreenshots) {
			_os.write(this.roomScreenshots, 14);
		}

		_os.write(this.visitTime, 15);

		_os.write(this.isFollow, 16);

		_os.write(this.isLottery, 17);
		_os.write(this.microPKStatus, 18);
		_os.write(this.isPlayback, 19);
		_os.write(this.templateType, 20);
	}

	/**
	 * Packs the whole struct into one Jce byte array inside the parcel.
	 */
	public void writeToParcel(Parcel parcel, int arg1) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		parcel.writeByteArray(_os.toByteArray());
	}
	/**
	 * Rebuilds a record from the byte array written by writeToParcel. It wraps the bytes in a
	 * reader, starts from a default instance and lets readFrom fill it, so numeric fields absent
	 * from the bytes keep their zero defaults.
	 */
	public static final Parcelable.Creator<VisitHistoryInfo> CREATOR =
			new Parcelable.Creator<VisitHistoryInfo>() {
				public VisitHistoryInfo createFromParcel(Parcel parcel) {
					byte[] b = parcel.createByteArray();
					JceInputStream _is = new JceInputStream();
					_is.warp(b);
					VisitHistoryInfo _s = new VisitHistoryInfo();
					_s.readFrom(_is);
					return _s;
				}
				public VisitHistoryInfo[] newArray(int size) {
					return new VisitHistoryInfo[size];
				}
			};
	/**
	 * No file descriptors are placed in the parcel, so the content flags are 0.
	 */
	public int describeContents() {
		return 0;
	}
}
