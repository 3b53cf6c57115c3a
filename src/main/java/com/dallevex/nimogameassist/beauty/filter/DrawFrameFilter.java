/*
 * Renders into an offscreen framebuffer that has two textures. textures[0] is the color attachment
 * and default output, and textures[1] is the input that onBindTexture samples. Content placed in
 * textures[1] is therefore drawn into textures[0]. setOutputSize (re)creates the framebuffer and
 * reallocates both textures, and it must come before draw; draw binds, reattaches, runs the base
 * sequence and unbinds.
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.res.Resources;

import static android.opengl.GLES20.*;

public class DrawFrameFilter extends CommonFilter {
    /**
     * Two textures: index 0 is the render target and index 1 is the sampled source.
     */
    private int textureCount = 2;
    private int[] framebuffers = new int[1];
    private int[] renderbuffers = new int[1];
    private int[] textures = new int[textureCount];
    private boolean framebufferReady = false;
    private boolean texturesCreated = false;

    public DrawFrameFilter(Resources resources) {
        super(resources);
    }

    @Override
    public void draw() {

        // If no output texture has been set, draw defaults to the color attachment.
        if (getOutputTexture() <= 0) {
            setOutputTexture(textures[0]);
        }

        glBindFramebuffer(GL_FRAMEBUFFER, framebuffers[0]);

        glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0,
                GL_TEXTURE_2D, textures[0], 0);
        glFramebufferRenderbuffer(GL_FRAMEBUFFER, GL_DEPTH_ATTACHMENT,
                GL_RENDERBUFFER, renderbuffers[0]);

        super.draw();

        unbindFramebuffer();
    }

    @Override
    protected int getInputTexture() {
        // DrawBitmapFilter places its bitmap in this texture.
        return textures[1];
    }

    /**
     * Exposes the color attachment texture.
     */
    protected int getFirstTexture() {
        return textures[0];
    }

    private void createTextures() {
        if (!texturesCreated) {
            // Both names are generated once; each resize only reallocates their storage at the new
            // size, with undefined contents.
            glGenTextures(textureCount, textures, 0);
            texturesCreated = true;
        }
        for (int i = 0; i < textureCount; ++i) {
            glBindTexture(GL_TEXTURE_2D, textures[i]);
            glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, surfaceWidth, surfaceHeight, 0,
                    GL_RGBA, GL_UNSIGNED_BYTE, null);

            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        }
    }

    private boolean createFramebuffer() {
        // The old framebuffer is deleted before new names are generated, so each resize replaces
        // it.
        destroyFramebuffer();

        glGenFramebuffers(1, framebuffers, 0);
        glGenRenderbuffers(1, renderbuffers, 0);
        createTextures();

        glBindFramebuffer(GL_FRAMEBUFFER, framebuffers[0]);
        glBindRenderbuffer(GL_RENDERBUFFER, renderbuffers[0]);

        // Depth storage matches the color texture's size, which keeps the framebuffer complete.
        glRenderbufferStorage(GL_RENDERBUFFER, GL_DEPTH_COMPONENT16,
                surfaceWidth, surfaceHeight);
        glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D,
                textures[0], 0);

        glFramebufferRenderbuffer(GL_FRAMEBUFFER, GL_DEPTH_ATTACHMENT, GL_RENDERBUFFER,
                renderbuffers[0]);

        // Restores the default framebuffer so later drawing is not redirected here.
        unbindFramebuffer();
        framebufferReady = true;
        return false;
    }

    private void unbindFramebuffer() {
        glBindRenderbuffer(GL_RENDERBUFFER, 0);
        glBindFramebuffer(GL_FRAMEBUFFER, 0);
    }

    public void destroyFramebuffer() {
        if (!framebufferReady) return;
        if (framebuffers != null) glDeleteFramebuffers(1, framebuffers, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyFramebuffer();
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        // Every size change rebuilds the framebuffer and textures at the new dimensions.
        createFramebuffer();
    }
}
