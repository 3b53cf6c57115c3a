/*
 * Callback a view uses to report which emoji config item the user tapped.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig;

public interface GifGameItemClickListener {
	/**
	 * item点击回调
	 * @param config
	 */
	void onGifGameItemClick(VoiceRoomEmojiConfig config);
}
