/*
 * Stand-in for the barrage's GL renderer (com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.
 * BarrageRender), which the tree lacks: a renderer is not rebuilt here. It takes the view's settings
 * and shells and clears the surface each frame; it draws no bullets.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;

import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BarrageRender implements GLSurfaceView.Renderer {
    private final GLSurfaceView view;
    private final ConcurrentLinkedQueue<GunPowder> shells = new ConcurrentLinkedQueue<>();
    private volatile boolean ready;
    private volatile boolean paused;
    private volatile boolean rendering;
    private int flags;
    private boolean singleLine;
    private int orientation;
    private float alpha;
    private RenderType renderType;
    private int position;
    private int speed;
    private int fontSize;
    private boolean floating;

    public BarrageRender(GLSurfaceView view, int flags, boolean singleLine, int orientation, float alpha,
                         RenderType renderType, Context context) {
        this.view = view;
        this.flags = flags;
        this.singleLine = singleLine;
        this.orientation = orientation;
        this.alpha = alpha;
        this.renderType = renderType;
    }

    public boolean isReady() {
        return ready;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void addShell(GunPowder shell, int mode) {
        if (!paused) {
            shells.add(shell);
        }
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void onSurfaceChanged(int orientation, boolean floating) {
        this.orientation = orientation;
        this.floating = floating;
    }

    public void start() {
        rendering = true;
    }

    public void setRendering(boolean rendering) {
        this.rendering = rendering;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        ready = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Shells that reached the frame have been shown for it.
        shells.clear();
    }
}
