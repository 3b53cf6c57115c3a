/*
 * Appends the current live room's context to an H5 page URL as query parameters with a leading
 * underscore. The room data comes from GiftManager's room info. An empty URL gives "", and a room
 * id of 0 returns the URL unchanged. The caller's viewType is passed through as _viewType.
 */
package com.dallevex.nimo.gift.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.gift.api.info.RoomInfo;
import com.dallevex.nimo.gift.manager.GiftManager;

/**
 * <p> H5附加信息参数处理工具类</p>
 */
public abstract class H5InfoUtil {

    public static String appendRoomParams(String oldUrl, int viewType) {
        if (TextUtils.isEmpty(oldUrl)) {
            return "";
        }
        StringBuilder sb =  new StringBuilder();

        RoomInfo roomInfo = GiftManager.Companion.getInstance().getRoomInfo();
        if (roomInfo.id == 0L){
            return oldUrl;
        }

        String param0 = oldUrl.contains("?") ? "&" : "?";
        String param1 = "_anchorId=" + roomInfo.anchorId;
        String param2 = "_roomId=" + roomInfo.id;

        String param3 = "_anchorLang=" + roomInfo.lcid;
        String param4 = "_anchorCountryCode=" + roomInfo.anchorCountryCode;

        String param5 = "_businesstype=" + roomInfo.businessType;
        String param6 = "_templatetype=" + roomInfo.templateType;

        String param7 = "_gameId=" + roomInfo.roomType;

        String param8 = "_viewType=" + viewType;

        // Only the nickname and the avatar URL are percent-encoded with Uri.encode; every other
        // value is appended as it is.
        String param9 = "_nickname=" + Uri.encode(roomInfo.anchorName);
        String param10 = "_anchorAvatarUrl=" + Uri.encode(roomInfo.anchorAvatarUrl);

        sb.append(oldUrl);
        sb.append(param0);
        sb.append(param1);
        sb.append("&");
        sb.append(param2);
        sb.append("&");
        sb.append(param3);
        sb.append("&");
        sb.append(param4);
        sb.append("&");
        sb.append(param5);
        sb.append("&");
        sb.append(param6);
        sb.append("&");
        sb.append(param7);
        sb.append("&");
        sb.append(param8);
        sb.append("&");
        sb.append(param9);
        sb.append("&");
        sb.append(param10);

        //王牌计划的判断
        if (sb.toString().contains("royal?")) {
            sb.append("&");
            sb.append("_source=3");
        }
        return sb.toString();
    }

}
