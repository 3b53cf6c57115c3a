/*
 * Holds the state of a two-level label tab bar. labelList stores the first-level rows. For each
 * first-level index it also caches a second-level list, the selected second-level id, a hot-label
 * list, and flags for image and hot tabs. setLabels loads the rows, places the anchor label,
 * resets the selected ids, selects a tab and posts that index on the message bus. selectLabel
 * builds or reuses the second-level list for a tab and returns an id, and most getters read
 * relative to selectedIndex, so they reflect the latest selectLabel or setLabels call.
 * setAnchorLabel only has an effect if it runs before setLabels.
 */
package com.dallevex.nimo.room_list.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LabelViewModel extends ViewModel {

    /**
     * The first-level index the getters read. It is set by selectLabel and setLabels and starts at
     * 0.
     */
    private int selectedIndex;

    /**
     * Package-visible list of first-level rows. setLabels refills it in place, so the same list
     * object is kept.
     */
    List labelList = new ArrayList();
    private boolean labelEnabled;


    /**
     * Maps index to the chosen second-level id. Index 0 never keeps an entry, and setLabels
     * empties the map.
     */
    private HashMap selectedIdMap = new HashMap();

    /**
     * Maps index to the second-level list built by selectLabel, which may be empty. setLabels does
     * not clear it.
     */
    private HashMap labelTwoMap = new HashMap();

    /**
     * Maps index to the list built once by buildHotLabels. setLabels does not clear it.
     */
    private HashMap hotLabelMap = new HashMap();

    //有热门的tab标签集合
    private Set hasHotSet = new HashSet();

    /**
     * Built by setAnchorLabel and placed into the rows by setLabels.
     */
    private LabelDataBean.Data.LabelListBean anchorLabel;

    private String sourceName;

    private int sourceType;

    /**
     * Holds the indices of rows whose isHasImg was true when selectLabel built them.
     */
    private HashSet hasImageSet = new HashSet();

    private void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * Indices are only ever added, never removed.
     */
    private void recordImageIndex(int index,boolean hasImg) {
        if (hasImg) {
            hasImageSet.add(index);
        }
    }

    /**
     * Returns the id the caller should load for tab index: a stored second-level id, a level-1
     * row's own label id on a cached visit, or the index itself when nothing was stored.
     */
    public Integer selectLabel(int index) {
        //该位置已加载过二级标签时，直接返回已选中的id
        if (labelTwoMap.containsKey(index)) {
            setSelectedIndex(index);
            // On the cached path, tab 0 drops any stored id and always yields 0.
            if (index == 0) {
                selectedIdMap.remove(0);
                return 0;
            }
            if (selectedIdMap.containsKey(index)) {
               return (Integer) selectedIdMap.get(index);
            } else if (labelList.size() >= index +1) {
                LabelDataBean.Data.LabelListBean rowList = (LabelDataBean.Data.LabelListBean) labelList.get(index);
                if (rowList.getLevelType() == 1) {
                    return rowList.getLabel().getId();
                }

            }
        }
        List labels =  labelList;
        // An out-of-range index builds nothing but is still selected and returned below.
        if (labels != null && labels.size() > 0 && labelList.size() >= index+1) {
            ArrayList labelTwoList = new ArrayList();
            LabelDataBean.Data.LabelListBean rowList = (LabelDataBean.Data.LabelListBean) labelList.get(index);
            boolean hasImg = rowList.isHasImg();
            boolean hasHot = rowList.isHasHotLabel();

            recordImageIndex(index,hasImg);

            // Level 2 copies the row's second-level list. For example, ids [15,16] at index 2
            // store 15 as selected, and 15 is returned.
            if (rowList.getLevelType() == 2 && rowList.getLabelTwoList() != null && rowList.getLabelTwoList().size() >0) {
                labelTwoList.addAll(rowList.getLabelTwoList());

                if (index != 0) {
                    //记录一级、二级标签已选中的id
                    selectedIdMap.put(index, rowList.getLabelTwoList().get(0).getId());
                }

            } else if (rowList.getLevelType() == 3) {
                List<LabelDataBean.Data.LabelListBean.LabelThreeViewBean> tmpList = rowList.getLabelThreeView();
                // Level 3 is used only when the row has hot labels and a non-empty three-view, and
                // only the first group's list becomes the tab's second-level list.
                if (tmpList!= null && tmpList.size()>0 && hasHot) {
                    //标签tab加入热门标签
                    List<LabelDataBean.Data.LabelListBean.LabelTwoListBean> hotTitleList = tmpList.get(0).getLabelTwoList();
                    if (hotTitleList != null && hotTitleList.size() > 0) {
                        labelTwoList.addAll(hotTitleList);
                    }
                    //记录热门标签的id
                    if (labelTwoList.size() > 0) {
                        // An id already stored for this tab is kept, so returning to the tab does
                        // not reset the choice.
                        if (!selectedIdMap.containsKey(index) && index!=0) {
                            selectedIdMap.put(index, ((LabelDataBean.Data.LabelListBean.LabelTwoListBean) labelTwoList.get(0)).getId());
                        }
                        //记录有热门标签的tab index
                        hasHotSet.add(index);
                    }
                }
            }

            // The list is stored even when empty, so the next call for this index takes the cached
            // branch first.
            labelTwoMap.put(index,labelTwoList);
        }


        setSelectedIndex(index);
        // Tab 0 and any tab with nothing stored return the index itself, so tab 0 always returns
        // 0.
        if (selectedIdMap.containsKey(index)) {
            return (Integer) selectedIdMap.get(index);
        } else {
            return index;
        }

    }

    /**
     * Builds, once per index, a flat list of group names and their beans for a level-3 row. For
     * example, groups A[a1,a2] and B[b1] give ["A", a1, a2, "B", b1], with a1 and a2 marked hot.
     * Groups with an empty list add nothing.
     */
    public void buildHotLabels(int index) {

        // The early return means later changes to labelList do not rebuild a cached index.
        if(hotLabelMap.containsKey(index)) {
            return;
        }
        List hotLabels = new ArrayList();

        if (labelList != null && labelList.size() > 0 && labelList.size() >= index + 1) {
            LabelDataBean.Data.LabelListBean labelBean = (LabelDataBean.Data.LabelListBean) labelList.get(index);
            //热门标签集合
            if (labelBean.getLevelType() == 3 && labelBean.getLabelThreeView() != null) {
                List<LabelDataBean.Data.LabelListBean.LabelThreeViewBean> dataList = labelBean.getLabelThreeView();
                for (int j = 0; j < dataList.size(); j++) {
                    LabelDataBean.Data.LabelListBean.LabelThreeViewBean hotBean = dataList.get(j);
                    if (hotBean.getLabelTwoList() != null && hotBean.getLabelTwoList().size() > 0) {
                        hotLabels.add(hotBean.getLabelTwoName());
                        // Only the first group's beans are marked hot.
                        if (j == 0) {
                            for (int k = 0; k < hotBean.getLabelTwoList().size(); k++) {
                                hotBean.getLabelTwoList().get(k).setHot(true);

                            }
                        }
                        hotLabels.addAll(hotBean.getLabelTwoList());
                    }
                }
            }
        }

        // The result is stored even when empty, so out-of-range indices and other level types are
        // also cached.
        hotLabelMap.put(index,hotLabels);

    }

    /**
     * Returns null until buildHotLabels has run for the selected index.
     */
    public List getHotLabels() {
        return (List) hotLabelMap.get(selectedIndex);
    }

    public LabelDataBean.Data.LabelListBean getLabelAt(int index) {

        // Returns null for an index past the end of the list.
        if(labelList!=null && labelList.size() >=index + 1) {
            return (LabelDataBean.Data.LabelListBean) labelList.get(index);
        }
        return null;
    }

    public int getSelectedIndex() {

        return selectedIndex;
    }


    public String getSourceName() {
        // Never returns null. A missing name becomes the empty string.
        return sourceName == null ? "" : sourceName;

    }

    public int getSourceType() {
        return sourceType;
    }
    public List getLabelList() {

        return this.labelList;
    }

    /**
     * Returns the position, in the current tab's second-level list, of the bean whose id equals
     * getSelectedId(). It returns 0 when there is no list, no match, or no selected id (-1).
     */
    public int getSelectedTwoIndex() {
        List labels = (List) labelTwoMap.get(selectedIndex);
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                LabelDataBean.Data.LabelListBean.LabelTwoListBean bean = (LabelDataBean.Data.LabelListBean.LabelTwoListBean) labels.get(i);
                if (bean.getId() == getSelectedId()) {
                    return i;
                }
            }
        }
        return 0;

    }
    public List getLabelTwoList2() {

        return (List) labelTwoMap.get(selectedIndex);
    }

    /**
     * Returns -1 when the selected tab has no stored id, which is always the case for tab 0.
     */
    public int getSelectedId() {

        if (selectedIdMap != null && selectedIdMap.containsKey(selectedIndex) && selectedIdMap.get(selectedIndex) != null) {
            return (int) selectedIdMap.get(selectedIndex);
        } else {
            return -1;
        }
    }

    public boolean hasImage() {
        return hasImageSet != null && hasImageSet.contains(selectedIndex);
    }

    public boolean hasHotLabel() {

        return hasHotSet != null && hasHotSet.contains(selectedIndex);
    }

    public boolean isLabelEnabled() {
        return labelEnabled;
    }

    /**
     * Builds a level-1 row with label type 2 that carries the anchor's label id and name, with no
     * image. A null argument leaves any earlier anchorLabel in place.
     */
    public void setAnchorLabel(AnchorLabelBean labelBean) {

        if (labelBean != null) {
            anchorLabel = new LabelDataBean.Data.LabelListBean();
            anchorLabel.setLevelType(1);
            anchorLabel.setLabelName(labelBean.getLabelName());
            anchorLabel.setLabelType(2);

            LabelDataBean.Data.LabelListBean.LabelBean labelbean = new LabelDataBean.Data.LabelListBean.LabelBean();
            labelbean.setHasImg(false);
            labelbean.setId(labelBean.getLabelId());
            labelbean.setTitle(labelBean.getLabelName());
            anchorLabel.setLabel(labelbean);
        }

    }

    public void setSourceName(String sourceName) {
        this.sourceName =sourceName;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Null or empty input is ignored and keeps the current rows and selection. Otherwise the rows
     * are replaced, the anchor label is placed, a tab is selected and the index is posted.
     */
    public void setLabels(List labels) {
        if (labels != null && labels.size() > 0) {
            labelList.clear();
            labelList.addAll(labels);

            //主播标签不在列表中时插入到第二位
            if (anchorLabel != null ) {
                // Rows are matched by label id. A match selects that row and does not insert the
                // anchor row.
                boolean found = false;
                for (int i = 0; i< labelList.size(); i++) {
                    if (anchorLabel.getLabel().getId() == ((LabelDataBean.Data.LabelListBean)labelList.get(i)).getLabel().getId()) {
                        setSelectedIndex(i);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    // Inserting at position 1 works because the list is non-empty, and it shifts
                    // every later row down by one.
                    labelList.add(1, anchorLabel);
                    setSelectedIndex(1);
                }
            }

            // Clearing first makes the selectLabel call below pick the selected tab's first
            // second-level id again, because without a stored id a cached level-2 tab falls
            // through and is rebuilt.
            selectedIdMap.clear();
            // Without an anchor label, the earlier selectedIndex (0 at first) is kept and
            // reselected.
            selectLabel(selectedIndex);

            // Posts the index that was finally selected, so listeners on
            // "label_first_level_select" can follow it.
            NiMoMessageBus.getInstance().getOrCreateObservable("label_first_level_select", Integer.class).post(selectedIndex);
        }
    }

    public void setLabelEnabled(boolean labelEnabled) {
        this.labelEnabled = labelEnabled;
    }

}
