/*
 * Supplies blend shape names and an expression count for expression data.
 */
package com.dallevex.mint.filter.api.beatuty.datawrapper;

public interface IExpressionInfoWrapper {
    String[] getBlendShapeNames();

    int getExpressionCount();

}
