/*
 * Copies one followed anchor's data from a FollowListData into a new AnchorInfoBean, including
 * counts, names, room details, live and playback flags and superscript data. Room screenshots
 * become HomeRoomScreenShotBean items with key and url, and anchor labels become AnchorLabelBean
 * items with type, id, name and sort. It never returns null, so the list mapper that calls it
 * keeps every entry.
 */
package com.dallevex.nimo.usersystem.map.wup;

import com.duowan.Nimo.AnchorLabelView;
import com.duowan.Nimo.FollowListData;
import com.duowan.Nimo.RoomScreenshotsView;
import com.dallevex.nimo.homepage.data.bean.AnchorLabelBean;
import com.dallevex.nimo.homepage.data.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean;
import com.dallevex.nimo.usersystem.map.Mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 将获取追播列表的wup数据解析成bean
 */

public class WupFollowListMapper implements Mapper<FollowListData, AnchorInfoBean> {
    @Override
    public AnchorInfoBean map(FollowListData go2BeanWup) {
        // Scalar fields are copied as they are, with no defaults applied; the input itself must be
        // non-null.
        AnchorInfoBean bean = new AnchorInfoBean();
        bean.setWatchCount(go2BeanWup.watchCount);
        bean.setFanCount(go2BeanWup.fanCount);
        bean.setAnchorImage(go2BeanWup.anchorImage);
        bean.setAnchorName(go2BeanWup.anchorName);
        bean.setRoomName(go2BeanWup.roomName);
        bean.setTypeLabel(go2BeanWup.typeLabel);
        bean.setLottery(go2BeanWup.isLottery);
        bean.setMicroPKStatus(go2BeanWup.microPKStatus);
        bean.setRoomID(go2BeanWup.roomID);
        bean.setAnchorID(go2BeanWup.anchorID);
        bean.setOnLive(go2BeanWup.onLive);
        bean.setFillInfo(go2BeanWup.isFillInfo);
        bean.setPlayback(go2BeanWup.isPlayback);
        bean.setRoomType(go2BeanWup.roomType);
        bean.setBusinessType(go2BeanWup.businessType);
        bean.setWatchTimeOfLast7Days(go2BeanWup.watchTimeOfLast7Days);
        bean.setNextLiveNoticeTimestamp(go2BeanWup.nextLiveNoticeTimestamp);
        bean.setRoomLineInfo(go2BeanWup.getRoomLineInfo());
        bean.setSuperscriptText(go2BeanWup.getSuperscriptText());
        bean.setSuperscriptType(go2BeanWup.getSuperscriptType());

        // roomImage is read without a null check, so it must be present; an empty list gives an
        // empty screenshot list, which is still set on the bean.
        List<HomeRoomScreenShotBean> list = new ArrayList<>();
        for (int i=0;i< go2BeanWup.roomImage.size(); i++){
            RoomScreenshotsView view = go2BeanWup.roomImage.get(i);
            HomeRoomScreenShotBean screenBean = new HomeRoomScreenShotBean();
            screenBean.setKey(view.screenshotKey);
            screenBean.setUrl(view.url);
            list.add(screenBean);
        }

        // Labels are set only when the source list is non-null and non-empty; otherwise
        // setAnchorLabels is never called and the bean keeps its own default.
        if (go2BeanWup.anchorLabels != null && go2BeanWup.anchorLabels.size() > 0){
            ArrayList<AnchorLabelBean> anchorLabelBeans = new ArrayList<>();
            for (int j =0;j < go2BeanWup.anchorLabels.size(); j++){
                AnchorLabelView anchorLabelView = go2BeanWup.anchorLabels.get(j);
                AnchorLabelBean anchorLabelBean = new AnchorLabelBean();
                anchorLabelBean.setAnchorLabelType(anchorLabelView.getAnchorLabelType());
                anchorLabelBean.setLabelId(anchorLabelView.getLabelId());
                anchorLabelBean.setLabelName(anchorLabelView.getLabelName());
                anchorLabelBean.setSort(anchorLabelView.getSort());
                anchorLabelBeans.add(anchorLabelBean);
            }
            bean.setAnchorLabels(anchorLabelBeans);
        }

        // Screenshots keep source order, with one bean per source element.
        bean.setRoomImage(list);
        bean.setAvatarBoxUrl(go2BeanWup.avatarBoxUrl);
        return bean;
    }
}
