/*
 * Plays one video full screen in a dialog using an ExoMedia VideoView. initPlayer sets the URL
 * from ShowVideoParam. Playback starts once the player reports it is prepared and restarts on
 * completion, so the clip loops until the dialog is closed. The close button dismisses, and
 * dismiss pauses any running playback first. A missing param or URL shows a failure toast instead
 * of setting a source.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ToastHelper;

public class ShowVideoDialog extends BaseDialog implements OnCompletionListener, OnPreparedListener {

    private VideoView videoView;
    /**
     * May be null; initPlayer checks both the param and its URL before using them.
     */
    private ShowVideoParam videoParam;

    public ShowVideoDialog(Context context, DialogBuild.DialogInfo dialogInfo, ShowVideoParam videoParam) {
        super(context, dialogInfo);
        this.videoParam = videoParam;
    }

    @Override
    protected void initView() {
        setupWindow();
        setContentView(R.layout.br_dialog_show_video_view);
        initPlayer();
    }

    private void initPlayer(){
        videoView = (VideoView) findViewById(R.id.dialog_show_video_view);
        // This dialog is both listeners: onPrepared starts playback and onCompletion restarts it.
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        if (videoParam != null && videoParam.getUrl() != null) {
            videoView.setVideoURI(Uri.parse(videoParam.getUrl()));
        } else {
            // Without a URL no source is set, but the dialog still opens and can be closed with
            // its close button.
            ToastHelper.showShortResId(R.string.br_video_playfail);
        }
        findViewById(R.id.dialog_show_video_close_btn)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        dismiss();
                    }
                });
        // Of the five handlers, only a() does anything beyond returning false.
        videoView.getVideoControls().setButtonListener(new VideoControlsButtonListener()
        {
            @Override
            public boolean a()
            {
                // restart from the beginning when the video has already finished
                if (!videoView.isPlaying() && (videoView.getCurrentPosition() >= videoView.getDuration()))
                {
                    videoView.restart();
                }
                return false;
            }
            @Override
            public boolean b()
            {
                return false;
            }
            @Override
            public boolean c()
            {
                return false;
            }
            @Override
            public boolean d()
            {
                return false;
            }
            @Override
            public boolean e()
            {
                return false;
            }
        });
    }

    @Override
    public void dismiss() {
        // Playback is halted before the dialog closes. The null check covers a dismiss that
        // happens before initView has assigned the view.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        super.dismiss();
    }

    @Override
    public void onResume() {
        // Only pauses a running video; nothing in this class resumes it afterwards.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    private void setupWindow(){
        Window window = getWindow();
        // Zero decor padding plus MATCH_PARENT width and height let the video fill the whole
        // screen, and FLAG_FULLSCREEN hides the status bar.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onCompletion() {
        // Restarting from the start on every completion makes playback loop until the dialog is
        // dismissed.
        videoView.restart();
    }

    @Override
    public void onPrepared() {
        // Runs once the source set in initPlayer is ready, so playback begins without any user
        // input.
        videoView.start();//开始播放
    }

    /**
     * Mutable holder for the video URL. The no-arg constructor leaves url null, which initPlayer
     * treats as a playback failure.
     */
    public static class ShowVideoParam {
        private String url;
        public ShowVideoParam(){

        }
        public ShowVideoParam(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
