/*
 * Holds a record of scalar values, strings, three lists and five nested structs under 41 wire
 * numbers. It moves that record between two encodings: JCE bytes through writeTo and readFrom, and
 * Android Parcels, which carry those same bytes as one byte array. writeToParcel calls writeTo and
 * stores the bytes. CREATOR builds a default instance and runs readFrom on the array, so the
 * Parcel path carries exactly what the JCE path carries. The static cache_ fields are shared by
 * all instances and are built lazily on the first readFrom, as decoding prototypes.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.RoomLineInfo;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wupbean.nimo_buss.CoverLabelView;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.nimo_buss.MatchAnchorInfo;
import com.calnorel.wup.nimo_buss.PkSummaryView;
import com.calnorel.wup.nimo_buss.TeamPKSummaryView;

/**
 * A JCE struct of 41 fields that also travels through Android Parcels as its JCE bytes. Every
 * field has to appear in equals, hashCode, both constructors, writeTo, readFrom and display, or it
 * drops out of that path.
 */
public class FollowListData extends JceStruct implements Parcelable, Cloneable{

	/**
	 * Declarations run in wire-number order: onLive is number 0 and countryCode, the last, is 40.
	 * onLive and isFillInfo start true. Every other scalar starts at zero, every string at empty,
	 * and every list and struct at null.
	 */
	public boolean onLive = true;
	public long watchCount = 0L;
	public String anchorName = "";
	public String anchorImage = "";
	public String roomName = "";
	public String typeLabel = "";
	public long roomID = 0L;
	public long anchorID = 0L;
	public long roomType = 0L;
	public int businessType = 0;
	public int lastLiveOnFinishTime = 0;

	public boolean isFillInfo = true;
	public long fanCount = 0L;
	public String alias = "";
	public int roomSort = 0;
	public int isLottery = 0;
	public int microPKStatus = 0;
	public int relationship = 0;
	public int authenticatedAnchor = 0;
	public int isPlayback = 0;
	public long watchTimeOfLast7Days = 0L;
	/**
	 * These three lists and roomLineInfo stay null until they are set or decoded, and writeTo
	 * leaves a null reference out of the stream entirely.
	 */
	public ArrayList<RoomScreenshotsView> roomImage = null;
	public ArrayList<AnchorLabelView> anchorLabels = null;
	public RoomLineInfo roomLineInfo = null;
	public ArrayList<CoverLabelView> coverLabels = null;
    public  String avatarBoxUrl="";
    public int superscriptType=0;
	public String superscriptText = "";
    public String mStreamPkg="";

	/**
	 * Fields from meetingInfo (number 32) on have no getters or setters and are not passed through
	 * either constructor, so the code reads and writes them directly.
	 */
	public long nextLiveNoticeTimestamp=0;
	public int templateType=0;
	public String dynamicAvatarBoxUrl="";
	public MeetingInfo meetingInfo = null;
	/**
	 * Static, so one prototype instance serves every FollowListData. readFrom creates it on first
	 * use and hands it to the input stream for number 32.
	 */
	static MeetingInfo cache_meetingInfo;
	public long nextLiveNoticeEndTime = 0;
	public String nextLiveNoticeDesc = "";
	public int bookStatus = 0;
	public int matchStatus = 0;
	public MatchAnchorInfo matchAnchorInfo = null;
	/**
	 * Same lazy, shared prototype pattern as cache_meetingInfo, used for number 37.
	 */
	static MatchAnchorInfo cache_matchAnchorInfo;
	public PkSummaryView pkSummaryView = null;
	/**
	 * Shared prototype for number 38, created on the first readFrom that reaches it.
	 */
	static PkSummaryView cache_pkSummaryView;
	public TeamPKSummaryView teamPKSummaryView = null;
	/**
	 * Shared prototype for number 39, created on the first readFrom that reaches it.
	 */
	static TeamPKSummaryView cache_teamPKSummaryView;
	public String countryCode = "";

