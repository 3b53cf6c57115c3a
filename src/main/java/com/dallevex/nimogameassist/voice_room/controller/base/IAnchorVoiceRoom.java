/*
 * Extends the shared room view with the actions open to the room's anchor: locking seats, moving,
 * kicking and muting users, starting a game, switching microphones one at a time or all at once,
 * and reading invited users. Each action reports its result through a success Consumer or a
 * ServerError Consumer instead of a return value.
 */
package com.dallevex.nimogameassist.voice_room.controller.base;

import com.dallevex.nimogameassist.voice_room.bean.InviteUserInfo;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;

import io.reactivex.functions.Consumer;

import java.util.List;

public interface IAnchorVoiceRoom extends IVoiceRoom {

    InviteUserInfo getInviteUserInfo(long uid);

    void lockSeat(int seatIndex, boolean lock, Consumer<Void> success, Consumer<ServerError> error);

    void moveUserToSeat(long uid, long newSeatIndex, boolean close, Consumer<Void> success, Consumer<ServerError> error);

    void kickUser(long uid, Consumer<Void> success, Consumer<ServerError> error);

    void muteUser(long uid, boolean mute, Consumer<Void> success, Consumer<ServerError> error);

    void startGame(String gameId, int gameType, long gameCount, Consumer<Void> success, Consumer<ServerError> error);

    void setMicClosed(boolean isClose, long uid, Consumer<Void> success, Consumer<ServerError> error);

    void setAllMicEnabled(boolean enabled, Consumer<Void> success, Consumer<ServerError> error);

    List<InviteUserInfo> getInviteUsers();

}
