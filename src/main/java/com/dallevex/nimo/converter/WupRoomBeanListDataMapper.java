/*
 * Converts a server list of live room views into a list of RoomBeans, one per non-null view and in
 * the same order. Each bean keeps a reference to the raw LiveRoomView alongside the copied fields,
 * and the screenshot, cover-label and anchor-label lists are rebuilt as bean objects. Each room's
 * stream package is registered with StreamPkgCache. No deduplication by id happens here, and the
 * mapper keeps no state between calls.
 */
package com.dallevex.nimo.converter;

import android.text.TextUtils;

import com.dallevex.nimo.StreamPkgCache;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.calnorel.wupbean.nimo_buss.AnchorLabelView;
import com.calnorel.wupbean.nimo_buss.CoverLabelView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import java.util.ArrayList;
import java.util.List;

public class WupRoomBeanListDataMapper implements Mapper<ArrayList<LiveRoomView>,ArrayList<RoomBean>> {

    @Override
    public ArrayList transform(ArrayList list) {
        if (list == null) return null;

        ArrayList<RoomBean> result = new ArrayList<>();
        for (LiveRoomView item : (ArrayList<LiveRoomView>) list) {
            // Null elements are skipped, so the output can be shorter than the input.
            if (item == null)  continue;
            RoomBean homeBean = new RoomBean();
            // The bean holds a reference to the source view in addition to the values copied
            // below.
            homeBean.setLiveRoomView(item);
            homeBean.setSubRoomSort(item.getSubRoomSort());
            homeBean.setLabelView(item.getActivityLabelView());
            // Like the PK-list mapper, this one copies the PK room view; the new-room-list mapper
            // leaves it unset.
            homeBean.setPkLiveRoomView(item.getPkLiveRoomView());
            homeBean.setId(item.getId());
            homeBean.setAnchorAnnouncement(item.getAnchorAnnouncement());
            homeBean.setAnchorAvatarUrl(item.getAnchorAvatarUrl());
            homeBean.setAnchorCountryCode(item.getAnchorCountryCode());
            homeBean.setAnchorId(item.getAnchorId());
            homeBean.setAnchorName(item.getAnchorName());
            homeBean.setFanCount(item.getFanCount());
            homeBean.setFollow(item.getIsFollow());
            // The numeric lcid is kept as decimal text, e.g. 5 becomes "5".
            homeBean.setLcid(String.valueOf(item.getLcid()));
            homeBean.setLcidText(item.getLcidText());
            homeBean.setLiveStreamStatus(item.getLiveStreamStatus());
            homeBean.setLottery(item.getIsLottery());
            homeBean.setCoverStyle(item.coverStyle);
            
            // A null screenshot list becomes an empty list; the cover and anchor label lists below
            // follow the same rule, so the bean never holds null for them.
            List<HomeRoomScreenShotBean> roomScreenshots = new ArrayList<>();
            if (item.getRoomScreenshots() != null) {
                for (RoomScreenshotsView screenshot: item.getRoomScreenshots()) {
                    HomeRoomScreenShotBean roomScreenShot = new HomeRoomScreenShotBean();
                    roomScreenShot.setKey(screenshot.getScreenshotKey());
                    roomScreenShot.setUrl(screenshot.getUrl());
                    roomScreenshots.add(roomScreenShot);
                }
            }

            homeBean.setRoomScreenshots(roomScreenshots);
            homeBean.setRoomSort(item.getRoomSort());
            homeBean.setRoomTheme(item.getRoomTheme());
            homeBean.setRoomType(item.getRoomType());
            homeBean.setRoomTypeName(item.getRoomTypeName());
            homeBean.setUserId(item.getUserId());
            homeBean.setViewerNum(item.getViewerNum());
            homeBean.setTemplateType(item.getTemplateType());
            homeBean.setEndLiveTime(item.getEndLiveTime());
            homeBean.setAiRecommend(item.getAiRecommend());
            homeBean.setPK(item.getMicroPKStatus());

            List<CoverLabelBean> homeCoverLabels = new ArrayList<>();
            if (item.getCoverLabels() != null) {
                for (CoverLabelView covers : item.getCoverLabels()) {
                    CoverLabelBean homeCovers = new CoverLabelBean();
                    homeCovers.setId(covers.getId());
                    homeCovers.setColorType(covers.getColorType());
                    homeCovers.setLabelType(covers.getLabelType());
                    homeCovers.setSort(covers.getSort());
                    homeCovers.setTitle(covers.getTitle());
                    homeCovers.setNumber(covers.getNumber());
                    homeCoverLabels.add(homeCovers);
                }
            }
            homeBean.setCoverLabels(homeCoverLabels);
            // This setter must come before the cache check below, which reads the package back
            // from the bean; only positive ids with a non-empty package are cached.
            homeBean.setmStreamPkg(item.getMStreamPkg());
            // 如果房间推流包信息不为空，则记录到缓存中
            if (homeBean.getId() > 0 && !TextUtils.isEmpty(homeBean.getmStreamPkg())) {
                StreamPkgCache.Companion.getInstance().cacheStreamPkg(homeBean.getId(), homeBean.getmStreamPkg());
            }
            List<AnchorLabelBean> anchorLabels = new ArrayList<>();
            if (item.getAnchorLabels() != null) {
                for(AnchorLabelView labels : item.getAnchorLabels()) {
                    AnchorLabelBean homeLabels = new AnchorLabelBean();
                    homeLabels.setLabelId(labels.getLabelId());
                    homeLabels.setSort(labels.getSort());
                    homeLabels.setLabelName(labels.getLabelName());
                    homeLabels.setAnchorLabelType(labels.getAnchorLabelType());
                    anchorLabels.add(homeLabels);
                }
            }
            homeBean.setAnchorLabels(anchorLabels);
            homeBean.setIsGuessing(item.getIsGuessing());
            homeBean.setSuperscriptText(item.getSuperscriptText());
            homeBean.setSuperscriptType(item.getSuperscriptType());
            homeBean.setStrategy(item.getStrategy());
            homeBean.setSource(item.getSource());
            homeBean.setMeetingInfo(item.getMeetingInfo());
            homeBean.setPkSummaryView(item.getPkSummaryView());
            // Beans are appended in input order, so positions match the source list once null
            // entries are removed.
            result.add(homeBean);
        }
        return result;
    }
}
