/*
 * Empty event type; its arrival alone signals that the subscribe tip should be hidden.
 */
package com.dallevex.nimo.common.subscribe.event;

public class HideSubcribeTipEvent {
}
