/*
 * Holds a single list of RecommendAnchorItem for Java serialization; the list starts null and is
 * stored and returned by reference, without copying.
 */
package com.dallevex.nimo.repository.home.bean;

import com.dallevex.nimo.repository.account.bean.RecommendAnchorItem;

import java.io.Serializable;
import java.util.List;

public class RecommendAnchorsStateBean implements Serializable {
    private List<RecommendAnchorItem> recommendAnchors;

    public List<RecommendAnchorItem> getRecommendAnchors() {
        return recommendAnchors;
    }

    public void setRecommendAnchors(List<RecommendAnchorItem> recommendAnchors) {
        this.recommendAnchors = recommendAnchors;
    }
}
