/*
 * Stand-in for com.dallevex.svkit.basic.entity.Changes of the maker's video editing SDK (svkit, a
 * native rendering and audio engine that no registry serves): the voice change effects that the
 * editor offers, by the names the app uses. The engine that applies them is not rebuilt.
 */
package com.dallevex.svkit.basic.entity;

/** A voice change effect; None leaves the sound as it is. */
public enum Changes {
    None,
    AM_WoMan2Man,
    AM_Man2Woman,
    AM_MChords0,
    AM_Nolinear,
    AM_Flanger
}
