/*
 * Stand-in for com.sensetime.stmobile.model.STImage (the SenseTime face and hand detection SDK, a native engine
 * that no registry serves). Not rebuilt: its licence is never activated, no model loads, and a frame
 * yields no face and no hand.
 */
package com.sensetime.stmobile.model;

/** An image that a detection hands back. */
public class STImage {

    public byte[] imageData;
    public int pixelFormat;
    public int width;
    public int height;
    public int stride;
}
