package com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.utils;

import android.opengl.GLES20;

public abstract class CatchError {
    /**
     * op is ignored, so no error is ever reported or thrown.
     */
    public static void checkError(String op)
    {
        // clears the pending GL error flag; the result is not inspected
        GLES20.glGetError();
    }
}
