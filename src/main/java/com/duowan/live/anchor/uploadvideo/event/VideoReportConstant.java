/*
 * Names the analytics events of the video editor as pairs of public static strings. Each Key is a
 * slash path of actor, action, target and page: sys/pageshow marks something being shown, and
 * usr/click marks a user tap. Its Label spells the same path in Chinese. The fields are not final,
 * so any code can reassign them at runtime.
 */
package com.duowan.live.anchor.uploadvideo.event;

public abstract class VideoReportConstant {

    //显示换脸
    public static String showChangeFacePageKey = "sys/pageshow/changefacepage/videoedit-changeface";
    /**
     * The label reads system / page view / face-swap page / video tool - face swap, matching the
     * key part for part.
     */
    public static String showChangeFacePageLabel = "系统/pv/换脸页/视频工具-换脸";

    //显示换脸成功
    public static String showChangeFaceSucceedKey = "sys/pageshow/changeface-succeed/videoedit-changeface";
    /**
     * Uses the same videoedit-changeface page segment as the face-swap page event above, with
     * changeface-succeed as the target.
     */
    public static String showChangeFaceSucceedLabel = "系统/pv/换脸成功/视频工具-换脸";

    //贴纸模块
    public static String clickStickyTabKey = "usr/click/sticky-tab/videoedit-sticky";
    public static String clickStickyTabLabel = "用户/点击/贴纸-tab/视频编辑-贴纸";
    /**
     * The show key and the click key share the sticky-mosaic target and differ only in their
     * sys/pageshow or usr/click prefix.
     */
    public static String showStickyMosaicKey = "sys/pageshow/sticky-mosaic/videoedit-sticky";
    public static String showStickyMosaicLabel = "系统/pv/贴纸-马赛克/视频编辑-贴纸";
    public static String clickStickyMosaicKey = "usr/click/sticky-mosaic/videoedit-sticky";
    public static String clickStickyMosaicLabel = "用户/点击/贴纸-马赛克/视频编辑-贴纸";
    /**
     * The uniform-scale and free-scale keys sit under the plain videoedit page, without the
     * -sticky suffix the other sticker keys carry.
     */
    public static String clickMosaicUniformScaleKey = "usr/click/mosaic-uniformscale/videoedit";
    public static String clickMosaicUniformScaleLabel = "用户/点击/马赛克等比缩放/视频工具";
    public static String clickMosaicFreeScaleKey = "usr/click/mosaic-freescale/videoedit";
    public static String clickMosaicFreeScaleLabel = "用户/点击/马赛克自由缩放/视频工具";

    /**
     * The tab click uses the videoedit-sound page. The confirm clicks instead put the panel name
     * (dubbing, voice or cutpage) as the last segment.
     */
    public static String clickSoundTabKey = "usr/click/sound-tab/videoedit-sound";
    public static String clickSoundTabLabel = "用户/点击/声音-tab/视频编辑-声音tab";
    public static String clickConfirmDubbingKey = "usr/click/confirm/dubbing";
    public static String clickConfirmDubbingLabel = "用户/点击/确认/合成配音面板";
    public static String clickConfirmVoiceKey = "usr/click/confirm/voice";
    public static String clickConfirmVoiceLabel = "用户/点击/确认/变声面板";
    public static String clickConfirmCutPageKey = "usr/click/confirm/cutpage";
    public static String clickConfirmCutPageLabel = "用户/点击/确认/裁剪页面";

    /**
     * This pipmenu group and the editmenu group below use the same four actions (cut, divide,
     * transparency and speed) and differ only in their last key segment and the menu name that
     * ends the label.
     */
    public static String clickPipCutKey = "usr/click/cut/pipmenu";
    public static String clickPipCutLabel = "用户/点击/裁剪/画中画菜单";
    //分割统计
    public static String clickPipDivideKey = "usr/click/divide/pipmenu";
    public static String clickPipDivideLabel = "用户/点击/分割/画中画菜单";
    //透明度统计
    public static String clickPipTransparencyKey = "usr/click/transparency/pipmenu";
    public static String clickPipTransparencyLabel = "用户/点击/透明度/画中画菜单";
    //变速统计
    public static String clickPipSpeedKey = "usr/click/speed/pipmenu";
    public static String clickPipSpeedLabel = "用户/点击/变速/画中画菜单";

    //配音统计
    public static String clickDubbingKey = "usr/click/dubbing/audiomenu";
    public static String clickDubbingLabel = "用户/点击/合成配音/音频菜单";

