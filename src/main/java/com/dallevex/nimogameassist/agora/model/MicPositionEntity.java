/*
 * Pairs a mic sequence with a position number and the parameters bound to it; the no-arg
 * constructor leaves sequence and micParam null and position 0.
 */
package com.dallevex.nimogameassist.agora.model;

public class MicPositionEntity {

    private int position;

    private MicConts.MIC_SEQUENCE sequence;

    /**
     * Declared with the raw type, so the type of the param's value is not checked here.
     */
    private MicPositionParam micParam;

    public MicPositionEntity(MicConts.MIC_SEQUENCE sequence) {
        this.sequence = sequence;
    }

    public MicPositionEntity() {

    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MicConts.MIC_SEQUENCE getSequence() {
        return sequence;
    }

    public void setSequence(MicConts.MIC_SEQUENCE sequence) {
        this.sequence = sequence;
    }

    public MicPositionParam getMicParam() {
        return micParam;
    }

    public void setMicParam(MicPositionParam micParam) {
        this.micParam = micParam;
    }
}
