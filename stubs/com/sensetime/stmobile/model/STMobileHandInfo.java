/*
 * Stand-in for com.sensetime.stmobile.model.STMobileHandInfo (the SenseTime face and hand detection SDK, a native engine
 * that no registry serves). Not rebuilt: its licence is never activated, no model loads, and a frame
 * yields no face and no hand.
 */
package com.sensetime.stmobile.model;

/** One detected hand. */
public class STMobileHandInfo {

    public STRect handRect = new STRect();
    public long handAction;
    public STPoint[] keyPoints = new STPoint[0];
}