	@Override
	public boolean equals(Object o)
	{
		// When both sides are the same reference the result is true at once, without comparing the
		// 41 fields.
		if (this==o)	{
			return true;
		}

		// getClass is used rather than instanceof, so an instance of a subclass never equals a
		// plain FollowListData, and the check gives the same answer whichever side calls equals.
		if (null==o || getClass()!=o.getClass()){
			return false;
		}

		FollowListData that = (FollowListData) o;
		// All 41 fields take part. Keep this list in step with hashCode so that equal objects hash
		// alike.
		return JceUtil.a(this.onLive, that.onLive) &&
				JceUtil.a(this.watchCount, that.watchCount) && 
				JceUtil.a((Object) this.anchorName, (Object) that.anchorName) && 
				JceUtil.a((Object) this.anchorImage, (Object) that.anchorImage) && 
				JceUtil.a((Object) this.roomName, (Object) that.roomName) && 
				JceUtil.a((Object) this.typeLabel, (Object) that.typeLabel) && 
				JceUtil.a(this.roomID, that.roomID) && 
				JceUtil.a(this.anchorID, that.anchorID) && 
				JceUtil.a(this.roomType, that.roomType) && 
				JceUtil.a(this.businessType, that.businessType) && 
				JceUtil.a(this.lastLiveOnFinishTime, that.lastLiveOnFinishTime) && 
				JceUtil.a(this.isFillInfo, that.isFillInfo) && 
				JceUtil.a(this.fanCount, that.fanCount) && 
				JceUtil.a((Object) this.alias, (Object) that.alias) && 
				JceUtil.a(this.roomSort, that.roomSort)&&
				JceUtil.a(this.isLottery, that.isLottery)&&
				JceUtil.a(this.microPKStatus, that.microPKStatus)&&  
				JceUtil.a(this.relationship, that.relationship)&&  
				JceUtil.a(this.authenticatedAnchor, that.authenticatedAnchor)&&
				JceUtil.a(this.isPlayback, that.isPlayback)&&  
				JceUtil.a(this.watchTimeOfLast7Days, that.watchTimeOfLast7Days)&& 
				JceUtil.a((Object) this.roomImage, (Object) that.roomImage)&& 
				JceUtil.a((Object) this.anchorLabels, (Object) that.anchorLabels)&& 
				JceUtil.a(this.roomLineInfo, that.roomLineInfo)&& 
				JceUtil.a((Object) this.coverLabels, (Object) that.coverLabels)&&
				JceUtil.a((Object) this.avatarBoxUrl, (Object) that.avatarBoxUrl)&&
				JceUtil.a(this.superscriptType,that.superscriptType)&&
				JceUtil.a((Object) this.superscriptText, (Object) that.superscriptText)&&
				JceUtil.a((Object) this.mStreamPkg, (Object) that.mStreamPkg)&&
				JceUtil.a(this.nextLiveNoticeTimestamp,that.nextLiveNoticeTimestamp)&&
				JceUtil.a(this.templateType,that.templateType)&&
				JceUtil.a((Object) this.dynamicAvatarBoxUrl, (Object) that.dynamicAvatarBoxUrl) && JceUtil.a(this.meetingInfo, that.meetingInfo) && JceUtil.a(this.nextLiveNoticeEndTime, that.nextLiveNoticeEndTime) && JceUtil.a(this.nextLiveNoticeDesc, that.nextLiveNoticeDesc) && JceUtil.a(this.bookStatus, that.bookStatus) && JceUtil.a(this.matchStatus, that.matchStatus) && JceUtil.a(this.matchAnchorInfo, that.matchAnchorInfo) && JceUtil.a(this.pkSummaryView, that.pkSummaryView) && JceUtil.a(this.teamPKSummaryView, that.teamPKSummaryView) && JceUtil.a(this.countryCode, that.countryCode)
				;
				
	}

