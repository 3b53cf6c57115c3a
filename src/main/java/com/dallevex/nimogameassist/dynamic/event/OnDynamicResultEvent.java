/*
 * Final class with no fields or methods; instances carry no data.
 */
package com.dallevex.nimogameassist.dynamic.event;

public final class OnDynamicResultEvent {
}