    //变声统计
    public static String clickVoiceKey = "usr/click/voice/audiomenu";
    public static String clickVoiceLabel = "用户/点击/变声/音频菜单";

    /**
     * Edit-menu counterparts of the picture-in-picture keys; their labels end in the Chinese name
     * of the edit menu instead.
     */
    public static String clickEditCutKey = "usr/click/cut/editmenu";
    public static String clickEditCutLabel = "用户/点击/裁剪/剪辑菜单";
    //分割统计
    public static String clickEditDivideKey = "usr/click/divide/editmenu";
    public static String clickEditDivideLabel = "用户/点击/分割/剪辑菜单";
    //透明度统计
    public static String clickEditTransparencyKey = "usr/click/transparency/editmenu";
    public static String clickEditTransparencyLabel = "用户/点击/透明度/剪辑菜单";
    //变速统计
    public static String clickEditSpeedKey = "usr/click/speed/editmenu";
    public static String clickEditSpeedLabel = "用户/点击/变速/剪辑菜单";

    //主菜单统计
    public static String showMainMenuKey = "sys/pageshow/main-menu/videoedit-mainmenu";
    public static String showMainMenuLabel = "系统/pv/主菜单/视频工具-主界面菜单";
    /**
     * The label paired with this key is clickMainMenuLabel, whose name leaves out the ChangeFace
     * part.
     */
    public static String clickChangeFaceMainMenuKey = "usr/click/changeface/videoedit-mainmenu";
    public static String clickMainMenuLabel = "用户/点击/主菜单/视频工具-主界面菜单";

    /**
     * Face-swap button in the cutting menu, logged as a show and click pair on the
     * videoedit-cuttingmenu page.
     */
    public static String showChangeFaceCuttingMenuKey = "sys/pageshow/changeface/videoedit-cuttingmenu";
    public static String showChangeFaceCuttingMenuLabel = "系统/pv/换脸按钮/视频工具-剪辑菜单";
    public static String clickChangeFaceCuttingMenuKey = "usr/click/changeface/videoedit-cuttingmenu";
    public static String clickChangeFaceCuttingMenuLabel = "用户/点击/换脸按钮/视频工具-剪辑菜单";

    /**
     * Show events for adding a video, a sticker or a sound to the edit track, all on the plain
     * videoedit page.
     */
    public static String showAddVideoToEditKey = "sys/pageshow/add-video-to-edit/videoedit";
    public static String showAddVideoToEditLabel = "系统/pv/添加视频到轨道/视频工具";
    public static String showAddStickyToEditKey = "sys/pageshow/add-sticky-to-edit/videoedit";
    public static String showAddStickyToEditLabel = "系统/pv/添加贴纸到轨道/视频工具";
    public static String showAddSoundToEditKey = "sys/pageshow/add-sound-to-edit/videoedit";
    public static String showAddSoundToEditLabel = "系统/pv/添加声音到轨道/视频工具";
    //添加画中画按钮统计
    public static String clickAddPipKey = "usr/click/addpip/pipmenu";
    public static String clickAddPipLabel = "用户/点击/添加画中画/画中画菜单";
    //添加素材按钮统计
    public static String clickAddMaterialKey = "usr/click/addmaterial/pipmenu";
    public static String clickAddMaterialLabel = "用户/点击/添加素材/画中画菜单";

    /**
     * Two standalone labels with no Key, naming the first-level and second-level tab.
     */
    public static String firstLevelTabLabel = "一级tab";
    public static String secondLevelTabLabel = "二级tab";
    public static String clickPipEditingToolKey = "usr/click/pip/editingtool";
    public static String clickPipEditingToolLabel = "用户/点击/画中画/剪辑工具";

