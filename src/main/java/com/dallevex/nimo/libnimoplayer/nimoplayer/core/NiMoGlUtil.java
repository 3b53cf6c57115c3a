/*
 * Static OpenGL ES 2.0 helpers: a shared identity matrix, an error check that throws, and a direct
 * float buffer builder. It also has shader compile and program link steps that return 0 on
 * failure. Calls must run on a thread with a current GL context.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class NiMoGlUtil {
  /**
   * One array is shared by all callers, so writing into it changes it for everyone.
   */
  public static final float[] IDENTITY_MATRIX;

  static {
    IDENTITY_MATRIX = new float[16];
    Matrix.setIdentityM(IDENTITY_MATRIX, 0);
  }

  public static void checkGlError(String op) {
    // glGetError returns and clears one error flag, so a single check can leave other errors
    // pending.
    int error = GLES20.glGetError();
    if (error != GLES20.GL_NO_ERROR) {
      String msg = op + ": glError 0x" + Integer.toHexString(error);
      Log.e("NiMoGlUtil", msg);
      throw new RuntimeException(msg);
    }
  }

  public static void checkLocation(int location, String label) {
    if (location < 0) {
      throw new RuntimeException("Unable to locate '" + label + "' in program");
    }
  }

  public static FloatBuffer createFloatBuffer(float [] coords) {
    // Allocates four bytes per float in native byte order, because GL reads the raw memory. The
    // position is reset to 0 so the whole array is read from the start.
    ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
    bb.order(ByteOrder.nativeOrder());
    FloatBuffer fb = bb.asFloatBuffer();
    fb.put(coords);
    ((Buffer) fb).position(0);
    return fb;
  }

  public static int createProgram(String vertexSource, String fragmentSource) {
    int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
    if (vertexShader == 0) {
      return 0;
    }
    // A 0 from either loadShader call ends the build. When only the fragment shader fails, the
    // vertex shader already compiled is deleted first.
    int pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
    if (pixelShader == 0) {
      GLES20.glDeleteShader(vertexShader);
      return 0;
    }

    int program = GLES20.glCreateProgram();
    checkGlError("glCreateProgram");
    if (program == 0) {
      Log.e("NiMoGlUtil", "Could not create program");
    }
    GLES20.glAttachShader(program, vertexShader);
    checkGlError("glAttachShader");
    GLES20.glAttachShader(program, pixelShader);
    checkGlError("glAttachShader");
    GLES20.glLinkProgram(program);
    int[] linkStatus = new int[1];
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
    // On link failure the log is printed, the program is deleted and 0 is returned. Callers test
    // for 0 rather than catch an exception.
    if (linkStatus[0] != GLES20.GL_TRUE) {
      Log.e("NiMoGlUtil", "Could not link program: ");
      Log.e("NiMoGlUtil", GLES20.glGetProgramInfoLog(program));
      GLES20.glDeleteProgram(program);
      program = 0;
    }
    return program;
  }

  public static int loadShader(int shaderType, String source) {
    int shader = GLES20.glCreateShader(shaderType);
    checkGlError("glCreateShader type=" + shaderType);
    GLES20.glShaderSource(shader, source);
    GLES20.glCompileShader(shader);
    int[] compiled = new int[1];
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
    // A failed compile deletes the shader and returns 0, which is the value createProgram checks
    // for.
    if (compiled[0] == 0) {
      Log.e("NiMoGlUtil", "Could not compile shader " + shaderType + ":");
      Log.e("NiMoGlUtil", " " + GLES20.glGetShaderInfoLog(shader));
      GLES20.glDeleteShader(shader);
      shader = 0;
    }
    return shader;
  }
}
