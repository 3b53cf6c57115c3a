package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * One hand: its rectangle (x, y, width, height), its key points, its gesture and where it is.
 */
public class HBKHandInfo {

    public float[] hand_rect;
    public float[] hand_position;
    public int hand_gesture;
    public float[] gesture_position;

    public void setHand_rect(float[] hand_rect) {
        this.hand_rect = hand_rect;
    }

    public void setHand_position(float[] hand_position) {
        this.hand_position = hand_position;
    }

    public void setHand_gesture(int hand_gesture) {
        this.hand_gesture = hand_gesture;
    }

    public void setGesture_position(float[] gesture_position) {
        this.gesture_position = gesture_position;
    }
}
