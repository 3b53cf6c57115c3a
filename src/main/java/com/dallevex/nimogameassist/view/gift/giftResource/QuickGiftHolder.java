/*
 * Holds quick prop configs, keyed by prop id and then by a string key, together with the list of
 * prop ids to search. Both setters must be called before getQuickProp returns anything but null.
 */
package com.dallevex.nimogameassist.view.gift.giftResource;

import com.calnorel.wup.nimobase.QuickPropItem;

import java.util.ArrayList;
import java.util.Map;

public class QuickGiftHolder {
    private static final String DEFAULT_KEY = "1000";
    private static final String PLACEHOLDER_KEY = "ABC";
    /**
     * Outer key is a prop id, inner key a string such as DEFAULT_KEY.
     */
    private Map<Integer, Map<String, QuickPropItem>> quickProps;
    private ArrayList<Integer> propIds;

    public void setQuickProps(Map<Integer, Map<String, QuickPropItem>> quickProps) {
        this.quickProps = quickProps;
    }

    public void setPropIds(ArrayList<Integer> propIds) {
        this.propIds = propIds;
    }

    /**
     * Returns at the first id 1 in propIds whose map exists, giving the entry for key or else the
     * "1000" entry. For propIds [5, 1], with no entry for key, that is the "1000" entry, or null
     * when that is missing too.
     */
    public QuickPropItem getQuickProp(long pid, long uid, String key) {
        if (quickProps == null || propIds == null) return null;
        for (int i = 0; i < propIds.size(); ++i) {
            Map<String, QuickPropItem> props = quickProps.get(propIds.get(i));
            if (props != null) {
                // The Integer is unboxed here, so the comparison is by value.
                if (propIds.get(i) == 1) {
                    QuickPropItem best = props.get(key);
                    if (best == null) {
                        best = props.get(DEFAULT_KEY);
                    }
                    return best;
                }
            }
        }
        return null;
    }
}
