/*
 * Declares the shared action entries for the music section menu and builds the ordered list of
 * actions to show for the current selection state and feature switches.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.videoedit.impl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Only groups static constants and one builder method, and nothing here creates an instance. Its
 * static fields call ArkValue.gContext.getString during class initialisation, so that context must
 * be set before any member here is first used.
 */
public abstract class MusicMenuActionCons {

    // 主播伴奏名称
    public static final String hostMusicName = ArkValue.gContext.getString(R.string.ve_host_music);
    // 添加音乐
    public static final MenuActionBean addMusicAction = new MenuActionBean("id_add_music", R.string.ve_add_music, R.drawable.ve_icon_menu_music_add);
    // 主播伴奏
    public static final MenuActionBean hostMusicAction = new MenuActionBean("id_host_music", R.string.ve_host_music, R.drawable.ve_icon_menu_host_music_add);
    // 原声
    public static final MenuActionBean videoOriginAction = new MenuActionBean("id_video_origin", R.string.ve_video_volume, R.drawable.ve_video_volume);
    // 录音
    public static final MenuActionBean recordAction = new MenuActionBean("id_record", R.string.ve_record, R.drawable.ve_icon_menu_music_record);
    // 合成语音
    public static final MenuActionBean syntheticVoiceAction = new MenuActionBean("id_synthetic_voice",  R.string.ve_synthetic_voice, R.drawable.ve_icon_menu_music_synthetic);
    // 音量
    public static final MenuActionBean volumeMusicAction = new MenuActionBean("id_volume_music", R.string.ve_action_volume, R.drawable.ve_icon_menu_music_volume);
    // 声音变化
    public static final MenuActionBean changeSoundAction = new MenuActionBean("id_change_sound", R.string.ve_action_voice, R.drawable.ve_icon_clip_voice);
    // 删除
    public static final MenuActionBean deleteMusicAction = new MenuActionBean("id_delete_music", R.string.hyzs_delete, R.drawable.ve_icon_clip_delete);

    /**
     * 音乐段菜单列表
     *
     * @param isSelected     是否已经选中过
     * @param isShowVoice    语音变化功能开关
     * @param isShowHostMusic 显示主播伴奏按钮
     * @return 根据状态显示出来的按钮集合
     */
    public static List buildMenuActions(boolean isSelected, boolean isShowVoice, boolean isShowHostMusic) {

        // Each call makes a new list, but the list holds the same static MenuActionBean instances
        // every time. Example: isSelected false and isShowHostMusic true gives add, host music,
        // record, synthetic voice and video origin. With all three flags true the list has eight
        // entries, ending in volume, change sound and delete.
        List menuActionBeans = new ArrayList();

        menuActionBeans.add(addMusicAction);
        if(isShowHostMusic) {
            menuActionBeans.add(hostMusicAction);
        }
        menuActionBeans.add(recordAction);
        menuActionBeans.add(syntheticVoiceAction);

        menuActionBeans.add(videoOriginAction);


        // The last group is appended only when isSelected is true; otherwise isShowVoice has no
        // effect.
        if (isSelected) {

            menuActionBeans.add(volumeMusicAction);
            if (isShowVoice) {
                menuActionBeans.add(changeSoundAction);
            }

            menuActionBeans.add(deleteMusicAction);
        }
        return menuActionBeans;
    }

}
