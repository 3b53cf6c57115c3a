/*
 * Shows a share panel of nine grid targets for a live room, a prize or pick-me card, an
 * H5-requested share or a recorded clip. It turns a tapped grid position into the matching
 * ShareUtil call. Clicks, results and cancels go to the tracker in the main process, or to the web
 * view as JSON otherwise. Callers build it with newInstance and must call the setters, above all
 * setShareType, setShareLink and setFromH5, before showing it, because onCreate reads them. For
 * clips, it plays the local file, requests upload info, captures a frame, saves it as an image and
 * uploads the clip; message-bus and LiveData callbacks then replay the remembered grid position
 * and close the panel. The item order from buildShareItems must stay in step with mapShareId,
 * performShare and trackSharePlatformClick, which all key on the same positions.
 */
package com.dallevex.nimo.livingroom.widget.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABShareContentHelper;
import com.dallevex.nimo.common.utils.ImageUtil;
import com.dallevex.nimo.common.utils.ShareDataTrack;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.widget.DemandAutoFrameLayout;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.event.ClipVideoEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ShareH5CallBackEvent;
import com.dallevex.nimo.event.ShareReportData;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.livingroom.viewmodel.ShareViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.ClipVideoTitleDialog;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ShareVideoInfo;
import com.dallevex.nimo.repository.living_room.bean.ShareVideoInfoResponse;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.SystemUI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareDialogFragment extends BaseDialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String TAG = "ShareDialogFragment";

    // share ids reported for each grid position
    private static final int SHARE_ID_FACEBOOK = 2;
    private static final int SHARE_ID_INSTAGRAM = 3;
    private static final int SHARE_ID_WHATSAPP = 1;
    private static final int SHARE_ID_LINE = 10;
    private static final int SHARE_ID_MESSENGER = 5;
    private static final int SHARE_ID_TWITTER = 7;
    private static final int SHARE_ID_SNAPCHAT = 4;
    private static final int SHARE_ID_DISCORD = 6;
    private static final int SHARE_ID_COPY = 8;

    /**
     * Panel kinds passed to setShareType; they choose the style, layout, grid items, shared image
     * and tracking labels. Some branches also compare shareType with the bare values 11 and 15,
     * which have no named constant here.
     */
    private static final int TYPE_SCREENSHOT = 1;
    private static final int TYPE_LOTTERY = 2;
    private static final int TYPE_PRIZE_LIST = 3;
    private static final int TYPE_PRIZE_LIST_ALT = 4;
    private static final int TYPE_CLICK = 5;
    private static final int TYPE_SHOW = 6;
    private static final int TYPE_VIDEO_CLIP = 7;//剪辑分享面板
    private static final int TYPE_H5_CALLBACK = 10;//H5调起原生分享
    private static final int TYPE_VIDEO_PAGE = 8;
    public static final int TYPE_ACTIVITY = 9;
    private Gson gson;

    /**
     * A value of 1 is tracked as a game room and 2 as a star show; any other value leaves the
     * liveroom key out of the tracking maps. For clips, createVideoClipView overwrites it from the
     * clip event.
     */
    private int liveRoomType;
    private boolean landscape;//是否横屏直播
    private ImageView closeView;
    private TextView awardDescView;
    private FrameLayout imageFrame;
    private ImageView screenshotView;
    private int mShareId;
    private Uri mShareImageUri;
    //上送日志的
    private String shareTag, shareUid;
    private String mShareContent = "";
    private String mShareLink = "";
    private String shareViewUrl;
    /**
     * Last tapped grid position, or -1 before any tap. The frame-saved and capture-finish
     * callbacks replay it through performShare, so a tap made while the clip is still uploading is
     * shared once the upload reports back.
     */
    private int selectedIndex = -1;
    private int pendingIndex;
    /**
     * Becomes true once the captured frame has been saved to an image URI. The video-upload-finish
     * message closes the panel only when this is already true.
     */
    private boolean frameReady = false;
    private boolean videoUploadFinished = false;
    /**
     * Content and file URIs of the saved captured frame. performShare uses them as image fallbacks
     * when neither a share image nor a share view URL is available.
     */
    private Uri captureUri;
    private Uri shareFileUri;
    private ShareContentBuilder contentBuilder;

    private TextView shareMoreView;
    private ImageView shareCloseView;
    private RelativeLayout imageContainer;

    private boolean isStarRoom;
    private long anchorId;
    private long roomId;
    private String videoId;
    private boolean clipUploaded = false;
    /**
     * Blocks a second uploadVideo request while one is pending. It is cleared when the
     * capture-finish message arrives, or when the info response has no upload URL.
     */
    private boolean uploading = false;

    private ClipVideoEvent clipEvent;
    private ShareVideoInfo shareVideoInfo;
    private boolean uploadRequested = false;

    /**
     * Set as soon as a clip upload starts, so that onDestroy leaves the local clip file in place.
     */
    private boolean keepClipFile = false;

    /**
     * Stays 0 until the title prompt is shown; it is 1 when the release button shows the prompt
     * and 2 when a grid tap shows it. Any non-zero value lets the next attempt go ahead with an
     * empty title.
     */
    private int titleDialogType = 0;

    private boolean titleEdited = false;

    /**
     * Feeds the notitle/title status tag sent with the upload request. The number suffix tells
     * whether the prompt appeared first.
     */
    private boolean titleDialogShown = false;

    private LivingRoomViewModel roomViewModel;
    private DataSource dataSource = new DataSource();

    DemandAutoFrameLayout playerLayout;

    EditText titleEdit;

    ImageView videoCloseView;
    private ShareViewModel shareViewModel;
    private GridView shareGrid;
    private SimpleAdapter shareAdapter;
    private View pickMeView;

    public boolean fromH5 = false;
    private WebViewManager webViewManager;
    /**
     * Id of the H5 request. Success callbacks with an id of 1 or more go through the shared view
     * model, and all others go through the event bus.
     */
    private int callbackId = 0;
    private String callbackData = "";
    /**
     * Set by the first success sent to H5. After that, sendCancelCallback stays silent, so H5 does
     * not also get a cancel status.
     */
    private boolean h5SuccessSent = false;

    /**
     * The flag is also stored in the arguments so onCreate can restore it after re-creation. When
     * no arguments are present, mainProcess keeps its default of true.
     */
    public static ShareDialogFragment newInstance(boolean mainProcess) {
        trackUserIdentity(mainProcess);
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("mainProcess", mainProcess);
        shareDialogFragment.setArguments(bundle);
        return shareDialogFragment;
    }

    private static void trackUserIdentity(boolean mainProcess) {
        if (mainProcess) {
            HashMap identityMap = new HashMap();
            identityMap.put("identity", "user");
            DataTrackerManager.getInstance().onEvent(LivingConstant.SHARE_PANEL_SHOW_EVENT, identityMap);
        }
    }

    /**
     * Defaults to 0, the plain live-room panel, when setShareType is never called.
     */
    private int shareType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // shareType is read here only once, for the style and the content builder, so setShareType
        // must be called before the fragment is created.
        if (shareType == TYPE_SHOW) {
            setStyle(STYLE_NORMAL, R.style.ShareDialog);
        } else {
            setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
        }

        roomViewModel = ViewModelProviders.of(this).get(LivingRoomViewModel.class);
        // The room view model is scoped to this fragment. The share view model is scoped to the
        // activity, so share callbacks posted to it reach other observers in the same activity.
        shareViewModel = ViewModelProviders.of(getActivity()).get(ShareViewModel.class);
        contentBuilder = new ShareContentBuilder(getActivity(), shareType);
        EventBusManager.register(this);
        Bundle bundle = getArguments();
        gson = new Gson();
        if (bundle != null) {
            mainProcess = bundle.getBoolean("mainProcess", true);
        }

        // Reports that the clip video upload has finished. The panel closes only once the captured
        // frame is also saved; otherwise the frame-saved callback checks its own flag and does the
        // closing.
        NiMoMessageBus.getInstance().with("messagebus_upload_video_finish", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (CommonViewUtil.isActivityDestroyed(getActivity()))
                    return;
                if (!isAdded())
                    return;

                videoUploadFinished = true;
                if (frameReady) {
                    dismissDialog();
                }
            }
        });

        // Result of the clip upload started by uploadClipVideo. On success, the remembered grid
        // tap is shared; on failure, the panel closes. A null value returns early and leaves the
        // uploading guard set.
        NiMoMessageBus.getInstance().with("messagebus_upload_video_capture_finish", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (CommonViewUtil.isActivityDestroyed(getActivity()))
                    return;
                if (!isAdded())
                    return;
                if (isSuccess == null)
                    return;

                if (isSuccess) {
                    LogUtil.d(TAG, "MESSAGEBUS_UPLOAD_VIDEO_CAPTURE_FINISH ");
                    clipUploaded = true;
                    if (selectedIndex > -1) {
                        performShare(selectedIndex);
                    }
                } else {
                    dismissDialog();
                }

                uploading = false;
            }
        });

        // Receives the responses that loadShareVideoInfo and getShareVideoInfo request. Only a
        // response carrying a pre-signed URL starts the frame capture and the upload.
        roomViewModel.shareVideoInfoData.observe(this, new Observer<ShareVideoInfoResponse>() {
            @Override
            public void onChanged(ShareVideoInfoResponse shareVideoInfoResponse) {
                if (CommonViewUtil.isActivityDestroyed(getActivity()))
                    return;
                if (!isAdded())
                    return;

                if (shareVideoInfoResponse == null) {
                    dismissDialog();
                    return;
                }

                // A response code of 15053 is shown as a share failure and closes the panel.
                if (String.valueOf(15053).equals(shareVideoInfoResponse.getCode())) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.share_fail));
                    dismissDialog();
                    return;
                }

                // No upload target is present, so the guard is cleared to allow a retry, but the
                // panel stays open.
                if (shareVideoInfoResponse.getData() == null || CommonUtil.isEmpty(shareVideoInfoResponse.getData().getPreSignUrl())) {
                    uploading = false;
                    return;
                }

                shareVideoInfo = shareVideoInfoResponse.getData();

                mShareLink = ShareUtil.buildVideoShareLink(shareVideoInfo.getResourceId());
                DemandPlayerManager.getInstance().captureFrame(0, 0, new NiMoCaptureFrameCallback() {
                    @Override
                    public void onCaptureFrame(Bitmap bitmap) {
                        LogUtil.e(TAG, "onCaptureFrame============");
                        // An unusable frame is replaced: game rooms (type 1) fall back to the
                        // pooled bitmap under the "CaptureFrame" key, and other rooms use a
                        // bundled drawable. If the replacement is unusable too, the share fails
                        // and the panel closes.
                        if (liveRoomType == 1) {
                            if (bitmap == null || bitmap.isRecycled() || bitmap.getByteCount() <= 0) {
                                bitmap = BitmapPoolUtil.getInstance().getBitmap("CaptureFrame");
                            }
                        } else {
                            if (bitmap == null || bitmap.isRecycled() || bitmap.getByteCount() <= 0) {
                                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_living_show_undercast);
                            }
                        }

                        if (bitmap == null || bitmap.isRecycled() || bitmap.getByteCount() <= 0) {
                            ToastUtil.showShort(ResourceUtils.getString(R.string.share_fail));
                            dismissDialog();
                            return;
                        }
                        // Both flags are reset before the asynchronous save and upload, so state
                        // from an earlier attempt cannot trigger a share or a close.
                        frameReady = false;
                        clipUploaded = false;
                        ImageUtil.saveBitmap(bitmap, new ImageUtil.OnUriReadyListener() {
                            @Override
                            public void onUriReady(Uri uri, Uri fileUri) {
                                LogUtil.d(TAG + "6", selectedIndex + " onUriReady:" + uri);
                                captureUri = uri;
                                shareFileUri = fileUri;
                                frameReady = true;
                                if (selectedIndex > -1) {
                                    performShare(selectedIndex);
                                }
                                // Closes only if the upload has already reported success.
                                // Otherwise the capture-finish message performs the share later.
                                if (clipUploaded)
                                    dismissDialog();
                            }
                        });

                        // The upload runs at the same time as the image save. Marking the clip as
                        // kept stops onDestroy from deleting the file the upload reads.
                        keepClipFile = true;
                        LivingMediaSessionManager.getInstance().uploadClipVideo(shareVideoInfo, bitmap, true);
                    }
                });

            }
        });

        // For H5 shares, the tag and uid are parsed from mShareLink, so setShareLink must be
        // called before onCreate for the show report to carry them.
        ShareDataTrack.reportShow(getShareTag(), getShareUid());
    }


    /**
     * Computed on first use and cached. An empty result, such as a link without a _from parameter,
     * is computed again on the next call.
     */
    private String getShareTag() {
        if (TextUtils.isEmpty(shareTag)) {
            if (!fromH5) {
                shareTag = ShareUtil.getShareFrom(shareType);
            } else {
                shareTag = UrlUtil.getQueryParameter(mShareLink, "_from");
            }

        }
        return shareTag;
    }

    /**
     * Users who are not logged in get an empty uid. Because the empty value is not cached, a later
     * call after login returns the real user id.
     */
    private String getShareUid() {
        if (TextUtils.isEmpty(shareUid)) {
            if (!fromH5) {
                if (UserMgr.getInstance().isLogged()) {
                    shareUid = String.valueOf(UserMgr.getInstance().getUserId());
                } else {
                    shareUid = "";
                }
            } else {
                shareUid = UrlUtil.getQueryParameter(mShareLink, "_shareuid");
            }
        }
        return shareUid;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Clip panels use their own layout and skip the close/more buttons, the lottery view and
        // the image preparation below.
        if (shareType == TYPE_VIDEO_CLIP) {
            view = createVideoClipView();
            setupShareGrid(view);
            return view;
        }

        int layoutId = landscape ? R.layout.share_dialog_land : R.layout.share_dialog_show;
        // The show type ignores landscape and always uses the show layout, with a transparent
        // window so the layout draws its own background.
        if (shareType == TYPE_SHOW) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            layoutId = R.layout.share_dialog_show;
        }
        view = LayoutInflater.from(getActivity()).inflate(layoutId, null, false);
        shareMoreView = view.findViewById(R.id.tv_share_more);
        shareCloseView = view.findViewById(R.id.imv_share_close);
        shareMoreView.setOnClickListener(this);
        shareCloseView.setOnClickListener(this);
        if (NightShiftManager.getInstance().isNightMode()) {
            shareCloseView.setImageResource(R.drawable.ic_room_close);
        }
        setupShareGrid(view);
        // Type 11 is the pick-me card, which is tracked as pick_me elsewhere in this class.
        if (shareType == 11) {
            setupPickMeView(view);
        }
        setupLotteryView(view);
        // Deferred with post, so it runs only after this view is returned and attached.
        // prepareShareImage renders the pick-me or prize views, which must exist by then.
        view.post(() -> prepareShareImage());
        return view;
    }

    /**
     * Hides the image container by default. setupPickMeView and setupLotteryView run after this
     * call and make it visible again, so this must come first.
     */
    private void setupShareGrid(final View view) {
        imageContainer = view.findViewById(R.id.rl_image_container);
        shareGrid = view.findViewById(R.id.grid_share);
        initGridView();
        setImageContainerVisibility(View.INVISIBLE);

    }

    private void setImageContainerVisibility(int visibility) {
        if (imageContainer != null)
            imageContainer.setVisibility(visibility);
    }

    private void setupPickMeView(View view) {
        setImageContainerVisibility(View.VISIBLE);
        pickMeView = view.findViewById(R.id.wrap_share_pick_me_pic);
        pickMeView.setVisibility(View.VISIBLE);
        screenshotView = view.findViewById(R.id.iv_screenshot);
        screenshotView.setImageResource(R.drawable.nm_pick_me_share_img_bg);
        // Only star rooms and portrait panels are resized. For example, if dip2px returns -120 for
        // -40dp, the container's bottom margin becomes -120 px, the card's top margin becomes -110
        // px, and the card is scaled to 90%.
        if (isStarRoom || !landscape) {
            if (SystemUI.getDisplayHeight() <= 1920) {
                int temp = DensityUtil.dip2px(getContext(), -40);
                ((RelativeLayout.LayoutParams) imageContainer.getLayoutParams()).bottomMargin = temp;
                ((RelativeLayout.LayoutParams) pickMeView.getLayoutParams()).setMargins(0, temp+10, 0, 0);
                pickMeView.setScaleX(0.9f);
                pickMeView.setScaleY(0.9f);
            } else {
                pickMeView.setScaleX(1.2f);
                pickMeView.setScaleY(1.2f);
            }
        }
        TextView pmWinnerTitle = view.findViewById(R.id.tv_pm_winner_title);
        TextView pmAwardName = view.findViewById(R.id.tv_pm_award_name);
        TextView pmAwardPickMeTitle = view.findViewById(R.id.tv_pm_title);
        TextView pmAwardMsg = view.findViewById(R.id.tv_pm_winner_msg);
        if (awardInfo != null) {
            pmWinnerTitle.setText(awardInfo.winnerTitle);
            pmAwardName.setText(awardInfo.awardName);
            pmAwardPickMeTitle.setText(awardInfo.pickMeTitle);
            pmAwardMsg.setText(awardInfo.winnerMsg);

            // The award name is also stored on the content builder's companion as the video name,
            // for use when shared text is built later.
            ShareContentBuilder.Companion.setVideoName(awardInfo.awardName);
        }

    }

    private void setupLotteryView(View view) {
        // Only the two prize-list types get the close button, the image frame and the award text.
        // prepareShareImage later renders this same frame to an image.
        if (shareType == TYPE_PRIZE_LIST || shareType == TYPE_PRIZE_LIST_ALT) {
            closeView = view.findViewById(R.id.iv_close);
            closeView.setOnClickListener(this::onCloseClick);
            imageFrame = view.findViewById(R.id.fl_image);
            imageFrame.setVisibility(View.VISIBLE);
            setImageContainerVisibility(View.VISIBLE);
            screenshotView = view.findViewById(R.id.iv_screenshot);
            screenshotView.setImageResource(R.drawable.bg_lottery_share);
            awardDescView = view.findViewById(R.id.tv_award_desc);
            awardDescView.setText(ShareUtil.getAwardDesc(awardInfo, getContext()));
        }
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    private View createVideoClipView() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.share_video_dialog, null, false);

        // The map copies anchorId and liveRoomType as they are before the clip event below
        // overwrites them, and the same map is used by the button handlers.
        HashMap identityMap = new HashMap();
        identityMap.put("anchor", "" + anchorId);
        identityMap.put("gameid", "" + liveRoomType);

        ClipVideoEvent event = clipEvent;
        // The room fields are filled from the event getters exactly as mapped here. Without an
        // event, no upload info is requested, and uploadVideo later finds neither info nor event.
        if (event != null) {
            anchorId = event.getStartTime();
            liveRoomType = event.getBitrate();
            roomId = event.getEndTime();
            isStarRoom = event.getMuted();

            // The A/B switch picks between two templates; one takes only the event's file path,
            // and the other takes the file path and cover path.
            if (ABShareContentHelper.Companion.getInstance().isEnabled("clip_share_content")) {
                mShareContent = String.format(ResourceUtils.getString(R.string.clip_share_content1), event.getFilePath());
            } else {
                mShareContent = String.format(ResourceUtils.getString(R.string.app_clip_shareword2), event.getFilePath(), event.getCoverPath());
            }

            if (mainProcess) {
                if (!isStarRoom)
                    DataTrackerManager.getInstance().onEvent(landscape ? "room_sharecard2_show" : "room_sharecard1_show", identityMap);
                else
                    DataTrackerManager.getInstance().onEvent("starroom_sharecard_show", identityMap);
            }

            // The response arrives on shareVideoInfoData; a response with a pre-signed URL starts
            // the capture-and-upload path at once.
            roomViewModel.loadShareVideoInfo(anchorId, roomId, "");
        }

        playerLayout = view.findViewById(R.id.nimo_player);
        titleEdit = view.findViewById(R.id.edt_title);
        titleEdit.setOnClickListener(this::onTitleClick);
        videoCloseView = view.findViewById(R.id.imv_video_close);
        videoCloseView.setOnClickListener(this);
        clipUploaded = false;

        // Switches from the action row to the share grid. Tracking treats any room type other than
        // 1 as a star room here, while other handlers decide by isStarRoom.
        view.findViewById(R.id.txt_to_share).setOnClickListener(v -> {
            uploadRequested = false;
            view.findViewById(R.id.llt_action).setVisibility(View.GONE);
            view.findViewById(R.id.flt_clip).setVisibility(View.VISIBLE);
            String gameId;
            if (liveRoomType != 1)
                gameId = "starroom_sharecard_share_click";
            else
                gameId = landscape ? "room_sharecard2_share_click" : "room_sharecard1_share_click";

            if (mainProcess)
                DataTrackerManager.getInstance().onEvent(gameId, identityMap);

        });

        view.findViewById(R.id.txt_release).setOnClickListener(v -> {
            // Uploads when a title exists or the prompt was already shown. On the first tap with
            // an empty title, only the prompt (type 1) appears; a second tap then uploads, even if
            // the title is still empty.
            if (titleEdited || titleDialogType != 0 || !CommonUtil.isEmpty(titleEdit.getText().toString())) {
                uploadRequested = true;
                LogUtil.e(TAG, "uploadVideo============");
                uploadVideo();
            } else {
                LogUtil.e(TAG, "ClipVideoTitleDialog============");
                titleDialogType = 1;
                new ClipVideoTitleDialog(getContext(), titleDialogType).show();
                titleDialogShown = true;
            }

            String gameId;
            if (liveRoomType != 1)
                gameId = "starroom_sharecard_post_click";
            else
                gameId = landscape ? "room_sharecard2_post_click" : "room_sharecard1_post_click";

            if (mainProcess)
                DataTrackerManager.getInstance().onEvent(gameId, identityMap);
        });

        // The player is attached here and detached in onDestroy. It plays only if a clip path
        // exists.
        DemandPlayerManager.getInstance().attachView(playerLayout);
        String clipVideoPath = LivingMediaSessionManager.getInstance().getClipVideoPath();
        if (!CommonUtil.isEmpty(clipVideoPath)) {
            dataSource.setSid(clipVideoPath);
            dataSource.setData(clipVideoPath);
            DemandPlayerManager.getInstance().play(dataSource);
        }

        return view;
    }

    /**
     * Without braces, the else belongs to the inner if. Both title-click events are therefore sent
     * only in the main process, and the keyboard opens in every case.
     */
    private void onTitleClick(View v) {
        if (mainProcess)
            if (!isStarRoom)
                DataTrackerManager.getInstance().onEvent(landscape ? "room_sharecard2_title_click" : "room_sharecard1_title_click", null);
            else
                DataTrackerManager.getInstance().onEvent("starroom_sharecard_title_click", null);

        setSoftInputVisible(titleEdit, true);
    }

    @Override
    public void onStart() {
        // The player binding happens only for clip panels. Any exception thrown while the dialog
        // starts is caught and printed, so it does not reach the caller.
        try {
            super.onStart();
            if (shareType == TYPE_VIDEO_CLIP) {
                DemandPlayerManager.getInstance().bindActivity(getActivity());
            }
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Playback is paused and resumed with the fragment, but only for clip panels, which are
        // the only panels that attach the player.
        super.onResume();
        if (shareType == TYPE_VIDEO_CLIP) {
            DemandPlayerManager.getInstance().resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (shareType == TYPE_VIDEO_CLIP) {
            DemandPlayerManager.getInstance().pause();
        }
    }

    /**
     * Hiding the keyboard and dismissing run as a task on NiMoLoaderManager. The cancel callback
     * is posted right away, unless a success has already been reported to H5.
     */
    private void dismissDialog() {
        NiMoLoaderManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (titleEdit != null) {
                    setSoftInputVisible(titleEdit, false);
                }
                if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
                    dismissAllowingStateLoss();
                }
            }
        });
        sendCancelCallback();
    }

    /**
     * Posts cancel status 2 with the last share id, but only for H5 callback panels whose success
     * was not already sent. Unlike sendH5Callback, it does not require callbackData.
     */
    private void sendCancelCallback() {
        LogUtil.logFormat("dq-pick-me", "PLATFORM_CALLBACK_CANCEL when dialog dismiss type=%s", shareType);
        if (shareType == TYPE_H5_CALLBACK && !h5SuccessSent) {
            //串回H5
            ShareH5CallBackEvent shareCallBackEvent = new ShareH5CallBackEvent(mShareId, callbackId, callbackData, 2);
            EventBusManager.post(shareCallBackEvent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The panel is sized and laid out for one orientation, so an orientation change closes it
        // instead of relayouting it.
        if (isOrientationChanged(getActivity())) {
            dismissDialog();
        }
    }

    /**
     * Runs when the dialog is cancelled rather than dismissed in code. Its way labels differ from
     * onClick: TYPE_CLICK maps to click, and unknown types map to default.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        //串回H5
        sendCancelCallback();
        super.onCancel(dialog);
        Map<String, String> shareMap = new HashMap<>();
        if (shareType == TYPE_CLICK) {
            shareMap.put("way", "click");
        } else if (shareType == TYPE_SCREENSHOT) { //截屏后的分享按钮
            shareMap.put("way", "screenshot_click");
        } else if (shareType == TYPE_LOTTERY) {
            shareMap.put("way", "lottery");
        } else if (shareType == TYPE_PRIZE_LIST) {
            shareMap.put("way", "lottery_award");
        } else if (shareType == TYPE_PRIZE_LIST_ALT) {
            shareMap.put("way", "lottery_award");
        } else if (shareType == 11) { //pick me抽奖活动
            shareMap.put("way", "pick_me");
        } else {
            shareMap.put("way", "default");
        }
        shareMap.put("type", "cancel");
        //显示此次直播的类型(手游直播/颜值直播)(Action)
        if (liveRoomType == 1) {
            shareMap.put("liveroom", "game");
        } else if (liveRoomType == 2) {
            shareMap.put("liveroom", "starshow");
        }

        if (mainProcess) {
            DataTrackerManager.getInstance().onEvent("live_share_up", shareMap);
            if (liveRoomType == 2) {
                DataTrackerManager.getInstance().onEvent("starshow_live_share_up", shareMap);
            }
        } else {
            JsNativeCallManager.getInstance().sendToWeb(webViewManager, gson.toJson(shareMap));
        }
        if (shareType == TYPE_LOTTERY) {
            Map<String, String> map = new HashMap<>();
            map.put("result", "fail");
            // Unboxing requires the lottery property to hold a Boolean. A true value is reported
            // as multinode.
            map.put("activity", ((Boolean) LivingRoomManager.getInstance().getLotteryMultiNode().getPropertiesValue()).booleanValue() ? "multinode" : "normal");
            if (mainProcess) {
                DataTrackerManager.getInstance().onEvent("live_prizelist_sharejoin", map);
            } else {
                JsNativeCallManager.getInstance().sendToWeb(webViewManager, gson.toJson(map));
            }
        } else if (shareType == TYPE_PRIZE_LIST) {
            Map<String, String> map = new HashMap<>();
            map.put("from", "" + LivingRoomManager.getInstance().getEnterFrom());
            map.put("result", "success");
            // The room info property must hold a RoomBean. A roomSort of 1 is reported as match,
            // and any other value as streamer.
            map.put("livetype", ((RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue()).getRoomSort() == 1 ? "match" : "streamer");
            if (mainProcess) {
                DataTrackerManager.getInstance().onEvent("live_prizelist_shareclick", map);
            } else {
                JsNativeCallManager.getInstance().sendToWeb(webViewManager, gson.toJson(map));
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the image prevents a reused fragment from sharing the previous panel's picture.
        mShareImageUri = null;
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
        if (captureUri != null) {
            LogUtil.d(TAG, "deleteUri:" + captureUri.toString());
        }

        // Clip panels release the player view. If no upload was started, they delete the local
        // clip on the loader thread, and any delete error is swallowed.
        if (shareType == TYPE_VIDEO_CLIP) {
            DemandPlayerManager.getInstance().detachView(playerLayout);
            String clipVideoPath = LivingMediaSessionManager.getInstance().getClipVideoPath();
            if (!keepClipFile && !CommonUtil.isEmpty(clipVideoPath)) {
                File file = new File(clipVideoPath);
                if (file.exists()) {
                    NiMoLoaderManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                file.delete();
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }
        }
    }

    private void initGridView() {
        // Clip panels always use the portrait item layout, even in landscape.
        int layoutId = landscape ? R.layout.share_item_layout_land : R.layout.share_item_layout;
        if (shareType == TYPE_VIDEO_CLIP)
            layoutId = R.layout.share_item_layout;

        // SimpleAdapter binds each map's "icon" and "title" keys to the item's icon and title
        // views, in the order of the two arrays.
        shareAdapter = new SimpleAdapter(getActivity(), buildShareItems(shareType), layoutId, new String[]{"icon", "title"}, new int[]{R.id.iv_share_icon, R.id.tv_share_title});
        shareGrid.setAdapter(shareAdapter);
        shareGrid.setOnItemClickListener(this);
    }

    /**
     * Returns nine items in a fixed order; positions 0 to 7 are the same for both kinds. Position
     * 8 saves the clip to the gallery on clip panels and copies the link on all others.
     */
    private static List<Map<String, Object>> buildShareItems(int shareType) {
        int[] icons;
        String[] titles;
        if (shareType == TYPE_VIDEO_CLIP) {
            icons = new int[]{
                    R.drawable.ic_share_facebook,
                    R.drawable.ic_share_ins,
                    R.drawable.ic_share_whatsapp,
                    R.drawable.ic_share_line,
                    R.drawable.ic_share_messenger,
                    R.drawable.ic_share_twitter,
                    R.drawable.ic_share_snapchat,
                    R.drawable.ic_share_discord,
                    R.drawable.ic_save_clip
            };
            titles = new String[]{
                    "Facebook",
                    "Instagram",
                    "WhatsApp",
                    "Line",
                    "Messenger",
                    "Twitter",
                    "Snapchat",
                    "Discord",
                    ResourceUtils.getString(R.string.app_clip_save)
            };
        } else {
            icons = new int[]{
                    R.drawable.ic_share_facebook,
                    R.drawable.ic_share_ins,
                    R.drawable.ic_share_whatsapp,
                    R.drawable.ic_share_line,
                    R.drawable.ic_share_messenger,
                    R.drawable.ic_share_twitter,
                    R.drawable.ic_share_snapchat,
                    R.drawable.ic_share_discord,
                    R.drawable.ic_share_copy
            };
            titles = new String[]{
                    "Facebook",
                    "Instagram",
                    "WhatsApp",
                    "Line",
                    "Messenger",
                    "Twitter",
                    "Snapchat",
                    "Discord",
                    ResourceUtils.getString(R.string.share_copy)
            };
        }
        List<Map<String, Object>> items = new ArrayList<>();
        // The loop counts by the icons array, so titles must have at least as many entries as
        // icons.
        for (int i = 0; i < icons.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("icon", icons[i]);
            item.put("title", titles[i]);
            items.add(item);
        }
        return items;
    }

    /**
     * This image is used for Instagram, WhatsApp and Twitter before any fallback. Pick-me and
     * prize panels overwrite it in prepareShareImage, and onDismiss clears it.
     */
    public void setShareImageUri(Uri shareImageUri) {
        mShareImageUri = shareImageUri;
        LogUtil.logFormat("dq-share", "set mShareImageUri=%s", mShareImageUri);
    }

    public void setShareViewUrl(String url) {
        shareViewUrl = url;
    }

    /**
     * Must be called before the fragment is created, since onCreate and onCreateView read it.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setShareContent(String shareContent) {
        this.mShareContent = shareContent;
    }

    /**
     * For H5 shares, the link also supplies the report tag and uid through its _from and _shareuid
     * query parameters.
     */
    public void setShareLink(String shareLink) {
        this.mShareLink = shareLink;
    }

    public void setFromH5(Boolean fromH5) {
        this.fromH5 = fromH5;
    }

    public void setCallbackId(int callbackId) {
        this.callbackId = callbackId;
    }

    public void setCallbackData(String callbackData) {
        this.callbackData = callbackData;
    }

    public void setAwardInfo(AwardInfo info) {
        this.awardInfo = info;
    }

    public void setLandscape(boolean value) {
        this.landscape = value;
    }

    public void setLiveRoomType(int value) {
        liveRoomType = value;
    }

    public void setWebViewManager(WebViewManager webViewManager) {
        this.webViewManager = webViewManager;
    }

    public void setClipEvent(ClipVideoEvent clipEvent) {
        this.clipEvent = clipEvent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_more:
                // The "more" button shares text through the system chooser. It reports success to
                // H5 under share id TYPE_ACTIVITY (9), the same id reportShareData sends.
                ShareUtil.shareBySystem(getActivity(), "text/*", ResourceUtils.getString(R.string.share_title), mShareContent, mShareLink, fromH5, shareType);
                sendH5Callback(TYPE_ACTIVITY, callbackData, 1);
                EventCenter shareEvent = new EventCenter<ShareReportData>(1022, new ShareReportData(TYPE_ACTIVITY, callbackId));
                EventBusManager.post(shareEvent);
                reportShareData();
            // The more case has no break, so it falls into this case and the panel closes after
            // the system share.
            case R.id.imv_share_close:
                dismissDialog();
                break;
            // Any other registered view, such as the clip panel's close button, counts as a
            // cancel. Here shareType 0 is labeled click, and unlisted types fall back to
            // lottery_award.
            default:
                Map<String, String> shareMap = new HashMap<>();
                if (shareType == 0) {
                    shareMap.put("way", "click");
                } else if (shareType == TYPE_SCREENSHOT) {
                    shareMap.put("way", "screenshot");
                } else if (shareType == TYPE_LOTTERY) {
                    shareMap.put("way", "lottery");
                } else if (shareType == TYPE_VIDEO_CLIP) {
                    shareMap.put("way", "video_clip");
                } else if (shareType == 11) { //pick me抽奖活动
                    shareMap.put("way", "pick_me");
                } else {
                    shareMap.put("way", "lottery_award");
                }
                shareMap.put("type", "cancel");
                //显示此次直播的类型(手游直播/颜值直播)(Action)
                if (liveRoomType == 1) {
                    shareMap.put("liveroom", "game");
                } else if (liveRoomType == 2) {
                    shareMap.put("liveroom", "starshow");
                }

                if (mainProcess) {
                    DataTrackerManager.getInstance().onEvent("live_share_up", shareMap);
                    if (liveRoomType == 2) {
                        DataTrackerManager.getInstance().onEvent("starshow_live_share_up", shareMap);
                    }
                } else {
                    JsNativeCallManager.getInstance().sendToWeb(webViewManager, gson.toJson(shareMap));
                }
                if (shareType == TYPE_LOTTERY) {
                    Map<String, String> map = new HashMap<>();
                    map.put("result", "fail");
                    map.put("activity", ((Boolean) LivingRoomManager.getInstance().getLotteryMultiNode().getPropertiesValue()).booleanValue() ? "multinode" : "normal");
                    if (mainProcess) {
                        DataTrackerManager.getInstance().onEvent("live_prizelist_sharejoin", map);
                    } else {
                        JsNativeCallManager.getInstance().sendToWeb(webViewManager, gson.toJson(map));
                    }
                } else if (shareType == TYPE_PRIZE_LIST) {
                    Map<String, String> map = new HashMap<>();
                    map.put("from", "" + LivingRoomManager.getInstance().getEnterFrom());
                    map.put("result", "success");
                    map.put("livetype", ((RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue()).getRoomSort() == 1 ? "match" : "streamer");
                    if (mainProcess) {
                        DataTrackerManager.getInstance().onEvent("live_prizelist_shareclick", map);
                    } else {
                        JsNativeCallManager.getInstance().sendToWeb(webViewManager, gson.toJson(map));
                    }
                }
                dismissDialog();
        }

    }

    /**
     * Does nothing unless this is an H5 callback panel with callbackData. Status 1 means success,
     * and other statuses are sent without setting the success flag.
     */
    private void sendH5Callback(int shareId, String callbackData, int status) {
        if (CommonUtil.isEmpty(callbackData) || this.shareType != TYPE_H5_CALLBACK) {
            return;
        }
        ShareH5CallBackEvent shareCallBackEvent = new ShareH5CallBackEvent(shareId, this.callbackId, callbackData, status);
        if (status == 1)
            h5SuccessSent = true;
        // Only successes with a callback id of 1 or more go to the activity-scoped view model;
        // cancels and failures, and successes without a positive id, go through the event bus.
        if (callbackId >= 1 && status == 1)
            shareViewModel.postShareCallback(shareCallBackEvent);
        else
            EventBusManager.post(shareCallBackEvent);
    }

    /**
     * Reports the "more" button as shareid 9, together with the from, screen and livetype values
     * built by buildTrackMap.
     */
    private void reportShareData() {
        Map map = buildTrackMap();
        map.put("shareid", "9");
        DataTrackerManager.getInstance().onEvent(LivingConstant.SHARE_CLICK_EVENT, map);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored before any branch, so an upload that finishes later can replay
        // the tap through performShare.
        selectedIndex = position;
        LogUtil.e(TAG, "dq-clip onItemClick share:" + selectedIndex);
        if (shareType == TYPE_VIDEO_CLIP) {
            // Position 8 on clip panels saves the clip instead of sharing. The copy runs on the
            // loader thread, and only the save click is tracked.
            if (position == 8) {
                Runnable runnable = () -> {
                    saveClipToGallery();
                };
                NiMoLoaderManager.getInstance().execute(runnable);

                if (mainProcess) {
                    HashMap identityMap = new HashMap();
                    identityMap.put("anchor", "" + anchorId);
                    identityMap.put("gameid", "" + liveRoomType);
                    if (!isStarRoom)
                        DataTrackerManager.getInstance().onEvent(landscape ? "room_sharecard2_save_click" : "room_sharecard1_save_click", identityMap);
                    else
                        DataTrackerManager.getInstance().onEvent("starroom_sharecard_save_click", identityMap);
                }
                return;
            }
            // The first share tap with no title shows the prompt (type 2) and shares nothing. Any
            // later tap goes ahead, because titleDialogType is no longer 0.
            if (!titleEdited && titleDialogType == 0 && CommonUtil.isEmpty(titleEdit.getText().toString())) {
                titleDialogType = 2;
                new ClipVideoTitleDialog(getContext(), titleDialogType).show();
                titleDialogShown = true;
                return;
            }
            // Before the upload finishes, this starts it instead. The stored selectedIndex then
            // drives the share from the upload callbacks.
            if (clipUploaded) {
                LogUtil.d(TAG, " hasUploadClip performClick===" + position);
                performShare(position);
            } else {
                LogUtil.d(TAG, " uploadVideo");
                uploadVideo();
            }
        } else {
            LogUtil.d(TAG, "no hasUploadClip performClick===" + position);
            performShare(position);
        }
    }


    /**
     * Copies the clip into the public DCIM/Camera folder under its own file name; for example,
     * a.mp4 becomes DCIM/Camera/a.mp4. The media scan makes it visible in the gallery.
     */
    private void saveClipToGallery() {
        String clipVideoPath = LivingMediaSessionManager.getInstance().getClipVideoPath();
        if (TextUtils.isEmpty(clipVideoPath)) {
            ToastUtil.showShort("no video");
            return;
        }
        File source = new File(clipVideoPath);
        String copyPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera/" + source.getName();
        File destination = new File(copyPath);
        boolean result = FileUtil.copyFile(source, destination);
        LogUtil.logFormat("dq-clip", "clipVideoPath=%s,copyFile2=%s", copyPath, result);

        // The scan runs even if the copy returned false. The toast depends only on whether the
        // scan returns a URI.
        MediaScannerConnection.scanFile(NiMoApplication.getContext(), new String[]{copyPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                LogUtil.logFormat("dq-clip", "path=%s,uri=%s", path, uri);
                if (uri != null) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.app_clip_saved));
                } else {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.app_clip_savefail));
                }
            }
        });
    }

    /**
     * There are two paths. If upload info was already received, a frame is captured and the upload
     * starts now. Otherwise, the info is requested, and the shareVideoInfoData observer starts the
     * capture and upload when it arrives.
     */
    private void uploadVideo() {
        if (uploading) {
            ToastUtil.showShort(ResourceUtils.getString(R.string.app_clip_repeat));
            return;
        }

        uploading = true;
        if (shareVideoInfo != null) {
            LogUtil.e(TAG, "shareVideoInfo != null");

            shareViewUrl = shareVideoInfo.getShareViewUrl();
            mShareLink = ShareUtil.buildVideoShareLink(shareVideoInfo.getResourceId());
            DemandPlayerManager.getInstance().captureFrame(0, 0, new NiMoCaptureFrameCallback() {
                @Override
                public void onCaptureFrame(Bitmap bitmap) {
                    LogUtil.e(TAG, "shareVideoInfo != null onCaptureFrame");
                    if (liveRoomType == 1) {
                        if (bitmap == null || bitmap.isRecycled() || bitmap.getByteCount() <= 0) {
                            bitmap = BitmapPoolUtil.getInstance().getBitmap("CaptureFrame");
                        }
                    } else {
                        if (bitmap == null || bitmap.isRecycled() || bitmap.getByteCount() <= 0) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_living_show_undercast);
                        }
                    }
                    if (bitmap == null || bitmap.isRecycled() || bitmap.getByteCount() <= 0) {
                        ToastUtil.showShort(ResourceUtils.getString(R.string.share_fail));
                        dismissDialog();
                        return;
                    }
                    frameReady = false;
                    clipUploaded = false;
                    ImageUtil.saveBitmap(bitmap, new ImageUtil.OnUriReadyListener() {
                        @Override
                        public void onUriReady(Uri uri, Uri fileUri) {
                            LogUtil.logFormat(TAG + "4", "contentUri=%s,fileUri=%s", uri, fileUri);
                            captureUri = uri;
                            frameReady = true;
                            if (selectedIndex > -1) {
                                performShare(selectedIndex);
                            }
                            // Unlike the observer's copy of this callback, this one stores no file
                            // URI and closes on the video-upload-finish flag instead of
                            // clipUploaded.
                            if (videoUploadFinished)
                                dismissDialog();
                        }
                    });


                    keepClipFile = true;
                    LivingMediaSessionManager.getInstance().uploadClipVideo(shareVideoInfo, bitmap, true);
                }
            });

        } else if (clipEvent != null) {
            String videoTitle = titleEdit.getText() + "";
            // The event's height value is divided by 1000 before it is sent; for example, 15000
            // becomes 15. The title text is passed for both text arguments.
            long bufferId = clipEvent.getHeight();
            long costTime = clipEvent.getStartTime();
            LogUtil.e(TAG, "shareVideoInfo == null getShareVideoInfo");
            roomViewModel.getShareVideoInfo(costTime, bufferId / 1000, liveRoomType, UserMgr.getInstance().getCurrentUser(), videoTitle, videoTitle);

            HashMap identityMap = new HashMap();
            // The status combines whether the title is empty with whether the prompt was shown
            // first: notitle1/title1 without the prompt, notitle2/title2 after it.
            if (CommonUtil.isEmpty(videoTitle) && titleDialogShown) {
                identityMap.put("status", "notitle2");
            } else if (CommonUtil.isEmpty(videoTitle) && !titleDialogShown) {
                identityMap.put("status", "notitle1");
            } else if (!CommonUtil.isEmpty(videoTitle) && titleDialogShown) {
                identityMap.put("status", "title2");
            } else if (!CommonUtil.isEmpty(videoTitle) && !titleDialogShown) {
                identityMap.put("status", "title1");
            }

            if (mainProcess)
                DataTrackerManager.getInstance().onEvent("usr/submit/title/publishframe", identityMap);
        }
    }

    private boolean mainProcess = true;
    private AwardInfo awardInfo;

    /**
     * Shares to the platform at the given grid position and then reports the tap. Results reach H5
     * and the result tracker through the consumer, which ShareUtil calls with true or false.
     */
    private void performShare(int position) {
        FragmentActivity activity = getActivity();

        // When the content builder is enabled, its text replaces any text set earlier, each time a
        // share is performed.
        if (contentBuilder.isEnabled()) {
            mShareContent = contentBuilder.buildContent();
        }

        // Callbacks can replay a tap after the panel has gone. A destroyed activity or a detached
        // fragment makes this method a no-op.
        if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
            if (!isAdded()) {
                return;
            }
            // mShareId must be set before prepareShareImage below, which picks the file URI when
            // the id is 7 (Twitter) and the content URI for all other ids.
            mShareId = mapShareId(position);

            Consumer<Boolean> consumer = new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    LogUtil.logFormat(TAG + "--", "performClick share =%s", aBoolean);
                    int status = aBoolean ? 1 : 2;
                    sendH5Callback(mShareId, callbackData, status);
                    // Positions are reported 1-based; for example, Twitter at position 5 is
                    // reported as "6".
                    ShareDataTrack.reportResult(getShareTag(), getShareUid(), String.valueOf(position + 1), aBoolean);
                }
            };

            trackSharePlatformClick(position);
            Map<String, String> shareMap = new HashMap<>();
            HashMap identityMap = new HashMap();
            identityMap.put("anchor", "" + anchorId);
            identityMap.put("gameid", "" + liveRoomType);
            if (shareType == TYPE_CLICK) {
                shareMap.put("way", "click");
            } else if (shareType == TYPE_SCREENSHOT) { //截屏后的分享按钮
                shareMap.put("way", "screenshot");
            } else if (shareType == TYPE_LOTTERY) {
                shareMap.put("way", "lottery");
            } else if (shareType == TYPE_PRIZE_LIST) {
                shareMap.put("way", "lottery_award");
            } else if (shareType == TYPE_PRIZE_LIST_ALT) {
                shareMap.put("way", "lottery_award");
            } else if (shareType == TYPE_VIDEO_CLIP) {
                shareMap.put("way", "video_clip");
            } else if (shareType == 11) { //pick me抽奖活动
                shareMap.put("way", "pick_me");
            } else {
                shareMap.put("way", "default");
            }

            //更新当前需要分享的图片路径
            prepareShareImage();
            LogUtil.infoFormat(TAG, "performClick=%s,mShareImageUri=%s,shareLink=%s,shareContent=%s", position, mShareImageUri, mShareLink, mShareContent);

            ShareDataTrack.reportClick(getShareTag(), String.valueOf(position + 1), getShareUid());

            if (position == 0) { //facebook
                shareMap.put("type", "facebook");
                identityMap.put("platform", "1");
                ShareUtil.shareToFacebook(getActivity(), mShareLink, new ShareUtil.ShareStatusCallBack() {
                    @Override
                    public void onSuccess() {
                        consumer.accept(true);
                        trackFacebookShare(liveRoomType);
                        HashMap<String, String> facebookMap = new HashMap<>();
                        facebookMap.put("result", "success");
                        if (liveRoomType == 1) {
                            facebookMap.put("liveroom", "game");
                        } else if (liveRoomType == 2) {
                            facebookMap.put("liveroom", "starshow");
                        }
                        if (mainProcess) {
                            DataTrackerManager.getInstance().onEvent("share_facebook_click", facebookMap);
                        } else {
                            JsNativeCallManager.getInstance().sendToWeb(webViewManager, gson.toJson(facebookMap));
                        }
                    }

                    @Override
                    public void onCancel() {
                        consumer.accept(false);
                        HashMap<String, String> facebookMap = new HashMap<>();
                        facebookMap.put("result", "cancel");
                        if (liveRoomType == 1) {
                            facebookMap.put("liveroom", "game");
                        } else if (liveRoomType == 2) {
                            facebookMap.put("liveroom", "starshow");
                        }
                        if (mainProcess) {
                            DataTrackerManager.getInstance().onEvent("share_facebook_click", facebookMap);
                        } else {
                            JsNativeCallManager.getInstance().sendToWeb(webViewManager, gson.toJson(facebookMap));
                        }
                    }

                    @Override
                    public void onFail() {
                        consumer.accept(false);
                        HashMap<String, String> facebookMap = new HashMap<>();
                        facebookMap.put("result", "fail");
                        if (liveRoomType == 1) {
                            facebookMap.put("liveroom", "game");
                        } else if (liveRoomType == 2) {
                            facebookMap.put("liveroom", "starshow");
                        }
                        if (mainProcess) {
                            DataTrackerManager.getInstance().onEvent("share_facebook_click", facebookMap);
                        } else {
                            JsNativeCallManager.getInstance().sendToWeb(webViewManager, gson.toJson(facebookMap));
                        }
                    }
                }, fromH5, shareType);
            } else if (position == 1) { //ins
                shareMap.put("type", "ins");
                identityMap.put("platform", "2");
                // Image sources are tried in order: the set share image, then the downloaded share
                // view URL, then the captured frame. With none of these, the share is sent with no
                // image.
                if (mShareImageUri != null) {
                    ShareUtil.shareToInstagram(getActivity(), mShareContent, mShareImageUri, mShareLink, fromH5, consumer, shareType);
                } else {
                    if (!CommonUtil.isEmpty(shareViewUrl)) {
                        ImageUtil.loadImage(shareViewUrl, new ImageUtil.OnUriReadyListener() {
                            @Override
                            public void onUriReady(Uri uri, Uri fileUri) {
                                LogUtil.logFormat(TAG + "3", "contentUri=%s,fileUri=%s", uri, fileUri);
                                ShareUtil.shareToInstagram(getActivity(), mShareContent, uri, mShareLink, fromH5, consumer, shareType);
                            }
                        });
                    } else if (captureUri != null) {
                        ShareUtil.shareToInstagram(getActivity(), mShareContent, captureUri, mShareLink, fromH5, consumer, shareType);
                    } else {
                        ToastUtil.showShort("Load Image Error");
                        ShareUtil.shareToInstagram(getActivity(), mShareContent,null, mShareLink, fromH5, consumer, shareType);
                    }
                }
            } else if (position == 2) { //whatsapp
                shareMap.put("type", "whatsapp");
                identityMap.put("platform", "3");
                if (mShareImageUri != null) {
                    ShareUtil.shareToWhatsApp(getActivity(), mShareContent, mShareImageUri, mShareLink, fromH5, consumer, shareType);
                } else {
                    if (!CommonUtil.isEmpty(shareViewUrl)) {
                        ImageUtil.loadImage(shareViewUrl, new ImageUtil.OnUriReadyListener() {
                            @Override
                            public void onUriReady(Uri uri, Uri fileUri) {
                                LogUtil.logFormat(TAG + "2", "contentUri=%s,fileUri=%s", uri, fileUri);
                                ShareUtil.shareToWhatsApp(getActivity(), mShareContent, uri, mShareLink, fromH5, consumer, shareType);
                            }
                        });
                    } else if (captureUri != null) {
                        ShareUtil.shareToWhatsApp(getActivity(), mShareContent, captureUri, mShareLink, fromH5, consumer, shareType);
                    } else {
                        ShareUtil.shareToWhatsApp(getActivity(), mShareContent, null, mShareLink, fromH5, consumer, shareType);
                    }
                }
            } else if (position == 3) { //line
                shareMap.put("type", "line");
                identityMap.put("platform", "4");
                ShareUtil.shareToLine(getActivity(), mShareContent, mShareLink, fromH5, consumer, shareType);
            } else if (position == 4) { //messenger
                shareMap.put("type", "messenger");
                identityMap.put("platform", "5");
                ShareUtil.shareToMessenger(getActivity(), mShareContent, mShareLink, fromH5, consumer, shareType);
            } else if (position == 5) { //twitter
                LogUtil.d("Xel.mShareActionType", shareType + " get");
                shareMap.put("type", "twitter");
                identityMap.put("platform", "6");
                if (mShareImageUri != null) {
                    ShareUtil.shareToTwitter(activity, mShareContent, mShareImageUri, mShareLink, fromH5, consumer, shareType);
                } else {
                    if (!CommonUtil.isEmpty(shareViewUrl)) {
                        ImageUtil.loadImage(shareViewUrl, new ImageUtil.OnUriReadyListener() {
                            @Override
                            public void onUriReady(Uri uri, Uri fileUri) {
                                LogUtil.logFormat(TAG + "1", "contentUri=%s,fileUri=%s", uri, fileUri);
                                // Twitter receives file URIs, not content URIs. On the fallback
                                // path the saved frame's file URI comes before its content URI.
                                ShareUtil.shareToTwitter(getActivity(), mShareContent, fileUri, mShareLink, fromH5, consumer, shareType);
                            }
                        });
                    } else if (shareFileUri != null) {
                        ShareUtil.shareToTwitter(getActivity(), mShareContent, shareFileUri, mShareLink, fromH5, consumer, shareType);
                    } else if (captureUri != null) {
                        ShareUtil.shareToTwitter(getActivity(), mShareContent, captureUri, mShareLink, fromH5, consumer, shareType);
                    } else {
                        ShareUtil.shareToTwitter(activity, mShareContent, null, mShareLink, fromH5, consumer, shareType);
                    }
                }
            } else if (position == 6) { //snapchat
                shareMap.put("type", "snapChat");
                identityMap.put("platform", "7");
                ShareUtil.shareToSnapchat(getActivity(), mShareContent, mShareLink, fromH5, consumer, shareType);
            } else if (position == 7) { //discord
                shareMap.put("type", "discord");
                identityMap.put("platform", "8");
                ShareUtil.shareToDiscord(getActivity(), mShareContent, mShareLink, fromH5, consumer, shareType);
            } else if (position == 8 && shareType != TYPE_VIDEO_CLIP) {
                shareMap.put("type", "copy");
                ShareUtil.copyShareLink(getActivity(), mShareLink, fromH5, shareType);
                consumer.accept(true);
                ToastUtil.showShortById(R.string.share_copy_toast);
            }
            // The clip platform event is sent only for positions 0 to 7, which are the ones that
            // set the platform key.
            if (shareType == TYPE_VIDEO_CLIP && identityMap.containsKey("platform")) {
                if (mainProcess) {
                    if (!isStarRoom)
                        DataTrackerManager.getInstance().onEvent(landscape ? "room_sharecard2_platform_click" : "room_sharecard1_platform_click", identityMap);
                    else
                        DataTrackerManager.getInstance().onEvent("starroom_sharecard_platform_click", identityMap);
                }
            } else if (shareType == TYPE_VIDEO_PAGE || shareType == 15) {
                if (mainProcess) {
                    identityMap.put("vid", videoId);
                    // For example, a landscape game room (type 1) reports fullscreen1, any other
                    // landscape room reports fullscreen2, and portrait reports notfullscreen.
                    identityMap.put("status", landscape ? liveRoomType == 1 ? "fullscreen1" : "fullscreen2" : "notfullscreen");
                    DataTrackerManager.getInstance().onEvent("usr/select/platform/videopage", identityMap);
                }
            }

            //显示此次直播的类型(手游直播/颜值直播)(Action)
            if (liveRoomType == 1) {
                shareMap.put("liveroom", "game");
            } else if (liveRoomType == 2) {
                shareMap.put("liveroom", "starshow");
            }

            if (mainProcess) {
                DataTrackerManager.getInstance().onEvent("live_share_up", shareMap);
                if (liveRoomType == 2) {
                    DataTrackerManager.getInstance().onEvent("starshow_live_share_up", shareMap);
                }
            } else {
                JsNativeCallManager.getInstance().sendToWeb(webViewManager, gson.toJson(shareMap));
            }
            if (shareType == TYPE_LOTTERY) {
                Map<String, String> map = new HashMap<>();
                map.put("result", "success");
                map.put("activity", ((Boolean) LivingRoomManager.getInstance().getLotteryMultiNode().getPropertiesValue()).booleanValue() ? "multinode" : "normal");
                if (mainProcess) {
                    DataTrackerManager.getInstance().onEvent("live_prizelist_sharejoin", map);
                } else {
                    JsNativeCallManager.getInstance().sendToWeb(webViewManager, gson.toJson(map));
                }
            } else if (shareType == TYPE_PRIZE_LIST) {
                Map<String, String> map = new HashMap<>();
                map.put("from", "" + LivingRoomManager.getInstance().getEnterFrom());
                map.put("result", "success");
                map.put("livetype", ((RoomBean) LivingRoomManager.getInstance().getRoomInfo().getPropertiesValue()).getRoomSort() == 1 ? "match" : "streamer");
                if (mainProcess) {
                    DataTrackerManager.getInstance().onEvent("live_prizelist_shareclick", map);
                } else {
                    JsNativeCallManager.getInstance().sendToWeb(webViewManager, gson.toJson(map));
                }
            }

            // Event 1022 carries the platform share id and the H5 callback id for other
            // subscribers. It is posted for every tap, whatever the share result.
            EventCenter shareEvent = new EventCenter<ShareReportData>(1022, new ShareReportData(mShareId, callbackId));
            EventBusManager.post(shareEvent);

        }
    }

    /**
     * Only pick-me (type 11) and prize-list panels render their card view to an image. For all
     * other types, mShareImageUri is left as the caller set it.
     */
    private void prepareShareImage() {
        boolean prizeReady = shareType == 11 ? true : false;
        boolean prizeDrawble = shareType == ShareDialogFragment.TYPE_PRIZE_LIST || shareType == ShareDialogFragment.TYPE_PRIZE_LIST_ALT ? true : false;
        if (prizeReady || prizeDrawble) {
            // The card is rendered only until both URIs exist. If the listener has not yet run
            // when the selection below executes, the chosen URI is still null.
            if (contentUri == null || fileUri == null) {
                //Uri监听
                ImageUtil.OnUriReadyListener listener = this::onShareUrisReady;
                Context context = getContext();
                if (prizeReady) {
                    ShareUtil.saveViewAsImage(pickMeView, context, listener);
                }
                if (prizeDrawble) {
                    ShareUtil.saveViewAsImage(imageFrame, context, listener);
                }
            }
            if (mShareId == 7) {
                mShareImageUri = fileUri;
            } else {
                mShareImageUri = contentUri;
            }
        }
        LogUtil.logFormat(TAG + "10", "mShareId=%s, mShareImageUri=%s", mShareId, mShareImageUri);
    }

    private Uri contentUri;
    private Uri fileUri;

    /**
     * Listener for the rendered card; it stores both URIs, which the next prepareShareImage call
     * then uses.
     */
    private void onShareUrisReady(Uri uri, Uri uri1) {
        contentUri = uri;
        fileUri = uri1;
        LogUtil.logFormat(TAG + "5", "OnUriReadyListener contentUri=%s，fileUri=%s", contentUri, fileUri);
    }


    /**
     * Reports a Facebook success as shareid 2 with screen and livetype. Outside the main process,
     * it sends the map to the web view instead.
     */
    private void trackFacebookShare(int liveRoomType) {
        HashMap map = new HashMap();
        if (getScreenType() != null)
            map.put("screen", getScreenType());
        map.put("livetype", liveRoomType == 1 ? "1" : "2");
        map.put("shareid", "2");
        if (mainProcess) {
            DataTrackerManager.getInstance().onEvent(LivingConstant.SHARE_SUCCESS_EVENT, map);
        } else {
            JsNativeCallManager.getInstance().sendToWeb(webViewManager, gson.toJson(map));
        }
    }

    /**
     * Sends two events per tap, in the main process only. The shareid values here match the
     * SHARE_ID constants that mapShareId uses; positions outside 0 to 8 get no platform or
     * shareid.
     */
    private void trackSharePlatformClick(int position) {
        if (mainProcess) {
            Map<String, String> map = new HashMap<>();
            Map reportMap = buildTrackMap();
            if (getScreenType() != null)
                map.put("screen", getScreenType());
            map.put("livetype", liveRoomType == 1 ? "1" : "2");

            switch (position) {
                case 0:
                    //facebook
                    reportMap.put("shareid", "2");
                    map.put("platform", "facebook");
                    break;
                case 1:
                    //ins
                    reportMap.put("shareid", "3");
                    map.put("platform", "ins");
                    break;
                case 2:
                    //whatsapp
                    reportMap.put("shareid", "1");
                    map.put("platform", "whatsapp");
                    break;
                case 3:
                    //line
                    reportMap.put("shareid", "10");
                    map.put("platform", "line");
                    break;
                case 4:
                    //messenger
                    reportMap.put("shareid", "5");
                    map.put("platform", "messenger");
                    break;
                case 5:
                    //twitter
                    reportMap.put("shareid", "7");
                    map.put("platform", "twitter");
                    break;
                case 6:
                    //snapchat
                    reportMap.put("shareid", "4");
                    map.put("platform", "snapChat");
                    break;
                case 7:
                    //discord
                    reportMap.put("shareid", "6");
                    map.put("platform", "discord");
                    break;
                case 8:
                    //copy
                    reportMap.put("shareid", "8");
                    map.put("platform", "copy");
                    break;
            }
            DataTrackerManager.getInstance().onEvent("live_share_click", map);
            DataTrackerManager.getInstance().onEvent(LivingConstant.SHARE_CLICK_EVENT, reportMap);
        }
    }

    /**
     * Game rooms report "2" in landscape and "1" in portrait. Star shows always report "2", and
     * other room types return null, so callers leave out the screen key.
     */
    private String getScreenType() {
        String type = null;
        if (liveRoomType == 1) {
            // The landscape property must hold a Boolean; unboxing a null value would throw.
            boolean horizontal = (Boolean) LivingRoomManager.getInstance().getIsLandscape().getPropertiesValue();
            type = horizontal ? "2" : "1";
        } else if (liveRoomType == 2) {
            type = "2";
        }
        return type;
    }

    /**
     * The from value groups the panel types: lottery and prize types are draw, screenshot is
     * picture, activity is activity, clip and video page types are video, and all others are live.
     */
    private Map buildTrackMap() {
        Map map = new HashMap();
        map.put("livetype", liveRoomType == 1 ? "1" : "2");

        if (shareType == TYPE_LOTTERY || shareType == TYPE_PRIZE_LIST || shareType == TYPE_PRIZE_LIST_ALT) {
            map.put("from", "draw");
        } else if (shareType == TYPE_SCREENSHOT) {
            map.put("from", "picture");
        } else if (shareType == TYPE_ACTIVITY) {
            map.put("from", "activity");
        } else if (shareType == TYPE_VIDEO_CLIP || shareType == TYPE_VIDEO_PAGE || shareType == 15) {
            map.put("from", "video");
        } else {
            map.put("from", "live");
        }

        if (getScreenType() != null)
            map.put("screen", getScreenType());
        map.put("livetype", liveRoomType == 1 ? "1" : "2");

        return map;
    }

    /**
     * Converts a grid position to the reported share id; for example, position 2 (WhatsApp) gives
     * 1. Positions outside 0 to 8 fall back to TYPE_ACTIVITY (9).
     */
    private int mapShareId(int position) {
        int shareId;
        switch (position) {
            case 0:
                shareId = SHARE_ID_FACEBOOK;
                break;
            case 1:
                shareId = SHARE_ID_INSTAGRAM;
                break;
            case 2:
                shareId = SHARE_ID_WHATSAPP;
                break;
            case 3:
                shareId = SHARE_ID_LINE;
                break;
            case 4:
                shareId = SHARE_ID_MESSENGER;
                break;
            case 5:
                shareId = SHARE_ID_TWITTER;
                break;
            case 6:
                shareId = SHARE_ID_SNAPCHAT;
                break;
            case 7:
                shareId = SHARE_ID_DISCORD;
                break;
            case 8:
                shareId = SHARE_ID_COPY;
                break;
            default:
                shareId = TYPE_ACTIVITY;
        }
        return shareId;
    }

    /**
     * Single-method callback passed to ShareUtil, which reports through it whether a platform
     * share succeeded.
     */
    public interface Consumer<T> {
        void accept(T t);
    }

}
