/*
 * Stand-in for the streamer's effect player (com.dallevex.nimogameassist.openlive.animation), a
 * renderer of mp4 and Lottie gift/enter-room effects: not rebuilt here. It keeps the paths and the
 * size it is given and draws nothing; start() reports a start and, on the next main-loop turn, an
 * end, so the screens' effect queues move on; stop() cancels a pending end. The player counts as
 * ready as soon as a listener is set.
 */
package com.dallevex.nimogameassist.openlive.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NiMoAwesomeAnimationView extends FrameLayout {

    private IAnimationListener listener;
    private String effectPath;
    private String lottieJsonPath;
    private String lottieImagesPath;
    private boolean playing;

    private final Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            playing = false;
            if (listener != null) {
                listener.onEnd();
                listener.onAnimationEnd();
            }
        }
    };

    public NiMoAwesomeAnimationView(Context context) {
        super(context);
    }

    public NiMoAwesomeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiMoAwesomeAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationListener(IAnimationListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onPrepared();
        }
    }

    public void setEffectPath(String mp4Path) {
        this.effectPath = mp4Path;
    }

    public void setAltLottiePaths(String jsonPath, String imagesPath) {
        this.lottieJsonPath = jsonPath;
        this.lottieImagesPath = imagesPath;
    }

    public void setFilePaths(String mp4Path, String jsonPath, String imagesPath) {
        this.effectPath = mp4Path;
        setAltLottiePaths(jsonPath, imagesPath);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public void setSize(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public void start() {
        removeCallbacks(endRunnable);
        playing = true;
        if (listener != null) {
            listener.onStart();
            listener.onAnimationStart();
        }
        post(endRunnable);
    }

    public void stop() {
        removeCallbacks(endRunnable);
        if (playing) {
            playing = false;
            if (listener != null) {
                listener.onAnimationCancel();
            }
        }
    }

    public void stopLottie() {
        lottieJsonPath = null;
        lottieImagesPath = null;
    }
}
