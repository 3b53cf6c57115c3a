/*
 * Renders the CommonFilter quad into an offscreen framebuffer. The framebuffer's color attachment
 * is one RGBA texture of the output size, and it has a 16-bit depth renderbuffer. setOutputSize
 * (re)creates the framebuffer and renderbuffer and reallocates the texture storage, so it must be
 * called before draw. draw binds the framebuffer, reattaches both buffers, runs the base draw
 * sequence, reads back one pixel and unbinds. getInputTexture returns textures[0].
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.res.Resources;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static android.opengl.GLES20.*;

public class BaseFrameFilter extends CommonFilter {
    /**
     * Sets the length of textures.
     */
    private int textureCount = 1;
    private int[] framebuffers = new int[1];
    private int[] renderbuffers = new int[1];
    private int[] textures = new int[textureCount];
    /**
     * This flag keeps destroyFramebuffer from deleting names on the first createFramebuffer call,
     * before any names have been generated.
     */
    private boolean framebufferReady = false;
    private boolean texturesCreated = false;

    public BaseFrameFilter(Resources resources) {
        super(resources);
    }

    @Override
    public void draw() {
        // If the caller has not set an output texture, draw adopts textures[0]. Before
        // setOutputSize has run, textures[0] is still 0.
        if (getOutputTexture() <= 0) {
            setOutputTexture(textures[0]);
        }

        // The attachments are rebound on every draw, so the framebuffer always targets the current
        // texture and renderbuffer names.
        glBindFramebuffer(GL_FRAMEBUFFER, framebuffers[0]);

        glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0,
                GL_TEXTURE_2D, textures[0], 0);
        glFramebufferRenderbuffer(GL_FRAMEBUFFER, GL_DEPTH_ATTACHMENT,
                GL_RENDERBUFFER, renderbuffers[0]);

        // The base sequence (clear, program, prepare, bind texture, draw) now renders into this
        // framebuffer.
        super.draw();
        readPixelProbe();

        // Unbinding happens after the read-back because glReadPixels reads from whichever
        // framebuffer is bound.
        unbindFramebuffer();
    }

    // Reads back a single pixel of the bound framebuffer; the value is not used.
    private void readPixelProbe() {
        ByteBuffer probe = ByteBuffer.allocateDirect(4);
        probe.order(ByteOrder.LITTLE_ENDIAN);
        // A 1x1 RGBA region of unsigned bytes fills exactly the 4 bytes allocated above.
        glReadPixels(50, 50, 1, 1, GL_RGBA, GL_UNSIGNED_BYTE, probe);
        ((Buffer) probe).rewind();
    }

    @Override
    protected int getInputTexture() {
        return textures[0];
    }

    private void createTextures() {
        // Texture names are generated once and reused; each later call only reallocates storage at
        // the current size, with undefined contents because the data pointer is null.
        if (!texturesCreated) {
            glGenTextures(textureCount, textures, 0);
            texturesCreated = true;
        }
        for (int i = 0; i < textureCount; ++i) {
            glBindTexture(GL_TEXTURE_2D, textures[i]);
            glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, surfaceWidth, surfaceHeight, 0,
                    GL_RGBA, GL_UNSIGNED_BYTE, null);

            // GLES 2.0 requires clamp-to-edge wrapping and a filter without mipmaps for textures
            // whose sizes are not powers of two, such as 1280x720.
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
            glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        }
    }

    private boolean createFramebuffer() {
        // The previous framebuffer and renderbuffer are deleted before new names are generated, so
        // each resize replaces them.
        destroyFramebuffer();

        glGenFramebuffers(1, framebuffers, 0);
        glGenRenderbuffers(1, renderbuffers, 0);
        createTextures();

        glBindFramebuffer(GL_FRAMEBUFFER, framebuffers[0]);
        glBindRenderbuffer(GL_RENDERBUFFER, renderbuffers[0]);

        // The depth storage matches the color texture's size; attachments of different sizes would
        // make the framebuffer incomplete.
        glRenderbufferStorage(GL_RENDERBUFFER, GL_DEPTH_COMPONENT16,
                surfaceWidth, surfaceHeight);
        glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D,
                textures[0], 0);

        glFramebufferRenderbuffer(GL_FRAMEBUFFER, GL_DEPTH_ATTACHMENT, GL_RENDERBUFFER,
                renderbuffers[0]);

        // Restores the default framebuffer so that later drawing is not redirected here.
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
        if (renderbuffers != null) glDeleteRenderbuffers(1, renderbuffers, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyFramebuffer();
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        // Every size change rebuilds the framebuffer at the new dimensions.
        createFramebuffer();
    }
}