	@Override
	public int hashCode()
	{
		// Builds one int per field in wire-number order and lets Arrays.hashCode fold them as
		// result = 31 * result + slot, starting from 1. For two slots a and b that gives 31 * (31
		// + a) + b = 961 + 31a + b, so moving a hash to another slot changes the result. The
		// hashes for meetingInfo through countryCode are computed in the initializer. The leading
		// zeros are placeholders that the assignments below overwrite for fields 0 to 31.
		int[]  hashes = new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0, JceUtil.a(this.meetingInfo), JceUtil.a(this.nextLiveNoticeEndTime), JceUtil.a(this.nextLiveNoticeDesc), JceUtil.a(this.bookStatus), JceUtil.a(this.matchStatus), JceUtil.a(this.matchAnchorInfo), JceUtil.a(this.pkSummaryView), JceUtil.a(this.teamPKSummaryView), JceUtil.a(this.countryCode)}; 
		// Slot index equals wire number. A new field needs a new slot here, and the array must
		// grow with it, or that field stops affecting the hash.
		hashes[0] = JceUtil.a(onLive );
		hashes[1] = JceUtil.a(watchCount );
		hashes[2] = JceUtil.a(anchorName );
		hashes[3] = JceUtil.a(anchorImage );
		hashes[4] = JceUtil.a(roomName );
		hashes[5] = JceUtil.a(typeLabel );
		hashes[6] = JceUtil.a(roomID );
		hashes[7] = JceUtil.a(anchorID );
		hashes[8] = JceUtil.a(roomType );
		hashes[9] = JceUtil.a(businessType );
		hashes[10] = JceUtil.a(lastLiveOnFinishTime );
		hashes[11] = JceUtil.a(isFillInfo );
		hashes[12] = JceUtil.a(fanCount );
		hashes[13] = JceUtil.a(alias );
		hashes[14] = JceUtil.a(roomSort );
		hashes[15] = JceUtil.a(isLottery);
		hashes[16] = JceUtil.a(microPKStatus);
		hashes[17] = JceUtil.a(relationship);
		hashes[18] = JceUtil.a(authenticatedAnchor);
		hashes[19] = JceUtil.a(isPlayback);
		hashes[20] = JceUtil.a(watchTimeOfLast7Days);
		hashes[21] = JceUtil.a(roomImage);
		hashes[22] = JceUtil.a(anchorLabels);
		hashes[23] = JceUtil.a(roomLineInfo);
		hashes[24] = JceUtil.a(coverLabels);
		hashes[25] = JceUtil.a(avatarBoxUrl);
		hashes[26] = JceUtil.a(superscriptType);
		hashes[27] = JceUtil.a(superscriptText);
		hashes[28] = JceUtil.a(mStreamPkg);
		hashes[29] = JceUtil.a(nextLiveNoticeTimestamp);
		hashes[30] = JceUtil.a(templateType);
		hashes[31] = JceUtil.a(dynamicAvatarBoxUrl);
		// The array now holds one hash for each of the fields that equals compares, in the same
		// order.
		return Arrays.hashCode(hashes);
		
	}

	@Override
	public Object clone()
	{
		// Returns whatever super.clone yields, or null when that call throws
		// CloneNotSupportedException. The caller receives an Object and must cast it.
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	public FollowListData()
	{	
		// Each setter receives the field's own initializer value, so a new instance keeps the
		// defaults from the declarations. Fields 32 to 40 are not touched here and also keep their
		// initializers.
		this.setOnLive(this.onLive);
		this.setWatchCount(this.watchCount);
		this.setAnchorName(this.anchorName);
		this.setAnchorImage(this.anchorImage);
		this.setRoomName(this.roomName);
		this.setTypeLabel(this.typeLabel);
		this.setRoomID(this.roomID);
		this.setAnchorID(this.anchorID);
		this.setRoomType(this.roomType);
		this.setBusinessType(this.businessType);
		this.setLastLiveOnFinishTime(this.lastLiveOnFinishTime);
		this.setIsFillInfo(this.isFillInfo);
		this.setFanCount(this.fanCount);
		this.setAlias(this.alias);
		this.setRoomSort(this.roomSort);
		this.setIsLottery(this.isLottery);
		this.setMicroPKStatus(this.microPKStatus);
		this.setRelationship(this.relationship);
		this.setAuthenticatedAnchor(this.authenticatedAnchor);
		this.setIsPlayback(this.isPlayback);
		this.setWatchTimeOfLast7Days(this.watchTimeOfLast7Days);
		this.setRoomImage(this.roomImage);
		this.setAnchorLabels(this.anchorLabels);
		this.setRoomLineInfo(this.roomLineInfo);
		this.setCoverLabels(this.coverLabels);
		this.setAvatarBoxUrl(this.avatarBoxUrl);
		this.setSuperscriptType(this.superscriptType);
		this.setSuperscriptText(this.superscriptText);
        this.setMStreamPkg(this.mStreamPkg);
		this.setNextLiveNoticeTimestamp(this.nextLiveNoticeTimestamp);

		this.setTemplateType(this.templateType);
		this.setDynamicAvatarBoxUrl(this.dynamicAvatarBoxUrl);
	}

	/**
	 * Parameters follow the field order, which is also the numbering 0 to 40 used in writeTo and
	 * readFrom.
	 */
	public FollowListData(boolean onLive, long watchCount, String anchorName, String anchorImage, String roomName, String typeLabel, long roomID, long anchorID, long roomType, int businessType, int lastLiveOnFinishTime, boolean isFillInfo, long fanCount, String alias, int roomSort, int isLottery, int microPKStatus, int relationship, int authenticatedAnchor, int isPlayback, long watchTimeOfLast7Days, ArrayList<RoomScreenshotsView> roomImage, ArrayList<AnchorLabelView> anchorLabels, RoomLineInfo roomLineInfo, ArrayList<CoverLabelView> coverLabels, String avatarBoxUrl, int superscriptType, String superscriptText, String mStreamPkg, long nextLiveNoticeTimestamp, int templateType, String dynamicAvatarBoxUrl){
		// Each argument goes through its setter, which stores it unchanged. Strings and lists are
		// not checked for null, and writeTo later leaves any null one out of the stream. Fields 32
		// to 40 keep their defaults and must be assigned after construction.
		this.setOnLive(onLive);
		this.setWatchCount(watchCount);
		this.setAnchorName(anchorName);
		this.setAnchorImage(anchorImage);
		this.setRoomName(roomName);
		this.setTypeLabel(typeLabel);
		this.setRoomID(roomID);
		this.setAnchorID(anchorID);
		this.setRoomType(roomType);
		this.setBusinessType(businessType);
		this.setLastLiveOnFinishTime(lastLiveOnFinishTime);
		this.setIsFillInfo(isFillInfo);
		this.setFanCount(fanCount);
		this.setAlias(alias);
		this.setRoomSort(roomSort);
		this.setIsLottery(isLottery);
		this.setMicroPKStatus(microPKStatus);
		this.setRelationship(relationship);
		this.setAuthenticatedAnchor(authenticatedAnchor);
		this.setIsPlayback(isPlayback);
		this.setWatchTimeOfLast7Days(watchTimeOfLast7Days);
		this.setRoomImage(roomImage);
		this.setAnchorLabels(anchorLabels);
		this.setRoomLineInfo(roomLineInfo);
		this.setCoverLabels(coverLabels);
		this.setAvatarBoxUrl(avatarBoxUrl);
		this.setSuperscriptType(superscriptType);
		this.setSuperscriptText(superscriptText);
		this.setMStreamPkg(mStreamPkg);
		this.setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);

		this.setTemplateType(templateType);
		this.setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);

	}

	/**
	 * Each getter and setter pair below reads or assigns one field with no checks or conversion.
	 */
	public boolean getOnLive() {
		return onLive;
	}

	public void setOnLive(boolean onLive) {
		this.onLive = onLive;
	}

	public long getWatchCount() {
		return watchCount;
	}

	public void setWatchCount(long watchCount) {
		this.watchCount = watchCount;
	}

	public String getAnchorName() {
		return anchorName;
	}

	public void setAnchorName(String anchorName) {
		this.anchorName = anchorName;
	}

	public String getAnchorImage() {
		return anchorImage;
	}

	public void setAnchorImage(String anchorImage) {
		this.anchorImage = anchorImage;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getTypeLabel() {
		return typeLabel;
	}

	public void setTypeLabel(String typeLabel) {
		this.typeLabel = typeLabel;
	}

	public long getRoomID() {
		return roomID;
	}

	public void setRoomID(long roomID) {
		this.roomID = roomID;
	}

	public long getAnchorID() {
		return anchorID;
	}

	public void setAnchorID(long anchorID) {
		this.anchorID = anchorID;
	}

	public long getRoomType() {
		return roomType;
	}

	public void setRoomType(long roomType) {
		this.roomType = roomType;
	}

	public int getBusinessType() {
		return businessType;
	}

	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}

	public int getLastLiveOnFinishTime() {
		return lastLiveOnFinishTime;
	}

	public void setLastLiveOnFinishTime(int lastLiveOnFinishTime) {
		this.lastLiveOnFinishTime = lastLiveOnFinishTime;
	}

	public boolean getIsFillInfo() {
		return isFillInfo;
	}

	public void setIsFillInfo(boolean isFillInfo) {
		this.isFillInfo = isFillInfo;
	}

	public long getFanCount() {
		return fanCount;
	}

	public void setFanCount(long fanCount) {
		this.fanCount = fanCount;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public int getRoomSort() {
		return roomSort;
	}

	public void setRoomSort(int roomSort) {
		this.roomSort = roomSort;
	}

	public int getIsLottery() {
		return isLottery;
	}

	public void setIsLottery(int isLottery) {
		this.isLottery = isLottery;
	}

	public int getMicroPKStatus() {
		return microPKStatus;
	}

	public void setMicroPKStatus(int microPKStatus) {
		this.microPKStatus = microPKStatus;
	}

	public int getRelationship() {
		return relationship;
	}

	public void setRelationship(int relationship) {
		this.relationship = relationship;
	}

	public int getAuthenticatedAnchor() {
		return authenticatedAnchor;
	}

	public void setAuthenticatedAnchor(int authenticatedAnchor) {
		this.authenticatedAnchor = authenticatedAnchor;
	}

	public int getIsPlayback() {
		return isPlayback;
	}

	public void setIsPlayback(int isPlayback) {
		this.isPlayback = isPlayback;
	}

	public long getWatchTimeOfLast7Days() {
		return watchTimeOfLast7Days;
	}

	public void setWatchTimeOfLast7Days(long watchTimeOfLast7Days) {
		this.watchTimeOfLast7Days = watchTimeOfLast7Days;
	}

	/**
	 * Returns the stored list itself, so changes made through the returned reference change this
	 * object and what writeTo encodes.
	 */
	public ArrayList<RoomScreenshotsView> getRoomImage() {
		return roomImage;
	}

	/**
	 * Stores the caller's list reference, not a copy. Later changes through that reference show up
	 * here, in equals and hashCode, and in the encoded bytes.
	 */
	public void setRoomImage(ArrayList<RoomScreenshotsView> roomImage) {
		this.roomImage = roomImage;
	}

	public ArrayList<AnchorLabelView> getAnchorLabels() {
		return anchorLabels;
	}

	public void setAnchorLabels(ArrayList<AnchorLabelView> anchorLabels) {
		this.anchorLabels = anchorLabels;
	}

	public RoomLineInfo getRoomLineInfo() {
		return roomLineInfo;
	}

	/**
	 * Stores the struct reference as given. A null makes writeTo skip number 23.
	 */
	public void setRoomLineInfo(RoomLineInfo roomLineInfo) {
		this.roomLineInfo = roomLineInfo;
	}

	public ArrayList<CoverLabelView> getCoverLabels() {
		return coverLabels;
	}

	/**
	 * Stores the list reference as given, like setRoomImage.
	 */
	public void setCoverLabels(ArrayList<CoverLabelView> coverLabels) {
		this.coverLabels = coverLabels;
	}

	public String getAvatarBoxUrl() {
		return avatarBoxUrl;
	}

	public void setAvatarBoxUrl(String avatarBoxUrl) {
		this.avatarBoxUrl = avatarBoxUrl;
	}

	public int getSuperscriptType() {
		return superscriptType;
	}

	public void setSuperscriptType(int superscriptType) {
		this.superscriptType = superscriptType;
	}

	public String getSuperscriptText() {
		return superscriptText;
	}

	public void setSuperscriptText(String superscriptText) {
		this.superscriptText = superscriptText;
	}

	public String getMStreamPkg() {
		return mStreamPkg;
	}

	public void setMStreamPkg(String mStreamPkg) {
		this.mStreamPkg = mStreamPkg;
	}

	public long getNextLiveNoticeTimestamp() {
		return nextLiveNoticeTimestamp;
	}

	public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
		this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
	}

	public int getTemplateType() {
		return templateType;
	}

	public void setTemplateType(int templateType) {
		this.templateType = templateType;
	}

	public String getDynamicAvatarBoxUrl() {
		return dynamicAvatarBoxUrl;
	}

	public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
		this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
	}

	/**
	 * Each field goes out with a fixed number from 0 to 40, and readFrom uses the same number for
	 * the same field. A renumbered or reused number would land a value in the wrong field on the
	 * reading side.
	 */
	@Override
	public void writeTo(JceOutputStream _os) 
	{
		// Primitives are written unconditionally. Numbers 0, 1, 6 to 12, 14 to 20, 26, 29, 30, 33,
		// 35 and 36 therefore always appear in the output.
		_os.a(onLive, 0);
		_os.a(watchCount, 1);
		// Reference fields are written only when non-null. With anchorName set to null, for
		// example, the output has no entry numbered 2 at all.
		if (null != anchorName) {
			// c is the call used for every string field, while a writes primitives, lists and
			// structs. A new string field should follow that split.
			_os.c(anchorName, 2);
		}
		if (null != anchorImage) {
			_os.c(anchorImage, 3);
		}
		if (null != roomName) {
			_os.c(roomName, 4);
		}
		if (null != typeLabel) {
			_os.c(typeLabel, 5);
		}
		_os.a(roomID, 6);
		_os.a(anchorID, 7);
		_os.a(roomType, 8);
		_os.a(businessType, 9);
		_os.a(lastLiveOnFinishTime, 10);
		_os.a(isFillInfo, 11);
		_os.a(fanCount, 12);
		if (null != alias) {
			_os.c(alias, 13);
		}
		_os.a(roomSort, 14);
		_os.a(isLottery, 15);
		_os.a(microPKStatus, 16);
		_os.a(relationship, 17);
		_os.a(authenticatedAnchor, 18);
		_os.a(isPlayback, 19);
		_os.a(watchTimeOfLast7Days, 20);
		// A list that is empty but non-null is still written under its number. Only a null list is
		// left out.
		if (null != roomImage) {
			_os.a(roomImage, 21);
		}
		if (null != anchorLabels) {
			_os.a(anchorLabels, 22);
		}
		if (null != roomLineInfo) {
			_os.a(roomLineInfo, 23);
		}
		if (null != coverLabels) {
			_os.a(coverLabels, 24);
		}
		if (null != avatarBoxUrl) {
			_os.c(avatarBoxUrl, 25);
		}
		_os.a(superscriptType, 26);
		if (null != superscriptText) {
			_os.c(superscriptText, 27);
		}
		if (null != mStreamPkg) {
			_os.c(mStreamPkg, 28);
		}
		_os.a(nextLiveNoticeTimestamp, 29);

		_os.a(templateType, 30);

		if (null != dynamicAvatarBoxUrl) {
			_os.c(dynamicAvatarBoxUrl, 31);
		}
		// Numbers 32 to 40 are written straight from the fields, with the same null rule as
		// numbers 2 to 31.
		if (this.meetingInfo != null) {
			_os.a(this.meetingInfo, 32);
		}
		_os.a(this.nextLiveNoticeEndTime, 33);
		if (this.nextLiveNoticeDesc != null) {
			_os.c(this.nextLiveNoticeDesc, 34);
		}
		_os.a(this.bookStatus, 35);
		_os.a(this.matchStatus, 36);
		if (this.matchAnchorInfo != null) {
			_os.a(this.matchAnchorInfo, 37);
		}
		if (this.pkSummaryView != null) {
			_os.a(this.pkSummaryView, 38);
		}
		if (this.teamPKSummaryView != null) {
			_os.a(this.teamPKSummaryView, 39);
		}
		if (this.countryCode != null) {
			_os.c(this.countryCode, 40);
		}
	}
	
	// Prototype values that tell the input stream which element types to decode.
	static RoomLineInfo cache_roomLineInfo;
	/**
	 * Each list prototype gets exactly one default element in readFrom. All four caches are
	 * static, so one set serves every instance and is created on the first decode that needs it.
	 */
	static ArrayList<RoomScreenshotsView> cache_roomImage;
	static ArrayList<AnchorLabelView> cache_anchorLabels;
	static ArrayList<CoverLabelView> cache_coverLabels;
	
	@Override
	public void readFrom(JceInputStream _is) 
	{
		
		 // Reads run in the same number order, 0 to 40, as writeTo.
		 this.setOnLive(_is.a(onLive, 0, false));
		 // Primitive reads also pass the field's current value. That value's type picks the
		 // overload, so watchCount is read as a long and lastLiveOnFinishTime as an int.
		 this.setWatchCount(_is.a(watchCount, 1, false));
		 // String reads pass only the number, and the field receives whatever the stream returns.
		 this.setAnchorName(_is.a(2, false));
		 this.setAnchorImage(_is.a(3, false));
		 this.setRoomName(_is.a(4, false));
		 this.setTypeLabel(_is.a(5, false));
		 this.setRoomID(_is.a(roomID, 6, false));
		 this.setAnchorID(_is.a(anchorID, 7, false));
		 this.setRoomType(_is.a(roomType, 8, false));
		 this.setBusinessType(_is.a(businessType, 9, false));
		 this.setLastLiveOnFinishTime(_is.a(lastLiveOnFinishTime, 10, false));
		 this.setIsFillInfo(_is.a(isFillInfo, 11, false));
		 this.setFanCount(_is.a(fanCount, 12, false));
		 this.setAlias(_is.a(13, false));
		 this.setRoomSort(_is.a(roomSort, 14, false));
		 this.setIsLottery(_is.a(isLottery, 15, false));
		 this.setMicroPKStatus(_is.a(microPKStatus, 16, false));
		 this.setRelationship(_is.a(relationship, 17, false));
		 this.setAuthenticatedAnchor(_is.a(authenticatedAnchor, 18, false));
		 this.setIsPlayback(_is.a(isPlayback, 19, false));
		 this.setWatchTimeOfLast7Days(_is.a(watchTimeOfLast7Days, 20, false));
		// The prototype list is built only while it is still null. The first decode creates it,
		// and every later decode in any instance reuses it.
		if (null == cache_roomImage) {
			cache_roomImage = new ArrayList<RoomScreenshotsView>();
			
			RoomScreenshotsView tmp = new RoomScreenshotsView();
			cache_roomImage.add(tmp);
		}
		 // The unchecked cast relies on the prototype's element type matching what was written
		 // under number 21.
		 this.setRoomImage((ArrayList<RoomScreenshotsView>) _is.a((Object) cache_roomImage, 21, false));
		if (null == cache_anchorLabels) {
			cache_anchorLabels = new ArrayList<AnchorLabelView>();
			
			AnchorLabelView tmp = new AnchorLabelView();
			cache_anchorLabels.add(tmp);
		}
		 this.setAnchorLabels((ArrayList<AnchorLabelView>) _is.a((Object) cache_anchorLabels, 22, false));
		// The shared roomLineInfo prototype follows the same lazy rule as the list prototypes.
		if (null == cache_roomLineInfo) {
			cache_roomLineInfo = new RoomLineInfo();
		}
		 // Nested structs are read with b rather than a, passing the shared prototype for that
		 // number.
		 this.setRoomLineInfo((RoomLineInfo) _is.b(cache_roomLineInfo, 23, false));
		if (null == cache_coverLabels) {
			cache_coverLabels = new ArrayList<CoverLabelView>();
			
			CoverLabelView tmp = new CoverLabelView();
			cache_coverLabels.add(tmp);
		}
		 this.setCoverLabels((ArrayList<CoverLabelView>) _is.a((Object) cache_coverLabels, 24, false));
		// Reads from number 25 on use the same calls as numbers 2 to 24. Each number here must
		// equal the one writeTo uses for that field.
		this.setAvatarBoxUrl(_is.a(25,false));
		this.setSuperscriptType(_is.a(superscriptType,26,false));
		this.setSuperscriptText(_is.a(27,false));
		this.setMStreamPkg(_is.a(28,false));
		this.setNextLiveNoticeTimestamp(_is.a(nextLiveNoticeTimestamp,29,false));


		this.setTemplateType(_is.a(templateType,30,false));
		this.setDynamicAvatarBoxUrl(_is.a(31,false));
		if (cache_meetingInfo == null) {
			cache_meetingInfo = new MeetingInfo();
		}
		// From number 32 on, fields are assigned directly, since no setters exist for them.
		this.meetingInfo = (MeetingInfo) _is.b(cache_meetingInfo, 32, false);
		this.nextLiveNoticeEndTime = _is.a(this.nextLiveNoticeEndTime, 33, false);
		this.nextLiveNoticeDesc = _is.a(34, false);
		this.bookStatus = _is.a(this.bookStatus, 35, false);
		this.matchStatus = _is.a(this.matchStatus, 36, false);
		if (cache_matchAnchorInfo == null) {
			cache_matchAnchorInfo = new MatchAnchorInfo();
		}
		this.matchAnchorInfo = (MatchAnchorInfo) _is.b(cache_matchAnchorInfo, 37, false);
		if (cache_pkSummaryView == null) {
			cache_pkSummaryView = new PkSummaryView();
		}
		this.pkSummaryView = (PkSummaryView) _is.b(cache_pkSummaryView, 38, false);
		if (cache_teamPKSummaryView == null) {
			cache_teamPKSummaryView = new TeamPKSummaryView();
		}
		this.teamPKSummaryView = (TeamPKSummaryView) _is.b(cache_teamPKSummaryView, 39, false);
		// countryCode, number 40, is the last read. A new field would take number 41 here and in
		// writeTo, display, equals and hashCode.
		this.countryCode = _is.a(40, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) 
	{
		// Labels are the field names, and they come in the field-number order, 0 to 40.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Each call appends one labelled value into the caller's StringBuilder at the given
		// _level. The text builds up there rather than being returned.
		_ds.a(onLive, "onLive");
		_ds.a(watchCount, "watchCount");
		_ds.a(anchorName, "anchorName");
		_ds.a(anchorImage, "anchorImage");
		_ds.a(roomName, "roomName");
		_ds.a(typeLabel, "typeLabel");
		_ds.a(roomID, "roomID");
		_ds.a(anchorID, "anchorID");
		_ds.a(roomType, "roomType");
		_ds.a(businessType, "businessType");
		_ds.a(lastLiveOnFinishTime, "lastLiveOnFinishTime");
		_ds.a(isFillInfo, "isFillInfo");
		_ds.a(fanCount , "fanCount");
		_ds.a(alias , "alias");
		_ds.a(roomSort , "roomSort");
		_ds.a(isLottery , "isLottery");
		_ds.a(microPKStatus , "microPKStatus");
		_ds.a(relationship , "relationship");
		_ds.a(authenticatedAnchor , "authenticatedAnchor");
		_ds.a(isPlayback , "isPlayback");
		_ds.a(watchTimeOfLast7Days , "watchTimeOfLast7Days");
		_ds.a(roomImage , "roomImage");
		_ds.a(anchorLabels , "anchorLabels");
		_ds.a(roomLineInfo , "roomLineInfo");
		_ds.a(coverLabels , "coverLabels");
		_ds.a(avatarBoxUrl,"avatarBoxUrl");
		_ds.a(superscriptType,"superscriptType");
		_ds.a(superscriptText,"superscriptText");
        _ds.a(mStreamPkg,"mStreamPkg");
		_ds.a(nextLiveNoticeTimestamp,"nextLiveNoticeTimestamp");
		_ds.a(templateType,"templateType");
		_ds.a(dynamicAvatarBoxUrl,"dynamicAvatarBoxUrl");
		_ds.a(this.meetingInfo, "meetingInfo");
		_ds.a(this.nextLiveNoticeEndTime, "nextLiveNoticeEndTime");
		_ds.a(this.nextLiveNoticeDesc, "nextLiveNoticeDesc");
		_ds.a(this.bookStatus, "bookStatus");
		_ds.a(this.matchStatus, "matchStatus");
		_ds.a(this.matchAnchorInfo, "matchAnchorInfo");
		_ds.a(this.pkSummaryView, "pkSummaryView");
		_ds.a(this.teamPKSummaryView, "teamPKSummaryView");
		_ds.a(this.countryCode, "countryCode");
	}

	/**
	 * className and fullClassName return fixed strings. The first carries a dotted prefix and the
	 * second is the bare class name.
	 */
	public String className() {
		return "NimoBuss.FollowListData";
	}

	public String fullClassName() {
		return "FollowListData";
	}

	@Override
	public int describeContents() {
		// 0 tells Android that the Parcel content holds no special objects such as file
		// descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flag){
		// A fresh stream is used for each call. writeTo fills it, so the Parcel holds the JCE
		// encoding as one byte array rather than separate Parcel fields.
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// Any field writeTo skips, such as a null string, is missing from these bytes too.
		out.writeByteArray(_os.b());
	}

	public static final Creator<FollowListData> CREATOR = new Creator<FollowListData>() {
		@Override
		public FollowListData createFromParcel(Parcel in) {
			// createByteArray reads the array that writeToParcel wrote, so the write and the read
			// must sit at the same position in the Parcel.
			byte[] data = in.createByteArray();
			JceInputStream is = new JceInputStream();
			is.a(data);
			// A default instance is built first, and readFrom then sets its fields from the
			// decoded bytes. Fields 32 to 40 start at their initializers before that read.
			FollowListData ret = new FollowListData();
			ret.readFrom(is);
			return ret;
		}

		@Override
		public FollowListData[] newArray(int size) {
			// Returns an array of nulls of the requested size, for the Parcel machinery to fill.
			return new FollowListData[size];
		}
	};
}
