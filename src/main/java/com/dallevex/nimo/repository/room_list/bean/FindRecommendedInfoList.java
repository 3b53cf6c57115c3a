/*
 * Data for one recommended room card in the discovery list: room, anchor, language and viewer
 * fields, screenshots, corner-label and activity-label data, plus display state. It extends
 * BaseDiscoveryBean. The placeholder constructor sets the base class's view type and span size,
 * while the no-argument constructor leaves them as the base class sets them.
 */
package com.dallevex.nimo.repository.room_list.bean;

import com.calnorel.wupbean.nimo_buss.ActivityLabelView;

import java.util.List;

public class FindRecommendedInfoList extends BaseDiscoveryBean {

	/**
	 * Item type codes 0 to 4. None of them is referenced in this class, and the placeholder
	 * constructor passes the literal 3 to setViewType instead.
	 */
	public static final int ITEM_TYPE_LEFT = 0;
	public static final int ITEM_TYPE_RIGHT = 1;
	public static final int ITEM_TYPE_EMPTY = 2;
	public static final int ITEM_TYPE_OTHER = 3;
	public static final int ITEM_TYPE_ALL = 4;

    private String mStreamPkg;// 推流包体封装规范
    private long id;
    private String roomTheme;
    private int roomType;
    private int businessType;
    private long anchorId;
    private String anchorName;
    /**
     * Stored as an int, not a boolean, so values other than 0 and 1 are kept as given.
     */
    private int isPlayback;// 是否是录制卡片 0，1
    private String roomTypeName;
    private String anchorAvatarUrl;
	private int recommendNameCode;
	/**
	 * Defaults to "English" and keeps that value unless setLanguage is called. setLanguage(null)
	 * stores null.
	 */
	private String language = "English";// 语言，默认English
	private int lcid;// 语言 编码
	private int viewerNum;// 人数
	/**
	 * Null until set, so callers must check before iterating.
	 */
	private List<RoomScreenshotsBean> roomScreenshots;
	private int recommendReasonId; //原因id 
	
	/**
	 * Defaults to true, so the tag shows unless a caller turns it off.
	 */
	private boolean needShowTag = true; // 是否显示 tag
	/**
	 * Only the one-argument constructor or setPlaceHolder can change this from false.
	 */
	private boolean placeHolder = false; 
	private int loc; // 服务器返回的位置
	/**
	 * 角标类型
	 **/
	private Integer superscriptType;
	/**
	 * 角标文案
	 **/
	private String superscriptText;

	/*活动信息*/
	private ActivityLabelView activityLabelView;

	/**
	 * Defaults to 0 until setTemplateType is called.
	 */
	private int templateType;


	public FindRecommendedInfoList() {

	}

	/**
	 * Sets view type 3 and span size 2 whether the flag passed is true or false. The room fields
	 * keep their defaults: 0 for numbers, null for strings, and English for language.
	 */
	public FindRecommendedInfoList(boolean placeHolder) {
		super();
		this.placeHolder = placeHolder;
		this.setViewType(3);
		this.setSpanSize(2);
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getRoomTheme() {
		return roomTheme;
	}

	public void setRoomTheme(String roomTheme) {
		this.roomTheme = roomTheme;
	}

	public int getRoomType() {
		return roomType;
	}

	public void setRoomType(int roomType) {
		this.roomType = roomType;
	}

	public int getBusinessType() {
		return businessType;
	}



	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}

	public long getAnchorId() {
		return anchorId;
	}

	public void setAnchorId(long anchorId) {
		this.anchorId = anchorId;
	}

	public String getAnchorName() {
		return anchorName;
	}

	public void setAnchorName(String anchorName) {
		this.anchorName = anchorName;
	}

	public int getIsPlayback()
	{
		return isPlayback;
	}

	public void setIsPlayback(int isPlayback)
	{
		this.isPlayback = isPlayback;
	}

	public String getRoomTypeName() {
		return roomTypeName;
	}

	public void setRoomTypeName(String roomTypeName) {
		this.roomTypeName = roomTypeName;
	}

	public String getAnchorAvatarUrl() {
		return anchorAvatarUrl;
	}

	public void setAnchorAvatarUrl(String anchorAvatarUrl) {
		this.anchorAvatarUrl = anchorAvatarUrl;
	}

	public int getRecommendNameCode() {
		return recommendNameCode;
	}

	public void setRecommendNameCode(int recommendNameCode) {
		this.recommendNameCode = recommendNameCode;
	}

	public int getViewerNum() {
		return viewerNum;
	}

	public void setViewerNum(int viewerNum) {
		this.viewerNum = viewerNum;
	}

	public List<RoomScreenshotsBean> getRoomScreenshots() {
		return roomScreenshots;
	}

	public void setRoomScreenshots(List<RoomScreenshotsBean> roomScreenshots) {
		this.roomScreenshots = roomScreenshots;
	}

	public int getRecommendReasonId() {
		return recommendReasonId;
	}

	public void setRecommendReasonId(int recommendReasonId) {
		this.recommendReasonId = recommendReasonId;
	}

	public int getLcid() {
		return lcid;
	}

	public void setLcid(int lcid) {
		this.lcid = lcid;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public boolean isNeedShowTag() {
		return needShowTag;
	}

	public void setNeedShowTag(boolean needShowTag) {
		this.needShowTag = needShowTag;
	}

	public boolean isPlaceHolder() {
		return placeHolder;
	}

	public void setPlaceHolder(boolean placeHolder) {
		this.placeHolder = placeHolder;
	}

	public int getLoc() {
		return loc;
	}

	public void setLoc(int loc) {
		this.loc = loc;
	}

	public Integer getSuperscriptType() {
		return superscriptType;
	}

	public void setSuperscriptType(Integer superscriptType) {
		this.superscriptType = superscriptType;
	}

	public String getSuperscriptText() {
		return superscriptText;
	}

	public void setSuperscriptText(String superscriptText) {
		this.superscriptText = superscriptText;
	}

	/**
	 * The accessor is named after the field mStreamPkg, hence the lowercase m after get and set.
	 */
	public String getmStreamPkg() {
		return mStreamPkg;
	}

	public void setmStreamPkg(String mStreamPkg) {
		this.mStreamPkg = mStreamPkg;
	}

	/**
	 * The getter is getLabelView while the setter is setActivityLabelView. Both use the
	 * activityLabelView field, so property-name matching sees two different names.
	 */
	public ActivityLabelView getLabelView() {
		return activityLabelView;
	}

	public void setActivityLabelView(ActivityLabelView activityLabelView) {
		this.activityLabelView = activityLabelView;
	}

	public int getTemplateType() {
		return templateType;
	}

	public void setTemplateType(int templateType) {
		this.templateType = templateType;
	}
}
