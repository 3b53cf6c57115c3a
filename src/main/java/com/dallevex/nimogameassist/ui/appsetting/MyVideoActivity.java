/*
 * Lists the user's own videos in a two-column grid, fetched 20 per page, and handles the adapter's
 * save, share, delete and click callbacks. Loading is driven by markActivityCalled: the first call
 * in onCreate shows a loading dialog, and later calls from onLoadMore show the refresh indicator.
 * Every outcome ends in onLoadFinished. The page number advances only after a non-empty page.
 * noMoreData latches once a short page arrives. Edited videos come back either through
 * onActivityResult or through an UpdateLiveVideoState EventBus event, and both replace the
 * matching adapter item. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dallevex.live.common.api.BaseApi;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.appsetting.MyVideoAdapter;
import com.dallevex.nimogameassist.api.share.IShareApi;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.response.CutPointListRsp;
import com.dallevex.nimogameassist.bean.response.DelLiveVideoRsp;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.dialog.ShareChoiseDialog;
import com.dallevex.nimogameassist.dialog.ShowVideoDialog;
import com.dallevex.nimogameassist.dialog.TwoBtnMsgDialog;
import com.dallevex.nimogameassist.livevideo.DownLoadVideo;
import com.dallevex.nimogameassist.livevideo.LiveVideoApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter reports item actions back to this activity, and the grid reports load-more and
 * refresh here.
 */
public class MyVideoActivity extends BaseAppCompatActivity implements MyVideoAdapter.VideoOperationListener, OnLoadMoreListener, OnRefreshListener {

    private SnapPlayRecyclerView recyclerView;
    private MyVideoAdapter adapter;
    /**
     * Next page to request. It is not advanced after an empty, invalid or failed response, so the
     * next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Lets the empty-view check run once, after the first load finishes.
     */
    private boolean firstLoad = true;
    /**
     * Only the first request shows the blocking loading dialog.
     */
    private boolean loadingPending = true;
    /**
     * Set when a page returns a null list or fewer than PAGE_SIZE items. Nothing shown here resets
     * it, so load-more stops for the life of the activity.
     */
    private boolean noMoreData = false;
    /**
     * EventBus payload handled by onEventMainThread, which passes a non-null videoInfo to
     * adapter.updateVideo.
     */
    public static class UpdateLiveVideoState{
        public CutPointListRsp.LiveVideoInfo videoInfo;
    }

    /**
     * Action and extra keys of the implicit intent built in launchPlayer.
     */
    private static final String PLAYER_ACTION = "com.dallevex.nimo.player.view";
    private static final String KEY_VIDEO_ADDRESS = "videoAddress";
    private static final String KEY_RESOURCE_ID = "resourceId";
    private static final String KEY_TITLE = "title";
    private static final String KEY_BUSINESS_TYPE = "businessType";

