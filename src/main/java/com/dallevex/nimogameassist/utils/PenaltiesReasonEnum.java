/*
 * Turns penalty codes into localized display text: reason codes through the outer enum, penalty
 * type numbers through PenaltiesTypeEnum and level letters through ReasonLvEnum. Each constant
 * holds a string resource id, and each static lookup scans values() in declaration order and
 * resolves the id with App.getResString only once a match is found, so the text follows the
 * language in effect at call time. A null, empty or unknown key yields the empty string rather
 * than null, so callers can display the result directly.
 */
package com.dallevex.nimogameassist.utils;

import android.text.TextUtils;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;

public enum PenaltiesReasonEnum {
    R1("R1", R.string.br_convention_violation_type16),
    R2("R2", R.string.br_convention_violation_type17),
    R3("R3", R.string.br_convention_violation_type18),
    R4("R4", R.string.br_convention_violation_type19),
    R5("R5", R.string.br_convention_violation_type20),
    /**
     * The bare digits 1 to 5 point at the same five strings as R1 to R5, so "3" and "R3" show
     * identical text.
     */
    Num1("1", R.string.br_convention_violation_type16),
    Num2("2", R.string.br_convention_violation_type17),
    Num3("3", R.string.br_convention_violation_type18),
    Num4("4", R.string.br_convention_violation_type19),
    Num5("5", R.string.br_convention_violation_type20),

    /**
     * Letter-prefixed codes share strings across groups; for example A8001 and B8001 both resolve
     * to br_convention_violation_type1, and C8015 matches A8015 and B8015.
     */
    A8001("A8001", R.string.br_convention_violation_type1),
    A8002("A8002", R.string.br_convention_violation_type2),
    A8003("A8003", R.string.br_convention_violation_type3),
    A8004("A8004", R.string.br_convention_violation_type4),
    A8005("A8005", R.string.br_convention_violation_type5),
    A8006("A8006", R.string.br_convention_violation_type6),
    A8007("A8007", R.string.br_convention_violation_type7),
    A8008("A8008", R.string.br_convention_violation_type8),
    A8009("A8009", R.string.br_convention_violation_type9),
    A8010("A8010", R.string.br_convention_violation_type10),
    A8013("A8013", R.string.br_convention_violation_type13),
    A8014("A8014", R.string.br_convention_violation_type14),
    A8015("A8015", R.string.br_convention_violation_type15),

    B8001("B8001", R.string.br_convention_violation_type1),
    B8002("B8002", R.string.br_convention_violation_type2),
    B8003("B8003", R.string.br_convention_violation_type5),
    B8005("B8005", R.string.br_convention_violation_type5),
    B8007("B8007", R.string.br_convention_violation_type7),
    B8008("B8008", R.string.br_convention_violation_type8),
    B8009("B8009", R.string.br_convention_violation_type9),
    B8010("B8010", R.string.br_convention_violation_type10),
    B8011("B8011", R.string.br_convention_violation_type11),
    B8012("B8012", R.string.br_convention_violation_type12),
    B8013("B8013", R.string.br_convention_violation_type13),
    B8014("B8014", R.string.br_convention_violation_type14),
    B8015("B8015", R.string.br_convention_violation_type15),
    B8017("B8017", R.string.br_convention_violation_type3),

    C8002("C8002", R.string.br_convention_violation_type2),
    C8007("C8007", R.string.br_convention_violation_type7),
    C8015("C8015", R.string.br_convention_violation_type15);


    /**
     * Matched with equalsIgnoreCase in getReason, so the case stored here does not matter.
     */
    private String reasonCode;
    private int reasonStrId;

    PenaltiesReasonEnum(String reasonCode, int reasonStrId) {
        this.reasonCode = reasonCode;
        this.reasonStrId = reasonStrId;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public int getReasonStrId() {
        return reasonStrId;
    }

    /**
     * Example: "r3" equals "R3" ignoring case, so the loop stops there and returns the type18
     * string, while "A8011" has no constant and returns "". Each code appears once among the 40
     * constants, so stopping at the first match loses nothing.
     */
    public static String getReason(String reasonCode) {
        if (TextUtils.isEmpty(reasonCode)) {
            return "";
        }
        String reason = "";
        PenaltiesReasonEnum[] ecs = PenaltiesReasonEnum.values();
        for(PenaltiesReasonEnum e : ecs){
            if(reasonCode.equalsIgnoreCase(e.getReasonCode())){
                reason = App.getResString(e.getReasonStrId());
                break;
            }
        }

        return reason;
    }


    /**
     * Maps the integer penalty type 1, 2 or 3 to its text; the string ids do not follow type
     * order, since type 3 uses punish_type1.
     */
    public enum PenaltiesTypeEnum {
        STREAM_STOP(1, R.string.br_convention_punish_type4),
        STREAM_NOALLOWED(2, R.string.br_convention_punish_type5),
        ACCOUNT_BANNED(3, R.string.br_convention_punish_type1);


        private int penaltiesStringId;
        private int type;

        PenaltiesTypeEnum(int type, int penaltiesStringId) {
            this.penaltiesStringId = penaltiesStringId;
            this.type = type;
        }

        public int getPenaltiesStringId() {
            return penaltiesStringId;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns on the first equal type, so getPenalties(4) or getPenalties(0) falls through to
         * "".
         */
        public static String getPenalties(int type) {
            PenaltiesTypeEnum[] ecs = PenaltiesTypeEnum.values();
            for(PenaltiesTypeEnum e : ecs){
                if(type == e.getType()){
                    return App.getResString(e.getPenaltiesStringId());
                }
            }

            return "";
        }
    }

    /**
     * Levels are matched by constant name rather than by a stored code, so renaming A, B or C
     * changes which inputs resolve.
     */
    public enum ReasonLvEnum {
        A(R.string.br_convention_violation_lv1),
        B(R.string.br_convention_violation_lv2),
        C(R.string.br_convention_violation_lv3);


        private int lvStringId;

        ReasonLvEnum(int lvStringId) {
            this.lvStringId = lvStringId;
        }

        public int getLvStringId() {
            return lvStringId;
        }

        /**
         * Example: "b" equals B ignoring case and gives the lv2 string; "D", null or "" give "".
         */
        public static String getLv(String lv) {
            if (TextUtils.isEmpty(lv)) {
                return "";
            }
            String reason = "";
            ReasonLvEnum[] ecs = ReasonLvEnum.values();
            for(ReasonLvEnum e : ecs){
                if(lv.equalsIgnoreCase(e.name())){
                    reason = App.getResString(e.getLvStringId());
                    break;
                }
            }

            return reason;
        }
    }
}
