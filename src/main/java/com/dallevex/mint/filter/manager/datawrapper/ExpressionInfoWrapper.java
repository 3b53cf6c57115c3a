package com.dallevex.mint.filter.manager.datawrapper;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.mint.filter.api.beatuty.datawrapper.IExpressionInfoWrapper;

/**
 * Shows the expressions of a detection, its labels, to the beauty renderer.
 */
public class ExpressionInfoWrapper implements IExpressionInfoWrapper {

    private final HYDetectInfo info;

    public ExpressionInfoWrapper(HYDetectInfo info) {
        this.info = info;
    }

    @Override
    public String[] getBlendShapeNames() {
        return info == null || info.labels == null ? new String[0] : info.labels;
    }

    @Override
    public int getExpressionCount() {
        return getBlendShapeNames().length;
    }
}
