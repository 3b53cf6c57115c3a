/*
 * Base for OpenGL ES 2.0 animation shaders: keeps the program and shader handles plus attribute
 * and uniform locations, which subclasses fill in initLocations(). Callers bind the program with
 * use() before drawing and read locations through the getters. release() deletes the program and
 * shaders through ShaderUtils and resets every handle to -1.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.animation;

import android.opengl.GLES20;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.utils.CatchError;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.utils.ShaderUtils;

public abstract  class AbsAnimationShader {


    protected int programId;  // Program对象
    protected int vertexShader;  // 顶点着色器
    protected int fragmentShader;  // 片元着色器

    /**
     * 传递坐标变场矩阵的总变换矩阵
     */
    protected int mvpLocation;
    protected int vertexLocation;  // 顶点坐标
    protected int timeLocation;
    protected int texCoordLocation;  // 纹理坐标
    protected int colorLocation;  // 颜色坐标
    protected int alphaLocation;  // alpha

    /**
     * initLocations() runs inside this constructor, before subclass field initializers execute, so
     * it must not rely on subclass fields.
     */
    public AbsAnimationShader() {
        initLocations();
    }


    public void release() {
        ShaderUtils.deleteProgram(programId, vertexShader, fragmentShader);
        programId = -1;
        vertexLocation = -1;
        colorLocation = -1;
        texCoordLocation = -1;
        mvpLocation = -1;
        vertexShader = -1;
        fragmentShader = -1;
        alphaLocation = -1;
        timeLocation = -1;
    }

    public int getTimeLocation() {
        return timeLocation;
    }

    public int getMvpLocation() {
        return mvpLocation;
    }

    public int getVertexLocation() {
        return vertexLocation;
    }

    public int getTexCoordLocation() {
        return texCoordLocation;
    }

    public int getColorLocation() {
        return colorLocation;
    }

    public int getAlphaLocation() {
        return alphaLocation;
    }

    public void use() {
        GLES20.glUseProgram(programId);
        // Reports any GL error raised by binding the program.
        CatchError.checkError("shader use1");
    }


    protected abstract void initLocations();
}
