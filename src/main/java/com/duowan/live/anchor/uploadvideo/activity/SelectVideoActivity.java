/*
 * Lets the user pick one video, turns it into a local file path, extracts its media info and hands
 * it to the editor, the compile screen or an event. When SysUtil reports an Android 13 target it
 * launches the system photo picker; otherwise it requests storage permission and starts an
 * ACTION_GET_CONTENT chooser with request code 0. A picked Uri is resolved to a path, copied into
 * the cache dir on a worker thread from Android 10 on, checked for existence and suffix, extracted
 * with HYVideoEditMediaExtractor, and routed by CropFromInfo.comeFrom. isLoading blocks Back
 * during that work, and the loading dialog is driven through LoadDelayHelper callbacks that hop
 * onto the main thread.
 */
package com.duowan.live.anchor.uploadvideo.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.auk.util.L;
import com.duowan.hyvideosdk.extrator.HYVideoEditMediaExtractSetting;
import com.duowan.hyvideosdk.extrator.HYVideoEditMediaExtractor;
import com.duowan.hyvideosdk.extrator.HYVideoEditMediaInfo;
import com.duowan.live.anchor.uploadvideo.VideoConstant;
import com.duowan.live.anchor.uploadvideo.VideoStartActivity;
import com.duowan.live.anchor.uploadvideo.base.BaseFragmentActivity;
import com.duowan.live.anchor.uploadvideo.data.VideoProperties;
import com.duowan.live.anchor.uploadvideo.event.VideoEditInterface;
import com.duowan.live.anchor.uploadvideo.helper.UploadVideoHelper;
import com.duowan.live.anchor.uploadvideo.info.CropFromInfo;
import com.duowan.live.anchor.uploadvideo.sdk.HyPlayerContext;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.IMetadataRetriever;
import com.duowan.live.anchor.uploadvideo.sdk.utils.UriUtils;
import com.duowan.live.anchor.uploadvideo.util.SysUtil;
import com.duowan.live.anchor.uploadvideo.util.ThemeUtil;
import com.duowan.live.anchor.uploadvideo.util.TimelineUtil;
import com.duowan.live.anchor.uploadvideo.util.VeFileUtils;
import com.duowan.live.anchor.uploadvideo.util.VideoReportUtil;
import com.duowan.live.anchor.uploadvideo.widget.LoadDelayHelper;
import com.duowan.live.anchor.uploadvideo.widget.VeLoadingDialog;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.dallevex.live.sdk.result.PickVisualMedia;
import com.dallevex.live.sdk.result.PickVisualMediaRequest;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.permissions.Action;
import com.dallevex.permissions.AndPermissions;
import com.dallevex.svkit.basic.utils.BitmapUtils;
import com.dallevex.svkit.edit.SvTimeline;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SelectVideoActivity extends BaseFragmentActivity implements LoadDelayHelper.ILoadingCallback{
    /**
     * Read from saved state or the intent bundle; stays null when neither holds it, which sends
     * the extracted media down the same path as comeFrom 15.
     */
    private CropFromInfo mCropFromInfo;
    /**
     * True while a copy or extraction is in flight; onBackPressed reads it.
     */
    private boolean isLoading = false;
    private VeLoadingDialog mLoadingDialog;
    private LoadDelayHelper mLoadDelayHelper;

    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires; a null Uri means the picker was closed without a choice.
     */
    private final ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher = registerForActivityResult(new PickVisualMedia(), uri -> onPickResult(uri));

    /**
     * The dialog and isLoading are set on the calling thread before the worker starts; the path
     * lookup also runs here, and only the copy is moved off the main thread.
     */
    private void onVideoUriPicked(Uri uri) {
        showLoadingDialog();
        isLoading = true;
        String filePath = UriUtils.getPathFromUri(this, uri);
        ThreadPoolUtil.executorAsync(() -> copyVideoFile(filePath, uri));
    }

    private String getStoragePermission() {
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * A non-null saved state wins even if it lacks the key, in which case mCropFromInfo becomes
     * null; otherwise the "bundle" extra from VideoStartActivity.goSelectVideo is used. A failure
     * to unparcel shows the track-view error toast and finishes.
     */
    private void readCropInfo(Bundle savedInstanceState) {
        try {
            Bundle bundle = savedInstanceState;
            if (bundle == null && getIntent() != null) {
                bundle = getIntent().getBundleExtra("bundle");
            }
            if (bundle != null) {
                mCropFromInfo = (CropFromInfo) bundle.getParcelable("crop_from_info");
            }
        }catch (Exception e){
            L.error("SelectVideoActivity",e);
            ArkToast.show(com.duowan.live.anchor.videoedit.impl.R.string.ve_draft_init_track_view_error);
            finish();
        }
    }

    private void onCopyVideoSuccess(String filePath, long fileSize) {
        addVideoFile(filePath, fileSize);
    }

    /**
     * Uses the cache copy's path and its length after copying.
     */
    private void onCopyFileSuccess(File file) {
        addVideoFile(file.getAbsolutePath(), file.length());
    }

    /**
     * A failed copy reports size 0, so for a video isEmptyTimeline becomes true whenever
     * VideoProperties.fileSizeLimit is positive, e.g. 0 < 5000000.
     */
    private void onCopyFailed(String filePath) {
        addVideoFile(filePath, 0);
    }

    /**
     * Runs on a worker thread and reports back by posting to the main handler. Up to Android 9 the
     * resolved path is used as it is, with its current length. From Android 10 the Uri content is
     * streamed in 1024-byte chunks into cacheDir under the same file name, replacing any earlier
     * copy with that name. Any exception, including new File throwing on a null path, posts
     * onCopyFailed with the original path.
     */
    private void copyVideoFile(String filePath,Uri uri) {
        InputStream is = null;
        OutputStream os = null;
        try {
            File mediaFile = new File(filePath);
            String mMediaName = mediaFile.getName();
            long fileSize = mediaFile.length();
            // 安卓10以下，不用管防分区跟范围存储 直接用
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                ArkValue.gMainHandler.post(() -> onCopyVideoSuccess(filePath, fileSize));
                return;
            }
            is = getApplication().getContentResolver().openInputStream(uri);

            File cacheFile = new File(getApplication().getCacheDir() + File.separator + mMediaName);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
            os = new FileOutputStream(cacheFile);

            byte[] buf = new byte[1024];
            int len = 0;
            // read returns -1 at end of stream; the > 0 test also stops on a zero-length read.
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
            ArkValue.gMainHandler.post(() -> onCopyFileSuccess(cacheFile));
        } catch (Exception e) {
            L.error("SelectVideoActivity", "copyFile error:", e);
            ArkValue.gMainHandler.post(() -> onCopyFailed(filePath));
        } finally {
            VeFileUtils.closeQuietly(is);
            VeFileUtils.closeQuietly(os);
        }
    }

    private void onPickResult(Uri uri) {
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        if (uri != null) {
            onVideoUriPicked(uri);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode != RESULT_OK){
            finish();
            return;
        }
        if (requestCode == 0) {
            if (data == null) {
                finish();
                return;
            }
            onVideoUriPicked(data.getData());
        } else if (requestCode == 104) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is blocked while the video is being copied or its media info extracted.
        if (isLoading) {
            ArkToast.show(com.duowan.live.anchor.videoedit.impl.R.string.ve_loading);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Also bails out when video editing is switched off in VideoConstant; both cases log the
        // same message.
        if (ArkValue.gContext == null || !VideoConstant.enableVideoEdit) {
            L.error("base api need init");
            finish();
        } else {
            ThemeUtil.setImmersiveStatusBar(this, true);
            readCropInfo(savedInstanceState);

            if(SysUtil.INSTANCE.isTargetingAndroid13(this)){
                pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(PickVisualMedia.VideoOnly.INSTANCE)
                        .build());
            }
            else {
                AndPermissions.request().runtime().permission(getStoragePermission()).onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("video/*");
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent, 0);
                        } catch (Exception e) {
                            ArkToast.show(R.string.ve_storage_permissions_denied);
                            L.error("SelectVideoActivity", e);
                            finish();
                        }
                    }
                }).onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        ArkToast.show(R.string.ve_storage_permissions_denied);
                        finish();
                    }
                }).start();
            }

        }
    }

    @Override
    public void onDestroy() {
        // Dismisses directly, without the isActivityInvalid check that dismissLoading applies.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so that readCropInfo restores it after recreation, ahead of the intent bundle.
        outState.putParcelable("crop_from_info", mCropFromInfo);
        super.onSaveInstanceState(outState);
    }

    public void showLoadingDialog() {
        setLoading(true);
    }

    /**
     * Goes through startLoadDelay with zero delay, so the dialog appears through LoadDelayHelper's
     * onLoad callback rather than being shown here.
     */
    public void setLoading(boolean isLoading){
        startLoadDelay(isLoading, 0);
    }

    private void onVideoTooShort() {
        // Clears isLoading before finishing so Back is no longer blocked.
        ArkToast.show(R.string.ve_video_min_limit);
        isLoading = false;
        finish();
    }

    /**
     * Runs on the main thread after onMediaInfoReady and receives the comeFrom 15 info built
     * there, not the field. For a non-empty timeline goVideoEditWithMedia loads the clip from
     * metaInfo here; in the empty case the timeline was already loaded in onMediaInfoReady.
     */
    private void onVideoHandled(boolean isEmptyTimeline, String path, CropFromInfo mCropFromInfo, String travelPath, String sourceName, String extraInfo, IMetadataRetriever.MediaInfo metaInfo, boolean isImage, HYVideoEditMediaExtractor audioExtract) {
        if(isEmptyTimeline){
            //空轨道时   直接到拼接页面
            VideoStartActivity.goVideoCompile(this,path);
        }
        else {
            VideoStartActivity.goVideoEditWithMedia(SelectVideoActivity.this, path, mCropFromInfo,
                    travelPath, sourceName, extraInfo, metaInfo, isImage);
        }
        // On this path the extractor is released here, after navigating. The comeFrom 9 path
        // releases it itself.
        audioExtract.release();
        hideLoading();
        finish();
    }

    /**
     * Used when comeFrom is 9: instead of opening an editor, it posts an AddClipInfo event through
     * ArkUtils.send with the original CropFromInfo and two 0L values, then closes.
     */
    private void sendAddClipInfo(String path, String travelPath, String sourceName, String extraInfo) {
        ArkUtils.send(new VideoEditInterface.AddClipInfo(path,
                mCropFromInfo,0L,0L,travelPath, sourceName, extraInfo));
        hideLoading();
        finish();
    }

    /**
     * Called from the extractor's callback and may run off the main thread, so UI work is posted
     * to the main handler. A video shorter than 100 is rejected; a non-null info whose comeFrom is
     * not 15 just closes, sending AddClipInfo first when comeFrom is 9; a null info or comeFrom 15
     * goes on to build metadata and open the next screen. Every route releases the extractor once,
     * on the main thread.
     */
    private void onMediaInfoReady(boolean isImage, String path, String sourceName, boolean isEmptyTimeline, String travelPath, String extraInfo, HYVideoEditMediaExtractor audioExtract, HYVideoEditMediaInfo mediaInfo) {
        // Images skip the length check; a video whose duration is 80 is rejected, one of 100
        // passes.
        if(!isImage && mediaInfo.getDuration() <  100L){
            L.info("SelectVideoActivity", "onAddVideoFinish mediaInfo.duration="+mediaInfo.getDuration());
            ArkValue.gMainHandler.post(() -> { audioExtract.release(); onVideoTooShort(); });
            return;
        }
        ArkValue.gMainHandler.post(() -> showLoadingDialog());
        L.info("SelectVideoActivity", "onAddVideoFinish path:" + path + ", mediaInfo:" + mediaInfo);
        if (mCropFromInfo != null && mCropFromInfo.comeFrom != 15) {
            isLoading = false;
            if (mCropFromInfo.comeFrom == 9) {
                ArkValue.gMainHandler.post(() -> { audioExtract.release(); sendAddClipInfo(path, travelPath, sourceName, extraInfo); });
            } else {
                ArkValue.gMainHandler.post(() -> { audioExtract.release(); hideLoading(); finish(); });
            }
            return;
        }
        IMetadataRetriever.MediaInfo metaInfo = new IMetadataRetriever.MediaInfo();
        metaInfo.duration = mediaInfo.getDuration();
        metaInfo.width = mediaInfo.getWidth();
        metaInfo.height = mediaInfo.getHeight();
        metaInfo.isPortrait = mediaInfo.isPortrait();
        metaInfo.isImage = mediaInfo.isImg();
        metaInfo.title = mediaInfo.getTitle();
        VideoReportUtil.reportVideoSelect(sourceName);
        // Shadows the field: on this path the next screen always receives a fresh comeFrom 15
        // info, not the one read in readCropInfo.
        CropFromInfo mCropFromInfo = new CropFromInfo();
        mCropFromInfo.setComeFrom(15);
        // In the empty-timeline case the shared timeline is loaded here, before posting, and its
        // setup time is logged; onVideoHandled then opens the compile screen instead of loading
        // the clip again.
        if (isEmptyTimeline) {
            long beginTime = System.currentTimeMillis();
            TimelineUtil.replaceTimelineWithMediaInfoParams(path, mCropFromInfo.resourceKind, travelPath, sourceName, extraInfo, metaInfo, isImage);
            //创建空轨道
            SvTimeline timeline = HyTimelineUtil.createDefaultTimeline();
            HyPlayerContext.getPlayerContext().bindTimeLineToSvPlayerWindow(null, timeline);
            L.info("SelectVideoActivity", "selectVideo createTimeline cost:" + (System.currentTimeMillis() - beginTime));
        }
        isLoading = false;
        ArkValue.gMainHandler.post(() -> onVideoHandled(isEmptyTimeline, path, mCropFromInfo, travelPath, sourceName, extraInfo, metaInfo, isImage, audioExtract));
    }

    /**
     * Uses extract type 1 for files BitmapUtils treats as images and 2 for everything else, then
     * starts an asynchronous extraction whose result goes to onMediaInfoReady.
     */
    private void extractVideoInfo(String sourceName, String path, String travelPath, String extraInfo, long fileSize) {
        L.info("SelectVideoActivity", "onAddVideoFinish videoPath " + path + ",travelPath " + travelPath);
        HYVideoEditMediaExtractSetting setting = new HYVideoEditMediaExtractSetting();
        setting.setFilePath(path);
        boolean isImage = false;
        if (!BitmapUtils.isImageFile(path)) {
            L.info("SelectVideoActivity", "onAddVideoFinish BitmapUtils.isVideoFile......");
            setting.setExtractType(2);
        } else {
            L.info("SelectVideoActivity", "onAddVideoFinish BitmapUtils.isImageFile......");
            isImage = true;
            setting.setExtractType(1);
        }

        HYVideoEditMediaExtractor audioExtract = new HYVideoEditMediaExtractor(setting);
        long sizeLimit;
        // Fixed before extraction starts: true only for a non-image below a positive limit. With a
        // limit of 50000000 a 10000000-byte video gives true; a limit of 0, or any image, gives
        // false.
        boolean isEmptyTimeline = !isImage && (sizeLimit = VideoProperties.fileSizeLimit) > 0L && fileSize < sizeLimit;
        final boolean finalIsImage = isImage;
        // Set again because addVideoFile cleared it just before calling here.
        isLoading = true;
        audioExtract.extract(mediaInfo -> onMediaInfoReady(finalIsImage, path, sourceName, isEmptyTimeline, travelPath, extraInfo, audioExtract, mediaInfo));
    }

    /**
     * Shared landing point for all three copy outcomes, on the main thread. It hides the dialog
     * and clears isLoading first, so a missing or empty path shows the no-file toast and leaves
     * the screen open, while an existing file with an unsupported suffix shows the format toast
     * and closes it. Valid files are extracted with the local gallery label as source name and no
     * travel path or extra info.
     */
    private void addVideoFile(String filePath, long fileSize) {
        hideLoading();
        isLoading = false;
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            if(UploadVideoHelper.isMediaSuffix(UploadVideoHelper.getSuffix(filePath))){
                extractVideoInfo(getString(R.string.ve_local_gallery),filePath, null, null,fileSize);
            }
            else{
                ArkToast.show(com.duowan.live.anchor.videoedit.impl.R.string.ve_no_support_the_video_format);
                finish();
            }
        } else {
            ArkToast.show(com.duowan.live.anchor.videoedit.impl.R.string.ve_no_file);
        }
    }

    private void dismissLoading() {
        // Keeps the dialog object so showLoading can reuse it; skipped once the activity is
        // finishing or destroyed.
        if (mLoadingDialog != null) {
            if (!isActivityInvalid()) {
                mLoadingDialog.dismiss();
            }
        }
    }


    private void showLoading(boolean isShowing) {
        // Created lazily as non-cancelable and reused afterwards; the object is created even when
        // the activity is no longer valid, but it is then not shown.
        if (mLoadingDialog == null) {
            mLoadingDialog = new VeLoadingDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        if (!isActivityInvalid()) {
            mLoadingDialog.showLoading(isShowing);
        }
    }

    @Override
    public void onLoad(boolean isShowing) {
        if (isActivityInvalid()) {
            return;
        }
        if(Looper.myLooper() == Looper.getMainLooper()){
            showLoading(isShowing);
        }
        else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoading(isShowing);
                }
            });
        }
    }

    public void hideLoading() {
        // On a finishing or destroyed activity this returns before the delay helper is cancelled.
        if (isActivityInvalid()) {
            return;
        }
        if (mLoadDelayHelper != null) {
            mLoadDelayHelper.cancel();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismissLoading();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            });
        }
    }

    public boolean isActivityInvalid() {
        if (isFinishing()) {
            return true;
        }
        if (isDestroyed()) {
            return true;
        }
        return false;
    }

    /**
     * Synchronized on the activity so concurrent callers create only one LoadDelayHelper, with
     * this activity as its callback; each call forwards the show flag and the delay, which is zero
     * when it comes from setLoading.
     */
    public synchronized void startLoadDelay(boolean isShowing, long millis) {
        if (mLoadDelayHelper == null) {
            mLoadDelayHelper = new LoadDelayHelper();
            mLoadDelayHelper.setCallback(this);
        }
        mLoadDelayHelper.loadWithDelay(isShowing, millis);
    }
}
