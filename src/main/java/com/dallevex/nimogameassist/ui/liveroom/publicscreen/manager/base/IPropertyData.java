package com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager.base;

/**
 * Data that a BaseProperty keeps in its preference.
 */
public interface IPropertyData {
}
