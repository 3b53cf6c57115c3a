package com.dallevex.mint.common.gles;

/**
 * Stand-in for the GL shader program of the media SDK's renderer (not rebuilt here): it only
 * records which kind of texture it draws.
 */
public class Texture2dProgram {

    public enum ProgramType {
        TEXTURE_2D, TEXTURE_EXT, TEXTURE_YUV
    }

    private final ProgramType programType;

    public Texture2dProgram(ProgramType programType) {
        this.programType = programType;
    }

    public ProgramType getProgramType() {
        return programType;
    }

    public void release() {
    }
}
