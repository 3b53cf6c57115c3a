package com.duowan.live.anchor.uploadvideo.service;

import android.app.Activity;
import android.net.Uri;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.VideoEditManager;
import com.duowan.live.anchor.uploadvideo.VideoStartActivity;
import com.duowan.live.anchor.uploadvideo.api.IVideoEditService;
import com.duowan.live.anchor.uploadvideo.data.VideoProperties;
import com.duowan.live.anchor.uploadvideo.info.CropFromInfo;
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel;
import com.duowan.live.anchor.uploadvideo.sdk.HyPlayerContext;
import com.duowan.live.anchor.uploadvideo.sdk.data.VideoDraftInfo;
import com.duowan.live.anchor.uploadvideo.sdk.utils.IMetadataRetriever;
import com.duowan.live.anchor.uploadvideo.sdk.utils.UriUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's service (registered for IVideoEditService by HYSVideoEditSdk): opens the editor's
 * screens through VideoStartActivity and holds the engine's player context.
 */
public class VideoEditService implements IVideoEditService {

    private static final String TAG = "VideoEditService";

    @Override
    public void initVideo() {
        VideoEditManager.init(ArkValue.gContext);
    }

    @Override
    public void startVideoEditFromUri(Activity context, List<Uri> vecUri, int from) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : vecUri) {
            String path = UriUtils.getPathFromUri(context, uri);
            if (path != null) {
                paths.add(path);
            }
        }
        startVideoEdit(context, paths, from);
    }

    @Override
    public void startVideoEdit(Activity context, List<String> vecPath, int from) {
        CropFromInfo cropFromInfo = new CropFromInfo();
        cropFromInfo.setComeFrom(from);
        cropFromInfo.startTime = System.currentTimeMillis();
        VideoStartActivity.goVideoEditFromList(context, vecPath, cropFromInfo);
    }

    @Override
    public void startVideoEdit(Activity context, List<String> vecPath, int from, long duration, boolean finish, Class<? extends Activity> ac) {
        if (duration > 0) {
            VideoProperties.maxDuration = duration;
        }
        if (ac != null) {
            VideoProperties.pluginClass = ac;
        }
        startVideoEdit(context, vecPath, from);
        if (finish) {
            context.finish();
        }
    }

    @Override
    public void goVideoEditFromTemplate(Activity context, long tempId) {
        VideoStartActivity.goVideoTemplate(context, tempId);
    }

    @Override
    public void setNotifyIcon(int resId) {
        // The editor shows no notification, so nothing reads the icon; push and the sticker flag
        // below have no reader either.
    }

    @Override
    public void goVideoEditFromDraft(Activity context, VideoDraftInfo videoScene) {
        VideoStartActivity.goDraftEdit(context, videoScene);
    }

    @Override
    public void goVideoEditByModelList(Activity context, List<VideoModel> videoList, CropFromInfo cropFromInfo) {
        VideoStartActivity.goVideoEditFromClips(context, videoList, cropFromInfo);
    }

    @Override
    public void goVideoEdit(Activity context, String path, CropFromInfo cropFromInfo, String materialId, String iconUrl) {
        VideoStartActivity.goVideoEditWithInfo(context, path, cropFromInfo, null, materialId, iconUrl);
    }

    @Override
    public void goVideoEdit(Activity context, String path, CropFromInfo cropFromInfo, String materialId, String materialCategoryId,
                            String materialTitle, IMetadataRetriever.MediaInfo mediaInfo, Boolean isImageDir) {
        VideoStartActivity.goVideoEditWithMedia(context, path, cropFromInfo, null, materialId, null, mediaInfo, isImageDir);
    }

    @Override
    public void videoCover(Activity context, int from, long startTime) {
        VideoStartActivity.goVideoCover(context, from, startTime);
    }

    @Override
    public void goVideoEdit(Activity context, String fromModule, int source) {
        L.info(TAG, "goVideoEdit from " + fromModule);
        VideoStartActivity.goSelectVideo(context, source);
    }

    @Override
    public void initVideoSDK(boolean bytedance) {
        HyPlayerContext.getPlayerContext();
    }

    @Override
    public void initPush() {
    }

    @Override
    public void removePush() {
    }

    @Override
    public void setEnableEditAnimSticker(boolean enable) {
    }

    @Override
    public void releaseVideoSdk() {
        HyPlayerContext.release();
    }

    @Override
    public void goVideoEdit(Activity context, String coverPath, CropFromInfo cropFromInfo, long startTime, long endTime) {
        VideoStartActivity.goVideoEditTrim(context, coverPath, cropFromInfo, startTime, endTime);
    }
}
