/*
 * Draws comment bullets on a translucent OpenGL ES 2 surface and hands each one to a BarrageRender
 * that runs on the GL thread. Each MessageNotice enters through addNotice, which may first find a
 * decoration icon bitmap in a pool or load it asynchronously. dispatchNotice then sends the notice
 * to a plain or a tag-parsed builder, and the builder creates a GunPowder shell and queues it on
 * the renderer. After each bullet, onBulletAdded may switch the surface to continuous rendering
 * once the renderer is ready. Pause, alpha, position and font size are posted with queueEvent so
 * they reach the renderer on the GL thread, while setSpeed calls the renderer directly.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage;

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
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageRender;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.RenderType;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.event.OnSwitchBarrageEvent;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellBuilder;
import huya.com.libcommon.glbarrage.BarragePos;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.ColorUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.duowan.NimoStreamer.BulletFormat;
import com.duowan.NimoStreamer.DecorationInfo;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.MsgCommDecoIcon;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The constructors call initModel, getBarrageModel, getInitAlpha and getRenderType through
 * initRenderer. Overrides of these therefore run before any subclass field initializers, so they
 * must not depend on subclass fields.
 */
public abstract class BaseGLBarrageView extends GLSurfaceView {

    /**
     * Checked by both text paths: while true, a notice is dropped before any shell is built.
     * setPaused does not touch this field.
     */
    protected boolean paused = false;
    /**
     * Backs the default isRenderAllowed. The three subclasses shown override that method to return
     * true instead.
     */
    private boolean autoRender = true;
    private static boolean isMeizuDevice = false;

