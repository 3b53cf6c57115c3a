package com.dallevex.nimogameassist.core.definition;

public class DefinitionConst {

    /**
     * The kinds of live broadcast whose definitions are kept apart; each *_DEFAULT holds the
     * definitions used until the server's arrive.
     */
    public enum DEFINITION_BIZ {
        DEFINITION_GAME,
        DEFINITION_GAME_DEFAULT,
        DEFINITION_SHOW,
        DEFINITION_SHOW_DEFAULT,
        DEFINITION_LANSPACE_SHOW,
        DEFINITION_LANSPACE_SHOW_DEFAULT,
        DEFINITION_GAME_PC,
        DEFINITION_GAME_PC_DEFAULT
    }
}
