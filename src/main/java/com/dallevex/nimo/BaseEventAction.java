/*
 * Concrete event that adds nothing to BaseEvent; it only makes an event with a type instantiable.
 */
package com.dallevex.nimo;

public class BaseEventAction extends BaseEvent {

        public BaseEventAction(int type) {
            super(type);
        }
    }
