/*
 * Empty marker interface shared by the music control and sound-panel contracts.
 */
package com.dallevex.nimo.component.music_impl;

public interface IMusicBaseFunction {

}
