/*
 * Event that carries an int subscribe result, set once by the constructor.
 */
package com.dallevex.nimo.common.subscribe.event;

public class SubscribeResultEvent {

    public int result = 0;

    public SubscribeResultEvent(int res) {
        result = res;
    }
}
