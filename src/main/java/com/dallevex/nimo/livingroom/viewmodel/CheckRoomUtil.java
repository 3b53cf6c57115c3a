/*
 * Static checks that compare a room or anchor id with what is currently playing. checkRoomMatches
 * logs every id involved, then, only while the checkRoomIdSwitch config equals 1 (its default),
 * rejects a RoomBean whose id differs from the main player's room id and shows a toast. The two
 * isNot helpers compare against LivingRoomManager's current ids instead.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.annotation.Nullable;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

/**
 * 校验直播间id是否和当前正在播放的直播间id一致
 */
public abstract class CheckRoomUtil {

    /**
     * 开关打开时，主播放器的房间id和roomBean的房间id不一致则提示并返回false
     */
    public static boolean checkRoomMatches(@Nullable RoomBean roomBean) {
        // The main player's room id is the only value that decides the result; the manager's
        // anchor and room ids are read just for logging.
        long human = LivingMediaSessionManager.getInstance().getMainPlayer().getRoomId();
        long currentAnchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
        long currentRoomId = LivingRoomManager.getInstance().getCurrentRoomId();
        int configIntWithDefault = ABTestManager.getInstance().getConfigIntWithDefault("checkRoomIdSwitch", 1);
        // A null roomBean is logged as ids 0 and template type and stream status -1.
        LogUtil.infoFormat("CheckRoomUtil", "checkRoomID switch=%s mainPlayerRoomId=%s currentRoomId=%s currentAnchorId=%s " +
                        "roomBeanRoomId=%s roomBeanAnchorId=%s templateType=%s liveStreamStatus=%s",
                configIntWithDefault,
                human,
                currentRoomId, currentAnchorId,
                roomBean != null ? roomBean.getId() : 0,
                roomBean != null ? roomBean.getAnchorId() : 0,
                roomBean != null ? roomBean.getTemplateType() : -1,
                roomBean != null ? roomBean.getLiveStreamStatus() : -1);
        //当前正在播放的房间id和校验的房间id 不一致 则不允许执行后续的操作
        if (configIntWithDefault == 1) {
            // With the switch at 1, player room 100 and roomBean id 200 give a toast and false; a
            // null roomBean or equal ids fall through to true, and any other switch value always
            // returns true.
            if (null != roomBean && human != roomBean.getId()) {
                LogUtil.infoFormat("CheckRoomUtil", "checkRoomID intercept mainPlayerRoomId=%s roomBeanRoomId=%s currentRoomId=%s currentAnchorId=%s",
                        human, roomBean.getId(), currentRoomId, currentAnchorId);
                ToastUtil.showShortResource(R.string.gift_consume_failed);
                return false;
            }
        }

        return true;
    }

    /**
     * 根据roomId判断是否和当前播放直播间一致,业务层面
     *
     * @param roomId 房间id
     */
    public static boolean isNotCurrentRoom(long roomId) {
        // True when roomId differs from LivingRoomManager's current room id, regardless of the
        // player's room id.
        return LivingRoomManager.getInstance().getCurrentRoomId() != roomId;
    }
    /**
     * 根据anchorId判断是否和当前直播间主播一致,业务层面
     *
     * @param anchorId 主播id
     */
    public static boolean isNotCurrentAnchor(long anchorId) {
        // True when anchorId differs from LivingRoomManager's current anchor id.
        return LivingRoomManager.getInstance().getCurrentAnchorId() != anchorId;
    }
}
