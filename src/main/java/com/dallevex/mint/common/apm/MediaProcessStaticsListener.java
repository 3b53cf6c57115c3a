package com.dallevex.mint.common.apm;

import com.dallevex.mint.common.draw.link.DrawType;

public interface MediaProcessStaticsListener {
    void onDrawType(DrawType type);
}
