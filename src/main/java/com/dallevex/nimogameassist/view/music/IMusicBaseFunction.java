/*
 * Declares the visibility query shared by both music control interfaces.
 */
package com.dallevex.nimogameassist.view.music;

public interface IMusicBaseFunction {
    boolean isShowing();
}
