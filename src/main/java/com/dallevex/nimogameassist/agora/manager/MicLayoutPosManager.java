/*
 * Keeps the screen rectangles for each mic slot in one shared map, keyed by sequence. The
 * constructor seeds built-in layouts for five slots. loadFromJson can then overwrite only the
 * first and second mic entries from a JSON object. Every other method reads or writes the same
 * map, so the objects handed out are live and later set calls may replace them.
 */
package com.dallevex.nimogameassist.agora.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimogameassist.agora.config.MicItemPosConfig;
import com.dallevex.nimogameassist.agora.model.MicConts;
import com.dallevex.nimogameassist.agora.model.MicPosRects;
import com.dallevex.nimogameassist.common.log.LogManager;

import java.util.HashMap;
import java.util.Map;

public class MicLayoutPosManager {
    private static MicLayoutPosManager instance = null;
    /**
     * JSON keys read by loadFromJson; any other keys in the payload are ignored.
     */
    private static final String FIRST_MIC_KEY = "firstMic";
    private static final String SECOND_MIC_KEY = "secondMic";

    private Map<MicConts.MIC_SEQUENCE, MicPosRects> micRects = new HashMap<>();

    public static MicLayoutPosManager getInstance() {
        if (instance == null) {
            synchronized (MicLayoutPosManager.class) {
                if (instance == null) {
                    instance = new MicLayoutPosManager();
                }
            }
        }
        return instance;
    }

    /**
     * Defaults give each of these sequences rects before any JSON arrives; a sequence not put here
     * returns null from getRects.
     */
    private MicLayoutPosManager() {
        micRects.put(MicConts.MIC_SEQUENCE.ANCHOR_MIC, MicItemPosConfig.createLeftHalfLayout());
        micRects.put(MicConts.MIC_SEQUENCE.SINGLE_ANCHOR_MIC, MicItemPosConfig.createFullLayout());
        micRects.put(MicConts.MIC_SEQUENCE.ANCHOR_MY_MIC, MicItemPosConfig.createRightHalfLayout());
        micRects.put(MicConts.MIC_SEQUENCE.FIRST_MIC, MicItemPosConfig.createMicLayoutBottom());
        micRects.put(MicConts.MIC_SEQUENCE.SECOND_MIC, MicItemPosConfig.createMicLayoutMiddle());
    }

    /**
     * Null or empty input does nothing, and a parse failure is caught and dropped, which leaves
     * the previous rects in place.
     */
    public void loadFromJson(String json) {
        LogManager.info(6, "MicLayoutPos", json);
        if (json != null && json.length() > 0) {
            try {
                Gson gson = new Gson();
                Map<String, MicPosRects> map = gson.fromJson(json, new TypeToken<Map<String, MicPosRects>>() {
                }.getType());
                if (map != null) {
                    if (map.containsKey(FIRST_MIC_KEY)) {
                        MicPosRects rect1 = map.get(FIRST_MIC_KEY);
                        // An entry is used only when all three of its rects are non-null after
                        // parsing, so a partial entry keeps the existing rects for that slot and
                        // never installs nulls.
                        if (rect1 != null && rect1.getvRect() != null && rect1.getLayoutRect() != null && rect1.getaRect() != null) {
                            setFirstMicRects(rect1);
                        }
                    }
                    if (map.containsKey(SECOND_MIC_KEY)) {
                        MicPosRects rect2 = map.get(SECOND_MIC_KEY);
                        if (rect2 != null && rect2.getvRect() != null && rect2.getLayoutRect() != null && rect2.getaRect() != null) {
                            setSecondMicRects(rect2);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public MicPosRects getRects(MicConts.MIC_SEQUENCE sequence) {
        return micRects.get(sequence);
    }

    public MicPosRects getSingleAnchorRects() {
        return micRects.get(MicConts.MIC_SEQUENCE.SINGLE_ANCHOR_MIC);
    }

    /**
     * Replaces the map entry with the given object and does not copy into the existing one, so
     * references taken earlier keep the old values.
     */
    public void setFirstMicRects(MicPosRects rects) {
        micRects.put(MicConts.MIC_SEQUENCE.FIRST_MIC, rects);
    }

    public void setSecondMicRects(MicPosRects rects) {
        micRects.put(MicConts.MIC_SEQUENCE.SECOND_MIC, rects);
    }

    public MicPosRects getFirstMicRects() {
        return micRects.get(MicConts.MIC_SEQUENCE.FIRST_MIC);
    }

    public MicPosRects getSecondMicRects() {
        return micRects.get(MicConts.MIC_SEQUENCE.SECOND_MIC);
    }

    /**
     * Returns the backing map itself, so changes made through it change what every getter returns.
     */
    public Map<MicConts.MIC_SEQUENCE, MicPosRects> getAllRects() {
        return micRects;
    }

    public void setRects(MicConts.MIC_SEQUENCE sequence, MicPosRects rect) {
        micRects.put(sequence, rect);
    }
}
