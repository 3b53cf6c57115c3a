/*
 * Stand-in for com.sensetime.stmobile.model.STMobileFaceInfo (the SenseTime face and hand detection SDK, a native engine
 * that no registry serves). Not rebuilt: its licence is never activated, no model loads, and a frame
 * yields no face and no hand.
 */
package com.sensetime.stmobile.model;

/** One detected face. */
public class STMobileFaceInfo {

    public STMobile106 face106 = new STMobile106();
    public STPoint[] extraFacePoints = new STPoint[0];
}
