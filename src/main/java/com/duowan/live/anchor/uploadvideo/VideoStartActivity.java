/*
 * Static launch helpers that open the video-edit screens from a caller's Activity. Most edit entry
 * points first load the shared timeline through TimelineUtil (single path, trimmed path, path
 * list, clip models or media info) and then go through startVideoEdit, which opens
 * VideoEditActivity for result 104. goDraftEdit restores a draft and opens the editor with plain
 * startActivity, and goVideoTemplate loads nothing and passes only a template id. The compile,
 * select, photo-movement, change-head and cover helpers only build an intent. Intent launches sit
 * in try/catch blocks that print the exception instead of throwing.
 */
package com.duowan.live.anchor.uploadvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.activity.SelectVideoActivity;
import com.duowan.live.anchor.uploadvideo.activity.VideoCoverActivity;
import com.duowan.live.anchor.uploadvideo.activity.VideoEditActivity;
import com.duowan.live.anchor.uploadvideo.activity.VideoPhotoMovementActivity;
import com.duowan.live.anchor.uploadvideo.changehead.ChangeHeadConstant;
import com.duowan.live.anchor.uploadvideo.changehead.VideoChangeHeadActivity;
import com.duowan.live.anchor.uploadvideo.changehead.info.VideoStickerInInfo;
import com.duowan.live.anchor.uploadvideo.data.VideoProperties;
import com.duowan.live.anchor.uploadvideo.info.CropFromInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipMsgInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.VideoDraftInfo;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.IMetadataRetriever;
import com.duowan.live.anchor.uploadvideo.util.TimelineUtil;

import java.util.List;

public abstract class VideoStartActivity {

