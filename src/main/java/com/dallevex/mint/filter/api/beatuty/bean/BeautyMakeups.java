package com.dallevex.mint.filter.api.beatuty.bean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The makeup parts, by the keys the beauty renderer takes: blusher (0), eye shadows, eye lines,
 * eye lashes, cons, teeth whitening, lip colour, shadow texture and brows (8).
 */
public class BeautyMakeups {

    private static final List<Integer> MAKEUP_KEYS =
            Collections.unmodifiableList(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8));

    public static List<Integer> getMakeupKeys() {
        return MAKEUP_KEYS;
    }
}