    /**
     * Request code for EditVideoActivity, started from both onShare and onItemClick and matched in
     * onActivityResult.
     */
    private static final int REQUEST_EDIT_VIDEO = 1000 ;
    /**
     * Sent in each request and also used to detect the last page.
     */
    private static final int PAGE_SIZE = 20 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_my_video_view);
        initViews();
        // Despite its name, this issues the first page request.
        markActivityCalled();
        EventBusUtil.register(this);
    }

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyVideoActivity.this.finish();
            }
        });
        recyclerView = (SnapPlayRecyclerView) findViewById(R.id.video_recyclerview);

        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.generateDefaultLayoutParams();
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        // Load-more stays enabled; the end of the data is handled by the noMoreData check in
        // onLoadMore instead.
        recyclerView.setLoadMoreEnabled(true);

        adapter = new MyVideoAdapter(MyVideoActivity.this, MyVideoActivity.this);
        recyclerView.setAdapter(adapter);

        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"myvideo_show","");
        // showRed is both the default read and the value written. A stored true is read and
        // overwritten with false, while an absent flag reads false and nothing is written. Either
        // way isShowRedDot returns false afterwards.
        Boolean showRed = false;
        if (SharedPreferenceManager.getBoolean2("show_video_name", "show_myvideo_video_ren_key", showRed)) {
            SharedPreferenceManager.putBoolean2("show_video_name", "show_myvideo_video_ren_key", showRed);
        }
    }

    /**
     * Runs once, on the first onLoadFinished after success, failure or an invalid response. The
     * empty view is shown only if the adapter is then empty, and later loads never show or hide
     * it.
     */
    private void showEmptyView(){
        if (!firstLoad) {
            return;
        }
        firstLoad = false;
        if (adapter.getItemCount() == 0) {
            findViewById(R.id.video_emtry).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the current page as "page-PAGE_SIZE"; for example, page 3 is sent as "3-20". Both
     * success and error end in onLoadFinished, which clears the dialog and the refresh indicator.
     */
    private void markActivityCalled(){
        if (loadingPending) {
            LoadingDialog.showLoading(this);
            loadingPending = false;
        }
        addDisposable(LiveVideoApi.queryPersonalList(String.valueOf(page) + "-" + PAGE_SIZE)
                .subscribe(new Consumer<CutPointListRsp>() {
                    @Override
                    public void accept(CutPointListRsp response) throws Exception {
                        onVideoListLoaded(response);
                    }

                    private void onVideoListLoaded(CutPointListRsp response) throws Exception {
                        // An invalid response adds nothing and leaves page and noMoreData
                        // unchanged, so a later load-more retries the same page.
                        if (response == null || response.getCode() != 200 || response.getData() == null || response.getData().getResult() == null) {
                            MyVideoActivity.this.onLoadFinished();
                            return;
                        }
                        List<CutPointListRsp.LiveVideoInfo> liveVideoViewList = response.getData().getResult().getLiveVideoViewList();
                        // Example: page 1 returns 20 items, so page becomes 2 and loading
                        // continues. If it returns 12 items, page still becomes 2, but the check
                        // below marks the end.
                        if (liveVideoViewList != null && liveVideoViewList.size() > 0) {
                            adapter.addVideos(liveVideoViewList);
                            page ++;
                        }


                        if (liveVideoViewList == null || liveVideoViewList.size() < PAGE_SIZE) {
                            noMoreData = true;
                        }
                        MyVideoActivity.this.onLoadFinished();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoadError(throwable);
                    }

                    private void onLoadError(Throwable throwable) throws Exception {
                        // The error is passed to the toast handler. Page state is untouched, so
                        // the next load-more repeats the request.
                        ThrowbleTipsToast.handleError(throwable);
                        MyVideoActivity.this.onLoadFinished();
                    }
                }));

    }

    /**
     * The common tail of every load outcome.
     */
    private void onLoadFinished(){
        showEmptyView();
        LoadingDialog.dismissLoading();
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        if (noMoreData) {
            //已经没有剩余数据
            return;
        }
        // Load-more reuses the refresh indicator rather than the dialog, and onLoadFinished clears
        // it.
        recyclerView.setRefreshing(true);
        this.markActivityCalled();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadStarted(int count) {

    }

    @Override
    public void onScrollProgress(int scaleProgress, int offsetY, boolean touchFingers) {

    }

    /**
     * Delivered on the main thread. A null event or a null videoInfo is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyVideoActivity.UpdateLiveVideoState updateLiveVideoState){
        if(updateLiveVideoState != null){
            if(updateLiveVideoState.videoInfo != null){
                adapter.updateVideo(updateLiveVideoState.videoInfo);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }



    @Override
    public void onSave(final CutPointListRsp.LiveVideoInfo liveVideoInfo) {
        HashMap<String , String> params = new HashMap<String , String>();
        params.put("vid",liveVideoInfo.getId());
        params.put("gameid",String.valueOf(liveVideoInfo.getGameId()));
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(),"myvideo_video_save_click",params);

        //保存视频文件
        if(TextUtils.isEmpty(liveVideoInfo.getVideoUrl())){
            ToastHelper.showShortResId(R.string.br_app_clip_savefail);
            return;
        }
        permissions.d(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        onPermissionResult(granted);
                    }

                    private void onPermissionResult(Boolean granted) throws Exception{
                        // Only a true result starts the download; false does nothing.
                        if(granted){
                            // The file name runs from the last slash, slash included, to the end.
                            // Example: ".../clips/a.mp4" gives "/a.mp4", while a URL with no slash
                            // is used whole.
                            int index = liveVideoInfo.getVideoUrl().lastIndexOf("/");
                            String fileName;
                            if(index < 0){
                                fileName = liveVideoInfo.getVideoUrl();
                            }else{
                                fileName = liveVideoInfo.getVideoUrl().substring(index, liveVideoInfo.getVideoUrl().length());
                            }
                            DownLoadVideo.startVideoUpdate(MyVideoActivity.this, liveVideoInfo.getVideoUrl(), fileName, String.valueOf(liveVideoInfo.getId()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onSaveError(throwable);
                    }

                    // Errors end here silently, and no download starts.
                    private void onSaveError(Throwable throwable) throws Exception{
                    }
                });
    }

    @Override
    public void onShare(final CutPointListRsp.LiveVideoInfo liveVideoInfo) {
        // Status 4 sends the video to the editor instead of sharing. The result comes back through
        // onActivityResult, which may call onShare again with status 5.
        if (liveVideoInfo.getVideoStreamStatus() == 4) {
            Intent intent = new Intent(MyVideoActivity.this, EditVideoActivity.class);
            intent.putExtra("live_video_info_key", liveVideoInfo);
            startActivityForResult(intent, REQUEST_EDIT_VIDEO);
        } else {
            // The thumbnail is used only by the fallback ShareChoiseDialog, and falls back to
            // Uri.EMPTY when there is no screenshot.
            Uri thumbnailUrl = TextUtils.isEmpty(liveVideoInfo.getShareScreenshot()) ? Uri.EMPTY
                    : Uri.parse(liveVideoInfo.getShareScreenshot());
            String anchorName = " ";
            if (liveVideoInfo.getAnchorName() != null) {
                anchorName = liveVideoInfo.getAnchorName();
            }

            String shareVideoDesc = "";
            String shareUrl = "";
            String gameName = "";
            String videoTitle = " ";
            // Dot types 3 and 4 share the clip URL, formatted with the anchor and game names.
            // Other types share the video URL, formatted with the game name and title. If
            // formatting throws, the description remains the unformatted resource string.
            if(liveVideoInfo.getDotType() == 3 || liveVideoInfo.getDotType() == 4){
                shareUrl = SystemUtil.formatString(LiveVideoApi.CLIP_URL_FORMAT, liveVideoInfo.getResourceId());
                shareVideoDesc = getString(R.string.br_app_clip_shareword2);
                try {
                    if(liveVideoInfo.getGameName() != null){
                        gameName += liveVideoInfo.getGameName();
                    }
                    shareVideoDesc = SystemUtil.formatString(shareVideoDesc, anchorName, gameName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                shareVideoDesc = getString(R.string.br_video_sharecopywriting);
                shareUrl = SystemUtil.formatString(LiveVideoApi.VIDEO_URL_FORMAT, liveVideoInfo.getResourceId());
                try {
                    if(liveVideoInfo.getGameName() != null){
                        gameName += liveVideoInfo.getGameName();
                    }
                    if(liveVideoInfo.getTitle() != null){
                        videoTitle = "" + liveVideoInfo.getTitle();
                    }

                    shareVideoDesc = SystemUtil.formatString(shareVideoDesc, gameName, videoTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // When no IShareApi is available, the local share-choice dialog is built with the same
            // description and URL.
            IShareApi shareApi = BaseApi.getApi(IShareApi.class);
            if (shareApi != null){
                shareApi.showVideoShareDialog(this,shareUrl,anchorName,shareVideoDesc,liveVideoInfo);
            } else {
                DialogBuild.create(MyVideoActivity.this).setDialog(ShareChoiseDialog.class,
                        shareVideoDesc, "1", thumbnailUrl , MyVideoActivity.this , shareUrl , "video").show();
            }
        }
        // Reported on both branches, including the one that opens the editor.
        HashMap<String , String> params = new HashMap<String , String>();
        params.put("vid",liveVideoInfo.getId());
        params.put("gameid",String.valueOf(liveVideoInfo.getGameId()));
        params.put("platform", String.valueOf((int)(Math.random() * 7)));
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(),"myvideo_video_share_click",params);

    }

    @Override
    public void onDelete(final CutPointListRsp.LiveVideoInfo liveVideoInfo) {

        // The delete request is sent only on confirm. The dialog is dismissed right after
        // subscribing, without waiting. The item is removed from the adapter only on success; a
        // failure shows an error toast and keeps the item.
        DialogBuild.create(this).setDialog(TwoBtnMsgDialog.class).setMessage(R.string.br_app_clip_deletemakesure)
                .setConfirmText(R.string.br_app_clip_delete).setConfirmListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog baseDialog, View v) {
                MyVideoActivity.this.addDisposable(LiveVideoApi.deleteLiveVideo(String.valueOf(liveVideoInfo.getId()))
                        .subscribe(new Consumer<DelLiveVideoRsp>() {
                            @Override
                            public void accept(DelLiveVideoRsp response) throws Exception {
                                onDeleteSuccess(response);
                            }

                            private void onDeleteSuccess(DelLiveVideoRsp response) throws Exception {
                                adapter.removeVideo(liveVideoInfo);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onDeleteError(throwable);
                            }

                            private void onDeleteError(Throwable throwable) throws Exception {
                                ThrowbleTipsToast.handleError(throwable);
                            }
                        }));
                baseDialog.dismiss();
            }
        }).show();


        // This click event is reported when the dialog is shown, whether or not the user confirms.
        HashMap<String , String> params = new HashMap<String , String>();
        params.put("vid",liveVideoInfo.getId());
        params.put("gameid",String.valueOf(liveVideoInfo.getGameId()));
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(),"myvideo_video_delete_click",params);
    }

    /**
     * Opens the video through an implicit intent. Any exception from building or starting it,
     * including when no activity handles the action, is caught and printed.
     */
    private void launchPlayer(CutPointListRsp.LiveVideoInfo liveVideoInfo) {
        try {
            Intent intent = new Intent();
            intent.setAction(PLAYER_ACTION);
            Bundle data = new Bundle();
            data.putString(KEY_TITLE, liveVideoInfo.getTitle());
            data.putString(KEY_RESOURCE_ID, liveVideoInfo.getResourceId());
            data.putString(KEY_VIDEO_ADDRESS, liveVideoInfo.getVideoUrl());
            data.putInt(KEY_BUSINESS_TYPE, liveVideoInfo.getBusinessType());
            intent.putExtras(data);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(CutPointListRsp.LiveVideoInfo liveVideoInfo) {
        // Status 5 plays the video: the external player when running as the Nimo app, otherwise an
        // in-app dialog with the URL. Status 4 opens the editor. Any other status does nothing and
        // reports no event.
        if (liveVideoInfo.getVideoStreamStatus() == 5) {
            //已发布状态
            if (NimoAppUtil.getInstance().isNimoApp()) {
                launchPlayer(liveVideoInfo);
            } else {
                ShowVideoDialog.ShowVideoParam showVideoParam = new ShowVideoDialog.ShowVideoParam(liveVideoInfo.getVideoUrl());
                DialogBuild.create(this).setDialog(ShowVideoDialog.class , showVideoParam).show();
            }
            HashMap<String , String> params = new HashMap<String , String>();
            params.put("NO",String.valueOf((int)(adapter.getItemCount() * Math.random())));
            params.put("vid",liveVideoInfo.getId());
            params.put("gameid",String.valueOf(liveVideoInfo.getGameId()));

            params.put("type","published");
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(),"myvideo_video_click",params);
        } else if (liveVideoInfo.getVideoStreamStatus() == 4) {
            //未发布状态
            Intent intent = new Intent(MyVideoActivity.this, EditVideoActivity.class);
            intent.putExtra("live_video_info_key", liveVideoInfo);
            startActivityForResult(intent, REQUEST_EDIT_VIDEO);

            HashMap<String , String> params = new HashMap<String , String>();
            params.put("NO",String.valueOf((int)(adapter.getItemCount() * Math.random())));
            params.put("vid",liveVideoInfo.getId());
            params.put("gameid",String.valueOf(liveVideoInfo.getGameId()));

            params.put("type","unpublished");
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(),"myvideo_video_click",params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with data is handled. The returned item is set to status 5 before
        // updateVideo, so a following onShare takes the share branch instead of reopening the
        // editor.
        if (requestCode == REQUEST_EDIT_VIDEO) {
            if (resultCode == RESULT_OK && data != null) {
                CutPointListRsp.LiveVideoInfo liveVideoInfo = (CutPointListRsp.LiveVideoInfo) data.getSerializableExtra("live_video_info_key");
                if (liveVideoInfo != null) {
                    liveVideoInfo.setVideoStreamStatus(5);
                    adapter.updateVideo(liveVideoInfo);
                }
                boolean isShowShare = data.getBooleanExtra("is_show_share_key", false);
                if (isShowShare && liveVideoInfo != null) {
                    onShare(liveVideoInfo);
                }
            }

        }
    }

    /**
     * Reads the red-dot flag with a false default; initViews clears it whenever this activity is
     * opened.
     */
    public static boolean isShowRedDot() {
        return SharedPreferenceManager.getBoolean2("show_video_name",
                "show_myvideo_video_ren_key", false);
    }

    public static void startMyVideoActivity(Context context) {
        context.startActivity(new Intent(context, MyVideoActivity.class));
    }
}
