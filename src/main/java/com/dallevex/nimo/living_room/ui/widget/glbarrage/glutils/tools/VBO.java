/*
 * Wraps one OpenGL ES 2.0 buffer object. The constructor generates it, uploads the given data to
 * the target and unbinds that target again, and release deletes it. The GL calls need a current GL
 * context on the calling thread, and a caller must bind the buffer again before drawing from it.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.tools;

import android.opengl.GLES20;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.utils.CatchError;

import java.nio.Buffer;

public class VBO
{
    /**
     * -1 marks a deleted buffer. getBufferId returns it after release, and release checks it so
     * that a second call does nothing.
     */
    private int bufferId = -1;

    public VBO(int target, int size, Buffer data, int usage)
    {
        int[] buf = new int[1];
        GLES20.glGenBuffers(1, buf, 0);
        bufferId = buf[0];
        GLES20.glBindBuffer(target, bufferId);
        GLES20.glBufferData(target, size, data, usage);
        GLES20.glBindBuffer(target, 0);

        CatchError.checkError("VBO");
    }

    public void release()
    {
        if(-1 != bufferId)
        {
            int[] buf = new int[1];
            buf[0] = bufferId;
            GLES20.glDeleteBuffers(1, buf, 0);
            CatchError.checkError("deleteVBOBuffer");
            bufferId = -1;
        }
    }

    public int getBufferId()
    {
        return bufferId;
    }
}