    static {
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme 6.2.0")) {
            isMeizuDevice = true;
        } else if (Build.BOARD != null) {
            String model = Build.BOARD.toLowerCase();
            if (model.equals("m5 note")
                    || model.equals("m1 e")
                    || model.equals("m3 max")
                    || model.toLowerCase().equals("m3 note")) {
                isMeizuDevice = true;
            }
        }
    }

    private int frameCount = 0;
    /**
     * Created by initModel during construction and read through getBarrageModel or getModel. A
     * value of 0 keeps startRenderingIfReady from starting continuous rendering. A value of 1
     * makes the renderer's boolean constructor argument true.
     */
    protected AtomicInteger barrageModel;
    protected BarrageRender render;
    /**
     * Set through setBarrageCallBack and may stay null, so notifyFastSpeed checks it before use.
     */
    IBarrageCallBack callBack;

    public BaseGLBarrageView(Context context) {
        super(context);
        initRenderer();
    }

    public BaseGLBarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRenderer();
    }

    public abstract RenderType getRenderType();

    /**
     * Runs on the GL thread through queueEvent, so the renderer's pause state changes between
     * frames and not while one is being drawn.
     */
    public void setPaused(final boolean paused) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (render != null) {
                    render.setPaused(paused);
                }
            }
        });
    }

    /**
     * The alpha is applied only when BarrageConfig reports exactly one line; any other line count
     * ignores the call.
     */
    public void applyBarrageAlpha(float alpha) {
        if (BarrageConfig.getLineCount() == 1) {
            setBarrageAlpha(alpha);
        }
    }

    /**
     * position is dereferenced later on the GL thread, so passing null fails there and not in the
     * caller.
     */
    public void setBarragePosition(final BarragePos position) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                render.setPosition(position.getPos());
            }
        });
    }


    /**
     * Only reports fast mode, and only for durations of 5 or more: 4 does nothing and 5 calls
     * onFastSpeedChanged(true). Nothing here ever reports false.
     */
    public void notifyFastSpeed(int duration) {
        if (callBack != null && duration >= 5) {
            callBack.onFastSpeedChanged(true);
        }
    }

    /**
     * Called after every shell is queued, from both text paths and from subclasses. Queuing alone
     * does not draw anything while the surface is still in dirty mode.
     */
    protected void onBulletAdded() {
        frameCount++;
        if (frameCount > 50) {
            frameCount = 0;
        }
        startRenderingIfReady();
    }

    /**
     * All three conditions must hold: a non-zero model, a ready renderer, and a subclass that
     * allows rendering. Otherwise the bullet stays queued without continuous rendering being
     * started here.
     */
    private void startRenderingIfReady() {
        if (getBarrageModel() != 0
                && render.isReady()
                && isRenderAllowed()) {
            setRendering(true);
        }
    }

    /**
     * Seeds the model from BarrageConfig.getActiveAccSize(). Subclasses replace this with a fixed
     * value or the line count.
     */
    protected void initModel() {
        barrageModel = new AtomicInteger(BarrageConfig.getActiveAccSize());
    }

    protected boolean isRenderAllowed() {
        return autoRender;
    }

    /**
     * Event bus registration follows attachment, so subscriber methods receive events only while
     * the view is in a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.registerSafely(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchBarrageEvent(OnSwitchBarrageEvent event) {
        throw null;
    }

    /**
     * GLSurfaceView needs the context version and config chooser set before setRenderer. The 8-bit
     * RGBA config with a 16-bit depth buffer, together with the TRANSLUCENT holder format, gives
     * the surface an alpha channel to blend with. Media-overlay Z order places it above a media
     * surface without putting it on top of the window.
     */
    private void initRenderer() {
        setEGLContextClientVersion(2);
        setZOrderOnTop(false);
        setZOrderMediaOverlay(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);

        // Must come before the renderer is built, because the model decides both the render flags
        // and the boolean argument.
        initModel();
        render = new BarrageRender(
                this, getRenderFlags(getBarrageModel()), (1 == getBarrageModel()),
                getResources().getConfiguration().orientation, getInitAlpha(), getRenderType(), getContext());
        setRenderer(render);
        // Starts in dirty mode, so no frames are drawn until setRendering switches to continuous
        // mode.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    protected float getInitAlpha() {
        return BarrageConfig.getSpeedFactor();
    }

    protected boolean isFloatingMode() {
        return false;
    }

    /**
     * Traced: model 0 gives 0, model 2 gives 1, and model 1 or any other value gives 273.
     */
    protected int getRenderFlags(int model) {
        switch (model) {
            case 0:
                return 0;
            case 2:
                return 1;
            default:
                return 273;
        }
    }

    /**
     * A usable bitmap passed in is dispatched at once and leaves the notice untouched. Without
     * one, the notice's own format is changed: the shadow colour is set to 0xffffffff, and for
     * non-camp notices the font colour as well. notice must not be null on this path.
     */
    public void addNotice(final MessageNotice notice, final boolean parsedText, Bitmap image) {
        MessageNotice newNotice = notice;
        if (image != null && !image.isRecycled()) {
            dispatchNotice(newNotice, parsedText, image);
            return;
        }
        if (notice.tBulletFormat != null) {
            notice.tBulletFormat.iFontShadowColor = 0xffffffff;
            if (!notice.getBIsCamp())
                notice.tBulletFormat.iFontColor = 0xffffffff;
        }
        if (notice.vDecorationPrefix != null
                && notice.vDecorationPrefix.size() > 0) {
            DecorationInfo imageDecoration = null;
            // Only the first prefix entry with view type 2 and app id 0 is used. If there is none,
            // the notice is shown without an image.
            for (DecorationInfo decoration : notice.vDecorationPrefix) {
                if (decoration.iViewType == 2 && decoration.iAppId == 0) {
                    imageDecoration = decoration;
                    break;
                }
            }
            if (imageDecoration != null) {
                loadDecorationBitmap(notice, parsedText, imageDecoration);
            } else {
                showNoticeWithoutBitmap(notice, parsedText);
            }
        } else {
            showNoticeWithoutBitmap(notice, parsedText);
        }
    }

    /**
     * Decodes the decoration's vData as a MsgCommDecoIcon to get the icon URL. A pool hit
     * dispatches synchronously. A miss dispatches later from the image callback, so that notice
     * can appear after ones added after it.
     */
    private void loadDecorationBitmap(final MessageNotice notice,
                                      final boolean parsedText,
                                      DecorationInfo decoration) {
        MsgCommDecoIcon aDecoIcon = new MsgCommDecoIcon();
        JceInputStream jis = new JceInputStream(decoration.vData);
        aDecoIcon.readFrom(jis);
        final String url = aDecoIcon.sUrl;
        // An empty URL drops the notice: nothing is dispatched, not even a text-only bullet.
        if (CommonUtil.isEmptyString(url)) {
            return;
        }

        Bitmap finalImage =
                BitmapPoolUtil.getInstance().get(url);
        if (finalImage != null && !finalImage.isRecycled()) {
            dispatchNotice(notice, parsedText, finalImage);
            return;
        } else {
            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                    .url(url).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap resource) {
                    // A null result falls back to the bundled attach_default drawable, just as the
                    // failure path does.
                    if (resource == null) {
                        resource = BitmapFactory.decodeResource(
                                CommonApplication.getContext().getResources(), R.drawable.attach_default);
                    }
                    resource = BitmapUtils.prepareBitmap(resource);
                    if (resource == null) {
                        return;
                    }
                    // Scaled to a square 8 pixels shorter than the default bullet height, for
                    // example 40×40 for a height of 48. The result is pooled under the URL so
                    // later notices hit the pool.
                    Bitmap fixBitmap =
                            BitmapUtils.scaleBitmap(resource, ShellBuilder.getDefaultBarrageHeight() - 8, ShellBuilder.getDefaultBarrageHeight() - 8);
                    if (fixBitmap != null) {
                        BitmapPoolUtil.getInstance().put(url, fixBitmap);
                        dispatchNotice(notice, parsedText, fixBitmap);
                    }
                }

                // The fallback image is also pooled under the failed URL, so later notices with
                // the same URL reuse it without another load.
                @Override
                public void onFail(String errorMsg, Drawable errorDrawable) {
                    Bitmap resource = BitmapFactory.decodeResource(
                            CommonApplication.getContext().getResources(), R.drawable.attach_default);
                    resource = BitmapUtils.prepareBitmap(resource);
                    if (resource == null) {
                        return;
                    }
                    Bitmap fixBitmap = BitmapUtils.scaleBitmap(resource, ShellBuilder.getDefaultBarrageHeight() - 8, ShellBuilder.getDefaultBarrageHeight() - 8);
                    if (fixBitmap != null) {
                        BitmapPoolUtil.getInstance().put(url, fixBitmap);
                        dispatchNotice(notice, parsedText, fixBitmap);
                    }
                }
            });
        }
    }

    private void showNoticeWithoutBitmap(MessageNotice notice, boolean parseModifier) {
        dispatchNotice(notice, parseModifier, null);
    }

    /**
     * true sends the notice down the tag-parsed addStyledText path; false sends it down the plain
     * addScrollingText path.
     */
    private void dispatchNotice(MessageNotice notice, boolean flag, Bitmap bitmap) {
        if (flag) {
            addStyledText(notice, bitmap);
        } else {
            addScrollingText(notice, bitmap);
        }
    }

    /**
     * Drops the notice while paused, before the renderer is ready, or when the content is empty.
     */
    private void addScrollingText(MessageNotice notice, Bitmap bitmap) {
        if (paused || !getRender().isReady()) {
            return;
        }
        String content = notice.sContent;
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // When a format is present, setting its shadow colour changes the notice's own format
        // object.
        BulletFormat format = notice.tBulletFormat != null ? notice.tBulletFormat : new BulletFormat();
        format.iFontShadowColor = 0xffffffff;
        // iTextSpeed becomes addSimpleBullet's mode, which picks the duration: 1 gives 2000, and
        // anything else gives the orientation default.
        addSimpleBullet(notice.iExtraStyle, notice.sContent, format.iFontColor, format.iTextSpeed, bitmap, 0xffffffff);
        onBulletAdded();
    }

    /**
     * Unlike addScrollingText, this accepts a null notice and simply ignores it.
     */
    private void addStyledText(MessageNotice notice, Bitmap bitmap) {
        if (paused || !getRender().isReady() || notice == null) {
            return;
        }
        // Without a format the colour is 0xffffffff. Only colours other than that value go through
        // ColorUtil.parseColorSafe.
        int color = notice.tBulletFormat != null ? notice.tBulletFormat.iFontColor : 0xffffffff;
        if (color != 0xffffffff) {
            color = ColorUtil.parseColorSafe(color);
        }
        String mark = notice.sContent;
        if (mark == null || mark.isEmpty()) {
            return;
        }
        int style = notice.iExtraStyle;
        String bulletMark = "";
        if (1 == getModel().get()) {
            bulletMark = "";
        } else {
            bulletMark = null;
        }
        int shadowColor = notice.tBulletFormat != null ? notice.tBulletFormat.iFontShadowColor : 0xffffffff;
        addParsedBullet(mark, color, bulletMark, bitmap, shadowColor, style);
        onBulletAdded();
    }

    /**
     * Duration comes from XXBarrageParser.getDuration: speed 1 gives 2000, otherwise 8500 in
     * landscape and 6000 in portrait. The shell is always queued with mode 1.
     */
    protected void addSimpleBullet(int extraStyle, String content, int color, int mode, Bitmap image, int shadowColor) {
        int orientation = getResources().getConfiguration().orientation;
        GunPowder shell = new GunPowder(true,
                content, 1, color,
                0, XXBarrageParser.getInstance().getDuration(mode,
                Configuration.ORIENTATION_LANDSCAPE == orientation), image, shadowColor);
        shell.borderStyle = extraStyle;
        render.addShell(shell, 1);
    }

    /**
     * A null or empty marker queues the bullet with mode 1 and the orientation default duration.
     * Any other marker is split into tags that can change the mode, colour or duration.
     */
    protected void addParsedBullet(String parserText, int color, String marker, Bitmap image, int shadowColor, int style) {
        int orientation = getResources().getConfiguration().orientation;
        int params[] = null;
        int defaultDuration = Configuration.ORIENTATION_LANDSCAPE == orientation ? 8500 : 6000;
        if (null == marker || marker.isEmpty()) {
            GunPowder bullet = new GunPowder(0L,
                    "",
                    parserText,
                    2,
                    color,
                    0,
                    defaultDuration,
                    image, shadowColor);
            bullet.borderStyle = style;
            render.addShell(bullet, 1);
        } else {
            params = XXBarrageParser.getInstance().
                    parseBulletTags(marker, 1, color, defaultDuration);
            int mode = params[0];
            // Example: in portrait a flash tag returns {256, colour, 6000}. Because 6000 is still
            // a default, the duration becomes 900. A duration tag would have given 2000, but a
            // single parse changes only one field.
            if (256 == mode) {
                // flash bullets that kept a default duration get a short one
                if (8500 == params[2] || 6000 == params[2]) {
                    params[2] = 900;
                }
            }

            // Mode 16 sets the sixth constructor argument to 1; every other mode passes 0. The
            // shell is queued with the parsed mode.
            GunPowder shell = new GunPowder(0L,
                    "",
                    parserText,
                    2,
                    params[1],
                    16 == mode ? 1 : 0,
                    params[2], image, shadowColor);
            shell.borderStyle = style;
            render.addShell(shell, params[0]);
        }
    }

    protected int getBarrageModel() {
        return barrageModel.get();
    }

    protected void setBarrageAlpha(final float alpha) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                render.setAlpha(alpha);
            }
        });
    }

    public void setBarrageCallBack(IBarrageCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Unlike the other setters, this calls the renderer on the caller's thread. It also records
     * the speed in BarrageConfig.
     */
    public void setSpeed(int speed) {
        render.setSpeed(speed);
        BarrageConfig.setBarrageSpeed(speed);
    }

    /**
     * Returns the shared counter itself, so a caller that sets it changes the model that later
     * reads see.
     */
    protected AtomicInteger getModel() {
        return barrageModel;
    }

    public void setFontSize(final int newSize) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                render.setFontSize(newSize);
            }
        });
    }

    protected BarrageRender getRender() {
        return render;
    }

    /**
     * The renderer learns the orientation and the floating flag on the UI thread, before
     * GLSurfaceView passes the new size to the GL thread.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        render.onSurfaceChanged(getResources().getConfiguration().orientation, isFloatingMode());
        super.surfaceChanged(holder, format, w, h);
    }

    /**
     * Switches to continuous mode in both cases. true starts the renderer; false requests one more
     * frame. The renderer's rendering flag is updated last.
     */
    public synchronized void setRendering(boolean shouldRender) {
        setRenderMode(android.opengl.GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        if (shouldRender) {
            render.start();
        } else {
            requestRender();
        }
        render.setRendering(shouldRender);
    }

}
