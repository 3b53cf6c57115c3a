package com.dallevex.nimo.gift.viewmodel;

import static org.junit.Assert.assertEquals;

import com.dallevex.nimo.gift.bean.PackageBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The package list that the gift panel stores: a gift that comes without sub-packages is kept with
 * its amount.
 */
public class PackageBeanModelTest {

    @Test
    public void giftWithoutSubPackagesIsStoredWithItsAmount() {
        PackageBean.DataBean.PackageGiftInfosViewsBean gift = new PackageBean.DataBean.PackageGiftInfosViewsBean();
        gift.setGiftId(7);
        gift.setAmount(3);
        List<PackageBean.DataBean.PackageGiftInfosViewsBean> gifts = new ArrayList<>();
        gifts.add(gift);
        PackageBeanModel model = PackageViewModel.getPackageModel();

        model.setPackageGifts(gifts);

        assertEquals(3, model.getAmountByGiftId(7));
        model.clear2();
    }
}