    // Events VideoReportUtil sends; the paths follow the Key/Label pattern above.
    public static String pageOpenCKey = "sys/pageshow/page-open-c/videoedit";
    public static String pageOpenCLabel = "系统/pv/页面打开C/视频工具";
    public static String pageOpenDKey = "sys/pageshow/page-open-d/videoedit";
    public static String pageOpenDLabel = "系统/pv/页面打开D/视频工具";
    public static String pageOpenEKey = "sys/pageshow/page-open-e/videoedit";
    public static String pageOpenELabel = "系统/pv/页面打开E/视频工具";
    public static String soundSelectKey = "usr/click/sound-select/videoedit-sound";
    public static String soundSelectLabel = "用户/点击/选择声音/视频编辑-声音";
    public static String stickerSelectKey = "usr/click/sticky-select/videoedit-sticky";
    public static String stickerSelectLabel = "用户/点击/选择贴纸/视频编辑-贴纸";
    public static String videoSelectKey = "usr/click/video-select/videoedit";
    public static String videoSelectLabel = "用户/点击/选择视频/视频工具";
    /**
     * The change result, change goal and face change keys share the videoedit-changeface page with
     * the earlier face-swap keys.
     */
    public static String changeResultKey = "sys/pageshow/change-result/videoedit-changeface";
    public static String changeResultLabel = "系统/pv/换脸结果/视频工具-换脸";
    public static String videoOpenKey = "sys/pageshow/video-open/videoedit";
    public static String videoOpenLabel = "系统/pv/打开视频/视频工具";
    public static String changeGoalKey = "usr/click/change-goal/videoedit-changeface";
    public static String changeGoalLabel = "用户/点击/换脸目标/视频工具-换脸";
    public static String faceChangeKey = "usr/click/face-change/videoedit-changeface";
    public static String faceChangeLabel = "用户/点击/换脸/视频工具-换脸";
    public static String packageShowKey = "sys/pageshow/package/videoedit";
    public static String packageShowLabel = "系统/pv/素材包/视频工具";
    public static String materialClickKey = "usr/click/material/videoedit";
    public static String materialClickLabel = "用户/点击/素材/视频工具";
    /**
     * The stage keys are named by single letters (J, L, P through T, W, Y and Z), and each one is
     * a page show on videoedit.
     */
    public static String stageJKey = "sys/pageshow/stage-j/videoedit";
    public static String stageJLabel = "系统/pv/阶段J/视频工具";
    public static String videoCloseKey = "usr/click/video-close/videoedit";
    public static String videoCloseLabel = "用户/点击/关闭视频/视频工具";
    public static String stageLKey = "sys/pageshow/stage-l/videoedit";
    public static String stageLLabel = "系统/pv/阶段L/视频工具";
    /**
     * Crop-ratio selection and text choice are the only keys on the videoedit-crop and
     * videoedit-text pages.
     */
    public static String proportionSelectKey = "usr/click/proportion-select/videoedit-crop";
    public static String proportionSelectLabel = "用户/点击/选择比例/视频工具-裁剪";
    public static String textChoiceKey = "usr/click/text-choice/videoedit-text";
    public static String textChoiceLabel = "用户/点击/文字选项/视频工具-文字";
    public static String choiceSelectKey = "usr/click/choice-select/videoedit";
    public static String choiceSelectLabel = "用户/点击/选项/视频工具";
    public static String stagePKey = "sys/pageshow/stage-p/videoedit";
    public static String stagePLabel = "系统/pv/阶段P/视频工具";
    public static String stageQKey = "sys/pageshow/stage-q/videoedit";
    public static String stageQLabel = "系统/pv/阶段Q/视频工具";
    public static String stageRKey = "sys/pageshow/stage-r/videoedit";
    public static String stageRLabel = "系统/pv/阶段R/视频工具";
    public static String stageSKey = "sys/pageshow/stage-s/videoedit";
    public static String stageSLabel = "系统/pv/阶段S/视频工具";
    public static String stageTKey = "sys/pageshow/stage-t/videoedit";
    public static String stageTLabel = "系统/pv/阶段T/视频工具";
    /**
     * Package keys: packageShow is a page show, while packageUse and packageView are clicks; all
     * are on videoedit.
     */
    public static String packageUseKey = "usr/click/package-use/videoedit";
    public static String packageUseLabel = "用户/点击/使用素材包/视频工具";
    public static String packageViewKey = "usr/click/package-view/videoedit";
    public static String packageViewLabel = "用户/点击/查看素材包/视频工具";
    public static String stageWKey = "sys/pageshow/stage-w/videoedit";
    public static String stageWLabel = "系统/pv/阶段W/视频工具";
    /**
     * The tab show key names a generic tab target, with no particular tab in the path.
     */
    public static String tabShowKey = "sys/pageshow/tab/videoedit";
    public static String tabShowLabel = "系统/pv/tab/视频工具";
    public static String stageYKey = "sys/pageshow/stage-y/videoedit";
    public static String stageYLabel = "系统/pv/阶段Y/视频工具";
    public static String stageZKey = "sys/pageshow/stage-z/videoedit";
    public static String stageZLabel = "系统/pv/阶段Z/视频工具";

}
