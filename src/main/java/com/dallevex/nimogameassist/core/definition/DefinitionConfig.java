/*
 * Builds the fixed quality presets that DefinitionManager seeds into its tier-keyed default maps
 * and falls back to when a lookup finds nothing. Each factory fills a new DefinitionInfo through
 * its setters and returns it, so a caller can change one result without affecting another. Within
 * each group (game, portrait show, landscape show, PC game) the tiers differ, so no preset
 * overwrites another in its map. All presets set type 0, and the landscape show presets are the
 * portrait show ones with width and height swapped.
 */
package com.dallevex.nimogameassist.core.definition;

public class DefinitionConfig {
    /**
     * Lowest game tier; getGameDefinition falls back to tier "1" of the game default map, and this
     * preset is the one stored there.
     */
    public static DefinitionInfo createGame360p() {
        DefinitionInfo def = new DefinitionInfo();
        def.setTier(1);
        def.setType(0);
        def.setWidth(368);
        def.setHeight(640);
        def.setMinBitrate(200);
        def.setDefaultBitrate(500);
        def.setMaxBitrate(550);
        def.setFps(24);
        def.setLabel("360P");
        return def;
    }

    /**
     * Besides sitting under key "2" in the game default map, a freshly built copy is what
     * getGameDefinition returns when even the tier-1 default is missing.
     */
    public static DefinitionInfo createGame480p() {
        DefinitionInfo def = new DefinitionInfo();
        def.setTier(2);
        def.setType(0);
        def.setWidth(480);
        def.setHeight(864);
        def.setMinBitrate(750);
        def.setDefaultBitrate(1000);
        def.setMaxBitrate(1400);
        def.setFps(24);
        def.setLabel("480P");
        return def;
    }

    /**
     * Tier 3 is the highest game tier, so getSortedDefinitions lists it first among the game
     * defaults.
     */
    public static DefinitionInfo createGame720p() {
        DefinitionInfo def = new DefinitionInfo();
        def.setTier(3);
        def.setType(0);
        def.setWidth(720);
        def.setHeight(1280);
        def.setMinBitrate(1000);
        def.setDefaultBitrate(2000);
        def.setMaxBitrate(2200);
        def.setFps(24);
        def.setLabel("720P");
        return def;
    }

    /**
     * Stored under key "2" of the show default map, and built fresh as the last fallback of
     * getShowDefinition when no tier matches.
     */
    public static DefinitionInfo createShow480p() {
        DefinitionInfo def = new DefinitionInfo();
        def.setTier(2);
        def.setType(0);
        def.setWidth(480);
        def.setHeight(864);
        def.setMinBitrate(750);
        def.setDefaultBitrate(1200);
        def.setMaxBitrate(1400);
        def.setFps(20);
        def.setLabel("480P");
        return def;
    }

    /**
     * Same frame size and maximum as the game 720P preset, but with a minimum of 1600 instead of
     * 1000, so its bitrate range is narrower.
     */
    public static DefinitionInfo createShow720p() {
        DefinitionInfo def = new DefinitionInfo();
        def.setTier(3);
        def.setType(0);
        def.setWidth(720);
        def.setHeight(1280);
        def.setMinBitrate(1600);
        def.setDefaultBitrate(2000);
        def.setMaxBitrate(2200);
        def.setFps(24);
        def.setLabel("720P");
        return def;
    }

    /**
     * Landscape twin of createShow480p, 864×480 instead of 480×864; getDefinition builds it as the
     * final fallback when isDefaultLayout is false.
     */
    public static DefinitionInfo createLandscapeShow480p() {
        DefinitionInfo def = new DefinitionInfo();
        def.setTier(2);
        def.setType(0);
        def.setWidth(864);
        def.setHeight(480);
        def.setMinBitrate(750);
        def.setDefaultBitrate(1200);
        def.setMaxBitrate(1400);
        def.setFps(20);
        def.setLabel("480P");
        return def;
    }

    /**
     * Landscape twin of createShow720p, stored under key "3" of the landscape show default map.
     */
    public static DefinitionInfo createLandscapeShow720p() {
        DefinitionInfo def = new DefinitionInfo();
        def.setTier(3);
        def.setType(0);
        def.setWidth(1280);
        def.setHeight(720);
        def.setMinBitrate(1600);
        def.setDefaultBitrate(2000);
        def.setMaxBitrate(2200);
        def.setFps(24);
        def.setLabel("720P");
        return def;
    }

    /**
     * PC 480P 档：480×864，码率 800–1200，默认 1000
     */
    public static DefinitionInfo createGamePc480p() {
        // Tier 1 here, while the mobile game 480P preset uses tier 2, so a tier number ranks
        // entries only within its own group map.
        DefinitionInfo def = new DefinitionInfo();
        def.setTier(1);
        def.setType(0);
        def.setWidth(480);
        def.setHeight(864);
        def.setMinBitrate(800);
        def.setDefaultBitrate(1000);
        def.setMaxBitrate(1200);
        def.setFps(24);
        def.setLabel("480P");
        return def;
    }

    /**
     * PC 720P 档：720×1280，码率 1000–2000，默认 1500
     */
    public static DefinitionInfo createGamePc720p() {
        // Also returned directly by getGamePcDefinition when the PC group has no map at all.
        DefinitionInfo def = new DefinitionInfo();
        def.setTier(2);
        def.setType(0);
        def.setWidth(720);
        def.setHeight(1280);
        def.setMinBitrate(1000);
        def.setDefaultBitrate(1500);
        def.setMaxBitrate(2000);
        def.setFps(24);
        def.setLabel("720P");
        return def;
    }

    /**
     * PC 1080P 档：1080×1920，码率 2000–3000，默认 2500
     */
    public static DefinitionInfo createGamePc1080p() {
        // The only preset at 30 fps; as tier 3 it sorts first among the PC defaults.
        DefinitionInfo def = new DefinitionInfo();
        def.setTier(3);
        def.setType(0);
        def.setWidth(1080);
        def.setHeight(1920);
        def.setMinBitrate(2000);
        def.setDefaultBitrate(2500);
        def.setMaxBitrate(3000);
        def.setFps(30);
        def.setLabel("1080P");
        return def;
    }

}
