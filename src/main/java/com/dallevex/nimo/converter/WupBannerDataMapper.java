/*
 * Turns a BannerView into a single BannerBean. BannerFilterStrategy picks one entry of the banner
 * list at random, and that entry's fields are copied into the bean. A null view, or a null or
 * empty banner list, yields null.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.calnorel.wup.nimo_buss.BannerModelView;
import com.calnorel.wup.nimo_buss.BannerView;

import java.util.Random;

public class WupBannerDataMapper implements Mapper<BannerView, BaseBannerBean> {

    private BannerFilterStrategy bannerFilterStrategy = new BannerFilterStrategy();

    @Override
    public BaseBannerBean transform(BannerView data) {
        if (data == null) {
            return null;
        }
        BannerModelView bannerModelView = bannerFilterStrategy.pickBanner(data);
        if (bannerModelView == null) {
            return null;
        }
        BannerBean bean = new BannerBean();
        bean.setCode(1);
        bean.setId(bannerModelView.getId());
        bean.setPos(bannerModelView.getPos());
        bean.setAnchorId(bannerModelView.getAnchorId());
        bean.setAnchorName(bannerModelView.getAnchorName());
        bean.setArticle(bannerModelView.getArticle());
        bean.setRoomId(bannerModelView.getRoomId());
        bean.setTitle(bannerModelView.getTitle());
        bean.setType(bannerModelView.getType());
        bean.setUrl(bannerModelView.getUrl());
        bean.setAppLogoSmall(bannerModelView.getAppLogoSmall());
        bean.setmStreamPkg(bannerModelView.getMStreamPkg());
        bean.setBusinessType(bannerModelView.getBusinessType());
        bean.setTemplateType(bannerModelView.getTemplateType());
        bean.setBannerType(bannerModelView.getBannerType());
        return bean;
    }

    public static class BannerFilterStrategy implements FilterStrategy<BannerView, BannerModelView> {

        /**
         * One Random per strategy instance, shared across calls on the same mapper.
         */
        private Random random = new Random();

        /**
         * Package-private, so only code in this package can create a strategy.
         */
        BannerFilterStrategy() {
        }

        public BannerModelView pickBanner(BannerView bannerView) {
            if (bannerView.getBannerEntityList() != null && bannerView.getBannerEntityList().size() > 0) {
                // nextInt(size) returns 0 to size-1, so with three banners, index 0, 1 or 2 is
                // picked with equal chance.
                return bannerView.getBannerEntityList().get(
                        random.nextInt(bannerView.getBannerEntityList().size()));
            }
            return null;
        }

    }
}
