package com.dallevex.nimogameassist.agora.model;

/**
 * Mic positions of the channel, their show states and the mode of a mic.
 */
public class MicConts {

    /**
     * FIRST_MIC and SECOND_MIC are the server's mic indexes 1 and 2; the anchor slots are 0 and below.
     */
    public enum MIC_SEQUENCE {
        ANCHOR_MY_MIC(-2), SINGLE_ANCHOR_MIC(-1), ANCHOR_MIC(0), FIRST_MIC(1), SECOND_MIC(2);
        private final int value;

        MIC_SEQUENCE(int value) {
            this.value = value;
        }

        /**
         * An index that matches no position falls back to FIRST_MIC.
         */
        public static MIC_SEQUENCE getMIC_SEQUENCE(int sequence) {
            for (MIC_SEQUENCE item : MIC_SEQUENCE.values()) {
                if (item.getValue() == sequence) {
                    return item;
                }
            }
            return FIRST_MIC;
        }

        public int getValue() {
            return value;
        }
    }

    public enum MIC_SHOW_STATE {
        CONNECTING_STATE, SHOW_STATE, CLOSE_STATE, USER_JOIN_STATE
    }

    public enum MIC_MODE {
        VIDEO_MODE, AUDIO_MODE
    }
}
