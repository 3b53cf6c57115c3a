/*
 * Contract for a co-streaming session: joining a channel, pushing a stream, adding, removing and
 * muting linked users identified by both a window position and a uid, then leaving, plus queries
 * for linked users, stream name and connection state.
 */
package com.dallevex.live.link.api;

import com.dallevex.live.link.bean.LinkUser;

import java.util.List;
import java.util.Map;

public interface ILinkSession {
	/** 加入频道 */
	void joinChannel(String sid);

	/** 按频道名和宽高推流 */
	void startStreaming(String channelName, int width, int height, Map<String, String> sei);

	/** 开始推流 */
	void startPushing(String sid, int videoEncodedProfile);

	/** 加入连麦用户 */
	void addUser(int position, long uid);

	/** 删除连麦用户 */
	void removeUser(int position, long uid);

	/** 静音某个连麦用户 */
	void muteUser(int position, long uid);

	/** 离开频道 */
	void leave();

	/** 获得当前连麦人数目 */
	int getLinkCount();

	/** 获得当前连麦人 */
	List<LinkUser> getLinkUsers();

	/** 是否是连麦状态 */
	boolean isLinking();

	/** 获取推流流名 */
	String getStreamName();

	/** 是否已连接 */
	boolean isConnected();
}
