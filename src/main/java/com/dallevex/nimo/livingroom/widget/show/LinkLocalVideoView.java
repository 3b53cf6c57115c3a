/*
 * Renders the local link-mic tile as a bitmap: a background, the user's avatar inside a white
 * border and, while animating, a volume-wave Lottie frame drawn over the avatar. setAvatar loads
 * the avatar asynchronously and redraws once without the wave. startVolumeWaveAnimator first loads
 * the composition, and only a later call, after loading finishes, starts a timer that calls
 * drawFrame with the elapsed milliseconds on the main thread. Each drawFrame builds a fresh frame
 * and passes it to the base view's setBitmap, while getWaterBitmap supplies a cached volume icon
 * only when the camera is on and showVolume is set.
 */
package com.dallevex.nimo.livingroom.widget.show;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.airbnb.lottie.Cancellable;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.dallevex.nimo.R;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libagora.ui.LocalBothView;
import huya.com.libcommon.log.LogManager;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LinkLocalVideoView extends LocalBothView {

    private static final String TAG = "LinkLocalVideoView";
    private FrameLayout container;
    /**
     * Size in pixels of every rendered frame; background and avatar are stretched to it and the
     * wave is scaled to frameWidth.
     */
    private int frameWidth = 240;
    private int frameHeight = 240;
    /**
     * Frames per second of the wave timer; it sets both the tick period and the time each tick
     * stands for.
     */
    private int waveFps = 30;
    private LottieDrawable volumeDrawable;
    private LottieComposition volumeComposition;
    private Disposable volumeDisposable;
    /**
     * Non-null once the first load has been requested, so later calls before loading finishes
     * never start a second load.
     */
    private Cancellable compositionLoadCancel;
    private Bitmap avatarBitmap;
    private Disposable avatarDisposable;
    private Bitmap waterBitmap;
    /**
     * Read only by getWaterBitmap, together with the base class's mUseCamera.
     */
    private boolean showVolume;

    public LinkLocalVideoView(Context context) {
        super(context);
        initView();
    }

    public LinkLocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setShowVolume(boolean showVolume) {
        this.showVolume = showVolume;
    }

    private void initView() {
        container = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.local_video_view, this, false);
        addView(container);
    }

    public void startVolumeWaveAnimator() {
        // Returns while an earlier run's timer is still active so calls don't stack timers; once
        // intervalRange completes the subscriber counts as disposed and a new run can start.
        if(volumeDisposable!=null&&!volumeDisposable.isDisposed()){
            return;
        }
        // Without a composition this call only starts the asynchronous asset load and draws
        // nothing; the caller must call again after loading to animate.
        if (volumeComposition == null) {
            if(compositionLoadCancel==null) {
                compositionLoadCancel = LottieComposition.Factory.fromAssetFileName(getContext(), "anim/linkmic/volume_wave.json", new OnCompositionLoadedListener() {
                    @Override
                    public void onCompositionLoaded(@Nullable LottieComposition composition) {
                        volumeComposition = composition;
                        volumeDrawable = new LottieDrawable();
                        volumeDrawable.setComposition(composition);
                        // Scales the wave so its width matches frameWidth, e.g. a composition 480
                        // pixels wide gets scale 240/480 = 0.5.
                        volumeDrawable.setScale(frameWidth / (float) volumeComposition.getBounds().width());
                    }
                });
            }
        } else {
            int intervalMilli = 1000 / waveFps;
            // With waveFps 30 the period is 1000/30 = 33 ms; for a 1000 ms composition the range
            // emits 1000/33 + 2 = 32 ticks, numbered 0 to 31, the first one at once.
            int durationMilli = (int) volumeComposition.getDuration();
            // one tick per frame over the whole composition, plus two extra ticks
            volumeDisposable = Flowable.intervalRange(0L, durationMilli / intervalMilli + 2, 0L, 1000 / waveFps, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Maps tick n to n*1000/waveFps ms, e.g. tick 3 gives 100 ms and tick
                            // 31 gives 1033 ms, which drawFrame clamps to full progress.
                            drawFrame(1000l * aLong / waveFps);
                        }
                    });
            LogManager.i(TAG, "startVolumeWaveAnimator %d %d", intervalMilli, durationMilli);
        }
    }

    public void setAvatar(String url){
        // Disposing the previous request keeps an older, slower load from overwriting the avatar
        // of a later call.
        if(avatarDisposable!=null){
            avatarDisposable.dispose();
        }
        avatarDisposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final ObservableEmitter<Bitmap> emitter) throws Exception {
                ImageLoadManager.getInstance().with(getContext()).url(url)
                        .asBitmap(new RequestConfig.BitmapListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // The emitter checks stop a load that finishes after disposal from
                        // emitting into a closed subscription.
                        if(!emitter.isDisposed()) {
                            emitter.onNext((Bitmap) data);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onFail(String error, Drawable errorDrawable) {
                        if(!emitter.isDisposed()) {
                            emitter.onError(new RuntimeException(error));
                        }
                    }
                });
            }
        }).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                // Redraws with -1, so only the background and avatar appear, without a wave frame.
                avatarBitmap = bitmap;
                drawFrame(-1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the old avatar is dropped, so the redrawn frame shows only the
                // background.
                avatarBitmap = null;
                drawFrame(-1);
            }
        });
    }

    /**
     * A negative milliSeconds skips the wave layer; any non-negative value selects the wave frame
     * at that time. A new bitmap is created on every call.
     */
    public void drawFrame(long milliSeconds) {
        Canvas canvas = new Canvas();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Bitmap renderBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(renderBitmap);
        Drawable bgBkg = getResources().getDrawable(R.drawable.bg_link_mc_head);
        bgBkg.setBounds(0, 0, frameWidth, frameHeight);
        bgBkg.draw(canvas);
        if (avatarBitmap != null) {
            float maxWidth = Math.min(frameWidth, frameHeight);
            Path borderPath = new Path();
            // The rectangle covers the whole frame and serves both as the stroked white border and
            // as the clip for the avatar and wave.
            borderPath.addRect(0, 0, frameWidth, frameHeight, Path.Direction.CCW);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(5);
            canvas.drawPath(borderPath, paint);
            // save and restore bracket the clip so it limits only the avatar and wave drawing.
            canvas.save();
            canvas.clipPath(borderPath);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawBitmap(avatarBitmap, new Rect(0, 0, avatarBitmap.getWidth(), avatarBitmap.getHeight()), new Rect(0, 0, frameWidth, frameHeight), paint);
            if (milliSeconds >= 0) {
                // Progress is elapsed time over the composition's duration, capped at 1 so ticks
                // past the end hold the last frame.
                float progress = Math.min(milliSeconds / volumeComposition.getDuration(), 1f);
                volumeDrawable.setProgress(progress);
                volumeDrawable.draw(canvas);
            }
            canvas.restore();
        }
        setBitmap(renderBitmap);
    }

    @Override
    public void setUseCamera(boolean useCamera) {
        super.setUseCamera(useCamera);
    }

    @Override
    protected Bitmap getWaterBitmap() {
        // The icon is decoded once and cached; with the camera off or showVolume unset no overlay
        // bitmap is returned.
        if(mUseCamera&&showVolume) {
            if(waterBitmap==null) {
                waterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_link_volume);
            }
            return waterBitmap;
        }else{
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(volumeDisposable!=null&&!volumeDisposable.isDisposed()){
            volumeDisposable.dispose();
        }
        // Clearing the field after recycling makes a later getWaterBitmap decode a new icon
        // instead of returning the recycled one.
        if(waterBitmap!=null&&!waterBitmap.isRecycled()){
            waterBitmap.recycle();
            waterBitmap = null;
        }
    }
}
