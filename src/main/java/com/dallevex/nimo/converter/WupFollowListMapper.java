/*
 * Copies one FollowListData into an AnchorInfoBean field by field, converting room screenshots and
 * anchor labels into their bean types. As a side effect, when the room id is positive and the
 * stream package is non-empty, it stores that package in the shared StreamPkgCache, keyed by room
 * id.
 */
package com.dallevex.nimo.converter;

import android.text.TextUtils;

import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;
import com.duowan.Nimo.AnchorLabelView;
import com.duowan.Nimo.FollowListData;
import com.duowan.Nimo.RoomScreenshotsView;

import java.util.ArrayList;
import java.util.List;

public class WupFollowListMapper implements Mapper<FollowListData, AnchorInfoBean> {

    @Override
    public AnchorInfoBean transform(FollowListData data) {
        // data must be non-null; unlike the other mappers here, a null argument is not turned into
        // a null result.
        AnchorInfoBean bean = new AnchorInfoBean();
        bean.setMeetingInfo(data.meetingInfo);
        bean.setWatchCount(data.watchCount);
        bean.setFanCount(data.fanCount);
        bean.setAnchorImage(data.anchorImage);
        bean.setAnchorName(data.anchorName);
        bean.setRoomName(data.roomName);
        bean.setTypeLabel(data.typeLabel);
        bean.setLottery(data.isLottery);
        bean.setMicroPKStatus(data.microPKStatus);
        bean.setRoomID(data.roomID);
        bean.setAnchorID(data.anchorID);
        bean.setOnLive(data.onLive);
        bean.setFillInfo(data.isFillInfo);
        bean.setPlayback(data.isPlayback);
        bean.setRoomType(data.roomType);
        bean.setBusinessType(data.businessType);
        bean.setTemplateType(data.templateType);
        bean.setWatchTimeOfLast7Days(data.watchTimeOfLast7Days);
        bean.setNextLiveNoticeTimestamp(data.nextLiveNoticeTimestamp);
        bean.nextLiveNoticeEndTime = data.nextLiveNoticeEndTime;
        bean.nextLiveNoticeDesc = data.nextLiveNoticeDesc;

        bean.bookStatus = data.bookStatus;
        bean.matchStatus = data.matchStatus;
        bean.matchAnchorInfo = data.matchAnchorInfo;

        bean.setSuperscriptText(data.getSuperscriptText());
        bean.setSuperscriptType(data.getSuperscriptType());

        List<HomeRoomScreenShotBean> screenShotBeans = new ArrayList<>();
        // roomImage is iterated with no null check, so it must be non-null; an empty list yields
        // an empty screenshot list.
        for (int i = 0; i < data.roomImage.size(); i++) {
            RoomScreenshotsView entity = data.roomImage.get(i);
            HomeRoomScreenShotBean bean_screen = new HomeRoomScreenShotBean();
            bean_screen.setKey(entity.screenshotKey);
            bean_screen.setUrl(entity.url);
            screenShotBeans.add(bean_screen);
        }
        // A null or empty label list leaves the bean's labels unset rather than set to an empty
        // list.
        if (data.anchorLabels != null && data.anchorLabels.size() > 0) {
            ArrayList<AnchorLabelBean> anchorLabelsBeans = new ArrayList<>();
            for (int i = 0; i < data.anchorLabels.size(); i++) {
                AnchorLabelView entity = data.anchorLabels.get(i);
                AnchorLabelBean bean_screen = new AnchorLabelBean();
                bean_screen.setAnchorLabelType(entity.getAnchorLabelType());
                bean_screen.setLabelId(entity.getLabelId());
                bean_screen.setLabelName(entity.getLabelName());
                bean_screen.setSort(entity.getSort());
                anchorLabelsBeans.add(bean_screen);
            }
            bean.setAnchorLabels(anchorLabelsBeans);
        }

        // Screenshots are always set, even when empty.
        bean.setRoomImage(screenShotBeans);
        bean.setmStreamPkg(data.getMStreamPkg());

        bean.setAvatarBoxUrl(data.avatarBoxUrl);
        bean.setDynamicAvatarBoxUrl(data.dynamicAvatarBoxUrl);

        bean.setPkSummaryView(data.pkSummaryView);
        bean.setTeamPKSummaryView(data.teamPKSummaryView);

        bean.setCountryCode(data.countryCode);

        // The bean's getters are read back here, so the cache gets the values just copied from
        // data. For example, room id 0 or an empty package is not cached.
        if(bean.getRoomID() > 0 && !TextUtils.isEmpty(bean.getmStreamPkg())) {
            StreamPkgCache.Companion.getInstance().cacheStreamPkg(bean.getRoomID(), bean.getmStreamPkg());
        }

        return bean;
    }
}
