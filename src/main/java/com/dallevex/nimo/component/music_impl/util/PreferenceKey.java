/*
 * Declares an empty interface with no members.
 */
package com.dallevex.nimo.component.music_impl.util;

public interface PreferenceKey {
}
