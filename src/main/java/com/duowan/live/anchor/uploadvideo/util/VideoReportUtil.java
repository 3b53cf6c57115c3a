/*
 * Wraps the upload-video editor's analytics calls. Each method sends one event whose key and label
 * come from a paired set of VideoReportConstant fields. The event goes either as a bare
 * Report.reportEvent, or as Report.reportEventParams with an empty third argument and a JSON
 * payload built from the parameters. Four reporters also read the shared static
 * VideoProperties.lastUpdateTime as the sourcepackage value, so they report whatever that field
 * holds at call time. Every method catches all exceptions and logs only the message, so failures
 * never reach the caller and leave no stack trace.
 */
package com.duowan.live.anchor.uploadvideo.util;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.data.VideoProperties;
import com.duowan.live.anchor.uploadvideo.event.VideoReportConstant;
import com.duowan.live.one.module.report.Report;

import org.json.JSONObject;

public abstract class VideoReportUtil {

    /**
     * The package value is not a parameter: it is read from VideoProperties.lastUpdateTime, so
     * that field must be set before this is called; only the item's position comes from the
     * caller.
     */
    public static void reportPackagePosition(int position) {
        try {
            JSONObject json = new JSONObject();
            json.put("sourcepackage", VideoProperties.lastUpdateTime);
            json.put("position", position);
            Report.reportEventParams(VideoReportConstant.clickStickyMosaicKey, VideoReportConstant.clickStickyMosaicLabel, "", json.toString());
        }catch (Exception e) {
            // L.error receives only getMessage(), which can be null, so some failures log no
            // detail.
            L.error(e.getMessage());
        }
    }

