/*
 * Keeps link-mic rectangle layouts per live room, keyed by live id. A default layout for the first
 * and second mic is built once in the private constructor. updateMicPosRects starts from a copy of
 * that default, overlays rects taken from the server boxes, and stores the result. getRectsInfo
 * returns the stored layout until removeRectsInfo drops it. The single instance is created lazily
 * with a double-checked lock.
 */
package com.dallevex.nimo.livingroom.manager;

import com.duowan.NimoStreamer.ShowMicBox;
import com.duowan.NimoStreamer.ShowMicRect;
import com.dallevex.nimo.repository.living_room.bean.LinkMicPosRectsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivingMicPosManager {
    private static LivingMicPosManager instance;
    /**
     * Each update replaces a room's whole entry rather than merging into it.
     */
    private Map<Long, LinkMicPosRectsInfo> rectsInfoMap = new HashMap<>();
    /**
     * Built once in the constructor and handed out only through getDefaultRectsInfoCopy.
     */
    private LinkMicPosRectsInfo defaultRectsInfo;

    private LivingMicPosManager() {
        defaultRectsInfo = createDefaultRectsInfo();
    }

    public static LivingMicPosManager getInstance() {
        if (instance == null) {
            synchronized (LivingMicPosManager.class) {
                if (instance == null) {
                    instance = new LivingMicPosManager();
                }
            }
        }

        return instance;
    }

    /**
     * 根据传入的连麦坐标进行更新
     *
     * @param liveId 直播间id
     * @param list 坐标数据
     */
    public void updateMicPosRects(long liveId, List<ShowMicBox> list) {
        // Starting from the default copy means any mic slot the server leaves out keeps its
        // default rects.
        LinkMicPosRectsInfo info = getDefaultRectsInfoCopy();
        // At least two boxes are needed. A null, empty or one-element list stores the full
        // default, so a single box is ignored. Example: a one-box list leaves both mics at their
        // defaults.
        if (list != null && list.size() > 1) {
            ShowMicBox firstNetBox = list.get(0);
            if (firstNetBox != null) {
                info.putLinkMicPosRects(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC, toRects(firstNetBox));
            }

            // Only indexes 0 and 1 are read; a third or later box is ignored.
            ShowMicBox netBox1 = list.get(1);
            // A null second box keeps the default second-mic rects.
            if (netBox1 != null) {
                info.putLinkMicPosRects(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC, toRects(netBox1));
            }
        }

        putRectsInfo(liveId, info);
    }

    /**
     * Copies each of the top, V and A server rects as x, y, width and height, but only when it is
     * non-null. A missing rect is left unset on the new object rather than taking the default
     * value. A box whose tRectV is null therefore replaces that whole mic slot with rects that
     * have no V rect.
     */
    private LinkMicPosRectsInfo.LinkMicPosRects toRects(ShowMicBox netBox) {
        LinkMicPosRectsInfo.LinkMicPosRects rects = new LinkMicPosRectsInfo.LinkMicPosRects();
        ShowMicRect layoutRect = netBox.tRectTop;
        if (layoutRect != null) {
            rects.setLayoutRect(new LinkMicPosRectsInfo.LinkMicItemPosRect(layoutRect.fX, layoutRect.fY, layoutRect.fW, layoutRect.fH));
        }

        ShowMicRect vRect = netBox.tRectV;
        if (vRect != null) {
            rects.setvRect(new LinkMicPosRectsInfo.LinkMicItemPosRect(vRect.fX, vRect.fY, vRect.fW, vRect.fH));
        }

        ShowMicRect aRect = netBox.tRectA;
        if (aRect != null) {
            rects.setaRect(new LinkMicPosRectsInfo.LinkMicItemPosRect(aRect.fX, aRect.fY, aRect.fW, aRect.fH));
        }

        return rects;
    }

    public LinkMicPosRectsInfo getDefaultRectsInfoCopy() {
        return defaultRectsInfo.copyLinkMicPosRectsInfo();
    }

    /**
     * 获取连麦坐标
     *
     * @param liveId 直播间id
     * @return 坐标数据
     */
    public LinkMicPosRectsInfo getRectsInfo(long liveId) {
        // Returns null for a live id that has had no update or has been removed, so callers must
        // handle null.
        if (rectsInfoMap.containsKey(liveId)) {
            return rectsInfoMap.get(liveId);
        }

        return null;
    }

    /**
     * 保存连麦坐标
     * @param liveId 直播间id
     * @param rectsInfo 坐标数据
     */
    private void putRectsInfo(long liveId, LinkMicPosRectsInfo rectsInfo) {
        rectsInfoMap.put(liveId, rectsInfo);
    }

    /**
     * 删除连麦坐标
     * @param liveId 直播间id
     */
    public void removeRectsInfo(long liveId) {
        // Removing an id that is not present does nothing.
        if (rectsInfoMap.containsKey(liveId)) {
            rectsInfoMap.remove(liveId);
        }
    }
    
    /**
     * 创建默认坐标
     * @return 连麦默认坐标数据
     */
    private LinkMicPosRectsInfo createDefaultRectsInfo() {
        LinkMicPosRectsInfo rectsInfo = new LinkMicPosRectsInfo();
        rectsInfo.putLinkMicPosRects(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_FIRST_MIC, createFirstMicDefaultRects());
        rectsInfo.putLinkMicPosRects(LinkMicPosRectsInfo.SHOW_MIC_SEQUENCE.LIVING_SECOND_MIC, createSecondMicDefaultRects());
        return rectsInfo;
    }

    /**
     * 创建第一个连麦默认坐标
     * @return 第一个连麦的默认坐标
     */
    private LinkMicPosRectsInfo.LinkMicPosRects createFirstMicDefaultRects() {
        LinkMicPosRectsInfo.LinkMicPosRects rects = new LinkMicPosRectsInfo.LinkMicPosRects();
        // The first mic differs from the second only in layout y (0.3374 against 0.4729) and A
        // rect y (0.6 against 0). The -1 width is passed through unchanged.
        LinkMicPosRectsInfo.LinkMicItemPosRect layoutRect = new LinkMicPosRectsInfo.LinkMicItemPosRect(0.0213f, 0.3374f, -1, 0.1232f);
        rects.setLayoutRect(layoutRect);

        LinkMicPosRectsInfo.LinkMicItemPosRect vRect = new LinkMicPosRectsInfo.LinkMicItemPosRect(0, 0, 1.0f, 1.0f);
        rects.setvRect(vRect);

        LinkMicPosRectsInfo.LinkMicItemPosRect aRect = new LinkMicPosRectsInfo.LinkMicItemPosRect(0, 0.6f, 0.4f, 0.4f);
        rects.setaRect(aRect);

        return rects;
    }

    /**
     * 创建第二个连麦默认坐标
     * @return 第二个连麦的默认坐标
     */
    private LinkMicPosRectsInfo.LinkMicPosRects createSecondMicDefaultRects() {
        LinkMicPosRectsInfo.LinkMicPosRects rects = new LinkMicPosRectsInfo.LinkMicPosRects();
        // Same x, width and height as the first mic's layout; only y moves down, by 0.4729 −
        // 0.3374 = 0.1355, which is a little more than the 0.1232 height.
        LinkMicPosRectsInfo.LinkMicItemPosRect layoutRect = new LinkMicPosRectsInfo.LinkMicItemPosRect(0.0213f, 0.4729f, -1, 0.1232f);
        rects.setLayoutRect(layoutRect);

        LinkMicPosRectsInfo.LinkMicItemPosRect vRect = new LinkMicPosRectsInfo.LinkMicItemPosRect(0, 0, 1.0f, 1.0f);
        rects.setvRect(vRect);

        // Here the A rect sits at the top-left corner, whereas the first mic's starts at y 0.6.
        LinkMicPosRectsInfo.LinkMicItemPosRect aRect = new LinkMicPosRectsInfo.LinkMicItemPosRect(0, 0, 0.4f, 0.4f);
        rects.setaRect(aRect);
        return rects;
    }

}
