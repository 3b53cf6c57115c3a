package com.dallevex.mint.filter.manager;

import android.content.Context;
import android.opengl.EGLContext;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.imagecollect.IImageCollect;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;

import java.lang.ref.WeakReference;

/**
 * What FilterManager needs to run the beauty filters: the context, the shared GL context, the
 * frame size, the beauty settings, the two drawers and the optional image collector.
 */
public class PreFilterConfig {

    public final WeakReference<Context> context;

    public final EGLContext eglContext;

    public final int width;

    public final int height;

    public final BeautyFilterConfig renderParams;

    public final FullFrameRect oesDrawer;

    public final FullFrameRect textureDrawer;

    public final boolean needRotate;

    public final IImageCollect imageCollect;

    public PreFilterConfig(Context context, EGLContext eglContext, int width, int height,
            BeautyFilterConfig renderParams, FullFrameRect oesDrawer, FullFrameRect textureDrawer) {
        this(context, eglContext, width, height, oesDrawer, textureDrawer, false, renderParams, null);
    }

    public PreFilterConfig(Context context, EGLContext eglContext, int width, int height,
            FullFrameRect oesDrawer, FullFrameRect textureDrawer, boolean needRotate,
            BeautyFilterConfig renderParams, IImageCollect imageCollect) {
        this.context = new WeakReference<>(context);
        this.eglContext = eglContext;
        this.width = width;
        this.height = height;
        this.renderParams = renderParams;
        this.oesDrawer = oesDrawer;
        this.textureDrawer = textureDrawer;
        this.needRotate = needRotate;
        this.imageCollect = imageCollect;
    }
}
