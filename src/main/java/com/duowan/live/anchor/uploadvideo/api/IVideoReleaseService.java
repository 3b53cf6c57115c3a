package com.duowan.live.anchor.uploadvideo.api;

import android.content.Context;

/**
 * What the host app does after editing: opening its material library for the editor (requestCode
 * tells the screens apart) and releasing its own video SDKs when the last editor screen is gone.
 */
public interface IVideoReleaseService {
    void releaseVideoSdk();

    void goVideoMaterialActivity(Context context, int requestCode, boolean flag);

    void goVideoMaterialActivity(Context context, int requestCode, boolean flag, long activityId);
}
