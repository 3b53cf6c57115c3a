/*
 * Holds 3D mesh vertices, with the count stored apart from the array length.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYFaceMesh {

    /** 3D模型顶点. */
    public HYPoint3f vertices[];

    /** 3D模型顶点数量. */
    public int vertexCount;
}
