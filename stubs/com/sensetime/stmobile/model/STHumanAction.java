/*
 * Stand-in for com.sensetime.stmobile.model.STHumanAction (the SenseTime face and hand detection SDK, a native engine
 * that no registry serves). Not rebuilt: its licence is never activated, no model loads, and a frame
 * yields no face and no hand.
 */
package com.sensetime.stmobile.model;

/** The result of one frame. */
public class STHumanAction {

    public STMobileFaceInfo[] faces = new STMobileFaceInfo[0];
    public int faceCount;
    public STMobileHandInfo[] hands = new STMobileHandInfo[0];
    public int handCount;
    private STImage image;

    public STImage getImage() {
        return image;
    }
}
