/*
 * Callbacks for a queue of waiting users: additions and removals report the new queue size, while
 * agree and refuse report the user's list position.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import com.calnorel.wup.nimobase.McUser;

public interface IWaittingUserListener {
    void onWaitingUserAdded(McUser user, int waitingUserCount);

    void onWaitingUserRemoved(McUser user, int waitingUserCount);

    void onRefuse(McUser user, int position);

    void onAgree(McUser user, int position);
}
