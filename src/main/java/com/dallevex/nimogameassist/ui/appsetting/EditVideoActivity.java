/*
 * Lets the user preview a recorded live video clip, set its title and publish it. The clip's
 * LiveVideoInfo arrives as a Serializable extra, so markActivityCalled has to run before
 * initViews, which reads it to load the video URI and to fill statistics events. The VideoView
 * loops the clip: onPrepared starts it and onCompletion restarts it. Publishing sends the resource
 * id and title through LiveVideoApi.updateStatus. On success it posts
 * MyVideoActivity.UpdateLiveVideoState on the bus and returns the info and the share flag to the
 * caller as the activity result. The back button and the back key both go through a confirm dialog
 * before closing.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.response.CutPointListRsp;
import com.dallevex.nimogameassist.bean.response.UpdateStatusActivelyRsp;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.TwoBtnMsgDialog;
import com.dallevex.nimogameassist.livevideo.LiveVideoApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class EditVideoActivity extends BaseAppCompatActivity implements OnCompletionListener,OnPreparedListener {

    /**
     * Used both to read the incoming clip and to return it in the result intent, together with
     * IS_SHOW_SHARE_KEY.
     */
    public static final String LIVE_VIDEO_INFO_KEY = "live_video_info_key";
    public static final String IS_SHOW_SHARE_KEY = "is_show_share_key";
    private static final int MAX_TITLE_LENGTH = 30;

    /**
     * Null when the caller sent no extra; the click handlers then skip statistics, and
     * publishVideo does nothing.
     */
    private CutPointListRsp.LiveVideoInfo videoInfo;
    private EditText titleEdit;
    private VideoView videoView;
    /**
     * Time of the last exit tap that opened the dialog, in milliseconds, used to debounce
     * showExitDialog.
     */
    private long lastExitClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_edit_video_view);
        markActivityCalled();
        initViews();
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId() ,"editvideo_show", "");
    }

    private void markActivityCalled() {
        Intent intent = getIntent();
        // getSerializableExtra returns null when the key is missing, and the cast passes null
        // through.
        videoInfo = (CutPointListRsp.LiveVideoInfo) intent.getSerializableExtra(LIVE_VIDEO_INFO_KEY);
    }

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        titleEdit = (EditText) findViewById(R.id.edit_video_et);
        titleEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> paraMap = new HashMap<String, String>();
                if (videoInfo == null) {
                    return;
                }
                paraMap.put("vid", videoInfo.getId());
                paraMap.put("gameid", String.valueOf(videoInfo.getGameId()));
                StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "editvideo_title_click", paraMap);
            }
        });
        // The length filter caps typed or pasted titles at MAX_TITLE_LENGTH characters.
        titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TITLE_LENGTH)});
        videoView = (VideoView) findViewById(R.id.edit_video_view);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        // Each callback below returns false; only a() does more than log or return.
        videoView.getVideoControls().setButtonListener(new VideoControlsButtonListener() {
            @Override
            public boolean a() {
                HashMap<String, String> paraMap = new HashMap<String, String>();
                if (videoInfo == null) {
                    return false;
                }
                // A playing video reports videoplayer_play_click; otherwise
                // videoplayer_close_click is sent with a bucket of how far playback got.
                if(videoView.isPlaying()) {
                    paraMap.put("vid", videoInfo.getId());
                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "videoplayer_play_click", paraMap);
                } else {
                    paraMap.put("vid", videoInfo.getId());
                    // The zero check avoids dividing by zero before the duration is known.
                    // Example: position 30000 of 60000 gives 50, so the bucket is "2"; 98 also
                    // gives "2", and 99 or more gives "3".
                    long percent = videoView.getDuration() == 0 ? 0 : (videoView.getCurrentPosition() * 100) / videoView.getDuration();
                    if(percent < 50) {
                        paraMap.put("percent", "1");
                    } else if(percent < 99) {
                        paraMap.put("percent", "2");
                    } else {
                        paraMap.put("percent", "3");
                    }
                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "videoplayer_close_click", paraMap);
                }
                return false;
            }

            @Override
            public boolean b() {
                Log.e("aa", "onPreviousClicked");
                return false;
            }

            @Override
            public boolean c() {
                return false;
            }

            @Override
            public boolean d() {
                return false;
            }

            @Override
            public boolean e() {
                return false;
            }
        });
        // With no info or an empty URL nothing is loaded, so onPrepared never starts playback and
        // only the failure toast shows.
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getVideoUrl())) {
            videoView.setVideoURI(Uri.parse(videoInfo.getVideoUrl()));
        } else {
            ToastHelper.showShortResId(R.string.br_video_playfail);
        }
        findViewById(R.id.edit_video_clip_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishVideo(false);
            }
        });
        findViewById(R.id.edit_video_clip_editshare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishVideo(true);
            }
        });
    }

    private void showExitDialog() {
        // ignore repeated taps within 300 ms
        if (System.currentTimeMillis() - lastExitClickTime < 300) {
            return;
        }
        // The timestamp is updated only when a dialog is about to open, so taps inside the 300 ms
        // window do not extend it.
        lastExitClickTime = System.currentTimeMillis();
        // Cancel only dismisses the dialog; confirm also finishes the screen without a result.
        // Both report editvideo_back_click with option "no" or "yes" when the info is present.
        DialogBuild.with(this).setDialogClass(TwoBtnMsgDialog.class)
                .setMessage(R.string.br_app_clip_exitedit)
                .setCancelListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        HashMap<String, String> paraMap = new HashMap<String, String>();
                        if (videoInfo != null) {
                            paraMap.put("vid", videoInfo.getId());
                            paraMap.put("gameid", String.valueOf(videoInfo.getGameId()));
                            paraMap.put("option", "no");
                            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "editvideo_back_click", paraMap);
                        }
                        dialog.dismiss();
                    }
                })
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        HashMap<String, String> paraMap = new HashMap<String, String>();
                        if (videoInfo != null) {
                            paraMap.put("vid", videoInfo.getId());
                            paraMap.put("gameid", String.valueOf(videoInfo.getGameId()));
                            paraMap.put("option", "yes");
                            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "editvideo_back_click", paraMap);
                        }
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    /**
     * The returned info holds the title and stream status set by publishVideo, and the flag tells
     * the caller whether to show sharing.
     */
    private void finishWithResult(boolean isShare) {
        Intent intent = new Intent();
        intent.putExtra(LIVE_VIDEO_INFO_KEY, videoInfo);
        intent.putExtra(IS_SHOW_SHARE_KEY, isShare);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A title left empty keeps the one the clip already had. The request subscription is handed to
     * addDisposable from the base activity.
     */
    private void publishVideo(final boolean isShare) {
        if (videoInfo != null) {
            String title = titleEdit.getText().toString();
            if (!TextUtils.isEmpty(title)) {
                videoInfo.setTitle(title);
            }
            HashMap<String, String> paraMap = new HashMap<String, String>();
            // Appending "" turns the id into a string.
            paraMap.put("vid", videoInfo.getId() + "");
            paraMap.put("gameid", String.valueOf(videoInfo.getGameId()));
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), isShare ? "editvideo_publishshare_click" : "editvideo_publish_click", paraMap);

            addDisposable(LiveVideoApi.updateStatus(videoInfo.getResourceId(), videoInfo.getTitle()).subscribe(new Consumer<UpdateStatusActivelyRsp>() {
                @Override
                public void accept(UpdateStatusActivelyRsp updateStatusActivelyRsp) throws Exception {
                    MyVideoActivity.UpdateLiveVideoState temp = new MyVideoActivity.UpdateLiveVideoState();
                    // Status 5 is set before the event is posted, so subscribers see the new
                    // status on the same object that is returned in the result.
                    videoInfo.setVideoStreamStatus(5);
                    temp.videoInfo = videoInfo;
                    EventBusUtil.post(temp);
                    HashMap<String, String> paraMap = new HashMap<String, String>();
                    paraMap.put("status", "success");
                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "editvideo_publish_statue", paraMap);
                    finishWithResult(isShare);
                    ToastHelper.showShortResId(R.string.br_app_clip_postsuccess);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On failure the screen stays open with the edited title, so the user can tap
                    // publish again.
                    HashMap<String, String> paraMap = new HashMap<String, String>();
                    paraMap.put("status", "fail");
                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "editvideo_publish_statue", paraMap);
                    ToastHelper.showShortResId(R.string.br_app_clip_publishfail);
                }
            }));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // For the back key the call to super is skipped, so the screen closes only through the
            // dialog's confirm button.
            case KeyEvent.KEYCODE_BACK:
                showExitDialog();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground; onPrepared does not run again
        // when it returns, so the clip stays paused.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onPrepared() {
        videoView.start();
    }

    @Override
    public void onCompletion() {
        // Restarting on completion makes the preview loop until the screen pauses or closes.
        videoView.restart();
    }
}
