/*
 * Defines the voice-change options offered in the video editor. Six shared beans each pair an
 * svkit Changes effect with a display name and an icon: no change, boy, girl, robot, AM_Nolinear
 * and AM_Flanger. getAllSoundBeans lists them in menu order.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.videoedit.impl.R;
import com.dallevex.svkit.basic.entity.Changes;

import java.util.ArrayList;
import java.util.List;

public abstract class ChangeSoundCons {
    /**
     * The names are read through ArkValue.gContext once, when the class is first used, so that
     * context must already be set by then, and the names stay as first read.
     */
    public static final ChangeSoundBean noneSoundBean = new ChangeSoundBean(Changes.None, ArkValue.gContext.getString(R.string.ve_video_change_sound_none), R.drawable.ve_bg_change_sound_none);
    public static final ChangeSoundBean boySoundBean = new ChangeSoundBean(Changes.AM_WoMan2Man, ArkValue.gContext.getString(R.string.ve_video_change_sound_boy), R.drawable.ve_icon_change_sound_boy);
    public static final ChangeSoundBean girlSoundBean = new ChangeSoundBean(Changes.AM_Man2Woman, ArkValue.gContext.getString(R.string.ve_video_change_sound_girl), R.drawable.ve_icon_change_sound_girl);
    public static final ChangeSoundBean robotSoundBean = new ChangeSoundBean(Changes.AM_MChords0, ArkValue.gContext.getString(R.string.ve_video_change_sound_jiqiren), R.drawable.ve_icon_change_sound_jiqiren);
    public static final ChangeSoundBean nolinearSoundBean = new ChangeSoundBean(Changes.AM_Nolinear, ArkValue.gContext.getString(R.string.ve_video_change_sound_dianliu), R.drawable.ve_icon_change_sound_dianliu);
    public static final ChangeSoundBean flangerSoundBean = new ChangeSoundBean(Changes.AM_Flanger, ArkValue.gContext.getString(R.string.ve_video_change_sound_konglin), R.drawable.ve_icon_change_sound_kongling);

    public static List<ChangeSoundBean> getAllSoundBeans() {
        // A new list is made on each call, with the none option first, but it holds the shared
        // bean instances.
        List list = new ArrayList();
        list.add(noneSoundBean);
        list.add(boySoundBean);
        list.add(girlSoundBean);
        list.add(robotSoundBean);
        list.add(nolinearSoundBean);
        list.add(flangerSoundBean);
        return list;
    }

    /**
     * Immutable value: its fields are set only in the constructor and have no setters.
     */
    public static class ChangeSoundBean {
        private Changes changes;
        private String name;
        private int iconRes;

        public ChangeSoundBean(Changes changes, String name, int iconRes) {
            this.changes = changes;
            this.name = name;
            this.iconRes = iconRes;
        }

        public Changes getChanges() {
            return changes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getName() {
            return name;
        }
    }
}
