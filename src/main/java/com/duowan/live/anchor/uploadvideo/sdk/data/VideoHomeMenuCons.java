/*
 * Builds the ordered list of actions for the video editor's home menu from a fixed set of shared
 * MenuActionBean constants. Each constant pairs a string ID with a label string resource and an
 * icon drawable resource. VideoProperties.flagFive and the caller's isHeadCut flag decide which of
 * them go in.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import com.duowan.live.anchor.uploadvideo.data.VideoProperties;
import com.duowan.live.anchor.videoedit.impl.R;

import java.util.ArrayList;
import java.util.List;

public abstract class VideoHomeMenuCons {

    /**
     * Returns a new list on each call, but the beans in it are the same shared instances. With
     * flagFive set, the list holds only the cut action and isHeadCut is ignored. Otherwise, with
     * isHeadCut true, the order is cut, caption, change head, sticker, music, canvas, picture in
     * picture.
     */
    public static List buildMenuList(boolean isHeadCut) {
        List menuList = new ArrayList();
        menuList.add(cutAction);
        if (!VideoProperties.flagFive) {
            menuList.add(captionAction);
            if (isHeadCut) {
                menuList.add(changeHeadAction);
            }
            menuList.add(stickerAction);
            menuList.add(musicAction);
            menuList.add(canvasAction);
            menuList.add(pictureInPictureAction);
        }
        return menuList;
    }

    /**
     * These fields are declared below buildMenuList yet are ready there, because the class's
     * static fields are set before any of its static methods runs.
     */
    public static final MenuActionBean
            cutAction = new MenuActionBean("ID_HOME_CUT", R.string.ve_cut,
            R.drawable.ve_asset_cut);

    public static final MenuActionBean
            captionAction = new MenuActionBean("ID_HOME_CAPTION", R.string.ve_caption,
            R.drawable.ve_asset_caption);

    public static final MenuActionBean
            changeHeadAction = new MenuActionBean("ID_HOME_CHANGE_HEAD", R.string.ve_action_change_head,
            R.drawable.ve_icon_clip_change_head);

    public static final MenuActionBean
            stickerAction = new MenuActionBean("ID_HOME_STICKER", R.string.ve_sticker,
            R.drawable.ve_asset_sticker);

    public static final MenuActionBean
            musicAction = new MenuActionBean("ID_HOME_MUSIC", R.string.ve_music,
            R.drawable.ve_asset_music);

    public static final MenuActionBean
            canvasAction = new MenuActionBean("ID_HOME_CANVAS", R.string.ve_canvas,
            R.drawable.ve_asset_canvas);

    public static final MenuActionBean
            pictureInPictureAction = new MenuActionBean("ID_HOME_PICTURE_IN_PICTURE", R.string.ve_picture_in_picture,
            R.drawable.ve_asset_picture_in_picture);
}
