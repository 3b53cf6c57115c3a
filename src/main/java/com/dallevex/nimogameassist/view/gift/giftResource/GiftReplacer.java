/*
 * Swaps gift props for special variants chosen by streamer id, user id, language code or app
 * version. Both public methods do nothing until setSpecItems has supplied the map from origin prop
 * id to its candidate list. applyReplacements edits a category's primary pages in place: for each
 * origin id it walks the candidates, lets priority.canReplace filter them by type, and writes the
 * last accepted match over the first prop with that id. resolveReplacement instead answers for one
 * prop with a fixed type order and changes nothing.
 */
package com.dallevex.nimogameassist.view.gift.giftResource;

import android.util.SparseArray;

import com.duowan.NimoStreamer.PropsItem;
import com.duowan.NimoStreamer.SpecPropItem;
import com.dallevex.nimogameassist.core.util.LanguageProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftReplacer {
    private GiftReplacePriority priority;
    /**
     * Keyed by origin prop id; each list holds the candidate replacements for that id in the order
     * they are tried.
     */
    private Map<Integer, ArrayList<SpecPropItem>> specItems;

    public GiftReplacer(GiftReplacePriority priority) {
        this.priority = priority;
    }

    public void setSpecItems(Map<Integer, ArrayList<SpecPropItem>> specItems) {
        this.specItems = specItems;
    }

    public void applyReplacements(GiftCategory giftCategory, long pid, long uid, String version) {
        if (specItems == null || priority == null || giftCategory == null) return;
        for (Map.Entry<Integer, ArrayList<SpecPropItem>> item : specItems.entrySet()) {
            // Candidate data are strings, so ids and the language code are matched as text, for
            // example uid 42 is looked up as "42".
            String pid_s = String.valueOf(pid);
            String uid_s = String.valueOf(uid);
            String lang_s = LanguageProperties.language.getLanguageCode();
            int originId = item.getKey();
            ArrayList<SpecPropItem> canditates = item.getValue();
            // Reset for each origin id. After each match it becomes the matched type, so
            // priority.canReplace decides whether a later candidate may override an earlier one.
            // Only the last accepted match is written into the page, once the list is done.
            int maxType = 9999;
            PropsItem best = null;
            for (int i = 0; i < canditates.size(); ++i) {
                SpecPropItem candidate = canditates.get(i);
                // The first candidate is tested against 9999; later ones are tested against the
                // type of the last accepted candidate.
                if (priority.canReplace(maxType, candidate.iType)) {
                    ArrayList<String> datas = candidate.vDataByType;
                    // Types 0 and 3 need the pid or uid text in the data, type 1 needs both the
                    // uid and the language code, type 2 the language code, and type 4 the version
                    // string; any other type never matches.
                    if ((candidate.iType == 0 && datas.contains(pid_s))
                            || (1 == candidate.iType && datas.contains(uid_s) && datas.contains(lang_s))
                            || (2 == candidate.iType && datas.contains(lang_s))
                            || (3 == candidate.iType && datas.contains(uid_s))
                            || (4 == candidate.iType && datas.contains(version))) {
                        PropsItem replacement = candidate.getTSpecPropItem();
                        best = replacement;
                        maxType = candidate.iType;
                    }
                }
            }
            if (best != null) {
                replaceProp(giftCategory, originId, best);
            }
        }
    }

    /**
     * Scans pages in SparseArray index order and replaces only the first prop whose id equals
     * originId, then stops; later copies stay as they were, and nothing changes when no prop has
     * that id.
     */
    private void replaceProp(GiftCategory giftCategory, int originId, PropsItem replacement) {
        SparseArray<List<PropsItem>> primaryPages = giftCategory.primaryPages;
        for (int i = 0; i < primaryPages.size(); ++i) {
            List<PropsItem> primaryList = primaryPages.valueAt(i);
            for (int j = 0; j < primaryList.size(); ++j) {
                PropsItem prop = primaryList.get(j);
                if (prop.getIPropsId() == originId) {
                    primaryList.set(j, replacement);
                    return;
                }
            }
        }
    }

    /**
     * Returns origin itself when a required input or the map is missing, or when nothing matches;
     * unlike applyReplacements it does not consult the priority rules beyond the null check.
     */
    public PropsItem resolveReplacement(PropsItem origin, long pid, long uid, String version) {
        if (specItems == null || priority == null || origin == null) {
            return origin;
        } else {
            String pid_s = String.valueOf(pid);
            String uid_s = String.valueOf(uid);
            String lang_s = LanguageProperties.language.getLanguageCode();
            ArrayList<SpecPropItem> canditates = specItems.get(origin.getIPropsId());
            if (canditates != null && canditates.size() > 0) {
                // Groups candidates by type while keeping their list order, so within a type the
                // earliest matching item wins.
                HashMap<Integer, List<SpecPropItem>> candidates = new HashMap<>();
                for (SpecPropItem item : canditates) {
                    List<SpecPropItem> listOfSameType = candidates.get(item.iType);
                    if (listOfSameType == null) {
                        listOfSameType = new ArrayList<>();
                        candidates.put(item.iType, listOfSameType);
                    }
                    listOfSameType.add(item);
                }
                // Checked in order: pid, version, uid, language
                List<SpecPropItem> byPid = candidates.get(0);
                if (byPid != null) {
                    for (SpecPropItem item : byPid) {
                        // Null items and items without data are skipped rather than stopping the
                        // search.
                        if (item == null || item.vDataByType == null) continue;
                        if (item.vDataByType.contains(pid_s)) {
                            return item.getTSpecPropItem();
                        }
                    }
                }
                List<SpecPropItem> byVersion = candidates.get(4);
                if (byVersion != null) {
                    for (SpecPropItem item : byVersion) {
                        if (item == null || item.vDataByType == null) continue;
                        if (item.vDataByType.contains(version)) {
                            return item.getTSpecPropItem();
                        }
                    }
                }
                List<SpecPropItem> byUid = candidates.get(3);
                if (byUid != null) {
                    for (SpecPropItem item : byUid) {
                        if (item == null || item.vDataByType == null) continue;
                        if (item.vDataByType.contains(uid_s)) {
                            return item.getTSpecPropItem();
                        }
                    }
                }
                List<SpecPropItem> byLang = candidates.get(2);
                if (byLang != null) {
                    for (SpecPropItem item : byLang) {
                        if (item == null || item.vDataByType == null) continue;
                        if (item.vDataByType.contains(lang_s)) {
                            return item.getTSpecPropItem();
                        }
                    }
                }
            }
            // Reached when the id has no candidates or no candidate matched in any of the four
            // checked types.
            return origin;
        }
    }
}
