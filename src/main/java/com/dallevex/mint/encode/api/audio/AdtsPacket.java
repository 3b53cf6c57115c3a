package com.dallevex.mint.encode.api.audio;

/**
 * Puts the 7-byte ADTS header in front of a raw AAC frame, for AAC LC at 44100 Hz in stereo.
 */
public class AdtsPacket {

    private static final int HEADER_SIZE = 7;

    /** AAC LC is object type 2; the header stores it minus one. */
    private static final int PROFILE = 2;

    /** Index 4 of the ADTS sampling rate table is 44100 Hz. */
    private static final int FREQUENCY_INDEX = 4;

    private static final int CHANNEL_CONFIG = 2;

    /** A new array holding the header and the first length bytes of frame. */
    public byte[] withHeader(byte[] frame, int length) {
        int packetLength = length + HEADER_SIZE;
        byte[] packet = new byte[packetLength];
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF1;
        packet[2] = (byte) (((PROFILE - 1) << 6) + (FREQUENCY_INDEX << 2) + (CHANNEL_CONFIG >> 2));
        packet[3] = (byte) (((CHANNEL_CONFIG & 3) << 6) + (packetLength >> 11));
        packet[4] = (byte) ((packetLength & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLength & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
        System.arraycopy(frame, 0, packet, HEADER_SIZE, length);
        return packet;
    }
}
