/*
 * Flattens area data into one list of heading rows and area rows for display. A hot section comes
 * first, then one section for each region group that has entries; a null or empty group adds
 * nothing, not even its heading. Last, the first area whose code equals the current region's code
 * is copied to the top under a "me" heading. Example: hot [A], group G [C] and current region C
 * give: me, C(mine), hot, A(hot), G, C.
 */
package com.dallevex.nimo.homepage.viewdata;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.mapper.Mapper;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.bean.AreaData;
import com.dallevex.nimo.usersystem.bean.AreaItemBean;
import com.dallevex.nimo.usersystem.bean.AreaListBean;

import huya.com.libcommon.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaViewDataTransform implements Mapper<AreaData, List<ViewData<?>>> {

    @Override
    public List<ViewData<?>> map(AreaData data) {
        List<ViewData<?>> viewDatas = new ArrayList<>();
        if (data.getHotArea() != null && data.getHotArea().size() > 0) {
            viewDatas.add(new AreaTitleViewData(ResourceUtils.getString(R.string.nm_local_hot)));
            for (AreaItemBean bean : data.getHotArea()) {
                viewDatas.add(new AreaItemViewData(bean, false, true));
            }
        }
        if (data.getAreaViews() != null) {
            for (AreaListBean bean : data.getAreaViews()) {
                if (bean.getRegionViewList() != null && bean.getRegionViewList().size() > 0) {
                    viewDatas.add(new AreaTitleViewData(bean.getName()));
                    for (AreaItemBean areaItemBean : bean.getRegionViewList()) {
                        viewDatas.add(new AreaItemViewData(areaItemBean));
                    }
                }
            }
        }

        // Scans in list order, so a match among the hot rows wins over the same code in a group,
        // and the matched row also stays where it was.
        for (ViewData<?> viewData : viewDatas) {
            if (!(viewData.getData() instanceof AreaItemBean)) {
                continue;
            }
            AreaItemBean bean = (AreaItemBean) viewData.getData();
            if (bean.getCode() != null && bean.getCode().equals(RegionHelper.getInstance().getCurrentRegion().getRegionCode())) {
                viewDatas.add(0, new AreaTitleViewData(ResourceUtils.getString(R.string.nm_local_me)));
                viewDatas.add(1, new AreaItemViewData(bean, true, false));
                // Must stop here, because the list was just changed during the for-each loop and
                // another step would make its iterator throw ConcurrentModificationException.
                break;
            }
        }
        return viewDatas;
    }
}
