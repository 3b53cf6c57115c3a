package com.dallevex.nimogameassist.core.udb.event;

import com.dallevex.nimogameassist.core.udb.UserInfo;

/**
 * Posted when the signed-in user's info was updated; sequenceClosureType tells what changed
 * (5 the avatar, 6 the nick name).
 */
public class UserInfoChangedEvent {
    public UserInfo userInfo;
    public int sequenceClosureType;

    public UserInfoChangedEvent(UserInfo userInfo, int sequenceClosureType) {
        this.userInfo = userInfo;
        this.sequenceClosureType = sequenceClosureType;
    }
}
