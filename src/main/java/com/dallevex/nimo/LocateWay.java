/*
 * Marker annotation with no members; source retention means it is discarded at compile time and
 * cannot be read at run time.
 */
package com.dallevex.nimo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LocateWay {

}
