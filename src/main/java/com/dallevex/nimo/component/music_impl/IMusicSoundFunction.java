/*
 * Empty interface marking the volume panel as a music sound function.
 */
package com.dallevex.nimo.component.music_impl;

public interface IMusicSoundFunction extends IMusicBaseFunction {

}
