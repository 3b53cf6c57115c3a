/*
 * Keeps the state of a multi-level label picker: the first-level entries, the selected level
 * index, and per-level caches of the labels shown under each level. setLevelList loads the levels,
 * places an anchor label given earlier through setAnchorLabel, and calls selectLevel. selectLevel
 * builds and caches a level's label list on first use and returns the id to show as selected.
 * loadThreeLevel builds a grouped list for type-3 levels, and selectLabel and recordRecent update
 * the current level. Every per-level map is keyed by the index into levelList.
 */
package com.dallevex.nimo.homepage.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.LabelDataBean;

import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LabelViewModel extends ViewModel {

    /**
     * First-level entries; an index into this list is the key of every per-level map below.
     */
    List<LabelDataBean.Data.LabelListBean> levelList = new ArrayList<>();
    private int selectedLevel;
    /**
     * Maps a level index to its selected label id; level 0 gets an entry only through selectLabel.
     */
    private HashMap<Integer, Integer> selectedLabelIds = new HashMap<>();

    /**
     * Maps a level index to the flat label list shown for it, built lazily by selectLevel.
     */
    private HashMap<Integer, List<LabelDataBean.Data.LabelListBean.LabelTwoListBean>> twoLevelLists = new HashMap<>();
    /**
     * Maps a level index to the grouped list built by loadThreeLevel.
     */
    private HashMap<Integer, List<LabelDataBean.Data.LabelListBean.LabelTwoListBean>> threeLevelLists = new HashMap<>();
    /**
     * Levels whose label list came from a hot first group; read by hasHotLabel.
     */
    private Set<Integer> hotLevels = new HashSet<>();
    private HashSet<Integer> imageLevels = new HashSet<>();
    private LabelDataBean.Data.LabelListBean anchorLabel;
    private String searchKey;

    private boolean loading;

    public List<LabelDataBean.Data.LabelListBean> getLevelList() {
        return levelList;
    }

    public List<LabelDataBean.Data.LabelListBean.LabelTwoListBean> getCurrentTwoList() {
        return twoLevelLists.get(selectedLevel);
    }

    /**
     * Returns the position of the current level's selected id in its label list, or 0 when the
     * list is missing or the id is absent, for example when no id is selected (-1).
     */
    public int findSelectedIndex() {
        List<LabelDataBean.Data.LabelListBean.LabelTwoListBean> labelTwoListBeans = twoLevelLists.get(selectedLevel);
        if (labelTwoListBeans != null) {
            for (int i = 0; i < labelTwoListBeans.size(); i++) {
                if (labelTwoListBeans.get(i).getId() == getSelectedLabelId()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Returns the label id to mark as selected, or the level index itself when the level has no
     * selected id. Example: a type-2 level 3 with labels [7, 9], seen for the first time, caches
     * [7, 9], stores 7 and returns 7.
     */
    public Integer selectLevel(int level) {
        // For a cached level, answers without rebuilding where it can; a cached level that matches
        // none of these cases falls through and is rebuilt.
        if (twoLevelLists.containsKey(level)) {
            setSelectedLevel(level);
            if (level == 0) {
                // Level 0 never keeps a selected id here, so this returns 0.
                selectedLabelIds.remove(0);
                return 0;
            } else if (selectedLabelIds.containsKey(level)) {
                return selectedLabelIds.get(level);
            } else if (levelList.size() >= level + 1){
                if(levelList.get(level).getLevelType() == 1) {
                    return levelList.get(level).getLabel().getId();
                }
            }
        }

        // Builds the list only for a level inside levelList. Out of range, nothing is cached and
        // only the selected level changes.
        if (levelList != null && levelList.size() > 0 && levelList.size() >= level + 1) {
            ArrayList<LabelDataBean.Data.LabelListBean.LabelTwoListBean> twoList = new ArrayList<>();
            LabelDataBean.Data.LabelListBean labelListBean = levelList.get(level);
            boolean hasImg = labelListBean.isHasImg();
            boolean hasHotLabel = labelListBean.isHasHotLabel();
            markImage(level, hasImg);
            // Type 2 shows all second-level labels, and the first one is preselected except on
            // level 0.
            if (labelListBean.getLevelType() == 2 && labelListBean.getLabelTwoList() != null && labelListBean.getLabelTwoList().size() > 0) {
                twoList.addAll(labelListBean.getLabelTwoList());
                if (level != 0)
                    selectedLabelIds.put(level, labelListBean.getLabelTwoList().get(0).getId());
            } else if (labelListBean.getLevelType() == 3) {
                // Type 3 with the hot flag shows only the first group's labels and records the
                // level as hot; an earlier selection for the level is kept.
                List<LabelDataBean.Data.LabelListBean.LabelThreeViewBean> labelThreeView = labelListBean.getLabelThreeView();
                if (labelThreeView != null && labelThreeView.size() > 0 && hasHotLabel) {
                    List<LabelDataBean.Data.LabelListBean.LabelTwoListBean> labelTwoList = labelThreeView.get(0).getLabelTwoList();
                    if (labelTwoList != null && labelTwoList.size() > 0) {
                        twoList.addAll(labelTwoList);
                    }
                    if (twoList.size() > 0) {
                        if (!selectedLabelIds.containsKey(level) && level != 0)
                            selectedLabelIds.put(level, twoList.get(0).getId());
                        hotLevels.add(level);
                    }
                }
            }
            twoLevelLists.put(level, twoList);
        }
        setSelectedLevel(level);
        if (selectedLabelIds.containsKey(level)) {
            return selectedLabelIds.get(level);
        }
        // With no selected id stored, the level index is returned, for example 0 for level 0.
        return level;
    }

    private void setSelectedLevel(int level) {
        selectedLevel = level;
    }


    /**
     * Builds the grouped list for a level once; a later call for the same index returns at once.
     * Only type-3 levels get content, and any other level caches an empty list.
     */
    public void loadThreeLevel(int index) {
        if (threeLevelLists.containsKey(index)) return;
        // holds group names (String) and their labels
        List list = new ArrayList<>();
        if (levelList != null && levelList.size() > 0 && levelList.size() >= index + 1) {
            LabelDataBean.Data.LabelListBean labelListBean = levelList.get(index);
            if (labelListBean.getLevelType() == 3 && labelListBean.getLabelThreeView() != null) {
                List<LabelDataBean.Data.LabelListBean.LabelThreeViewBean> labelThreeView = labelListBean.getLabelThreeView();
                for (int j = 0; j < labelThreeView.size(); j++) {
                    LabelDataBean.Data.LabelListBean.LabelThreeViewBean labelThreeViewBean = labelThreeView.get(j);
                    if (labelThreeViewBean.getLabelTwoList() != null && labelThreeViewBean.getLabelTwoList().size() > 0) {
                        list.add(labelThreeViewBean.getLabelTwoName());
                        // The first group's labels are flagged hot on the beans themselves, so the
                        // flag also shows wherever those same beans appear, such as in the list
                        // built by selectLevel.
                        if (j == 0) {
                            for (int i = 0; i < labelThreeViewBean.getLabelTwoList().size(); i++) {
                                labelThreeViewBean.getLabelTwoList().get(i).setHot(true);
                            }
                        }
                        list.addAll(labelThreeViewBean.getLabelTwoList());
                    }

                }

            }
        }
        threeLevelLists.put(index, list);
    }

    public List getCurrentThreeList() {
        return threeLevelLists.get(selectedLevel);
    }

    private void markImage(int level, boolean hasImg) {
        if (hasImg)
            imageLevels.add(level);
    }

    /**
     * True only for a selected level that selectLevel built from a non-empty hot first group.
     */
    public boolean hasHotLabel() {
        return hotLevels != null && hotLevels.contains(selectedLevel);
    }

    public boolean hasImage() {
        return imageLevels != null && imageLevels.contains(selectedLevel);
    }


    /**
     * Null or empty input is ignored and the current levels stay. Otherwise the levels are
     * replaced and the selection is computed again.
     */
    public void setLevelList(List<LabelDataBean.Data.LabelListBean> labelListBeans) {
        if (labelListBeans != null && labelListBeans.size() > 0) {
            levelList.clear();
            levelList.addAll(labelListBeans);
            // The anchor is either found among the type-1 levels by label id and selected, or
            // inserted at index 1 and selected. Without an anchor, the previous selected level
            // index is kept.
            if (anchorLabel != null) {
                boolean hasContains = false;
                for (int i = 0; i < levelList.size(); i++) {
                    if (levelList.get(i).getLevelType() == 1 && anchorLabel.getLabel().getId() == levelList.get(i).getLabel().getId()) {
                        setSelectedLevel(i);
                        hasContains = true;
                        break;
                    }
                }
                if (!hasContains) {
                    levelList.add(1, anchorLabel);
                    setSelectedLevel(1);
                }
            }
            // Selections from the old list are dropped before selecting again.
            selectedLabelIds.clear();
            selectLevel(selectedLevel);
            // Announces the final selected level on the message bus under
            // label_first_level_select.
            NiMoMessageBus.getInstance().with("label_first_level_select", Integer.class).post(selectedLevel);
        }
    }

    /**
     * -1 means the current level has no selected label.
     */
    public int getSelectedLabelId() {
        int id = -1;
        if (selectedLabelIds != null && selectedLabelIds.containsKey(selectedLevel) && selectedLabelIds.get(selectedLevel) != null)
            return selectedLabelIds.get(selectedLevel);
        return id;
    }

    /**
     * Stores the label's id as the selection of the current level only.
     */
    public void selectLabel(LabelDataBean.Data.LabelListBean.LabelTwoListBean labelTwoListBean) {
        selectedLabelIds.put(selectedLevel, labelTwoListBean.getId());
    }


    public int getSelectedLevel() {
        return selectedLevel;
    }

    //最近选择，选中的移到最前，满4个时选新的替换最老
    public void recordRecent(LabelDataBean.Data.LabelListBean.LabelTwoListBean bean) {
        // Applies only when the current level already has a non-empty cached list, which is
        // reordered in place, so getCurrentTwoList shows the change. Example: [A,B,C,D] with new E
        // gives [E,A,B,C], and picking C gives [C,A,B,D]. Eviction happens only at exactly four
        // entries.
        if (twoLevelLists.containsKey(selectedLevel)) {
            List<LabelDataBean.Data.LabelListBean.LabelTwoListBean> list = twoLevelLists.get(selectedLevel);

            if (list != null) {
                int size = list.size();
                if (size > 0) {
                    boolean contains = false;
                    for (int i = 0; i < size; i++) {
                        if (list.get(i).getId() == bean.getId()) {
                            contains = true;
                            if (i > 0) {
                                LabelDataBean.Data.LabelListBean.LabelTwoListBean remove = list.remove(i);
                                list.add(0, remove);
                            }
                            setSelectedLevel(selectedLevel);
                            break;
                        }
                    }
                    if (!contains) {
                        if (size == 4)
                            list.remove(--size);
                        list.add(0, bean);
                    }
                }
            }

        }
        setSelectedLevel(selectedLevel);
    }

    /**
     * Builds a synthetic type-1 level from the anchor label, with label type 2 and no image. A
     * null argument leaves any earlier anchor in place.
     */
    public void setAnchorLabel(AnchorLabelBean anchorLabelBean) {
        if (anchorLabelBean != null) {
            anchorLabel = new LabelDataBean.Data.LabelListBean();
            anchorLabel.setLevelType(1);
            anchorLabel.setLabelName(anchorLabelBean.getLabelName());
            anchorLabel.setLabelType(2);
            LabelDataBean.Data.LabelListBean.LabelBean labelBean = new LabelDataBean.Data.LabelListBean.LabelBean();
            labelBean.setHasImg(false);
            labelBean.setId(anchorLabelBean.getLabelId());
            labelBean.setTitle(anchorLabelBean.getLabelName());
            anchorLabel.setLabel(labelBean);
        }
    }

    /**
     * Empties the levels, selections and caches; the anchor label, selected level, search key and
     * loading flag are kept.
     */
    public void clearAll() {
        levelList.clear();
        selectedLabelIds.clear();
        twoLevelLists.clear();
        threeLevelLists.clear();
        hotLevels.clear();
        imageLevels.clear();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Returns null when the index is past the end of the list.
     */
    public LabelDataBean.Data.LabelListBean getLevelAt(int level) {
        if (levelList != null && levelList.size() >= level + 1) {
            return levelList.get(level);
        }
        return null;
    }

    /**
     * Never returns null: an unset key reads as an empty string.
     */
    public String getSearchKey() {
        return searchKey != null ? searchKey : "";
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

}
