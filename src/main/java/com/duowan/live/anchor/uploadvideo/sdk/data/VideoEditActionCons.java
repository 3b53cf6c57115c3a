/*
 * Defines the shared menu action entries of the video editor, each an id string with a text
 * resource and an icon resource. It also builds the ordered action lists shown for a clip, an
 * image and a live sticker.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import com.duowan.live.anchor.uploadvideo.data.VideoProperties;
import com.duowan.live.anchor.videoedit.impl.R;

import java.util.ArrayList;
import java.util.List;

public abstract class VideoEditActionCons {

    //换头

    public static final MenuActionBean changeHeadAction = new MenuActionBean("ID_CHANGEHEAD", R.string.ve_action_change_head, R.drawable.ve_icon_clip_change_head);

    //替换视频
    public static final MenuActionBean replaceAction = new MenuActionBean("ID_REPLACE", R.string.ve_action_replace, R.drawable.ve_icon_clip_replace);
    //滤镜
    public static final MenuActionBean filterAction = new MenuActionBean("ID_FILTER", R.string.ve_action_filter, R.drawable.ve_icon_clip_filter);
    //动画
    public static final MenuActionBean animAction = new MenuActionBean("ID_ANIM", R.string.ve_animation, R.drawable.ve_icon_clip_anim);
    //裁剪
    public static final MenuActionBean tailoringAction = new MenuActionBean("ID_TAILORING", R.string.ve_action_tailoring,
            R.drawable.vesdk_icon_clip_tailoring);
    //分割
    public static final MenuActionBean segmentationAction = new MenuActionBean("ID_SEGMENTATION", R.string.ve_action_segmentation, R.drawable.ve_icon_clip_segment);
    //透明度
    public static final MenuActionBean transparencyAction = new MenuActionBean("ID_TRANSPARENCY", R.string.ve_action_transparency, R.drawable.ve_icon_clip_transparency);
    //速度
    public static final MenuActionBean speedAction = new MenuActionBean("ID_SPEED", R.string.ve_action_speed, R.drawable.ve_icon_clip_speed);
    //音量
    public static final MenuActionBean volumeAction = new MenuActionBean("ID_VOLUME", R.string.ve_action_volume, R.drawable.ve_icon_clip_volume);
    //音效
    public static final MenuActionBean voiceAction = new MenuActionBean("ID_VOICE", R.string.ve_action_voice, R.drawable.ve_icon_clip_voice);
    //删除
    public static final MenuActionBean deleteAction = new MenuActionBean("ID_DELETE", R.string.ve_action_delete, R.drawable.ve_icon_clip_delete);
    //添加直播贴纸
    public static final MenuActionBean addLiveStickerAction = new MenuActionBean("ID_ADD_LIVE_STICKER", R.string.ve_add_live_sticker, R.drawable.ve_icon_clip_add_live_sticker);


    /**
     * Order: change head when the clip has a head effect, replace, animation for images only,
     * filter, then tailoring, segmentation, transparency, speed, volume and delete;
     * VideoProperties.flagFive removes replace and filter. Example: hasHeadFx false, isImage true
     * and flagFive true give animation, tailoring, segmentation, transparency, speed, volume,
     * delete.
     */
    public static List getClipMenuActions(boolean hasHeadFx, boolean isImage) {
        // Each call returns a new list, but its entries are the shared static beans, so changing
        // one bean changes it in every list.
        List<MenuActionBean> mActions = new ArrayList<>();
        if (hasHeadFx) {
            mActions.add(changeHeadAction);
        }
        if (!VideoProperties.flagFive) {
            mActions.add(replaceAction);
        }
        if (isImage) {
            mActions.add(animAction);
        }
        if (!VideoProperties.flagFive) {
            mActions.add(filterAction);
        }
        mActions.add(tailoringAction);
        mActions.add(segmentationAction);
        mActions.add(transparencyAction);
        mActions.add(speedAction);
        mActions.add(volumeAction);
        mActions.add(deleteAction);

        return mActions;
    }

    /**
     * A fixed list led by the live sticker action; unlike the clip list it ignores flagFive and
     * always offers replace and filter.
     */
    public static List<MenuActionBean> getImageMenuActions() {
        List<MenuActionBean> mActions = new ArrayList<>();
        mActions.add(addLiveStickerAction);
        mActions.add(replaceAction);
        mActions.add(filterAction);
        mActions.add(tailoringAction);
        mActions.add(segmentationAction);
        mActions.add(transparencyAction);
        mActions.add(speedAction);
        mActions.add(volumeAction);
        mActions.add(deleteAction);

        return mActions;
    }


    /**
     * A new list holding only the live sticker action.
     */
    public static List<MenuActionBean> getLiveStickerMenuActions() {
        List<MenuActionBean> mActions = new ArrayList<>();
        mActions.add(addLiveStickerAction);
        return mActions;
    }
}
