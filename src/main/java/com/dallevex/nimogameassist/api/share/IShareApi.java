/*
 * Contract for showing a share dialog for a live video, given the hosting activity and the game's
 * id, name and icon URL.
 */
package com.dallevex.nimogameassist.api.share;

import android.app.Activity;

import com.dallevex.nimogameassist.bean.response.CutPointListRsp;

public interface IShareApi {
    void showVideoShareDialog(Activity activity, String gameId, String gameName, String gameIconUrl, CutPointListRsp.LiveVideoInfo liveVideoInfo);
}
