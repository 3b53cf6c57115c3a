/*
 * Stand-in for com.linecorp.linesdk.LineApiResponseCode (the LINE SDK, which no registry serves; the code calls its
 * members by short names). Sign-in is not rebuilt: every login answers that the user cancelled.
 */
package com.linecorp.linesdk;

/** How a LINE call ended. */
public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    INTERNAL_ERROR
}
