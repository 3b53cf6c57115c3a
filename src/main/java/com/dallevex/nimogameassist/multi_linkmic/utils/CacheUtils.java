/*
 * Keeps three user lists (recent, invitation and invited) as JSON strings in SharedConfig, each
 * under its own key. Every add method works the same way: read the whole list, drop entries with
 * the same uid, put the new item first, cut the list to its cap, and write the whole list back. So
 * each stored list is newest first and has at most one entry per uid.
 */
package com.dallevex.nimogameassist.multi_linkmic.utils;

import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class CacheUtils {

    private static final String RECENT_LIST_KEY = "key_multi_link_recent_list";
    private static final String INVITATION_LIST_KEY = "key_multi_link_invitation_list";
    private static final String INVITED_LIST_KEY = "key_multi_link_invited_list";
    /**
     * The recent list is capped at 50 entries. The invitation list and the invited list share the
     * cap of 100.
     */
    private static final int MAX_RECENT_COUNT = 50;
    private static final int MAX_INVITATION_COUNT = 100;

    /**
     * An empty string is the fallback when the key has never been written. The add methods replace
     * a null result with a new list.
     */
    public static ArrayList<MultiLinkUserInfo> getRecentList() {
        String jsonStr = SharedConfig.getInstance(App.getContext()).getString(RECENT_LIST_KEY, "");
        return (ArrayList<MultiLinkUserInfo>) JsonUtils.fromJson(jsonStr, new TypeToken<ArrayList<MultiLinkUserInfo>>() {}.getType());
    }

    /**
     * This replaces the whole stored value with the JSON of the given list. It does not merge.
     */
    public static void saveRecentList(ArrayList<MultiLinkUserInfo> list) {
        String jsonStr = JsonUtils.toJson(list);
        SharedConfig.getInstance(App.getContext()).commitString(RECENT_LIST_KEY, jsonStr);
    }

    /**
     * Removes every entry with this uid, not just the first one, and leaves null entries in place.
     */
    public static void removeUidFromRecentList(ArrayList<MultiLinkUserInfo> list, long uid) {
        if (list == null) {
            return;
        }
        Iterator<MultiLinkUserInfo> it = list.iterator();
        while(it.hasNext()){
            MultiLinkUserInfo info = it.next();
            if (info == null) {
                continue;
            }
            if (info.userInfo.getUid() ==  uid) {
                it.remove();
            }
        }
    }

    /**
     * Works the same way as removeUidFromRecentList. Both addInvitedRecord and addInvitationRecord
     * use it.
     */
    public static void removeUidFromInvitationList(ArrayList<MultiLinkUserInfo> list, long uid) {
        if (list == null) {
            return;
        }
        Iterator<MultiLinkUserInfo> it = list.iterator();
        while(it.hasNext()){
            MultiLinkUserInfo info = it.next();
            if (info == null) {
                continue;
            }
            if (info.userInfo.getUid() ==  uid) {
                it.remove();
            }
        }
    }

    //最近通话的用户记录
    public static void addRecentRecord(MultiLinkUserInfo item) {
        // A uid of 0 is treated as no user, and the item is dropped without logging.
        if (item == null || item.userInfo == null || item.userInfo.getUid() == 0) {
            return;
        }
        ArrayList<MultiLinkUserInfo> list = getRecentList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Removing before prepending keeps one entry per uid and moves a repeat to the front. For
        // example, adding B to [A, B, C] gives [B, A, C].
        removeUidFromRecentList(list, item.userInfo.getUid());
        list.add(0, item);
        if (list.size() > MAX_RECENT_COUNT) {
            // Clearing the subList view trims the list in place. With 51 entries, index 50 (the
            // oldest) is dropped, which leaves 50.
            list.subList(MAX_RECENT_COUNT, list.size()).clear();
        }
        saveRecentList(list);
    }

    public static ArrayList<MultiLinkUserInfo> getInvitationList() {
        String jsonStr = SharedConfig.getInstance(App.getContext()).getString(INVITATION_LIST_KEY, "");
        return (ArrayList<MultiLinkUserInfo>) JsonUtils.fromJson(jsonStr, new TypeToken<ArrayList<MultiLinkUserInfo>>() {}.getType());
    }

    public static ArrayList<MultiLinkUserInfo> getInvitedList() {
        String jsonStr = SharedConfig.getInstance(App.getContext()).getString(INVITED_LIST_KEY, "");
        return (ArrayList<MultiLinkUserInfo>) JsonUtils.fromJson(jsonStr, new TypeToken<ArrayList<MultiLinkUserInfo>>() {}.getType());
    }

    public static void saveInvitationList(ArrayList<MultiLinkUserInfo> list) {
        String jsonStr = JsonUtils.toJson(list);
        SharedConfig.getInstance(App.getContext()).commitString(INVITATION_LIST_KEY, jsonStr);
    }
    public static void saveInvitedList(ArrayList<MultiLinkUserInfo> list) {
        String jsonStr = JsonUtils.toJson(list);
        SharedConfig.getInstance(App.getContext()).commitString(INVITED_LIST_KEY, jsonStr);
    }

    /**
     * Same flow as addRecentRecord, but for the invited list with a cap of 100, and rejected items
     * are not logged.
     */
    public static void addInvitedRecord(MultiLinkUserInfo item) {
        if (item == null || item.userInfo == null || item.userInfo.getUid() == 0) {
            return;
        }
        ArrayList<MultiLinkUserInfo> list = getInvitedList();
        if (list == null) {
            list = new ArrayList<>();
        }
        removeUidFromInvitationList(list, item.userInfo.getUid());
        list.add(0, item);
        if (list.size() > MAX_INVITATION_COUNT) {
            list.subList(MAX_INVITATION_COUNT, list.size()).clear();
        }
        saveInvitedList(list);
    }

    //用户主动发起的通话记录
    public static void addInvitationRecord(MultiLinkUserInfo item) {
        // Unlike the other add methods, this one logs why it rejects an item before returning.
        if (item == null || item.userInfo == null) {
            KLog.error("MultiLinkManager ->", "addInvitationData item.userInfo == null");
            return;
        }
        if (item.userInfo.getUid() == 0) {
            KLog.error("MultiLinkManager ->", "addInvitationData item.userInfo.getUid() == 0");
            return;
        }
        ArrayList<MultiLinkUserInfo> list = getInvitationList();
        if (list == null) {
            list = new ArrayList<>();
        }
        removeUidFromInvitationList(list, item.userInfo.getUid());
        list.add(0, item);
        if (list.size() > MAX_INVITATION_COUNT) {
            list.subList(MAX_INVITATION_COUNT, list.size()).clear();
        }
        saveInvitationList(list);
    }
}
