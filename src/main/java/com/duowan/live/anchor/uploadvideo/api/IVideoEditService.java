/*
 * Declares the video-edit entry points: starting an edit session from content URIs, file paths, a
 * template id, a saved draft, a list of chosen models, or a single path with crop origin and
 * material details, plus cover making, SDK and push setup and teardown. Each start method takes
 * the Activity to launch from, and goVideoEdit has four overloads that differ in the extra data
 * they carry.
 */
package com.duowan.live.anchor.uploadvideo.api;

import android.app.Activity;
import android.net.Uri;

import com.duowan.live.anchor.uploadvideo.info.CropFromInfo;
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel;
import com.duowan.live.anchor.uploadvideo.sdk.data.VideoDraftInfo;
import com.duowan.live.anchor.uploadvideo.sdk.utils.IMetadataRetriever;

import java.util.List;

public interface IVideoEditService {

    void initVideo();

    void startVideoEditFromUri(Activity context, List<Uri> vecUri, int from);

    void startVideoEdit(Activity context, List<String> vecPath, int from);

    /**
     * Overload of the path-based start that also takes a duration, a finish flag and an Activity
     * class.
     */
    void startVideoEdit(Activity context, List<String> vecPath, int from, long duration, boolean finish, Class<? extends Activity> ac);

    // 从可视化模板直接进入编辑
    void goVideoEditFromTemplate(Activity context, long tempId);

    void setNotifyIcon(int resId);

    // 根据草稿重现场
    void goVideoEditFromDraft(Activity context, VideoDraftInfo videoScene);

    // 选择视频跳转编辑（选择从哪里来的）
    void goVideoEditByModelList(Activity context, List<VideoModel> videoList, CropFromInfo cropFromInfo);

    void goVideoEdit(Activity context, String path, CropFromInfo cropFromInfo, String materialId, String iconUrl);

    void goVideoEdit(Activity context, String path, CropFromInfo cropFromInfo, String materialId, String materialCategoryId,
                     String materialTitle, IMetadataRetriever.MediaInfo mediaInfo, Boolean isImageDir);

    // 直接进入制作封面的界面
    void videoCover(Activity context,int from,long startTime);

    void goVideoEdit(Activity context, String fromModule, int source);

    // 初始化 VE SDK
    void initVideoSDK(boolean bytedance);

    // 初始化推送
    void initPush();

    void removePush();

    void setEnableEditAnimSticker(boolean enable);

    void releaseVideoSdk();

    /**
     * Overload carrying a cover path and a start and end time along with the crop origin.
     */
    void goVideoEdit(Activity context, String coverPath,  CropFromInfo cropFromInfo, long startTime, long endTime);
}
