/*
 * A singleton that holds emoticon lists keyed by group type, fills them from the server and finds
 * emoticon names in text. fetchEmoticons requests type 4 for the current user, stores each
 * returned group under its own type, prefetches its images on the io scheduler and reports code 0.
 * Three finders locate names in text: one regex match, colon-delimited keys, and a repeated
 * leftmost indexOf scan that matchEmoticons uses with group 2. The map is a plain HashMap written
 * from the network callback and read by the finders without locking.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen;

import android.util.Log;

import com.duowan.NimoStreamer.EmoticonGroup;
import com.duowan.NimoStreamer.EmoticonInfo;
import com.duowan.NimoStreamer.GetEmoticonListRsp;
import com.dallevex.nimogameassist.httpapi.EmoticonApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoticonManager {

    private static EmoticonManager instance;
    private Map<Integer, List<EmoticonInfo>> emoticonGroups;

    private EmoticonManager() {
        emoticonGroups = new HashMap<>();
    }

    public static EmoticonManager getInstance() {
        if (instance == null) {
            synchronized (EmoticonManager.class) {
                if (instance == null) {
                    instance = new EmoticonManager();
                }
            }
        }
        return instance;
    }

    public void putEmoticons(int groupType, List<EmoticonInfo> emoticons) {
        emoticonGroups.put(groupType, emoticons);
    }

    public List<EmoticonInfo> getEmoticons(int groupType) {
        // Returns null for an unknown group; each finder treats that as having no emoticons.
        return emoticonGroups.get(groupType);
    }

    public void updateEmoticons() {
        fetchEmoticons(null);
    }

    public void fetchEmoticons(final UpdateDownEmoticonCallback callback) {
        ArrayList<Integer> itypes = new ArrayList<>();
        // Only group type 4 is requested.
        itypes.add(4);
        EmoticonApi.getUserEmoticonList2(UserMgr.getInstance().getUdbUserId(), itypes)
                .subscribe(new Consumer<GetEmoticonListRsp>() {
                    @Override
                    public void accept(GetEmoticonListRsp getEmoticonListRsp) throws Exception {
                        if (null != getEmoticonListRsp && null != getEmoticonListRsp.getMEmoticonGroup()) {
                            Map<Integer, EmoticonGroup> tMap = getEmoticonListRsp.getMEmoticonGroup();
                            for (Integer itype : tMap.keySet()) {
                                if (itype == null)
                                    continue;
                                EmoticonGroup gp = tMap.get(itype);
                                if (gp != null) {
                                    // The entry is stored under the group's own type, not the
                                    // response map key.
                                    emoticonGroups.put(gp.getIType(), gp.getVEmoticonInfo());
                                    preloadImages(gp.getVEmoticonInfo());
                                    // This fires once per non-null group, so a response with two
                                    // groups calls onFetched twice.
                                    if (tMap.size() > 0 && callback != null) {
                                        callback.onFetched(0);
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed, and the callback is not called on failure.
                        throwable.printStackTrace();
                    }
                });
    }


    private void preloadImages(List<EmoticonInfo> emoticons) {
        // subscribeOn(io) runs the iteration on the io scheduler; each URL is prefetched and
        // errors are ignored.
        Observable.fromIterable(emoticons)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<EmoticonInfo>() {
                    @Override
                    public void accept(EmoticonInfo emoticonInfo) throws Exception {
                        PicassoUtils.prefetch(emoticonInfo.getSUrl());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public List<EmoticonPoint> matchEmoticons(String input) {
        return findAllEmoticonPoints(input, 2);
    }

    public List<EmoticonPoint> findEmoticonPoints(String content, int group) {
        List<EmoticonPoint> l = new ArrayList<>();
        List<EmoticonInfo> emoticons = getEmoticons(group);
        Map<String, EmoticonInfo> maps = new HashMap<>();
        // A missing or empty group returns an empty list before any pattern is built.
        if (null == emoticons || emoticons.size() == 0)
            return l;
        StringBuffer key = new StringBuffer("(");
        // Names are joined quoted, e.g. "smile" and "cry" give "(\Qsmile\E|\Qcry\E)", so regex
        // metacharacters in a name match literally.
        for (EmoticonInfo e : emoticons) {
            key.append(Pattern.quote(String.valueOf(e.getSName())) + "|");
            maps.put(e.getSName(), e);
        }
        // Removes the trailing "|" left by the loop.
        key.delete(key.length() - 1, key.length());
        key.append(")");

        Log.e("TTestTime", "key =" + key.toString());

        Pattern pattern = Pattern.compile(key.toString());
        Matcher m = pattern.matcher(content);
        m.reset(content);
        // Only the first match is used. With one capture group, groupCount is 1, so the loop runs
        // once with i = 0 for the whole match; for example, "hi smile" gives a point from 3 to 8.
        if (m.find()) {
            int groupCount = m.groupCount();
            for (int i = 0; i < groupCount; i++) {
                EmoticonPoint p = new EmoticonPoint();
                p.start = m.start(i);
                p.end = m.end(i);
                p.emoticon = maps.get(m.group(i));
                l.add(p);
            }
        }
        return l;
    }

    public List<EmoticonPoint> findColonPoints(String content, int group) {
        List<EmoticonPoint> l = new ArrayList<>();
        List<EmoticonInfo> emoticons = getEmoticons(group);
        if (emoticons == null) {
            return l;
        }
        int start = content.indexOf(":");
        // Each search starts at start inclusive. When start sits on a colon, end equals start and
        // the key is empty; end then moves past it. For example, "a:b:" tests "" and then "b", and
        // the "b" point spans 2 to 3 without colons.
        while (start > -1) {
            int end = content.indexOf(":", start);
            if (end > -1) {
                String key = content.substring(start, end);
                for (EmoticonInfo e : emoticons) {
                    // Only entries with status 1 and a non-null name take part.
                    if (e.getIStatus() == 1 && e.getSName() != null
                            && e.getSName().length() >= 0 && key.equals(e.getSName())) {
                        EmoticonPoint p = new EmoticonPoint();
                        p.start = start;
                        p.end = end;
                        p.emoticon = e;
                        l.add(p);
                    }
                }
                end++;
            }

            start = end;
        }
        return l;
    }

    public List<EmoticonPoint> findAllEmoticonPoints(String content, int group) {
        List<EmoticonPoint> l = new ArrayList<>();
        List<EmoticonInfo> emoticons = getEmoticons(group);
        if (emoticons == null) {
            return l;
        }
        // The next search begins here; it moves to each match's end, so matches never overlap.
        int start = 0;
        // index of the last match found; -1 ends the search
        int minStart = 0;
        while (minStart > -1) {
            try {
                EmoticonPoint p = new EmoticonPoint();
                minStart = -1;
                // Each pass keeps the earliest occurrence across all names, and a tie keeps the
                // first name in list order because the test is strict; for example, "xabc" with
                // ["abc","ab"] gives abc from 1 to 4.
                for (EmoticonInfo e : emoticons) {
                    if (e.getIStatus() == 1 && e.getSName() != null
                            && e.getSName().length() >= 0) {
                        int s = content.indexOf(e.getSName(), start);
                        if (s != -1 && (minStart == -1 || s < minStart)) {
                            p.start = s;
                            p.end = s + e.getSName().length();
                            p.emoticon = e;
                            minStart = s;
                        }
                    }
                }
                if (minStart != -1) {
                    l.add(p);
                    start = p.end;
                }
            } catch (Exception e) {
                break;
            }
        }
        return l;
    }


    /**
     * start is inclusive and end exclusive, both as offsets into the searched text.
     */
    public static class EmoticonPoint {
        public int start;
        public int end;
        public EmoticonInfo emoticon;
    }

    public interface UpdateDownEmoticonCallback {
        void onFetched(int code);
    }

    public void clear() {

    }
}
