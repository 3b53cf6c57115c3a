/*
 * Class with no members; only its type can signal anything to whoever receives it.
 */
package com.dallevex.nimo.event;

public class GiftOtherCount {
}
