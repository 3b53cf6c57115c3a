/*
 * Renders chat messages as scrolling barrage text on a translucent OpenGL ES 2 surface through a
 * BarrageRender built in the constructor. A message enters through addBarrage, which uses a given
 * icon bitmap, loads a decoration icon first (from BitmapPoolUtil or asynchronously), or goes
 * text-only; offerShell packs text, colors, icon and duration into a GunPowder for the renderer,
 * and fireIfNeed switches rendering to continuous. Model, alpha, size and position settings mostly
 * reach the renderer via queueEvent on the GL thread; the model lives in an AtomicInteger and is
 * saved to BarrageConfig. Lifecycle handling splits between pause/resume and start/stop by device
 * and subclass.
 */
package huya.com.libcommon.glbarrage;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.duowan.taf.jce.JceInputStream;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.glbarrage.barrage.BarrageConfig;
import huya.com.libcommon.glbarrage.barrage.BarrageRender;
import huya.com.libcommon.glbarrage.barrage.RenderType;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.OnSwitchBarrageEvent;
import huya.com.libcommon.glbarrage.shell.GunPowder;
import huya.com.libcommon.glbarrage.shell.ShellBuilder;
import com.duowan.NimoStreamer.BulletFormat;
import com.duowan.NimoStreamer.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.BitmapUtils;
import huya.com.libcommon.utils.ColorUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ThreadUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * GLSurfaceView
 * <p>
 * 弹幕开关
 * 弹幕字体大小
 * 弹幕字体透明度
 * 弹幕显示区域
 */
public abstract class BaseGLBarrageView extends GLSurfaceView {

    private static final String TAG = "GLBarrageView";

    protected BarrageRender mRender; //弹幕渲染
    /**
     * Set once per process by the static block below; it decides whether pause/resume or
     * start/stop drives the GL thread for non-floating views.
     */
    private static boolean sIsMeizuOpenGLProblemSystem = false;
    /**
     * True while the view is paused or stopped; incoming messages are dropped while it is set.
     */
    protected boolean mIsStopped = false;
    /**
     * Starts true; isCanDelay returns it, so fire only switches rendering on while it is true, and
     * cancelDelayFireBarrage resets it to true.
     */
    private boolean mHasDelay = true;
    private Runnable mDelayFireBarrage;
    private int mCount = 0;
    /**
     * Current display model (ModelClose, ModelLuxury or ModelSimplify), read from BarrageConfig at
     * construction and replaced in onBarrageModelChanged.
     */
    protected AtomicInteger mModel;

    /**
     * Milliseconds before the runnable posted by delayFireBarrage cancels the delay and fires.
     */
    private static final int DELAY_FIRE_TIME = 2500;

    static {
        // Matches the lowercased build display string against a fixed fragment, then the
        // lowercased board name against four fixed values; either match sets the flag.
        String display = Build.DISPLAY;
        if (display != null && display.toLowerCase().contains("flyme 6.2.0")) {
            sIsMeizuOpenGLProblemSystem = true;
        }
        if (Build.BOARD != null && (Build.BOARD.toLowerCase().equals("m5 note") || Build.BOARD.toLowerCase().equals("m1 e") ||
                Build.BOARD.toLowerCase().equals("m3 max") || Build.BOARD.toLowerCase().equals("m3 note"))) {
            sIsMeizuOpenGLProblemSystem = true;
        }
    }

    public static final int ModelClose = 0;
    public static final int ModelLuxury = 1;
    public static final int ModelSimplify = 2;

    public static final int KMaxTextLength = 30;

    /**
     * Called from the constructor chain, as are getInitAlpha and initBarrageModel, so an override
     * must not rely on subclass fields, which are not yet assigned then.
     */
    public abstract RenderType getRenderType();

    IBarrageCallBack barrageCallBack;

    public BaseGLBarrageView(Context context) {
        super(context);
        initGLBarrageView();
    }

