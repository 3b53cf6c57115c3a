package com.dallevex.mint.common.draw.link;

/**
 * The kind of drawing a draw performs, as reported to the statistics.
 */
public enum DrawType {
    NONE
}
