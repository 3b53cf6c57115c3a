/*
 * Sorts a user-card view by who opened it and whose card it is, then uses that class to drive
 * three parts of the card. getUserCardType picks the broad type from the anchor, viewed and
 * requesting ids. getUserCardSubType refines it with the room template, the admin flag and the mic
 * state. The caller then passes the type and subtype to selectBottomUi, bindDetailsLayout and
 * buildMenuItems, which push button codes, detail fields and menu tags into the given layouts and
 * callbacks. The helper keeps no state, so once the subtype is known these three can be called in
 * any order.
 */
package com.dallevex.nimo.usercard.ui

import android.view.View
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.userinfocard.ClickedUserInfo
import com.calnorel.wup.userinfocard.CradPrivilegeInfo
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp

class UserCardHelper {

    /**
     * ASSIST marks a card whose viewed user is the anchor; USER covers every other card.
     */
    enum class UserCardType{
        ASSIST,
        USER
    }

    /**
     * Each constant is one viewer-and-target combination. A new constant gets no bottom buttons or
     * menu tags until a branch for it is added to both selectBottomUi and buildMenuItems.
     */
    enum class UserCardSubType{
        ASSIST_USER_CLICK_ANCHOR,
        ASSIST_CLICK_HIMSELF,
        USER_CLICK_USER,
        USER_CLICK_USER_IN_MIC,
        USER_CLICK_HIMSELF,
        USER_ANCHOR_CLICK_USER_IN_SHOW,
        USER_ANCHOR_CLICK_USER_IN_GAME,
        USER_ANCHOR_CLICK_USER_IN_AUDIO,
        USER_ANCHOR_CLICK_USER_IN_AUDIO_MIC,
        ADMIN_CLICK_USER_IN_GAME,
        ADMIN_CLICK_USER_IN_SHOW,
        ADMIN_CLICK_USER_IN_AUDIO,
        ADMIN_CLICK_USER_IN_AUDIO_MIC,
    }

    companion object {


    }

    /**
     * Returns ASSIST exactly when theUserIdToBeViewing equals anchorId, whoever asks, because the
     * first branch (the anchor viewing himself) is a case of the second. With anchorId 10, viewing
     * 10 and requester 7 the result is ASSIST; with viewing 5 and requester 10 it is USER, so an
     * anchor viewing someone else gets a USER card.
     */
    fun getUserCardType(anchorId: Long, theUserIdToBeViewing: Long, theUserIdMadeTheRequest: Long): UserCardType {
        // 当点击自己
        val type = if (anchorId == theUserIdMadeTheRequest && theUserIdMadeTheRequest == theUserIdToBeViewing) {
            UserCardType.ASSIST
        } else if (anchorId == theUserIdToBeViewing) { // 当点击别人
            // 当点击的人是主播时
            UserCardType.ASSIST
        }else{
            UserCardType.USER
        }
        return type
    }

