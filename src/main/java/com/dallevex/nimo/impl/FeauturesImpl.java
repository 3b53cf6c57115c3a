/*
 * Empty marker interface annotated @Keep so code shrinking keeps it.
 */
package com.dallevex.nimo.impl;

import androidx.annotation.Keep;

@Keep
public interface FeauturesImpl {
}
