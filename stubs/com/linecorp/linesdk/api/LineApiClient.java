/*
 * Stand-in for com.linecorp.linesdk.api.LineApiClient (the LINE SDK, which no registry serves; the code calls its
 * members by short names). Sign-in is not rebuilt: every login answers that the user cancelled.
 */
package com.linecorp.linesdk.api;

/** The LINE API of one channel; a() and logout() sign the user out. */
public interface LineApiClient {

    void logout();

    void a();
}
