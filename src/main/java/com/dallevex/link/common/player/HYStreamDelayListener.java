/*
 * Callback receiving a list of Long values alongside a list of strings.
 */
package com.dallevex.link.common.player;

import java.util.List;

public interface HYStreamDelayListener {
    void onStreamDelay(List<Long> list, List<String> string);
}