    /**
     * Opens the class stored in VideoProperties.pluginClass for result 106, passing the path as
     * COMPILE_PATH and VideoProperties.cacheCount under the key topicId.
     */
    public static void goVideoCompile(Activity activity, String path){
        try {
            Intent intent = new Intent(activity, VideoProperties.pluginClass);
            intent.putExtra("COMPILE_PATH",path);
            intent.putExtra("topicId", VideoProperties.cacheCount);
            activity.startActivityForResult(intent, 106);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 直接到拼接页面 可以取消
    public static void goVideoCompileCancelable(Activity activity, String path, boolean cancelEdit){
        // Same intent as goVideoCompile, plus the cancel_edit flag.
        try {
            Intent intent = new Intent(activity, VideoProperties.pluginClass);
            intent.putExtra("COMPILE_PATH",path);
            intent.putExtra("topicId", VideoProperties.cacheCount);
            intent.putExtra("cancel_edit",cancelEdit);
            activity.startActivityForResult(intent, 106);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The CropFromInfo is wrapped in a Bundle under the extra "bundle", which is where
     * SelectVideoActivity.readCropInfo looks when it has no saved state; result code 107.
     */
    public static void goSelectVideo(Activity activity, int comeFrom){
        try {
            Intent intent =  new Intent(activity, SelectVideoActivity.class);
            CropFromInfo cropFromInfo = new CropFromInfo();
            cropFromInfo.setComeFrom(comeFrom);
            Bundle bundle = new Bundle();
            bundle.putParcelable("crop_from_info", cropFromInfo);
            intent.putExtra("bundle", bundle);
            activity.startActivityForResult(intent, 107);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh CropFromInfo stamped with the current time and loads path as the only clip
     * using that info's resourceKind; the TimelineUtil call is outside any try block, so its
     * exceptions reach the caller.
     */
    public static void goVideoEditFromPath(Activity activity, String path, int comeFrom) {
        CropFromInfo cropInfo = new CropFromInfo();
        cropInfo.setComeFrom(comeFrom);
        cropInfo.startTime = System.currentTimeMillis();
        TimelineUtil.setSingleClip(path, cropInfo.resourceKind);
        startVideoEdit(activity, cropInfo);
    }

    /**
     * Loads path trimmed to trimIn..trimOut, passing null, "0" and null for the remaining
     * TimelineUtil arguments; cropFromInfo must be non-null because its resourceKind is read
     * before startVideoEdit's null fallback.
     */
    public static void goVideoEditTrim(Activity activity, String path, CropFromInfo cropFromInfo,long trimIn,long trimOut){
        L.info("VideoStartActivity", "goVideoEdit path:" + path+",trimIn="+trimIn+";trimOut="+trimOut);
        TimelineUtil.replaceTimeline(path,cropFromInfo.resourceKind,trimIn,trimOut,null,"0",null);
        startVideoEdit(activity, cropFromInfo);
    }

    public static void goVideoEditWithTags(Activity activity, String path, CropFromInfo info, String travelPath, String sourceName) {
        // Delegates with extraInfo set to null.
        goVideoEditWithInfo(activity, path, info, travelPath, sourceName, null);
    }

    public static void goVideoEditWithInfo(Activity activity, String path, CropFromInfo info, String travelPath, String sourceName, String extraInfo) {
        TimelineUtil.replaceTimelineWithParams(path, info.resourceKind, travelPath, sourceName,extraInfo);
        startVideoEdit(activity, info);
    }

    public static void goVideoEditWithMedia(Activity activity, String path, CropFromInfo info, String travelPath, String sourceName, String extraInfo, IMetadataRetriever.MediaInfo mediaInfo, Boolean isImage) {
        // Lets TimelineUtil build the clip from media info the caller already extracted;
        // SelectVideoActivity calls this with a CropFromInfo whose comeFrom is 15.
        TimelineUtil.replaceTimelineWithMediaInfoParams(path, info.resourceKind, travelPath, sourceName,extraInfo, mediaInfo,isImage);
        startVideoEdit(activity, info);
    }


    public static void goVideoEditFromList(Activity activity, List pahList, CropFromInfo cropFromInfo) {
        TimelineUtil.addClipsFromPaths(pahList,cropFromInfo.resourceKind);
        startVideoEdit(activity, cropFromInfo);
    }

    public static void goVideoEditFromClips(Activity activity,List svClipList,CropFromInfo cropFromInfo) {
        TimelineUtil.addClipsFromVideoModels(svClipList,cropFromInfo.resourceKind);
        startVideoEdit(activity, cropFromInfo);
    }

    /**
     * The draft is restored into the shared timeline before HyTimelineUtil.reportLostMaterials is
     * asked for the isAssetLost extra, so that order must stay. Unlike startVideoEdit this uses
     * startActivity, so no result returns to the caller; the CropFromInfo carries comeFrom 7 and
     * the current time. Failures are printed and also logged under goDraft.
     */
    public static void goDraftEdit(Activity activity, VideoDraftInfo videoDraftInfo) {
        try {
            CropFromInfo cropFromInfo = new CropFromInfo();
            cropFromInfo.setComeFrom(7);
            cropFromInfo.startTime = System.currentTimeMillis();
            Intent intent = new Intent(activity, VideoEditActivity.class);
            intent.putExtra("draftId",videoDraftInfo.draftId);
            TimelineUtil.restoreTimelineFromDraft(videoDraftInfo);
            intent.putExtra("isAssetLost", HyTimelineUtil.reportLostMaterials());
            intent.putExtra("crop_from_info", cropFromInfo);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            L.error("goDraft", e.getMessage());
        }
    }

    /**
     * Leaves the timeline untouched; only the template id travels in the CropFromInfo, with
     * comeFrom 3 and no startTime set.
     */
    public static void goVideoTemplate(Activity activity, long templateId) {
        CropFromInfo cropFromInfo = new CropFromInfo();
        cropFromInfo.setComeFrom(3);
        cropFromInfo.template = templateId;
        startVideoEdit(activity, cropFromInfo);
    }

    public static void goPhotoMovement(Activity activity) {
        try {
            Intent intent = new Intent(activity, VideoPhotoMovementActivity.class);
            // Request code 100, with no extras.
            activity.startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared launcher for the editor: sends crop_from_info plus its playId as activity_Id. A null
     * info is replaced by a default with comeFrom 7 and the current time, but callers that read
     * resourceKind first need a non-null info to get this far.
     */
    private static void startVideoEdit(Activity activity, CropFromInfo cropFromInfo) {
        try {
            if(cropFromInfo == null) {
                cropFromInfo = new CropFromInfo();
                cropFromInfo.setComeFrom(7);
                cropFromInfo.startTime = System.currentTimeMillis();
            }
            Intent cropIntent = new Intent(activity, VideoEditActivity.class);
            cropIntent.putExtra("crop_from_info", cropFromInfo);
            cropIntent.putExtra("activity_Id", cropFromInfo.playId);
            activity.startActivityForResult(cropIntent, 104);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void goChangeHead(Activity activity, int requestCode, int mode, ClipInfo clipInfo, ClipMsgInfo clipMsgInfo, VideoStickerInInfo stickerInfo) {
        try {
            // Mode, clip, message and sticker info go through static setters on
            // ChangeHeadConstant.Companion rather than intent extras, so they are set before the
            // activity is started; the caller chooses the request code.
            Intent intent = new Intent(activity, VideoChangeHeadActivity.class);
            ChangeHeadConstant.Companion.setMode(mode);
            ChangeHeadConstant.Companion.setClipInfo(clipInfo);
            ChangeHeadConstant.Companion.setClipMsgInfo(clipMsgInfo);
            ChangeHeadConstant.Companion.setStickerInfo(stickerInfo);
            activity.startActivityForResult(intent, requestCode);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void goVideoCover(Activity activity, int requestCode, long startTime) {
        try {
            // Passes startTime under cover_time with the caller's request code.
            Intent intent = new Intent(activity, VideoCoverActivity.class);
            intent.putExtra("cover_time", startTime);
            activity.startActivityForResult(intent, requestCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
