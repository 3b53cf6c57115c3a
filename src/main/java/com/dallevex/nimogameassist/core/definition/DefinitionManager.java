/*
 * Keeps quality tiers per business group in one lazily created instance, each group a map from
 * tier string to DefinitionInfo. The live groups start empty; the load methods fill them from
 * pipe-separated strings and the clear methods empty them, while the *_DEFAULT groups are seeded
 * in the constructor from DefinitionConfig. Lookups try the live group, then its default group,
 * then a fixed preset, so getGameDefinition and getDefinition never return null. Every method
 * except getShowDefinitions is synchronized, and that one reads through getSortedDefinitions,
 * which locks the instance.
 */
package com.dallevex.nimogameassist.core.definition;

import com.dallevex.nimogameassist.core.definition.DefinitionConst.DEFINITION_BIZ;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefinitionManager {
    /**
     * volatile is needed for double-checked locking, so that a thread seeing a non-null instance
     * also sees its fully built maps.
     */
    private volatile static DefinitionManager instance;
    /**
     * Holds the eight groups put in the constructor; a group that was never put reads as null,
     * which the lookup methods check for.
     */
    private Map<DEFINITION_BIZ, Map<String, DefinitionInfo>> definitionsByBiz = new HashMap<>();

    private DefinitionManager() {
        // Live groups start empty, so lookups fall through to the default groups until a load
        // succeeds.
        definitionsByBiz.put(DEFINITION_BIZ.DEFINITION_GAME, new HashMap<>());
        definitionsByBiz.put(DEFINITION_BIZ.DEFINITION_SHOW, new HashMap<>());
        definitionsByBiz.put(DEFINITION_BIZ.DEFINITION_LANSPACE_SHOW, new HashMap<>());
        definitionsByBiz.put(DEFINITION_BIZ.DEFINITION_GAME_PC, new HashMap<>());

        // 初始化时给一个默认的分辨率
        Map<String, DefinitionInfo> defaultMap = new HashMap<>();
        DefinitionInfo game360p = DefinitionConfig.createGame360p();
        // Keys are the tier as a string (tier 1 → "1"), matching the String tier arguments that
        // getGameDefinition and getDefinition look up.
        defaultMap.put(String.valueOf(game360p.getTier()), game360p);

        DefinitionInfo game480p = DefinitionConfig.createGame480p();
        defaultMap.put(String.valueOf(game480p.getTier()), game480p);

        DefinitionInfo game720p = DefinitionConfig.createGame720p();
        defaultMap.put(String.valueOf(game720p.getTier()), game720p);
        definitionsByBiz.put(DEFINITION_BIZ.DEFINITION_GAME_DEFAULT, defaultMap);

        Map<String, DefinitionInfo> showDefaultMap = new HashMap<>();
        DefinitionInfo show480p = DefinitionConfig.createShow480p();
        showDefaultMap.put(String.valueOf(show480p.getTier()), show480p);

        DefinitionInfo show720p = DefinitionConfig.createShow720p();
        showDefaultMap.put(String.valueOf(show720p.getTier()),show720p);
        definitionsByBiz.put(DEFINITION_BIZ.DEFINITION_SHOW_DEFAULT,showDefaultMap);

        Map<String, DefinitionInfo> lanspaceShowDefaultMap = new HashMap<>();
        DefinitionInfo lanspaceShow480p = DefinitionConfig.createLandscapeShow480p();
        lanspaceShowDefaultMap.put(String.valueOf(lanspaceShow480p.getTier()), lanspaceShow480p);

        DefinitionInfo lanspaceShow720p = DefinitionConfig.createLandscapeShow720p();
        lanspaceShowDefaultMap.put(String.valueOf(lanspaceShow720p.getTier()),lanspaceShow720p);
        definitionsByBiz.put(DEFINITION_BIZ.DEFINITION_LANSPACE_SHOW_DEFAULT,lanspaceShowDefaultMap);

        Map<String, DefinitionInfo> gamePcDefaultMap = new HashMap<>();
        DefinitionInfo gamePc480p = DefinitionConfig.createGamePc480p();
        gamePcDefaultMap.put(String.valueOf(gamePc480p.getTier()), gamePc480p);
        DefinitionInfo gamePc720p = DefinitionConfig.createGamePc720p();
        gamePcDefaultMap.put(String.valueOf(gamePc720p.getTier()), gamePc720p);
        DefinitionInfo gamePc1080p = DefinitionConfig.createGamePc1080p();
        gamePcDefaultMap.put(String.valueOf(gamePc1080p.getTier()), gamePc1080p);
        definitionsByBiz.put(DEFINITION_BIZ.DEFINITION_GAME_PC_DEFAULT, gamePcDefaultMap);
    }

    public static DefinitionManager getInstance(){
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building one.
        if (instance == null){
            synchronized (DefinitionManager.class){
                if (instance == null){
                    instance = new DefinitionManager();
                }
            }
        }
        return  instance;
    }

    public synchronized void clearGame() {
        clear3(DEFINITION_BIZ.DEFINITION_GAME);
    }

    public synchronized void clearShow() {
        clear3(DEFINITION_BIZ.DEFINITION_SHOW);
    }

    public synchronized void clearLandscapeShow(){
        clear3(DEFINITION_BIZ.DEFINITION_LANSPACE_SHOW);
    }

    public synchronized void clearGamePc() {
        clear3(DEFINITION_BIZ.DEFINITION_GAME_PC);
    }

    /**
     * Empties the group's map in place rather than removing it, so later loads can put into it
     * and, while it is empty, lookups fall back to defaults; a group with no map is ignored.
     */
    public synchronized void clear3(DEFINITION_BIZ t) {
        if (definitionsByBiz.get(t) != null)
            definitionsByBiz.get(t).clear();
    }

    /**
     * Returns the internal map itself rather than a copy, so a caller holding it sees later loads
     * and clears, and any change it makes alters what lookups return.
     */
    public synchronized Map<String, DefinitionInfo> getDefinitions(DEFINITION_BIZ t) {
        return definitionsByBiz.get(t);
    }

    /**
     * Uses the live PC map, or the PC default map when the live one is empty; if the tier is
     * missing it returns the first entry in HashMap iteration order, which need not be the nearest
     * tier. Example: nothing loaded and tier 5 → no key "5", so one of the default tiers 1–3 comes
     * back. Returns null when the map it settles on has no entries.
     */
    public synchronized DefinitionInfo getGamePcDefinition(int tier) {
        DefinitionInfo definition;
        Map<String, DefinitionInfo> pcDefinitionMap = definitionsByBiz.get(DEFINITION_BIZ.DEFINITION_GAME_PC);
        if (pcDefinitionMap == null) {
            return DefinitionConfig.createGamePc720p();
        }
        if (pcDefinitionMap.size() == 0) {
            pcDefinitionMap = definitionsByBiz.get(DEFINITION_BIZ.DEFINITION_GAME_PC_DEFAULT);
        }
        definition = pcDefinitionMap.get(String.valueOf(tier));
        if (definition == null && pcDefinitionMap.size() > 0) {
            for (DefinitionInfo e : pcDefinitionMap.values()) {
                definition = e;
                break;
            }
        }
        return definition;
    }

    public synchronized void loadGame(String definitionInfo) {
        loadDefinitions(DEFINITION_BIZ.DEFINITION_GAME,definitionInfo);
    }

    public synchronized void loadShow(String definitionInfo) {
        loadDefinitions(DEFINITION_BIZ.DEFINITION_SHOW,definitionInfo);
    }

    public synchronized void loadLandscapeShow(String definitionInfo){
        loadDefinitions(DEFINITION_BIZ.DEFINITION_LANSPACE_SHOW,definitionInfo);
    }

    /**
     * 加载PC直播的分辨率信息
     * @param definitionInfo 格式如 1|0|720|1280|1000|1000|1500|20|720p
     */
    public synchronized void loadGamePc(String definitionInfo) {
        loadDefinitions(DEFINITION_BIZ.DEFINITION_GAME_PC, definitionInfo);
    }

    /**
     * Parses one entry with the fields tier|type|width|height|min|default|max|fps|label and puts
     * it under its tier, so each call adds at most one entry and reloading a tier replaces it.
     * Example: "2|0|480|864|750|1000|1400|24|480P" is stored under "2". Null, empty or fewer than
     * nine fields leave the map unchanged.
     */
    private synchronized void loadDefinitions(DEFINITION_BIZ t,String definitionInfo) {
        if (definitionInfo != null && definitionInfo.length() > 0) {
            // 1|0|720|1280|1000|1000|1500|20|720p
            String[] definitions = definitionInfo.split("\\|");
            if (definitions.length < 9) {
                return;
            }
            // The numeric fields are parsed before the put, so a non-numeric field throws
            // NumberFormatException and nothing is stored; the error is only printed.
            try {
                DefinitionInfo di = new DefinitionInfo();

                int i = 0;
                di.setTier(Integer.parseInt(definitions[i++].trim()));
                di.setType(Integer.parseInt(definitions[i++].trim()));
                di.setWidth(Integer.parseInt(definitions[i++].trim()));
                di.setHeight(Integer.parseInt(definitions[i++].trim()));
                di.setMinBitrate(Integer.parseInt(definitions[i++].trim()));
                di.setDefaultBitrate(Integer.parseInt(definitions[i++].trim()));
                di.setMaxBitrate(Integer.parseInt(definitions[i++].trim()));
                di.setFps(Integer.parseInt(definitions[i++].trim()));
                // The label is kept untrimmed, and any fields after the ninth are ignored.
                String packages = String.valueOf(definitions[i]);
                di.setLabel(packages);
                definitionsByBiz.get(t).put(String.valueOf(di.getTier()), di);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The defaults are used only when the live list is empty, so loading even one game tier hides
     * all three default game tiers.
     */
    public synchronized List<DefinitionInfo> getGameDefinitions() {
        List<DefinitionInfo> definitions = getSortedDefinitions(DEFINITION_BIZ.DEFINITION_GAME);
        if (definitions.isEmpty()) {
            definitions = getSortedDefinitions(DEFINITION_BIZ.DEFINITION_GAME_DEFAULT);
        }
        return definitions;
    }

    /**
     * Same fallback rule as getGameDefinitions, applied to the portrait show groups.
     */
    public List<DefinitionInfo> getShowDefinitions() {
        List<DefinitionInfo> definitions = getSortedDefinitions(DEFINITION_BIZ.DEFINITION_SHOW);
        if (definitions.isEmpty()) {
            definitions = getSortedDefinitions(DEFINITION_BIZ.DEFINITION_SHOW_DEFAULT);
        }
        return definitions;
    }

    /**
     * Fallback chain: the live game tier, then the same tier among the game defaults, then default
     * tier "1" (360P), then a new 480P preset. Example: tier "5" with nothing loaded → no "5" in
     * the defaults, so the 360P preset is returned.
     */
    synchronized public DefinitionInfo getGameDefinition(String tier) {
         DefinitionInfo definition = findDefinition(DEFINITION_BIZ.DEFINITION_GAME, tier);
         if (definition == null){
             definition = findDefinition(DEFINITION_BIZ.DEFINITION_GAME_DEFAULT,tier);
         }
         if (definition == null){
             definition = findDefinition(DEFINITION_BIZ.DEFINITION_GAME_DEFAULT, "1");
         }
         if(definition == null){
             definition = DefinitionConfig.createGame480p();
         }

        return definition;
    }

    synchronized public DefinitionInfo getShowDefinition(String tier){
        return getDefinition(tier,true);
    }

    /**
     * isDefaultLayout true selects the portrait show groups and false the landscape ones, and both
     * follow the same fallback chain.
     */
    synchronized public DefinitionInfo getDefinition(String tier,boolean isDefaultLayout){
        DEFINITION_BIZ t = isDefaultLayout ? DEFINITION_BIZ.DEFINITION_SHOW : DEFINITION_BIZ.DEFINITION_LANSPACE_SHOW;
        DEFINITION_BIZ default_t = isDefaultLayout ? DEFINITION_BIZ.DEFINITION_SHOW_DEFAULT : DEFINITION_BIZ.DEFINITION_LANSPACE_SHOW_DEFAULT;

        DefinitionInfo definition = findDefinition(t,tier);
        if(definition == null){
            definition = findDefinition(default_t,tier);
        }
        // The show default maps hold only tiers "2" and "3", so this step finds nothing unless
        // tier "1" was put there; for example tier "1" with nothing loaded ends with a freshly
        // built 480P preset.
        if(definition == null){
            definition = findDefinition(default_t,"1");
        }
        if(definition == null){
            definition = isDefaultLayout ? DefinitionConfig.createShow480p() : DefinitionConfig.createLandscapeShow480p();
        }

        return  definition;
    }

    /**
     * Null when the group has no map or the tier string is not an exact key, so " 2" or "02" do
     * not match "2".
     */
    synchronized private DefinitionInfo findDefinition(DEFINITION_BIZ t, String tier) {
        Map<String, DefinitionInfo> definitions = definitionsByBiz.get(t);
        DefinitionInfo definition = null;
        if (definitions != null) {
            definition = definitions.get(tier);
        }
        return definition;
    }


    /**
     * Builds a new list by insertion: each entry goes before the first entry with a lower tier, or
     * at the end if none is lower, giving tiers from highest to lowest. Example: values met in
     * order 2, 3, 1 → [2] → [3, 2] → [3, 2, 1]. Returns an empty list when the group is missing or
     * empty.
     */
    public List<DefinitionInfo> getSortedDefinitions(DEFINITION_BIZ t) {
        synchronized (this) {
            List<DefinitionInfo> definitions = new ArrayList<>();
            Map<String, DefinitionInfo> definitionsMap = definitionsByBiz.get(t);
            if (definitionsMap != null && definitionsMap.size() > 0) {
                for (DefinitionInfo definition : definitionsMap.values()) {
                    if (definition != null) {// 按档位从大到小排序
                        int i = 0;
                        for (; i < definitions.size(); i++) {
                            if (definition.getTier() > definitions.get(i).getTier()) {
                                break;
                            }
                        }
                        if (i >= definitions.size()) {
                            definitions.add(definition);
                        } else {
                            definitions.add(i, definition);// 把当前的插入前面
                        }
                    }
                }
            }
            return definitions;
        }

    }
}
