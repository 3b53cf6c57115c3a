/*
 * Copies the fields of a protobuf game detail one by one into a new RecommendGameBean, with no
 * filtering or transformation of values. A null input returns null, so callers that build lists
 * from it must skip null results.
 */
package com.dallevex.nimo.homepage.data.mapper.proto;

import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.dallevex.nimo.homepage.data.mapper.Mapper;
import com.dallevex.nimo.homepage.data.protobuf.NimoHomePageGameDetail;

/**
 * NimoHomePageGameDetail.NMHomePageGameDetail to RecommendGameBean mapper
 */
public final class ProtoGameDataMapper implements Mapper<NimoHomePageGameDetail.NMHomePageGameDetail, RecommendGameBean> {
    @Override
    public RecommendGameBean map(NimoHomePageGameDetail.NMHomePageGameDetail nmHomePageGameDetail) {
        // Each call builds a new bean, so results share no state between calls.
        if(nmHomePageGameDetail != null){
            RecommendGameBean recommendGameBean = new RecommendGameBean();
            recommendGameBean.setId(nmHomePageGameDetail.getId());
            recommendGameBean.setName(nmHomePageGameDetail.getName());
            recommendGameBean.setLogo(nmHomePageGameDetail.getLogo());
            recommendGameBean.setGameId(nmHomePageGameDetail.getGameId());
            recommendGameBean.setGameName(nmHomePageGameDetail.getGameName());
            recommendGameBean.setPos(nmHomePageGameDetail.getPos());
            recommendGameBean.setBusinessType(nmHomePageGameDetail.getBusinessType());
            return recommendGameBean;
        }
        return null;
    }
}