    fun getUserCardSubType(
        userCardType: UserCardType,
        anchorId: Long,
        theUserIdToBeViewing: Long,
        theUserIdMadeTheRequest: Long,
        templateType: Int,
        theUserIdMadeTheRequestIsAdmin: Boolean,
        isOnMic: Boolean
    ): UserCardSubType {
        // templateType 1 is read as game, 2 as show and 3 as audio. Any other value sets none of
        // the three flags, and anchor or admin cards then fall back to USER_CLICK_USER.
        val isShow = templateType == 2
        val isGame = templateType == 1
        val isAudio = templateType == 3
        val isAnchor = anchorId == theUserIdMadeTheRequest

        val isAnchorClickHimSelf = isAnchor && theUserIdMadeTheRequest == theUserIdToBeViewing
        val isAnchorClickUser = isAnchor && theUserIdMadeTheRequest != theUserIdToBeViewing

        // Admin status counts only for a requester who is neither the anchor nor viewing himself,
        // so an anchor who is also flagged as admin follows the anchor branches.
        val isAdminClickUser = theUserIdMadeTheRequestIsAdmin && theUserIdMadeTheRequest != theUserIdToBeViewing && theUserIdMadeTheRequest != anchorId

        val isUserClickAnchor = !isAnchor && anchorId == theUserIdToBeViewing
        // Excludes admins, so an admin's click reaches the admin branch rather than the plain-user
        // one. All flags are computed and logged before the branches below read them.
        val isUserClickUser = !isAnchor && !isAdminClickUser && anchorId != theUserIdToBeViewing && theUserIdToBeViewing != theUserIdMadeTheRequest
        val isUserClickHimSelf = !isAnchor && theUserIdToBeViewing == theUserIdMadeTheRequest

        LogUtil.info("UserCardHelper", "UserCardHelper : getUserCardSubType anchorId: $anchorId, theUserIdToBeViewing: $theUserIdToBeViewing, theUserIdMadeTheRequest: $theUserIdMadeTheRequest, templateType: $templateType, theUserIdMadeTheRequestIsAdmin: $theUserIdMadeTheRequestIsAdmin, isOnMic: $isOnMic")
        LogUtil.info("UserCardHelper", "UserCardHelper : getUserCardSubType isShow: $isShow, isGame: $isGame, isAudio: $isAudio, isAnchor: $isAnchor, isAnchorClickHimSelf: $isAnchorClickHimSelf, isAnchorClickUser: $isAnchorClickUser, isAdminClickUser: $isAdminClickUser, isUserClickAnchor: $isUserClickAnchor, isUserClickUser: $isUserClickUser, isUserClickHimSelf: $isUserClickHimSelf")

        when(userCardType){

            // With a type from getUserCardType, the viewed user here is the anchor. Every case
            // other than the anchor viewing himself, including the else, yields
            // ASSIST_USER_CLICK_ANCHOR.
            UserCardType.ASSIST -> {

                return when {
                    isAnchorClickHimSelf -> {
                        UserCardSubType.ASSIST_CLICK_HIMSELF
                    }
                    isUserClickAnchor -> {
                        UserCardSubType.ASSIST_USER_CLICK_ANCHOR
                    }
                    else -> {
                        UserCardSubType.ASSIST_USER_CLICK_ANCHOR
                    }
                }

            }

            UserCardType.USER -> {

                // Checks run in order and the first true one wins. A non-anchor viewing himself is
                // caught before the admin check, so an admin opening his own card gets
                // USER_CLICK_HIMSELF.
                return when{
                    isUserClickHimSelf -> {
                        UserCardSubType.USER_CLICK_HIMSELF
                    }
                    isAnchorClickUser -> {
                        // Mic state matters only for the audio template; the anchor's game and
                        // show cards ignore it.
                        when{
                            isGame -> {
                                UserCardSubType.USER_ANCHOR_CLICK_USER_IN_GAME
                            }
                            isShow -> {
                                UserCardSubType.USER_ANCHOR_CLICK_USER_IN_SHOW
                            }
                            isAudio -> {
                                if (isOnMic){
                                    UserCardSubType.USER_ANCHOR_CLICK_USER_IN_AUDIO_MIC
                                }else{
                                    UserCardSubType.USER_ANCHOR_CLICK_USER_IN_AUDIO
                                }
                            }
                            else -> {
                                UserCardSubType.USER_CLICK_USER
                            }
                        }
                    }
                    // Uses the same template split as the anchor branch. For example, anchor 10,
                    // admin requester 7, viewed 5, templateType 3 and isOnMic true give
                    // ADMIN_CLICK_USER_IN_AUDIO_MIC.
                    isAdminClickUser -> {
                        when{
                            isGame -> {
                                UserCardSubType.ADMIN_CLICK_USER_IN_GAME
                            }
                            isShow -> {
                                UserCardSubType.ADMIN_CLICK_USER_IN_SHOW
                            }
                            isAudio -> {
                                if (isOnMic){
                                    UserCardSubType.ADMIN_CLICK_USER_IN_AUDIO_MIC
                                }else{
                                    UserCardSubType.ADMIN_CLICK_USER_IN_AUDIO
                                }
                            }
                            else -> {
                                UserCardSubType.USER_CLICK_USER
                            }
                        }
                    }
                    // For ordinary viewers the mic flag applies whatever the template, unlike in
                    // the anchor and admin branches.
                    isUserClickUser -> {

                        if (!isOnMic){
                            UserCardSubType.USER_CLICK_USER
                        }else{
                            UserCardSubType.USER_CLICK_USER_IN_MIC
                        }
                    }
                    else -> {
                        // Reached only when USER is passed for ids that getUserCardType would not
                        // class as USER, such as the anchor viewing himself.
                        UserCardSubType.USER_CLICK_USER
                    }
                }

            }

        }
    }

