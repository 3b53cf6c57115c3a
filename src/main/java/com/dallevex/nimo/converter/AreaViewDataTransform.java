/*
 * Flattens a RegionListView into a list of view items. It first adds an optional hot-area section
 * under the "home_area" title, then one titled section per area that has regions. Once the list is
 * built, it finds the first region whose code equals RegionProvider.getLanguageCode(). If there is
 * one, it inserts a my-location header, a second item for that region and a tips item at the top.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.homepage.viewdata.ViewData;
import com.dallevex.nimo.viewdata.home.AreaItemViewData;
import com.dallevex.nimo.viewdata.home.AreaMyLocationViewData;
import com.dallevex.nimo.viewdata.home.AreaTipsViewData;
import com.dallevex.nimo.viewdata.home.AreaTitleViewData;
import com.calnorel.wup.nimo_buss.AreaView;
import com.calnorel.wup.nimo_buss.RegionListView;
import com.calnorel.wup.nimo_buss.RegionView;

import java.util.ArrayList;
import java.util.List;

public class AreaViewDataTransform implements Mapper<RegionListView, List<ViewData<?>>> {
    @Override
    public List transform(RegionListView regionListView) {

        List<ViewData<?>> viewDatas = new ArrayList<>();
        // A section with a null or empty region list gets no title, so no empty headers appear.
        if (regionListView.getHotArea() != null && regionListView.getHotArea().size() >0 ) {
            viewDatas.add(new AreaTitleViewData("home_area"));
            for (RegionView regionView : regionListView.getHotArea()) {
                viewDatas.add(new AreaItemViewData(regionView, false, true));
            }
        }

        if (regionListView.getAreaViews() != null) {
            for (AreaView areaView : regionListView.getAreaViews()) {
                if ( areaView.getRegionViewList() != null && areaView.getRegionViewList().size() > 0) {
                    viewDatas.add(new AreaTitleViewData(areaView.getName()));
                    for (RegionView regionView : areaView.getRegionViewList()) {
                        viewDatas.add(new AreaItemViewData(regionView));
                    }
                }

            }
        }


        // Pin the user's current region to the top; the loop stops right after modifying the list
        for (ViewData<?> viewData : viewDatas) {
            if (viewData.getData() instanceof RegionView) {
                RegionView regionView = (RegionView) viewData.getData();
                // Only the first match is pinned, and it stays in its section too, so it appears
                // twice. A null code never matches.
                if (regionView.getCode() != null && regionView.getCode().equals(RegionProvider.getLanguageCode())) {
                    viewDatas.add(0, new AreaMyLocationViewData());
                    viewDatas.add(1, new AreaItemViewData(regionView, true,false));
                    viewDatas.add(2, new AreaTipsViewData());
                    // Adding to an ArrayList during a for-each loop would throw
                    // ConcurrentModificationException on the next step, so leaving the loop here
                    // is required.
                    break;
                }
            }
        }

        return viewDatas;
    }
}
