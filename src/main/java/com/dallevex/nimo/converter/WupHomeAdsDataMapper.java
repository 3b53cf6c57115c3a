/*
 * Builds a HomeAdsBean from an AdsEntity's ad space type, position and slot id, returning null for
 * a null entity.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.home.bean.HomeAdsBean;
import com.calnorel.wup.nimo_buss.AdsEntity;

public class WupHomeAdsDataMapper implements Mapper<AdsEntity, HomeAdsBean> {

    @Override
    public HomeAdsBean transform(AdsEntity data) {

        if (data == null) {
            return null;
        }

        HomeAdsBean adsBean = new HomeAdsBean();
        adsBean.setAdsSpaceType(data.getAdsSpaceType());
        adsBean.setAdsPosition(data.getAdsPosition());
        adsBean.setAdsSoltId(data.getAdsSoltId());

        return adsBean;
    }
}