    /**
     * Calls firstType, secondType and thirdType once each, in that order, with one integer code
     * per slot. The two self-view subtypes call none of them and hide bottomLayout instead, which
     * does nothing when it is null. The outcome depends on subType alone.
     */
    fun selectBottomUi(type: UserCardType,
                       subType: UserCardSubType,
                       bottomLayout: UserCardNewBottomLayout?,
                       userCardRsp: GetUserInfoCardRsp?,
                       firstType: ((p: Int) -> Unit),
                       secondType: ((p: Int) -> Unit),
                       thirdType: ((p: Int) -> Unit)){

        LogUtil.info("UserCardHelper", "UserCardHelper : selectBottomUi type: $type, subType: $subType")

        when(subType){

            UserCardSubType.USER_CLICK_USER -> {
                firstType.invoke(1)
                secondType.invoke(3)
                thirdType.invoke(114)
            }

            UserCardSubType.USER_CLICK_USER_IN_MIC -> {
                firstType.invoke(122)
                secondType.invoke(103)
                thirdType.invoke(104)
            }

            UserCardSubType.USER_CLICK_HIMSELF -> {
                // No branch makes the layout visible again, so a reused bottomLayout keeps GONE
                // unless the caller resets it.
                bottomLayout?.visibility = View.GONE
            }

            UserCardSubType.USER_ANCHOR_CLICK_USER_IN_SHOW -> {
                firstType.invoke(2)
                secondType.invoke(103)
                thirdType.invoke(104)
            }

            UserCardSubType.USER_ANCHOR_CLICK_USER_IN_GAME -> {
                firstType.invoke(1)
                secondType.invoke(123)
                thirdType.invoke(124)
            }

            UserCardSubType.USER_ANCHOR_CLICK_USER_IN_AUDIO -> {
                firstType.invoke(2)
                secondType.invoke(103)
                thirdType.invoke(104)
            }

            UserCardSubType.USER_ANCHOR_CLICK_USER_IN_AUDIO_MIC -> {
                firstType.invoke(112)
                secondType.invoke(103)
                thirdType.invoke(4)
            }

            // Admin game and show cards get the same codes as USER_CLICK_USER, and the admin audio
            // subtypes repeat the anchor audio codes.
            UserCardSubType.ADMIN_CLICK_USER_IN_GAME -> {
                firstType.invoke(1)
                secondType.invoke(3)
                thirdType.invoke(114)
            }

            UserCardSubType.ADMIN_CLICK_USER_IN_SHOW -> {
                firstType.invoke(1)
                secondType.invoke(3)
                thirdType.invoke(114)
            }

            UserCardSubType.ADMIN_CLICK_USER_IN_AUDIO -> {
                firstType.invoke(2)
                secondType.invoke(103)
                thirdType.invoke(104)
            }

            UserCardSubType.ADMIN_CLICK_USER_IN_AUDIO_MIC -> {
                firstType.invoke(112)
                secondType.invoke(103)
                thirdType.invoke(4)
            }

            UserCardSubType.ASSIST_USER_CLICK_ANCHOR -> {
                firstType.invoke(1)
                secondType.invoke(3)
                thirdType.invoke(4)
            }

            UserCardSubType.ASSIST_CLICK_HIMSELF -> {
                bottomLayout?.visibility = View.GONE
            }
        }

    }

