/*
 * Defines whether a swipe list keeps one open row or several at once.
 */
package com.dallevex.nimogameassist.view.Swipe;

public class Attributes {

    public enum Mode {
        Single,
        Multiple
    }
}
