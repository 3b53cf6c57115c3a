/*
 * Declares model calls that update the user profile, page through the message list, and delete
 * selected sessions or all of them.
 */
package com.dallevex.nimo.im.model;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public interface IMsgCenterModel {

    Observable updateUserProfile(Map userName, boolean isNickNameValid);

    Observable getMessageList(int currentPage, int pageSize);

    Observable deleteSessions(ArrayList selectList, boolean isAll);

}
