/*
 * Copies a RecommendGameEntity's ids, names, logo, position and type fields into a new
 * RecommendGameBean; a null entity maps to null.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.duowan.Nimo.RecommendGameEntity;

public class WupGameDataMapper implements Mapper<RecommendGameEntity, RecommendGameBean> {
    @Override
    public RecommendGameBean transform(RecommendGameEntity data) {
        // Returning null lets list helpers that skip nulls leave the entry out.
        if (data == null) {
            return null;
        }

        RecommendGameBean gameBean = new RecommendGameBean();
        gameBean.setId(data.getId());
        gameBean.setName(data.getName());
        gameBean.setLogo(data.getLogo());
        gameBean.setGameId(data.getGameId());
        gameBean.setGameName(data.getGameName());
        gameBean.setPos(data.getPos());
        gameBean.setTemplateType(data.getTemplateType());
        gameBean.setBusinessType(data.getBusinessType());

        return gameBean;
    }
}
