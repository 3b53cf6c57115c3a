package com.dallevex.HYHumanAction.utils;

/**
 * Asset names of the detection models that the tracker loads.
 */
public class FileUtils {
    public static final String FACE_MODEL = "hy_face.model";
    public static final String HAND_MODEL = "hy_hand.model";
    public static final String SEGMENT_MODEL = "hy_segment.model";
    public static final String FACEMAMP_MODEL = "hy_facemap.model";
    public static final String SPEECH_TO_FACE_MODEL = "hy_speech_to_face.model";
}
