/*
 * Request body for editing an anchor's announcement. setParams adds the room id, anchor id and
 * text after the common account fields. Unset ids are sent as 0 and unset text as null.
 */
package com.dallevex.nimo.usersystem.serviceapi.request;

import java.util.Map;

public class AnchorStreamerDescEditRequest extends BaseAccountRequest {

	//房间id
	private long roomId;
	//udb userId
	private long anchorId;
	//日志公告
	private String anchorAnnouncement;


	/**
	 * Runs last inside toMap. None of these keys collide with the common keys, so nothing from the
	 * base is replaced.
	 */
	@Override
	protected void setParams(Map<String, Object> params) {
		params.put("roomId", roomId);
		params.put("anchorId", anchorId);
		params.put("anchorAnnouncement", anchorAnnouncement);

	}

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public long getAnchorId() {
		return anchorId;
	}

	public void setAnchorId(long anchorId) {
		this.anchorId = anchorId;
	}

	public String getAnchorAnnouncement() {
		return anchorAnnouncement;
	}

	public void setAnchorAnnouncement(String anchorAnnouncement) {
		this.anchorAnnouncement = anchorAnnouncement;
	}

	@Override
	public int getKeyType() {
		return 1;
	}
}
