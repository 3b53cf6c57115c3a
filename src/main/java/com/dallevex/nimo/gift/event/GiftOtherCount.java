/*
 * Declares an empty abstract type with no members of its own.
 */
package com.dallevex.nimo.gift.event;

public abstract class GiftOtherCount {
}
