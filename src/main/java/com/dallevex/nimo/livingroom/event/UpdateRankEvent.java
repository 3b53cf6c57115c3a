package com.dallevex.nimo.livingroom.event;

/**
 * A signal event with no fields.
 */
public class UpdateRankEvent {

    public UpdateRankEvent() {
    }
}
