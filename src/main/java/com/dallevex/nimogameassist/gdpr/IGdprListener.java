/*
 * Callback pair reporting whether the user agreed or rejected.
 */
package com.dallevex.nimogameassist.gdpr;

public interface IGdprListener {
    void onAgreed();

    void onRejected();
}
