package com.duowan.live.common.widget.textbanner;

/**
 * Abstract base type for banner items, declaring no members.
 */
public abstract class TextItem {
}
