/*
 * Empty class with no fields or methods of its own, so instances carry no data.
 */
package com.dallevex.nimo.livingroom.event;

public class JoinFansEvent {
}