    /**
     * Chooses fields by type, not subType. ASSIST shows followers, id, clan and clan badge, and
     * hides new-user, user level and anchor level. USER shows the new-user mark, id and user
     * level, and hides clan, union badge level, anchor level and fans.
     */
    fun bindDetailsLayout(type: UserCardType,
                          subType: UserCardSubType,
                          detailsLayout: UserCardDetailTipsLayout?,
                          userCardRsp: GetUserInfoCardRsp?){
        if(detailsLayout==null || userCardRsp==null){
            return
        }
        val tClickedInfo: ClickedUserInfo? = userCardRsp.tClickedInfo
        val vPrivilegeInfo: ArrayList<CradPrivilegeInfo>? = userCardRsp?.vPrivilegeInfo
        // A missing privilege list also skips every update, as a null layout or response does.
        if(tClickedInfo==null || vPrivilegeInfo==null){
            return
        }

        when(type){
            UserCardType.ASSIST -> {
                detailsLayout.hideNewUser()
                detailsLayout.hideUserLevel()
                detailsLayout.hideAnchorLevel()
                // The count is shown in its plain toString form; for example, 1200 shows as
                // "1200".
                detailsLayout.updateFan(tClickedInfo.iFollowers.toString())
                detailsLayout.updateUserId(tClickedInfo!!)
                detailsLayout.updateClan(tClickedInfo)
                detailsLayout.updateClanBadge(tClickedInfo)
            }
            UserCardType.USER -> {
                detailsLayout.hideClan()
                detailsLayout.hideUnionBadgeLevel()
                detailsLayout.hideAnchorLevel()
                detailsLayout.hideFan()
                detailsLayout.updateNewUser()
                detailsLayout.updateUserId(tClickedInfo)
                detailsLayout.updateUserLevel(tClickedInfo.iUserLevel)
            }
        }
    }

    /**
     * Builds a new tag list on each call and passes it to callback exactly once, synchronously;
     * the caller receives the tags in insertion order. Subtypes with no actions still trigger a
     * call, with an empty list.
     */
    fun buildMenuItems(type: UserCardType,
                       subType: UserCardSubType,
                       topLayout: UserCardTopLayout,
                       userCardRsp: GetUserInfoCardRsp?,
                       callback: ((tags: ArrayList<String>) -> Unit)){

        when(subType){
            UserCardSubType.USER_CLICK_USER -> {
                val list = arrayListOf<String>()
                callback.invoke(list)
            }

            UserCardSubType.USER_CLICK_USER_IN_MIC -> {
                val list = arrayListOf<String>()
                callback.invoke(list)
            }

            UserCardSubType.USER_CLICK_HIMSELF -> {
                val list = arrayListOf<String>()
                callback.invoke(list)
            }

            // The anchor's show menu offers set_manager and no_talk, while the anchor's game menu
            // is empty.
            UserCardSubType.USER_ANCHOR_CLICK_USER_IN_SHOW -> {
                val list = arrayListOf<String>()
                list.add("set_manager")
                list.add("no_talk")
                callback.invoke(list)
            }

            UserCardSubType.USER_ANCHOR_CLICK_USER_IN_GAME -> {
                val list = arrayListOf<String>()
                callback.invoke(list)
            }

            // The on-mic audio variant adds chat and close_mic to these tags, and each admin audio
            // list is the matching anchor list without set_manager.
            UserCardSubType.USER_ANCHOR_CLICK_USER_IN_AUDIO -> {
                val list = arrayListOf<String>()
                list.add("at")
                list.add("set_manager")
                list.add("no_link")
                list.add("no_talk")
                callback.invoke(list)
            }

            UserCardSubType.USER_ANCHOR_CLICK_USER_IN_AUDIO_MIC -> {
                val list = arrayListOf<String>()
                list.add("at")
                list.add("chat")
                list.add("set_manager")
                list.add("close_mic")
                list.add("no_link")
                list.add("no_talk")
                callback.invoke(list)
            }

            // An admin gets no_talk in both game and show rooms.
            UserCardSubType.ADMIN_CLICK_USER_IN_GAME -> {
                val list = arrayListOf<String>()
                list.add("no_talk")
                callback.invoke(list)
            }

            UserCardSubType.ADMIN_CLICK_USER_IN_SHOW -> {
                val list = arrayListOf<String>()
                list.add("no_talk")
                callback.invoke(list)
            }

            UserCardSubType.ADMIN_CLICK_USER_IN_AUDIO -> {
                val list = arrayListOf<String>()
                list.add("at")
                list.add("no_link")
                list.add("no_talk")
                callback.invoke(list)
            }

            UserCardSubType.ADMIN_CLICK_USER_IN_AUDIO_MIC -> {
                val list = arrayListOf<String>()
                list.add("at")
                list.add("chat")
                list.add("close_mic")
                list.add("no_link")
                list.add("no_talk")
                callback.invoke(list)
            }

            UserCardSubType.ASSIST_USER_CLICK_ANCHOR -> {
                val list = arrayListOf<String>()
                callback.invoke(list)
            }

            UserCardSubType.ASSIST_CLICK_HIMSELF -> {
                val list = arrayListOf<String>()
                callback.invoke(list)
            }

        }

    }


}
