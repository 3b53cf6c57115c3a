package com.duowan.live.anchor.uploadvideo.api;

import android.app.Activity;
import android.content.Context;

import com.duowan.live.anchor.uploadvideo.info.VideoUploadInfo;

/**
 * What the host app does after editing: opening its material library for the editor (requestCode
 * tells the screens apart), opening its publish page for the edited video, and releasing its own
 * video SDKs when the last editor screen is gone.
 */
public interface IVideoReleaseService {
    void releaseVideoSdk();

    void goVideoMaterialActivity(Context context, int requestCode, boolean flag);

    void goVideoMaterialActivity(Context context, int requestCode, boolean flag, long activityId);

    void editVideoInfo(Activity activity, int type, VideoUploadInfo uploadInfo, int requestCode);
}