    public BaseGLBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGLBarrageView();
    }

    private void initGLBarrageView() {
        // GLES 2 context with an RGBA8888, 16-bit depth config and a translucent holder so
        // transparent pixels show what lies beneath; media-overlay order places the surface over a
        // regular SurfaceView while keeping it under the window's own views.
        setEGLContextClientVersion(2);
        setZOrderOnTop(false);
        setZOrderMediaOverlay(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // The model must exist before the renderer is built, since the renderer's type (via
        // modelToType) and its auto-increase flag, true only for ModelLuxury, both come from it.
        initBarrageModel();
        mRender = new BarrageRender(this, modelToType(getBarrageModel()), 1 == getBarrageModel(),
                getResources().getConfiguration().orientation, getInitAlpha(), getRenderType(), getContext());
        setRenderer(mRender);
        // Frames are drawn only on request until switchRender sets continuous mode.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Maps the model to a renderer type: luxury 273, close 0, simplify 1; any other value falls
     * back to 273.
     */
    protected int modelToType(int model) {
        switch (model) {
            case ModelLuxury:
                return 273;
            case ModelClose:
                return 0;
            case ModelSimplify:
                return 1;
        }
        return 273;
    }

    protected void initBarrageModel() {
        mModel = new AtomicInteger(BarrageConfig.getBarrageModel());
    }

    protected int getBarrageModel() {
        return mModel.get();
    }

    protected BarrageRender getRender() {
        return mRender;
    }

    protected AtomicInteger getModel() {
        return mModel;
    }

    protected float getInitAlpha() {
        return BarrageConfig.getBarrageAlpha();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder,
            int format, int w, int h) {
        // The orientation is handed over before super forwards the new size, so the renderer
        // already has it when the GL thread handles the resize.
        mRender.setOrientation(getResources().getConfiguration().orientation, isFromFloating());
        super.surfaceChanged(holder, format, w, h);
    }

    /**
     * 普通弹幕
     */
    protected void offerShell(String text, int textColor, String cmd, Bitmap bitmap, int shadowColor, boolean isPickMe) {
        // Duration in ms: 6000 in portrait, 8500 in landscape, used unless a parsed command
        // replaces it.
        int duration = 6000;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            duration = 8500;
        }
        // A null or empty cmd offers a plain shell with renderer type 1.
        if (cmd == null || cmd.isEmpty()) {
            GunPowder gp = new GunPowder(0, "", text, 2, textColor, 0, duration, bitmap, shadowColor);
            gp.isPickMe = isPickMe;
            mRender.offerShell(gp, 1);
        } else {
            // parseCmd returns {type, color, duration}. Example: in landscape, type 256 with the
            // duration still at 8500 gets 900 instead; type 16 passes 1 as the GunPowder flag
            // argument, any other type 0. The type is also the second argument to offerShell.
            int[] ts = XXBarrageParser.getInstance().parseCmd(cmd, 1, textColor, duration);
            int t = ts[0];
            if (256 == t) {
                if (8500 == ts[2] || 6000 == ts[2]) {
                    ts[2] = 900;
                }
            }
            GunPowder gp = new GunPowder(0, "", text, 2, ts[1], 16 == t ? 1 : 0, ts[2], bitmap, shadowColor);
            gp.isPickMe = isPickMe;
            mRender.offerShell(gp, t);
        }
    }

    /**
     * 弹幕
     */
    protected void offerShell(long uid, String nickname, String text, int textColor, int shadowColor, int textSpeed) {
        // Here and in the next overload the duration comes from getDurationFromSpeed with the
        // message's speed and the current orientation, not the fixed 6000/8500 values.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        mRender.offerShell(new GunPowder(uid, nickname, text, textColor, shadowColor,
                0, XXBarrageParser.getInstance().getDurationFromSpeed(textSpeed, isLandscape)), 1);
    }

    protected void offerShell(boolean isPickMe, String text, int textColor, int textSpeed, Bitmap bitmap, int shadowColor) {
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        GunPowder gp = new GunPowder(true, text, 1, textColor,
                0, XXBarrageParser.getInstance().getDurationFromSpeed(textSpeed, isLandscape), bitmap, shadowColor);
        gp.isPickMe = isPickMe;
        mRender.offerShell(gp, 1);
    }

    protected void setBarrageAlpha(final float alpha) {
        // Renderer state is changed on the GL thread through queueEvent, as in the other queued
        // setters here.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mRender.setGLBarrageAlpha(alpha);
            }
        });
    }

    public void channelSize(int size) {
        // Only a size of 5 or more reaches the callback, and only ever with true; smaller sizes do
        // nothing.
        if (barrageCallBack != null && size >= 5) {
            barrageCallBack.isShowGuild(true);
        }
    }

    /**
     * Hook passed to the renderer with each orientation update; false here, subclasses may
     * override it.
     */
    protected boolean isFromFloating() {
        return false;
    }

    public void setBarrageCallBack(IBarrageCallBack barrageCallBack) {
        this.barrageCallBack = barrageCallBack;
    }

    public void ceaseFire(final boolean clearAll) {
        // Queued on the GL thread; clearAll is forwarded unchanged to glCeaseFire.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mRender != null) {
                    mRender.glCeaseFire(clearAll);
                }
            }
        });
    }

    /**
     * Any of autoFire, isNeedDelay or a true mHasDelay makes it cancel the delay and fire at once.
     * Otherwise it lazily creates a runnable that does the same, clears mHasDelay so fire will not
     * switch rendering on meanwhile, and posts the runnable on the main thread after
     * DELAY_FIRE_TIME.
     */
    public void delayFireBarrage(boolean autoFire, boolean isNeedDelay) {
        if (autoFire || isNeedDelay || mHasDelay) {
            cancelDelayFireBarrage();
            return;
        }
        if (mDelayFireBarrage == null) {
            mDelayFireBarrage = new Runnable() {
                @Override
                public void run() {
                    cancelDelayFireBarrage();
                }
            };
        }
        mHasDelay = false;
        ThreadUtils.runOnMainThread(mDelayFireBarrage, DELAY_FIRE_TIME);
    }

    /**
     * Resets mHasDelay to true so isCanDelay passes, drops the runnable reference, then calls
     * fire.
     */
    public void cancelDelayFireBarrage() {
        mHasDelay = true;
        if (mDelayFireBarrage != null) {
            mDelayFireBarrage = null;
        }
        fire();
    }

    /**
     * mCount runs 1 to 50 and wraps to 0 on the next call; fire is attempted on every call.
     */
    protected void fireIfNeed() {
        mCount++;
        if (mCount > 50) {
            mCount = 0;
        }
        fire();
    }

    /**
     * Rendering turns on only when the model is not closed, the renderer reports barrage on and
     * isCanDelay is true; a failing check leaves the render mode unchanged.
     */
    private void fire() {
        if (getBarrageModel() == ModelClose) {
            return;
        }
        if (!mRender.isBarrageOn()) {
            return;
        }
        if (isCanDelay()) {
            switchRender(true);
        }
    }

    protected boolean isCanDelay() {
        return mHasDelay;
    }

    /**
     * Always switches to continuous mode. Opening resets the renderer's smoothing, closing
     * requests one more frame instead; the renderer's on flag is set last in both cases.
     */
    public synchronized void switchRender(boolean open) {
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        if (open) {
            mRender.resetSmooth();
        } else {
            requestRender();
        }
        mRender.setBarrageRenderOn(open);
    }

    /**
     * pause and resume act only for non-floating views on flagged devices, start and stop for
     * every other case, so each view uses one pair. Pausing clears all items, marks the view
     * stopped, turns rendering off and pauses the GL thread.
     */
    public void pause() {
        if (!(this instanceof GLBarrageViewForFloating) && sIsMeizuOpenGLProblemSystem) {
            ceaseFire(true);
            mIsStopped = true;
            switchRender(false);
            onPause();
        }
    }

    public void resume() {
        // Resumes the GL thread and clears any items left from before the pause.
        if (!(this instanceof GLBarrageViewForFloating) && sIsMeizuOpenGLProblemSystem) {
            mIsStopped = false;
            onResume();
            ceaseFire(true);
        }
    }

    public void start() {
        if (this instanceof GLBarrageViewForFloating || !sIsMeizuOpenGLProblemSystem) {
            mIsStopped = false;
            onResume();
            ceaseFire(true);
        }
    }

    public void stop() {
        // Runs start first, resuming and clearing the GL thread, then after 100 ms on the main
        // thread marks the view stopped, pauses the GL thread and clears again; on flagged
        // non-floating views neither step acts.
        start();
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (BaseGLBarrageView.this instanceof GLBarrageViewForFloating || !sIsMeizuOpenGLProblemSystem) {
                    mIsStopped = true;
                    onPause();
                    ceaseFire(true);
                }
            }
        }, 100);
    }

    public void onBarrageSizeChanged(final int barrageSize) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mRender.onBarrageSizeChanged(barrageSize);
            }
        });
    }

    public void onBarrageAlphaChanged(float alpha) {
        setBarrageAlpha(alpha);
    }

    public void onScreenOrientationChange(int orientation) {
        // Unlike the queued setters, this calls the renderer directly on the caller's thread.
        mRender.setOrientation(orientation, isFromFloating());
    }

    public void changeBarragePosition(final BarragePos pos) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mRender.GLSetBarragePos(pos.getPos());
            }
        });
    }

    public void onBarrageModelChanged(final int model) {
        // No-op when the model is unchanged. The new model is stored and saved before the queued
        // block runs, so getBarrageModel already reports it. On the GL thread the type and
        // auto-increase flag (true only for luxury) are updated; closing calls ceaseFire(false),
        // and reopening from closed resets smoothing and fires.
        if (model != getBarrageModel()) {
            final int last = getBarrageModel();
            mModel.set(model);
            BarrageConfig.saveBarrageModel(model);
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    int type = modelToType(model);
                    mRender.setGLBarrageAutoIncrease(type, ModelLuxury == model);
                    mRender.setGLBarrageType(type);
                    if (model == ModelClose) {
                        ceaseFire(false);
                    } else if (last == ModelClose) {
                        mRender.resetSmooth();
                        fireIfNeed();
                    }
                }
            });
        }
    }

    private void addMyBarrage(MessageNotice message, Bitmap bitmap) {
        // Own messages are dropped when the view is stopped, the renderer is off, the message is
        // null or its content empty. A font color of -1, or no format, stays -1; other values go
        // through ColorUtil.toHexEncoding. Shadow is -1 without a format, and cmd is an empty
        // string in luxury model, otherwise null.
        if (mIsStopped || !getRender().isBarrageOn() || message == null) {
            return;
        }
        int hexColor = -1;
        if (message.tBulletFormat != null) {
            hexColor = message.tBulletFormat.iFontColor;
        }
        if (hexColor != -1) {
            hexColor = ColorUtil.toHexEncoding(hexColor);
        }
        String barrageContent = message.sContent;
        String cmd = "";
        if (barrageContent == null || barrageContent.isEmpty()) {
            return;
        }
        boolean isPickMe = message.bIsPickMe;
        int shadowColor = message.tBulletFormat != null ? message.tBulletFormat.iFontShadowColor : -1;
        offerShell(barrageContent, hexColor, (ModelLuxury == getModel().get()) ? cmd : null, bitmap, shadowColor, isPickMe);
        fireIfNeed();
    }

    private void addBarrage(MessageNotice message, Bitmap bitmap) {
        // Expects a non-null message; it is dropped when the view is stopped, the renderer is off
        // or the content is empty. A missing format is replaced by a default BulletFormat, the
        // shadow color is forced to -1 on whichever format is used, which is the message's own
        // object when it has one, and the text speed sets the duration.
        if (mIsStopped || !getRender().isBarrageOn()) {
            return;
        }

        if (TextUtils.isEmpty(message.sContent)) {
            return;
        }
        BulletFormat format = message.tBulletFormat != null ? message.tBulletFormat : new BulletFormat();
        format.iFontShadowColor =-1;
        offerShell(message.bIsPickMe, message.sContent, format.iFontColor, format.iTextSpeed, bitmap, format.iFontShadowColor);
        fireIfNeed();
    }

    public void addBarrage(MessageNotice message, boolean isMyBarrage, Bitmap bitmap) {
        // A null or recycled bitmap means no usable icon: the message's shadow color and, unless
        // it is a camp message, its font color are reset to -1 on the message itself. The first
        // decoration prefix with view type 2 and app id 0 sends the message down the icon path and
        // ends the scan; with none it shows text only. A valid bitmap is drawn beside the text
        // directly.
        if (bitmap == null || bitmap.isRecycled()) {
            //未找到缓存或缓存失效
            if (message.tBulletFormat != null) {
                message.tBulletFormat.iFontShadowColor = -1;
                if (!message.getBIsCamp()) {
                    message.tBulletFormat.iFontColor = -1;
                }
            }
            List<DecorationInfo> vDecorationPrefix = message.vDecorationPrefix;
            if (vDecorationPrefix != null && vDecorationPrefix.size() > 0) {
                for (DecorationInfo info : vDecorationPrefix) {
                    // 图标角标，先异步加载图标
                    if (info.iViewType == 2 && info.iAppId == 0) {
                        IconMessage(message, isMyBarrage, info);
                        return;
                    }
                }

                //直接文字显示
                TextMessage(message, isMyBarrage);
            } else {
                //文字
                TextMessage(message, isMyBarrage);
            }
        } else {
            //直接组合
            TextMessage(message, isMyBarrage, bitmap);
        }

    }

    private void TextMessage(MessageNotice message, boolean isMyBarrage) {
        TextMessage(message, isMyBarrage, null);
    }

    private void TextMessage(MessageNotice message, boolean isMyBarrage, Bitmap bitmap) {
        if (isMyBarrage) {
            addMyBarrage(message, bitmap);
        } else {
            addBarrage(message, bitmap);
        }
    }

    private void IconMessage(final MessageNotice message, final boolean isMyBarrage, DecorationInfo obj) {
        MsgCommDecoIcon icon = new MsgCommDecoIcon();
        // The icon URL comes from decoding the decoration's vData as a MsgCommDecoIcon; with an
        // empty URL the message is not offered at all.
        JceInputStream is = new JceInputStream(obj.vData);
        icon.readFrom(is);
        final String iconUrl = icon.sUrl;
        if (!CommonUtil.isEmpty(iconUrl)) {
            // A cached bitmap is used at once; otherwise the icon loads asynchronously and the
            // message is offered only from the callback.
            Bitmap cacheBitmap = BitmapPoolUtil.getInstance().getBitmapFromCache(iconUrl);
            if (cacheBitmap != null) {
                //用bitmapmap排队
                TextMessage(message, isMyBarrage, cacheBitmap);
            } else {
                ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(iconUrl).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap r) {
                        // A null result falls back to the bundled default image. The bitmap is
                        // cropped to a circle and scaled to a square of the default barrage height
                        // minus 8, e.g. a height of 40 gives 32×32, then cached under the URL so
                        // later messages with this icon skip the load.
                        if (r == null) {
                            r = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.attach_default);
                        }
                        Bitmap b = BitmapUtils.getCircle(r);
                        if (b != null) {
                            Bitmap b1 = BitmapUtils.scale(b, ShellBuilder.getDefaultBarrageHeight() - 8, ShellBuilder.getDefaultBarrageHeight() - 8);
                            if (b1 != null) {
                                BitmapPoolUtil.getInstance().addBitmapToCache(iconUrl, b1);
                                TextMessage(message, isMyBarrage, b1);
                            }
                        }
                    }

                    @Override
                    public void onFail(String s, Drawable d) {
                        // Failure processes the default image the same way and caches it under the
                        // icon URL, so later cache lookups for that URL return the default.
                        Bitmap b = BitmapUtils.getCircle(BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.attach_default));
                        if (b != null) {
                            Bitmap b1 = BitmapUtils.scale(b, ShellBuilder.getDefaultBarrageHeight() - 8, ShellBuilder.getDefaultBarrageHeight() - 8);
                            if (b1 != null) {
                                BitmapPoolUtil.getInstance().addBitmapToCache(iconUrl, b1);
                                TextMessage(message, isMyBarrage, b1);
                            }
                        }
                    }
                });
            }
        }
    }

    public void setSpeed(int speed) {
        // Applies the speed to the renderer's landscape speed and also saves it in BarrageConfig.
        mRender.setLandscapeBarrageSpeed(speed);
        BarrageConfig.setBarrageSpeed(speed);
    }

    public void cleanBarrage() {
        ceaseFire(true);
    }

    public void changeBarrageAlpha(float alpha) {
        // The alpha is applied only when the saved video barrage model is 1; otherwise it is
        // ignored.
        if (BarrageConfig.getVideoBarrageModel() == 1) {
            setBarrageAlpha(alpha);
        }
    }

    public void changeBarrageModel(int barrageModel) {
        // Saves the video barrage model; model 0 hides barrages by setting alpha 0, other values
        // restore the saved alpha. mModel is left unchanged.
        BarrageConfig.saveVideoBarrageModel(barrageModel);
        if (barrageModel == 0) {
            setBarrageAlpha(0);
        } else {
            setBarrageAlpha(BarrageConfig.getBarrageAlpha());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchBarrageEvent(OnSwitchBarrageEvent event) {
        // Set first so new messages are dropped at once; stop or start then pause or resume the GL
        // thread only for the views their device and subclass checks cover.
        mIsStopped = !event.isOpen;
        if (mIsStopped) {
            stop();
        } else {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Registration follows window attachment, so only an attached view receives switch events.
        EventBusManager.unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }
}
