/*
 * Holds the GLSL source used by OesFilter: the vertex shader transforms positions by vMatrix and
 * texture coordinates by vCoordMatrix, and the fragment shader, whose %f placeholder receives the
 * horizontal shift, samples colour at the coordinate and alpha from the red channel at that
 * coordinate minus the shift.
 */
package com.duowan.kiwi.alphavideo.gles;

public abstract class OesProgram {
    protected static String vertexShader =
            """
                    attribute vec4 vPosition;
                    attribute vec2 vCoord;
                    uniform mat4 vMatrix;
                    uniform mat4 vCoordMatrix;
                    varying vec2 textureCoordinate;

                    void main(){
                        gl_Position = vMatrix*vPosition;
                        textureCoordinate = (vCoordMatrix*vec4(vCoord,0,1)).xy;
                    }""";

    // samplerExternalOES
    protected static String fragmentShader =
            """
                    #extension GL_OES_EGL_image_external : require
                    precision mediump float;
                    varying vec2 textureCoordinate;
                    uniform samplerExternalOES vTexture;
                    void main() {
                          gl_FragColor = vec4(texture2D(vTexture, textureCoordinate).rgb, texture2D(vTexture, textureCoordinate + vec2(-%f, 0)).r);
                    }""";
}
