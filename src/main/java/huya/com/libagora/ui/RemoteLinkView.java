/*
 * Frame layout showing one remote user's video, with a nickname label, a tap-to-show menu holding
 * a close button, and a countdown overlay. The renderer SurfaceView is obtained when the view
 * attaches to a window, either from the optional VideoCanvasPool or freshly through RtcEngine, and
 * goes back to the pool on detach. The menu hides itself after three seconds through an Rx timer.
 * While a countdown runs, taps do not open the menu. The close button reports the current uid to
 * the Listener.
 */
package huya.com.libagora.ui;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import huya.com.libagora.R;
import huya.com.libagora.VideoCanvasPool;
import huya.com.libcommon.log.LogManager;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RemoteLinkView extends FrameLayout {
    private static final String TAG = "Agora";
    private TextView mNick;
    private VideoCanvas mVideoCanvas;
    private SurfaceView mSurfaceView;
    private FrameLayout mContainer;
    /**
     * Applied to the surface when it is created, and on later calls to setZOrderMediaOverlay.
     */
    private boolean mZOrderOverlay = true;
    /**
     * Starts at 0, so calling setUid(0) on a fresh view returns early and changes nothing.
     */
    private int mUid;
    /**
     * Pending three-second auto-hide for the menu; replaced on each showMenu and disposed on
     * detach.
     */
    private Disposable mDismissMenuTimer;
    private View mMenuContainer;
    /**
     * Gates the container tap that opens the menu, both through the click listener and through
     * maybePerformClick.
     */
    private boolean mCanShowMenu = false;
    private boolean mCameraMode = false;
    private boolean mHasVolume = false;
    /**
     * When null, surfaces are created directly and kept, not recycled, on detach.
     */
    private VideoCanvasPool mPool;
    private TextView mTxtCountDown;
    /**
     * Non-null and undisposed while a countdown runs; taps that would open the menu are ignored
     * during that time.
     */
    private Disposable mCountdownDisposable;

    public RemoteLinkView(@NonNull Context context) {
        super(context);
        init();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    private void init() {
        // Inflated without attaching and then added, so the child ids below are found through this
        // view.
        mContainer = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.remote_linker_view, this, false);
        addView(mContainer);
        mNick = (TextView) findViewById(R.id.txt_name);
        mMenuContainer = findViewById(R.id.menu_container);
        mTxtCountDown = (TextView) findViewById(R.id.txt_count_down);
        // Close hides the menu only when a listener is set; without one, the tap does nothing.
        mMenuContainer.findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onStopLinkMicClicked(mUid);
                    mMenuContainer.setVisibility(INVISIBLE);
                }
            }
        });
        setCameraMode(true);
    }

    /**
     * 设置VideoCanvasPool，{@link #showVideo()}会从该pool拿去添加到View中
     *
     * @param pool pool
     */
    public void setVideoCanvasPool(VideoCanvasPool pool) {
        mPool = pool;
    }

    public void setCameraMode(boolean cameraMode) {
        mCameraMode = cameraMode;
    }

    public void showNickname(boolean show) {
        mNick.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * A listener is installed only when enabling, and each true call replaces the container's
     * previous one.
     */
    public void setCanShowMenu(boolean canShowMenu) {
        mCanShowMenu = canShowMenu;
        if (mCanShowMenu) {
            mContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are swallowed while the countdown is active, because the countdown
                    // reuses the menu container.
                    if (mCountdownDisposable != null && !mCountdownDisposable.isDisposed()) {
                        return;
                    }
                    showMenu();
                }
            });
        }
    }

    /**
     * Shows the menu with the countdown text hidden. A tap on the menu hides it at once and
     * cancels the pending timer. The three-second auto-hide then starts.
     */
    private void showMenu() {
        mMenuContainer.setVisibility(VISIBLE);
        mTxtCountDown.setVisibility(INVISIBLE);
        mMenuContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDismissMenuTimer != null) {
                    mDismissMenuTimer.dispose();
                }
                mMenuContainer.setVisibility(INVISIBLE);
            }
        });
        scheduleMenuDismiss();
    }

    /**
     * Disposing the previous timer first restarts the full three seconds on each call, so an older
     * timer cannot hide the menu early.
     */
    private void scheduleMenuDismiss() {
        if (mDismissMenuTimer != null) {
            mDismissMenuTimer.dispose();
        }
        // Observable.timer emits on RxJava's computation scheduler, so results are moved to the
        // main thread before touching the view.
        mDismissMenuTimer = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mMenuContainer.setVisibility(INVISIBLE);
                    }
                });
    }

    /**
     * Stored for surfaces created later, and applied immediately to any current one.
     */
    public void setZOrderMediaOverlay(boolean onTop) {
        mZOrderOverlay = onTop;
        if (mSurfaceView != null) {
            mSurfaceView.setZOrderMediaOverlay(mZOrderOverlay);
        }
    }

    /**
     * An unchanged uid keeps the current surface. A new uid detaches and forgets it, and showVideo
     * on the next attach builds one for the new uid.
     */
    public void setUid(int uid) {
        if (mUid == uid) {
            return;
        }

        if (mSurfaceView != null) {
            if (mSurfaceView.getParent() != null) {
                mContainer.removeView(mSurfaceView);
            }
            mSurfaceView = null;
            mVideoCanvas = null;
        }
        mUid = uid;
    }

    public void setNickname(String name) {
        mNick.setText(name);
    }

    /**
     * Reuses the existing surface if there is one. Otherwise it takes a canvas from the pool for
     * mUid, or creates a hidden-render-mode canvas directly.
     */
    private void showVideo() {
        if (mSurfaceView == null) {
            LogManager.d(TAG, "showVideo agoraId: %d", mUid);
            if (mPool != null) {
                mVideoCanvas = mPool.dequeue(mUid);
                mSurfaceView = mVideoCanvas.view;
            } else {
                mSurfaceView = RtcEngine.CreateRendererView(getContext());
                mVideoCanvas = new VideoCanvas(mSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, mUid);
            }

            mSurfaceView.setZOrderMediaOverlay(mZOrderOverlay);
        }

        // Without a pool, the surface stays in mContainer across detach, so this guard keeps it
        // from being added twice. Index 0 puts it first among mContainer's children, behind the
        // layout's own views in drawing order.
        if (mSurfaceView.getParent() == null) {
            mContainer.addView(mSurfaceView, 0, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showVideo();
    }

    /**
     * With a pool, the surface is removed from whatever parent holds it and the canvas is handed
     * back, so the next attach dequeues again. Without a pool, both are kept. The menu timer is
     * disposed in either case.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPool != null) {
            if (mVideoCanvas != null) {
                ViewGroup p = (ViewGroup) mSurfaceView.getParent();
                if (p != null) {
                    p.removeView(mSurfaceView);
                }
                mPool.release(mVideoCanvas);
                mVideoCanvas = null;
                mSurfaceView = null;
            }
        }
        if (mDismissMenuTimer != null) {
            mDismissMenuTimer.dispose();
        }
    }

    /**
     * Shows the menu container with the countdown text, then hides both again on completion or on
     * disposal.
     */
    public void startCountdown() {
        mMenuContainer.setVisibility(VISIBLE);
        mTxtCountDown.setVisibility(VISIBLE);
        // Emits 0 through 5, one second apart and starting immediately, so the text reads 5, 4, 3,
        // 2, 1, 0. The count of 5 + 1 is what makes both 5 and 0 appear.
        mCountdownDisposable = Observable.intervalRange(0, 5 + 1, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        mMenuContainer.setVisibility(INVISIBLE);
                        mTxtCountDown.setVisibility(INVISIBLE);
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        mMenuContainer.setVisibility(INVISIBLE);
                        mTxtCountDown.setVisibility(INVISIBLE);
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mTxtCountDown.setText(String.valueOf(5 - aLong));
                    }
                });
    }

    /**
     * Programmatic tap. With the menu hidden, it opens the menu only if menus are allowed. With
     * the menu showing, it hides it, except during a countdown, when the visible container belongs
     * to the countdown.
     */
    public void maybePerformClick() {
        if (mMenuContainer.getVisibility() != VISIBLE) {
            if (mCanShowMenu) {
                mContainer.performClick();
            }
        } else {
            if (mCountdownDisposable == null || mCountdownDisposable.isDisposed()) {
                mMenuContainer.performClick();
            }
        }
    }

    /**
     * Clicks close only while the menu container is visible, which also holds during a countdown.
     */
    public void maybePerformClose() {
        if (mMenuContainer.getVisibility() == VISIBLE) {
            mMenuContainer.findViewById(R.id.btn_close).performClick();
        }
    }

    /**
     * Null until setListener is called; the close button checks it before calling.
     */
    private Listener mListener;

    public interface Listener {
        void onStopLinkMicClicked(int uid);
    }

}
