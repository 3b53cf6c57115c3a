/*
 * Copies a recommended-game entity field by field into a new RecommendGameBean, without
 * transforming or filtering any field, and returns null for null input.
 */
package com.dallevex.nimo.homepage.data.mapper.wup;

import com.duowan.Nimo.RecommendGameEntity;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.dallevex.nimo.homepage.data.mapper.Mapper;

/**
 * 游戏数据Mapper
 * 从Wup数据层的RecommendGameEntity转换为业务层的RecommendGameBean
 */
public class WupGameDataMapper implements Mapper<RecommendGameEntity, RecommendGameBean> {
    
    @Override
    public RecommendGameBean map(RecommendGameEntity wupGame) {
        // convertList in WupHomeDataMapper skips a null result instead of adding it to the game
        // list.
        if (wupGame == null) {
            return null;
        }
        
        RecommendGameBean gameBean = new RecommendGameBean();
        gameBean.setId(wupGame.getId());
        gameBean.setName(wupGame.getName());
        gameBean.setLogo(wupGame.getLogo());
        gameBean.setGameId(wupGame.getGameId());
        gameBean.setGameName(wupGame.getGameName());
        gameBean.setPos(wupGame.getPos());
        gameBean.setBusinessType(wupGame.getBusinessType());
        
        return gameBean;
    }
}