    /**
     * Same tab-name and tab-level payload as reportTabShow; the click and show events differ only
     * by constant pair, and the level is passed through as a string without checking.
     */
    public static void reportTabClick(String tabName, String tabLevel) {
        try {
            JSONObject json = new JSONObject();
            json.put("tab-name", tabName);
            json.put("tab-level", tabLevel);
            Report.reportEventParams(VideoReportConstant.clickStickyTabKey, VideoReportConstant.clickStickyTabLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * The page-open and stage reporters send no payload, only a key and label pair, so each
     * letter-named method maps to one constant pair and nothing else distinguishes them.
     */
    public static void reportPageOpenC() {
        try {
            Report.reportEvent(VideoReportConstant.pageOpenCKey, VideoReportConstant.pageOpenCLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportPageOpenD() {
        try {
            Report.reportEvent(VideoReportConstant.pageOpenDKey, VideoReportConstant.pageOpenDLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportPageOpenE() {
        try {
            Report.reportEvent(VideoReportConstant.pageOpenEKey, VideoReportConstant.pageOpenELabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Sound and sticker selection share one payload shape: tab name, list position and item id.
     * They differ only in the id key, sound-id or sticky-id, and in the constant pair.
     */
    public static void reportSoundSelect(String tabName, int position, String soundId) {
        try {
            JSONObject json = new JSONObject();
            json.put("tab-name", tabName);
            json.put("position", position);
            json.put("sound-id", soundId);
            Report.reportEventParams(VideoReportConstant.soundSelectKey, VideoReportConstant.soundSelectLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * reportAddSticker below sends this same payload under the add-to-edit constants, so a
     * selection and an add can be told apart only by the event key.
     */
    public static void reportStickerSelect(String tabName, int position, String stickyId) {
        try {
            JSONObject json = new JSONObject();
            json.put("tab-name", tabName);
            json.put("position", position);
            json.put("sticky-id", stickyId);
            Report.reportEventParams(VideoReportConstant.stickerSelectKey, VideoReportConstant.stickerSelectLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * vid is placed as given; reportVideoSelect, reportVideoOpen and reportVideoClose each send
     * only the vid key, under different constants.
     */
    public static void reportVideoSelect(String vid) {
        try {
            JSONObject json = new JSONObject();
            json.put("vid", vid);
            Report.reportEventParams(VideoReportConstant.videoSelectKey, VideoReportConstant.videoSelectLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Carries the full outcome of one change: the vid, the goal and result codes, and counts of
     * online stickies and local pictures, each under its own hyphenated key.
     */
    public static void reportChangeResult(String vid, int changeGoal, int changeResult, int onlineSticky, int localPicture) {
        try {
            JSONObject json = new JSONObject();
            json.put("vid", vid);
            json.put("change-goal", changeGoal);
            json.put("change-result", changeResult);
            json.put("sticky-online-num", onlineSticky);
            json.put("picture-local-num", localPicture);
            Report.reportEventParams(VideoReportConstant.changeResultKey, VideoReportConstant.changeResultLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Sends the same vid-only payload as the select and close reporters, under the open pair.
     */
    public static void reportVideoOpen(String vid) {
        try {
            JSONObject json = new JSONObject();
            json.put("vid", vid);
            Report.reportEventParams(VideoReportConstant.videoOpenKey, VideoReportConstant.videoOpenLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Sends the goal with the vid alone; reportChangeResult sends the same change-goal key
     * alongside the result.
     */
    public static void reportChangeGoal(String vid, int changeGoal) {
        try {
            JSONObject json = new JSONObject();
            json.put("vid", vid);
            json.put("change-goal", changeGoal);
            Report.reportEventParams(VideoReportConstant.changeGoalKey, VideoReportConstant.changeGoalLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * The flag is a String under has-change-face, so its format is set by the caller;
     * reportMainMenu sends a similar flag under the different key changeface.
     */
    public static void reportFaceChange(String isChangeFace) {
        try {
            JSONObject json = new JSONObject();
            json.put("has-change-face", isChangeFace);
            Report.reportEventParams(VideoReportConstant.faceChangeKey, VideoReportConstant.faceChangeLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Takes no argument and sends only the sourcepackage value read from
     * VideoProperties.lastUpdateTime at call time.
     */
    public static void reportPackageShow() {
        try {
            JSONObject json = new JSONObject();
            json.put("sourcepackage", VideoProperties.lastUpdateTime);
            Report.reportEventParams(VideoReportConstant.packageShowKey, VideoReportConstant.packageShowLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * The material id goes out under materialid, with no hyphen, unlike most keys in this class.
     */
    public static void reportMaterialClick(String materialId) {
        try {
            JSONObject json = new JSONObject();
            json.put("materialid", materialId);
            Report.reportEventParams(VideoReportConstant.materialClickKey, VideoReportConstant.materialClickLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Like the other letter-named stage reporters, this sends only its constant pair; the letter
     * matches the constant names, and nothing in this class orders the stages.
     */
    public static void reportStageJ() {
        try {
            Report.reportEvent(VideoReportConstant.stageJKey, VideoReportConstant.stageJLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Opening and closing a video send the same vid-only payload, so matching an open to its close
     * depends on the caller passing the same vid to both.
     */
    public static void reportVideoClose(String vid) {
        try {
            JSONObject json = new JSONObject();
            json.put("vid", vid);
            Report.reportEventParams(VideoReportConstant.videoCloseKey, VideoReportConstant.videoCloseLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportStageL() {
        try {
            Report.reportEvent(VideoReportConstant.stageLKey, VideoReportConstant.stageLLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * reportProportionSelect, reportTextChoice and reportChoiceSelect pass their strings through
     * unparsed; reportTextChoice also adds the text count under txtcount.
     */
    public static void reportProportionSelect(String proportion) {
        try {
            JSONObject json = new JSONObject();
            json.put("proportion", proportion);
            Report.reportEventParams(VideoReportConstant.proportionSelectKey, VideoReportConstant.proportionSelectLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportTextChoice(String choice, int txtCount) {
        try {
            JSONObject json = new JSONObject();
            json.put("choice", choice);
            json.put("txtcount", txtCount);
            Report.reportEventParams(VideoReportConstant.textChoiceKey, VideoReportConstant.textChoiceLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportChoiceSelect(String choice) {
        try {
            JSONObject json = new JSONObject();
            json.put("choice", choice);
            Report.reportEventParams(VideoReportConstant.choiceSelectKey, VideoReportConstant.choiceSelectLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportStageP() {
        try {
            Report.reportEvent(VideoReportConstant.stagePKey, VideoReportConstant.stagePLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportStageQ() {
        try {
            Report.reportEvent(VideoReportConstant.stageQKey, VideoReportConstant.stageQLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportStageR() {
        try {
            Report.reportEvent(VideoReportConstant.stageRKey, VideoReportConstant.stageRLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportStageS() {
        try {
            Report.reportEvent(VideoReportConstant.stageSKey, VideoReportConstant.stageSLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportStageT() {
        try {
            Report.reportEvent(VideoReportConstant.stageTKey, VideoReportConstant.stageTLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * The package use, show and view events all send the same one-field payload, so only the event
     * key tells showing, viewing and using apart.
     */
    public static void reportPackageUse() {
        try {
            JSONObject json = new JSONObject();
            json.put("sourcepackage", VideoProperties.lastUpdateTime);
            Report.reportEventParams(VideoReportConstant.packageUseKey, VideoReportConstant.packageUseLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportPackageView() {
        try {
            JSONObject json = new JSONObject();
            json.put("sourcepackage", VideoProperties.lastUpdateTime);
            Report.reportEventParams(VideoReportConstant.packageViewKey, VideoReportConstant.packageViewLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportStageW() {
        try {
            Report.reportEvent(VideoReportConstant.stageWKey, VideoReportConstant.stageWLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * The show counterpart of reportTabClick, with the same two string fields, so a show and a
     * click for one tab carry identical payloads.
     */
    public static void reportTabShow(String tabName, String tabLevel) {
        try {
            JSONObject json = new JSONObject();
            json.put("tab-name", tabName);
            json.put("tab-level", tabLevel);
            Report.reportEventParams(VideoReportConstant.tabShowKey, VideoReportConstant.tabShowLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportStageY() {
        try {
            Report.reportEvent(VideoReportConstant.stageYKey, VideoReportConstant.stageYLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportStageZ() {
        try {
            Report.reportEvent(VideoReportConstant.stageZKey, VideoReportConstant.stageZLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    // The editor's menu events: the edit menu's and the picture-in-picture menu's cut, divide,
    // transparency and speed, the picture-in-picture add, and the audio menu's voice and dubbing.

    public static void reportSegmentationClick() {
        // For the menu reporters, method names and constant pairs differ: this one sends the edit
        // menu's divide pair, reportTailoringClick the edit cut pair and reportTransparencyClick
        // the edit transparency pair.
        try {
            Report.reportEvent(VideoReportConstant.clickEditDivideKey, VideoReportConstant.clickEditDivideLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportTailoringClick() {
        try {
            Report.reportEvent(VideoReportConstant.clickEditCutKey, VideoReportConstant.clickEditCutLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportTransparencyClick() {
        try {
            Report.reportEvent(VideoReportConstant.clickEditTransparencyKey, VideoReportConstant.clickEditTransparencyLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * These four send the picture-in-picture pairs: reportSegmentClick divide, reportCropClick
     * cut, reportOpacityClick transparency and reportSpeedClick speed. They are the
     * picture-in-picture counterparts of the edit-menu reporters above.
     */
    public static void reportSegmentClick() {
        try {
            Report.reportEvent(VideoReportConstant.clickPipDivideKey, VideoReportConstant.clickPipDivideLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportCropClick() {
        try {
            Report.reportEvent(VideoReportConstant.clickPipCutKey, VideoReportConstant.clickPipCutLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportOpacityClick() {
        try {
            Report.reportEvent(VideoReportConstant.clickPipTransparencyKey, VideoReportConstant.clickPipTransparencyLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportSpeedClick() {
        try {
            Report.reportEvent(VideoReportConstant.clickPipSpeedKey, VideoReportConstant.clickPipSpeedLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Despite the sticker name, this sends the add picture-in-picture pair, clickAddPip.
     */
    public static void reportAddLiveStickerClick() {
        try {
            Report.reportEvent(VideoReportConstant.clickAddPipKey, VideoReportConstant.clickAddPipLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Sends the voice pair; reportSyntheticVoiceOpen below sends the dubbing pair.
     */
    public static void reportChangeSoundOpen() {
        try {
            Report.reportEvent(VideoReportConstant.clickVoiceKey, VideoReportConstant.clickVoiceLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportSyntheticVoiceOpen() {
        try {
            Report.reportEvent(VideoReportConstant.clickDubbingKey, VideoReportConstant.clickDubbingLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    // The main menu's show and change-face click, the picture-in-picture entry, and items added to
    // the track from the local picker.

    public static void reportMainMenu(String hasChangeHead) {
        // The caller's string goes under changeface with the main-menu show pair.
        try {
            JSONObject json = new JSONObject();
            json.put("changeface", hasChangeHead);
            Report.reportEventParams(VideoReportConstant.showMainMenuKey, VideoReportConstant.showMainMenuLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Sends clickChangeFaceMainMenuKey together with clickMainMenuLabel, so editing that shared
     * label also changes this event's label.
     */
    public static void reportChangeHeadClick() {
        try {
            Report.reportEvent(VideoReportConstant.clickChangeFaceMainMenuKey, VideoReportConstant.clickMainMenuLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Sends the picture-in-picture editing-tool pair with no payload.
     */
    public static void reportPictureInPicture() {
        try {
            Report.reportEvent(VideoReportConstant.clickPipEditingToolKey, VideoReportConstant.clickPipEditingToolLabel);
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportAddSticker(String tabName, int position, String stickyId) {
        try {
            JSONObject json = new JSONObject();
            json.put("tab-name", tabName);
            json.put("position", position);
            json.put("sticky-id", stickyId);
            Report.reportEventParams(VideoReportConstant.showAddStickyToEditKey, VideoReportConstant.showAddStickyToEditLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    /**
     * Same payload shape as reportSoundSelect, sent under the add-sound-to-edit pair.
     */
    public static void reportAddMusic(String tabName, int position, String soundId) {
        try {
            JSONObject json = new JSONObject();
            json.put("tab-name", tabName);
            json.put("position", position);
            json.put("sound-id", soundId);
            Report.reportEventParams(VideoReportConstant.showAddSoundToEditKey, VideoReportConstant.showAddSoundToEditLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    // The clip menu's change-face button: shown for a clip, and clicked to start.

    public static void reportChangeHeadClipShow(String sourceType) {
        // The source type string goes under source; reportChangeHeadStart sends the identical
        // payload under the click pair, so a show and its click can be matched by source.
        try {
            JSONObject json = new JSONObject();
            json.put("source", sourceType);
            Report.reportEventParams(VideoReportConstant.showChangeFaceCuttingMenuKey, VideoReportConstant.showChangeFaceCuttingMenuLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }

    public static void reportChangeHeadStart(String sourceType) {
        try {
            JSONObject json = new JSONObject();
            json.put("source", sourceType);
            Report.reportEventParams(VideoReportConstant.clickChangeFaceCuttingMenuKey, VideoReportConstant.clickChangeFaceCuttingMenuLabel, "", json.toString());
        }catch (Exception e) {
            L.error(e.getMessage());
        }
    }
}
