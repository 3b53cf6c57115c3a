/*
 * Supplies fixed int values under the names dp0 to dp720, n_dp1 to n_dp16 and dp_big_radius. They
 * sit in a final class with no methods, no instances and no mutable state, so other code can only
 * read them. Every field is a public static final int set from a hex literal. The values form two
 * runs, one for the dp names and one for the n_dp names. Within each run the values rise in the
 * order of the names sorted as strings, not by the number in the name, so a value has to be read
 * from its field rather than worked out from its suffix.
 */
package com.dallevex.nimo.resources.main;

/**
 * The class is final and has only static members and a private constructor, so it can never be
 * subclassed or instantiated and serves only as a holder for the fields below. The '$' is an
 * ordinary Java identifier character, so source code can name this class directly as R$dimen and
 * read fields such as R$dimen.dp0.
 */
public final class R$dimen {
    /**
     * dp_big_radius is declared first but has the highest value in the dp run, 0x7f07038b, one
     * above dp9_half at 0x7f07038a. That matches the names sorted as strings. Comparing
     * "dp_big_radius" with "dp9_half" at the third character, '_' (0x5F) is greater than '9'
     * (0x39), so every dp name with a digit in that place sorts before it.
     */
    public static final int dp_big_radius = 0x7f07038b;
    /**
     * The n_dp names use their own run, from 0x7f071038 to 0x7f071047, which lies well above the
     * dp run's top value of 0x7f07038b, so the two runs never overlap. In this group the declared
     * order already matches string order, so the values rise by one per field all the way down to
     * n_dp9.
     */
    public static final int n_dp1 = 0x7f071038;
    /**
     * n_dp10 gets 0x7f071039, immediately after n_dp1, because "n_dp10" sorts before "n_dp2". So
     * n_dp10 through n_dp16 take 0x7f071039 through 0x7f07103f, and n_dp2 does not appear until
     * 0x7f071040.
     */
    public static final int n_dp10 = 0x7f071039;
    public static final int n_dp11 = 0x7f07103a;
    public static final int n_dp12 = 0x7f07103b;
    public static final int n_dp13 = 0x7f07103c;
    public static final int n_dp14 = 0x7f07103d;
    public static final int n_dp15 = 0x7f07103e;
    public static final int n_dp16 = 0x7f07103f;
    /**
     * n_dp2 is 0x7f071040, one above n_dp16. So n_dp2 minus n_dp1 is 8, not 1, because the seven
     * names n_dp10 to n_dp16 sort between them. An identifier here cannot be computed from another
     * by adding the difference of their suffixes.
     */
    public static final int n_dp2 = 0x7f071040;
    public static final int n_dp3 = 0x7f071041;
    public static final int n_dp4 = 0x7f071042;
    public static final int n_dp5 = 0x7f071043;
    public static final int n_dp6 = 0x7f071044;
    public static final int n_dp7 = 0x7f071045;
    public static final int n_dp8 = 0x7f071046;
    /**
     * n_dp9 closes the group at 0x7f071047. That gives 0x1047 - 0x1038 + 1 = 16 values for the 16
     * n_dp names, with no unused value inside the run. It is also the largest value in the class,
     * and since it is below 0x7fffffff, every constant here is a positive int.
     */
    public static final int n_dp9 = 0x7f071047;
    /**
     * dp0 holds 0x7f0700b4, the lowest value in the class. The dp run spans 0x7f0700b4 to
     * 0x7f07038b, which is 0x38b - 0xb4 + 1 = 728 values. There are also 728 dp names: the 360
     * numbered names dp0 to dp359, each with a _half partner, plus seven unpaired names from dp360
     * to dp720, plus dp_big_radius.
     */
    public static final int dp0 = 0x7f0700b4;
    public static final int dp0_half = 0x7f0700b5;
    /**
     * dp1 is 0x7f0700b6. The next values up belong to dp10 (0x7f0700b7) and dp100 (0x7f0700b8),
     * not to dp1_half or dp2, because every name that continues "dp1" with a digit sorts before
     * "dp1_".
     */
    public static final int dp1 = 0x7f0700b6;
    /**
     * dp1_half lands at 0x7f070193, which is 0xdd (221) above dp1. The 220 values between them
     * belong to dp10 through dp19_half: ten two-digit names and a hundred three-digit names, each
     * with its _half partner.
     */
    public static final int dp1_half = 0x7f070193;
    /**
     * dp2 is one above dp1_half. So the one-digit names are spread among the blocks of longer
     * names rather than sitting together at the start of the run.
     */
    public static final int dp2 = 0x7f070194;
    /**
     * dp2_half is 0x7f070271, again 221 above dp2, because the gap holds the same kind of 220
     * names, dp20 through dp29_half, as in the dp1 case.
     */
    public static final int dp2_half = 0x7f070271;
    public static final int dp3 = 0x7f070272;
    /**
     * dp3_half is only 144 (0x90) above dp3 at 0x7f070272. The 143 values between them are dp30 to
     * dp39_half (20 values), dp300 to dp359_half (120 values) and the unpaired dp360, dp370 and
     * dp375 (3 values).
     */
    public static final int dp3_half = 0x7f070302;
    public static final int dp4 = 0x7f070303;
    /**
     * dp4_half is 0x7f07031b, 24 above dp4. Between them lie dp40 to dp49_half (20 values) and the
     * unpaired dp400, dp450 and dp480 (3 values).
     */
    public static final int dp4_half = 0x7f07031b;
    public static final int dp5 = 0x7f07031c;
    /**
     * dp5_half is 21 above dp5, the plain case where only dp50 to dp59_half (20 values) lie
     * between the two. dp6, dp8 and dp9 have the same spacing to their _half partners.
     */
    public static final int dp5_half = 0x7f070331;
    public static final int dp6 = 0x7f070332;
    public static final int dp6_half = 0x7f070347;
    public static final int dp7 = 0x7f070348;
    /**
     * dp7_half is 0x7f07035e, 22 above dp7 at 0x7f070348. The extra step compared with dp5 comes
     * from the unpaired dp720, which sorts inside the dp72 range.
     */
    public static final int dp7_half = 0x7f07035e;
    public static final int dp8 = 0x7f07035f;
    public static final int dp8_half = 0x7f070374;
    public static final int dp9 = 0x7f070375;
    /**
     * dp9_half is the highest numbered dp value. Only dp_big_radius, one above it, sorts later.
     */
    public static final int dp9_half = 0x7f07038a;
    /**
     * dp10 is 0x7f0700b7 and dp11 is 0x7f0700cd, a step of 22. The 21 values between them belong
     * to dp100 to dp109 with their halves and to dp10_half.
     */
    public static final int dp10 = 0x7f0700b7;
    /**
     * dp10_half is 0x7f0700cc and comes after dp109_half (0x7f0700cb). At the fifth character,
     * "dp109_half" has '9' (0x39) where "dp10_half" has '_' (0x5F), so the longer name sorts
     * first.
     */
    public static final int dp10_half = 0x7f0700cc;
    public static final int dp11 = 0x7f0700cd;
    public static final int dp11_half = 0x7f0700e2;
    public static final int dp12 = 0x7f0700e3;
    public static final int dp12_half = 0x7f0700f8;
    /**
     * dp100 is declared after dp12_half but valued just above dp10. The names dp100 to dp109 and
     * their halves take 0x7f0700b8 to 0x7f0700cb in pairs, with each _half one above its base
     * name.
     */
    public static final int dp100 = 0x7f0700b8;
    public static final int dp100_half = 0x7f0700b9;
    public static final int dp101 = 0x7f0700ba;
    public static final int dp101_half = 0x7f0700bb;
    public static final int dp102 = 0x7f0700bc;
    public static final int dp102_half = 0x7f0700bd;
    public static final int dp103 = 0x7f0700be;
    public static final int dp103_half = 0x7f0700bf;
    public static final int dp104 = 0x7f0700c0;
    public static final int dp104_half = 0x7f0700c1;
    public static final int dp105 = 0x7f0700c2;
    public static final int dp105_half = 0x7f0700c3;
    public static final int dp106 = 0x7f0700c4;
    public static final int dp106_half = 0x7f0700c5;
    public static final int dp107 = 0x7f0700c6;
    public static final int dp107_half = 0x7f0700c7;
    public static final int dp108 = 0x7f0700c8;
    public static final int dp108_half = 0x7f0700c9;
    public static final int dp109 = 0x7f0700ca;
    public static final int dp109_half = 0x7f0700cb;
    /**
     * dp13 is one above dp12_half (0x7f0700f8), which is itself one above dp129_half (0x7f0700f7).
     * This is the same pattern as dp10_half following dp109_half.
     */
    public static final int dp13 = 0x7f0700f9;
    public static final int dp13_half = 0x7f07010e;
    public static final int dp14 = 0x7f07010f;
    public static final int dp14_half = 0x7f070124;
    public static final int dp15 = 0x7f070125;
    public static final int dp15_half = 0x7f07013a;
    public static final int dp16 = 0x7f07013b;
    public static final int dp16_half = 0x7f070150;
    public static final int dp17 = 0x7f070151;
    public static final int dp17_half = 0x7f070166;
    public static final int dp18 = 0x7f070167;
    public static final int dp18_half = 0x7f07017c;
    public static final int dp19 = 0x7f07017d;
    public static final int dp19_half = 0x7f070192;
    /**
     * dp20 is one above dp2 and opens the 220-value block of dp2x and dp2xx names, which ends at
     * dp29_half (0x7f070270).
     */
    public static final int dp20 = 0x7f070195;
    public static final int dp20_half = 0x7f0701aa;
    public static final int dp21 = 0x7f0701ab;
    public static final int dp21_half = 0x7f0701c0;
    public static final int dp22 = 0x7f0701c1;
    public static final int dp22_half = 0x7f0701d6;
    public static final int dp23 = 0x7f0701d7;
    public static final int dp23_half = 0x7f0701ec;
    public static final int dp24 = 0x7f0701ed;
    public static final int dp24_half = 0x7f070202;
    public static final int dp25 = 0x7f070203;
    public static final int dp25_half = 0x7f070218;
    public static final int dp26 = 0x7f070219;
    public static final int dp26_half = 0x7f07022e;
    public static final int dp27 = 0x7f07022f;
    public static final int dp27_half = 0x7f070244;
    public static final int dp28 = 0x7f070245;
    public static final int dp28_half = 0x7f07025a;
    public static final int dp29 = 0x7f07025b;
    public static final int dp29_half = 0x7f070270;
    public static final int dp30 = 0x7f070273;
    public static final int dp30_half = 0x7f070288;
    public static final int dp31 = 0x7f070289;
    public static final int dp31_half = 0x7f07029e;
    public static final int dp32 = 0x7f07029f;
    public static final int dp32_half = 0x7f0702b4;
    public static final int dp33 = 0x7f0702b5;
    public static final int dp33_half = 0x7f0702ca;
    public static final int dp34 = 0x7f0702cb;
    public static final int dp34_half = 0x7f0702e0;
    public static final int dp35 = 0x7f0702e1;
    public static final int dp35_half = 0x7f0702f6;
    public static final int dp36 = 0x7f0702f7;
    /**
     * dp36_half is 0x7f0702f9, two above dp36, because the unpaired dp360 at 0x7f0702f8 sorts
     * between them.
     */
    public static final int dp36_half = 0x7f0702f9;
    public static final int dp37 = 0x7f0702fa;
    /**
     * dp37_half is 0x7f0702fd, three above dp37 at 0x7f0702fa, because dp370 and dp375 take
     * 0x7f0702fb and 0x7f0702fc.
     */
    public static final int dp37_half = 0x7f0702fd;
    public static final int dp38 = 0x7f0702fe;
    public static final int dp38_half = 0x7f0702ff;
    public static final int dp39 = 0x7f070300;
    public static final int dp39_half = 0x7f070301;
    public static final int dp40 = 0x7f070304;
    /**
     * dp40_half is 0x7f070306 and skips 0x7f070305, which belongs to dp400 since "dp400" sorts
     * between "dp40" and "dp40_half".
     */
    public static final int dp40_half = 0x7f070306;
    public static final int dp41 = 0x7f070307;
    public static final int dp41_half = 0x7f070308;
    public static final int dp42 = 0x7f070309;
    public static final int dp42_half = 0x7f07030a;
    public static final int dp43 = 0x7f07030b;
    public static final int dp43_half = 0x7f07030c;
    public static final int dp44 = 0x7f07030d;
    public static final int dp44_half = 0x7f07030e;
    public static final int dp45 = 0x7f07030f;
    /**
     * dp45_half is 0x7f070311, two above dp45, because dp450 holds 0x7f070310 between them.
     */
    public static final int dp45_half = 0x7f070311;
    public static final int dp46 = 0x7f070312;
    public static final int dp46_half = 0x7f070313;
    public static final int dp47 = 0x7f070314;
    public static final int dp47_half = 0x7f070315;
    public static final int dp48 = 0x7f070316;
    /**
     * dp48_half is 0x7f070318, two above dp48, because dp480 holds 0x7f070317 between them.
     */
    public static final int dp48_half = 0x7f070318;
    public static final int dp49 = 0x7f070319;
    public static final int dp49_half = 0x7f07031a;
    public static final int dp50 = 0x7f07031d;
    public static final int dp50_half = 0x7f07031e;
    public static final int dp51 = 0x7f07031f;
    public static final int dp51_half = 0x7f070320;
    public static final int dp52 = 0x7f070321;
    public static final int dp52_half = 0x7f070322;
    public static final int dp53 = 0x7f070323;
    public static final int dp53_half = 0x7f070324;
    public static final int dp54 = 0x7f070325;
    public static final int dp54_half = 0x7f070326;
    public static final int dp55 = 0x7f070327;
    public static final int dp55_half = 0x7f070328;
    public static final int dp56 = 0x7f070329;
    public static final int dp56_half = 0x7f07032a;
    public static final int dp57 = 0x7f07032b;
    public static final int dp57_half = 0x7f07032c;
    public static final int dp58 = 0x7f07032d;
    public static final int dp58_half = 0x7f07032e;
    public static final int dp59 = 0x7f07032f;
    public static final int dp59_half = 0x7f070330;
    public static final int dp60 = 0x7f070333;
    public static final int dp60_half = 0x7f070334;
    public static final int dp61 = 0x7f070335;
    public static final int dp61_half = 0x7f070336;
    public static final int dp62 = 0x7f070337;
    public static final int dp62_half = 0x7f070338;
    public static final int dp63 = 0x7f070339;
    public static final int dp63_half = 0x7f07033a;
    public static final int dp64 = 0x7f07033b;
    public static final int dp64_half = 0x7f07033c;
    public static final int dp65 = 0x7f07033d;
    public static final int dp65_half = 0x7f07033e;
    public static final int dp66 = 0x7f07033f;
    public static final int dp66_half = 0x7f070340;
    public static final int dp67 = 0x7f070341;
    public static final int dp67_half = 0x7f070342;
    public static final int dp68 = 0x7f070343;
    public static final int dp68_half = 0x7f070344;
    public static final int dp69 = 0x7f070345;
    public static final int dp69_half = 0x7f070346;
    public static final int dp70 = 0x7f070349;
    public static final int dp70_half = 0x7f07034a;
    public static final int dp71 = 0x7f07034b;
    public static final int dp71_half = 0x7f07034c;
    public static final int dp72 = 0x7f07034d;
    /**
     * dp72_half is 0x7f07034f, two above dp72, because dp720 holds 0x7f07034e between them.
     */
    public static final int dp72_half = 0x7f07034f;
    public static final int dp73 = 0x7f070350;
    public static final int dp73_half = 0x7f070351;
    public static final int dp74 = 0x7f070352;
    public static final int dp74_half = 0x7f070353;
    public static final int dp75 = 0x7f070354;
    public static final int dp75_half = 0x7f070355;
    public static final int dp76 = 0x7f070356;
    public static final int dp76_half = 0x7f070357;
    public static final int dp77 = 0x7f070358;
    public static final int dp77_half = 0x7f070359;
    public static final int dp78 = 0x7f07035a;
    public static final int dp78_half = 0x7f07035b;
    public static final int dp79 = 0x7f07035c;
    public static final int dp79_half = 0x7f07035d;
    public static final int dp80 = 0x7f070360;
    public static final int dp80_half = 0x7f070361;
    public static final int dp81 = 0x7f070362;
    public static final int dp81_half = 0x7f070363;
    public static final int dp82 = 0x7f070364;
    public static final int dp82_half = 0x7f070365;
    public static final int dp83 = 0x7f070366;
    public static final int dp83_half = 0x7f070367;
    public static final int dp84 = 0x7f070368;
    public static final int dp84_half = 0x7f070369;
    public static final int dp85 = 0x7f07036a;
    public static final int dp85_half = 0x7f07036b;
    public static final int dp86 = 0x7f07036c;
    public static final int dp86_half = 0x7f07036d;
    public static final int dp87 = 0x7f07036e;
    public static final int dp87_half = 0x7f07036f;
    public static final int dp88 = 0x7f070370;
    public static final int dp88_half = 0x7f070371;
    public static final int dp89 = 0x7f070372;
    public static final int dp89_half = 0x7f070373;
    public static final int dp90 = 0x7f070376;
    public static final int dp90_half = 0x7f070377;
    public static final int dp91 = 0x7f070378;
    public static final int dp91_half = 0x7f070379;
    public static final int dp92 = 0x7f07037a;
    public static final int dp92_half = 0x7f07037b;
    public static final int dp93 = 0x7f07037c;
    public static final int dp93_half = 0x7f07037d;
    public static final int dp94 = 0x7f07037e;
    public static final int dp94_half = 0x7f07037f;
    public static final int dp95 = 0x7f070380;
    public static final int dp95_half = 0x7f070381;
    public static final int dp96 = 0x7f070382;
    public static final int dp96_half = 0x7f070383;
    public static final int dp97 = 0x7f070384;
    public static final int dp97_half = 0x7f070385;
    public static final int dp98 = 0x7f070386;
    public static final int dp98_half = 0x7f070387;
    public static final int dp99 = 0x7f070388;
    public static final int dp99_half = 0x7f070389;
    /**
     * Each three-digit block starts one above the two-digit name it extends. dp110 at 0x7f0700ce
     * is dp11 plus one, and the block runs to dp119_half at 0x7f0700e1, just before dp11_half at
     * 0x7f0700e2.
     */
    public static final int dp110 = 0x7f0700ce;
    public static final int dp110_half = 0x7f0700cf;
    public static final int dp111 = 0x7f0700d0;
    public static final int dp111_half = 0x7f0700d1;
    public static final int dp112 = 0x7f0700d2;
    public static final int dp112_half = 0x7f0700d3;
    public static final int dp113 = 0x7f0700d4;
    public static final int dp113_half = 0x7f0700d5;
    public static final int dp114 = 0x7f0700d6;
    public static final int dp114_half = 0x7f0700d7;
    public static final int dp115 = 0x7f0700d8;
    public static final int dp115_half = 0x7f0700d9;
    public static final int dp116 = 0x7f0700da;
    public static final int dp116_half = 0x7f0700db;
    public static final int dp117 = 0x7f0700dc;
    public static final int dp117_half = 0x7f0700dd;
    public static final int dp118 = 0x7f0700de;
    public static final int dp118_half = 0x7f0700df;
    public static final int dp119 = 0x7f0700e0;
    public static final int dp119_half = 0x7f0700e1;
    /**
     * dp120 is 0x7f0700e4, one above dp12 (0x7f0700e3). The dp12x block that starts here ends at
     * dp129_half, 0x7f0700f7.
     */
    public static final int dp120 = 0x7f0700e4;
    public static final int dp120_half = 0x7f0700e5;
    public static final int dp121 = 0x7f0700e6;
    public static final int dp121_half = 0x7f0700e7;
    public static final int dp122 = 0x7f0700e8;
    public static final int dp122_half = 0x7f0700e9;
    public static final int dp123 = 0x7f0700ea;
    public static final int dp123_half = 0x7f0700eb;
    public static final int dp124 = 0x7f0700ec;
    public static final int dp124_half = 0x7f0700ed;
    public static final int dp125 = 0x7f0700ee;
    public static final int dp125_half = 0x7f0700ef;
    public static final int dp126 = 0x7f0700f0;
    public static final int dp126_half = 0x7f0700f1;
    public static final int dp127 = 0x7f0700f2;
    public static final int dp127_half = 0x7f0700f3;
    public static final int dp128 = 0x7f0700f4;
    public static final int dp128_half = 0x7f0700f5;
    public static final int dp129 = 0x7f0700f6;
    public static final int dp129_half = 0x7f0700f7;
    public static final int dp130 = 0x7f0700fa;
    public static final int dp130_half = 0x7f0700fb;
    public static final int dp131 = 0x7f0700fc;
    public static final int dp131_half = 0x7f0700fd;
    public static final int dp132 = 0x7f0700fe;
    public static final int dp132_half = 0x7f0700ff;
    public static final int dp133 = 0x7f070100;
    public static final int dp133_half = 0x7f070101;
    public static final int dp134 = 0x7f070102;
    public static final int dp134_half = 0x7f070103;
    public static final int dp135 = 0x7f070104;
    public static final int dp135_half = 0x7f070105;
    public static final int dp136 = 0x7f070106;
    public static final int dp136_half = 0x7f070107;
    public static final int dp137 = 0x7f070108;
    public static final int dp137_half = 0x7f070109;
    public static final int dp138 = 0x7f07010a;
    public static final int dp138_half = 0x7f07010b;
    public static final int dp139 = 0x7f07010c;
    public static final int dp139_half = 0x7f07010d;
    /**
     * dp140 is 0x7f070110, one above dp14 (0x7f07010f). dp14_half follows the whole block at
     * 0x7f070124.
     */
    public static final int dp140 = 0x7f070110;
    public static final int dp140_half = 0x7f070111;
    public static final int dp141 = 0x7f070112;
    public static final int dp141_half = 0x7f070113;
    public static final int dp142 = 0x7f070114;
    public static final int dp142_half = 0x7f070115;
    public static final int dp143 = 0x7f070116;
    public static final int dp143_half = 0x7f070117;
    public static final int dp144 = 0x7f070118;
    public static final int dp144_half = 0x7f070119;
    public static final int dp145 = 0x7f07011a;
    public static final int dp145_half = 0x7f07011b;
    public static final int dp146 = 0x7f07011c;
    public static final int dp146_half = 0x7f07011d;
    public static final int dp147 = 0x7f07011e;
    public static final int dp147_half = 0x7f07011f;
    public static final int dp148 = 0x7f070120;
    public static final int dp148_half = 0x7f070121;
    public static final int dp149 = 0x7f070122;
    public static final int dp149_half = 0x7f070123;
    public static final int dp150 = 0x7f070126;
    public static final int dp150_half = 0x7f070127;
    public static final int dp151 = 0x7f070128;
    public static final int dp151_half = 0x7f070129;
    public static final int dp152 = 0x7f07012a;
    public static final int dp152_half = 0x7f07012b;
    public static final int dp153 = 0x7f07012c;
    public static final int dp153_half = 0x7f07012d;
    public static final int dp154 = 0x7f07012e;
    public static final int dp154_half = 0x7f07012f;
    public static final int dp155 = 0x7f070130;
    public static final int dp155_half = 0x7f070131;
    public static final int dp156 = 0x7f070132;
    public static final int dp156_half = 0x7f070133;
    public static final int dp157 = 0x7f070134;
    public static final int dp157_half = 0x7f070135;
    public static final int dp158 = 0x7f070136;
    public static final int dp158_half = 0x7f070137;
    public static final int dp159 = 0x7f070138;
    public static final int dp159_half = 0x7f070139;
    public static final int dp160 = 0x7f07013c;
    public static final int dp160_half = 0x7f07013d;
    public static final int dp161 = 0x7f07013e;
    public static final int dp161_half = 0x7f07013f;
    public static final int dp162 = 0x7f070140;
    public static final int dp162_half = 0x7f070141;
    public static final int dp163 = 0x7f070142;
    public static final int dp163_half = 0x7f070143;
    public static final int dp164 = 0x7f070144;
    public static final int dp164_half = 0x7f070145;
    public static final int dp165 = 0x7f070146;
    public static final int dp165_half = 0x7f070147;
    public static final int dp166 = 0x7f070148;
    public static final int dp166_half = 0x7f070149;
    public static final int dp167 = 0x7f07014a;
    public static final int dp167_half = 0x7f07014b;
    public static final int dp168 = 0x7f07014c;
    public static final int dp168_half = 0x7f07014d;
    public static final int dp169 = 0x7f07014e;
    public static final int dp169_half = 0x7f07014f;
    public static final int dp170 = 0x7f070152;
    public static final int dp170_half = 0x7f070153;
    public static final int dp171 = 0x7f070154;
    public static final int dp171_half = 0x7f070155;
    public static final int dp172 = 0x7f070156;
    public static final int dp172_half = 0x7f070157;
    public static final int dp173 = 0x7f070158;
    public static final int dp173_half = 0x7f070159;
    public static final int dp174 = 0x7f07015a;
    public static final int dp174_half = 0x7f07015b;
    public static final int dp175 = 0x7f07015c;
    public static final int dp175_half = 0x7f07015d;
    public static final int dp176 = 0x7f07015e;
    public static final int dp176_half = 0x7f07015f;
    public static final int dp177 = 0x7f070160;
    public static final int dp177_half = 0x7f070161;
    public static final int dp178 = 0x7f070162;
    public static final int dp178_half = 0x7f070163;
    public static final int dp179 = 0x7f070164;
    public static final int dp179_half = 0x7f070165;
    public static final int dp180 = 0x7f070168;
    public static final int dp180_half = 0x7f070169;
    public static final int dp181 = 0x7f07016a;
    public static final int dp181_half = 0x7f07016b;
    public static final int dp182 = 0x7f07016c;
    public static final int dp182_half = 0x7f07016d;
    public static final int dp183 = 0x7f07016e;
    public static final int dp183_half = 0x7f07016f;
    public static final int dp184 = 0x7f070170;
    public static final int dp184_half = 0x7f070171;
    public static final int dp185 = 0x7f070172;
    public static final int dp185_half = 0x7f070173;
    public static final int dp186 = 0x7f070174;
    public static final int dp186_half = 0x7f070175;
    public static final int dp187 = 0x7f070176;
    public static final int dp187_half = 0x7f070177;
    public static final int dp188 = 0x7f070178;
    public static final int dp188_half = 0x7f070179;
    public static final int dp189 = 0x7f07017a;
    public static final int dp189_half = 0x7f07017b;
    public static final int dp190 = 0x7f07017e;
    public static final int dp190_half = 0x7f07017f;
    public static final int dp191 = 0x7f070180;
    public static final int dp191_half = 0x7f070181;
    public static final int dp192 = 0x7f070182;
    public static final int dp192_half = 0x7f070183;
    public static final int dp193 = 0x7f070184;
    public static final int dp193_half = 0x7f070185;
    public static final int dp194 = 0x7f070186;
    public static final int dp194_half = 0x7f070187;
    public static final int dp195 = 0x7f070188;
    public static final int dp195_half = 0x7f070189;
    public static final int dp196 = 0x7f07018a;
    public static final int dp196_half = 0x7f07018b;
    public static final int dp197 = 0x7f07018c;
    public static final int dp197_half = 0x7f07018d;
    public static final int dp198 = 0x7f07018e;
    public static final int dp198_half = 0x7f07018f;
    public static final int dp199 = 0x7f070190;
    /**
     * dp199_half is the highest value among the three-digit names starting with 1. It is followed
     * in order by dp19_half (0x7f070192), dp1_half (0x7f070193) and then dp2 (0x7f070194).
     */
    public static final int dp199_half = 0x7f070191;
    /**
     * dp200 is 0x7f070196 and dp20 is 0x7f070195. So dp200 minus dp20 is 1, even though their
     * suffixes differ by 180.
     */
    public static final int dp200 = 0x7f070196;
    public static final int dp200_half = 0x7f070197;
    public static final int dp201 = 0x7f070198;
    public static final int dp201_half = 0x7f070199;
    public static final int dp202 = 0x7f07019a;
    public static final int dp202_half = 0x7f07019b;
    public static final int dp203 = 0x7f07019c;
    public static final int dp203_half = 0x7f07019d;
    public static final int dp204 = 0x7f07019e;
    public static final int dp204_half = 0x7f07019f;
    public static final int dp205 = 0x7f0701a0;
    public static final int dp205_half = 0x7f0701a1;
    public static final int dp206 = 0x7f0701a2;
    public static final int dp206_half = 0x7f0701a3;
    public static final int dp207 = 0x7f0701a4;
    public static final int dp207_half = 0x7f0701a5;
    public static final int dp208 = 0x7f0701a6;
    public static final int dp208_half = 0x7f0701a7;
    public static final int dp209 = 0x7f0701a8;
    public static final int dp209_half = 0x7f0701a9;
    public static final int dp210 = 0x7f0701ac;
    public static final int dp210_half = 0x7f0701ad;
    public static final int dp211 = 0x7f0701ae;
    public static final int dp211_half = 0x7f0701af;
    public static final int dp212 = 0x7f0701b0;
    public static final int dp212_half = 0x7f0701b1;
    public static final int dp213 = 0x7f0701b2;
    public static final int dp213_half = 0x7f0701b3;
    public static final int dp214 = 0x7f0701b4;
    public static final int dp214_half = 0x7f0701b5;
    public static final int dp215 = 0x7f0701b6;
    public static final int dp215_half = 0x7f0701b7;
    public static final int dp216 = 0x7f0701b8;
    public static final int dp216_half = 0x7f0701b9;
    public static final int dp217 = 0x7f0701ba;
    public static final int dp217_half = 0x7f0701bb;
    public static final int dp218 = 0x7f0701bc;
    public static final int dp218_half = 0x7f0701bd;
    public static final int dp219 = 0x7f0701be;
    public static final int dp219_half = 0x7f0701bf;
    public static final int dp220 = 0x7f0701c2;
    public static final int dp220_half = 0x7f0701c3;
    public static final int dp221 = 0x7f0701c4;
    public static final int dp221_half = 0x7f0701c5;
    public static final int dp222 = 0x7f0701c6;
    public static final int dp222_half = 0x7f0701c7;
    public static final int dp223 = 0x7f0701c8;
    public static final int dp223_half = 0x7f0701c9;
    public static final int dp224 = 0x7f0701ca;
    public static final int dp224_half = 0x7f0701cb;
    public static final int dp225 = 0x7f0701cc;
    public static final int dp225_half = 0x7f0701cd;
    public static final int dp226 = 0x7f0701ce;
    public static final int dp226_half = 0x7f0701cf;
    public static final int dp227 = 0x7f0701d0;
    public static final int dp227_half = 0x7f0701d1;
    public static final int dp228 = 0x7f0701d2;
    public static final int dp228_half = 0x7f0701d3;
    public static final int dp229 = 0x7f0701d4;
    public static final int dp229_half = 0x7f0701d5;
    public static final int dp230 = 0x7f0701d8;
    public static final int dp230_half = 0x7f0701d9;
    public static final int dp231 = 0x7f0701da;
    public static final int dp231_half = 0x7f0701db;
    public static final int dp232 = 0x7f0701dc;
    public static final int dp232_half = 0x7f0701dd;
    public static final int dp233 = 0x7f0701de;
    public static final int dp233_half = 0x7f0701df;
    public static final int dp234 = 0x7f0701e0;
    public static final int dp234_half = 0x7f0701e1;
    public static final int dp235 = 0x7f0701e2;
    public static final int dp235_half = 0x7f0701e3;
    public static final int dp236 = 0x7f0701e4;
    public static final int dp236_half = 0x7f0701e5;
    public static final int dp237 = 0x7f0701e6;
    public static final int dp237_half = 0x7f0701e7;
    public static final int dp238 = 0x7f0701e8;
    public static final int dp238_half = 0x7f0701e9;
    public static final int dp239 = 0x7f0701ea;
    public static final int dp239_half = 0x7f0701eb;
    public static final int dp240 = 0x7f0701ee;
    public static final int dp240_half = 0x7f0701ef;
    public static final int dp241 = 0x7f0701f0;
    public static final int dp241_half = 0x7f0701f1;
    public static final int dp242 = 0x7f0701f2;
    public static final int dp242_half = 0x7f0701f3;
    public static final int dp243 = 0x7f0701f4;
    public static final int dp243_half = 0x7f0701f5;
    public static final int dp244 = 0x7f0701f6;
    public static final int dp244_half = 0x7f0701f7;
    public static final int dp245 = 0x7f0701f8;
    public static final int dp245_half = 0x7f0701f9;
    public static final int dp246 = 0x7f0701fa;
    public static final int dp246_half = 0x7f0701fb;
    public static final int dp247 = 0x7f0701fc;
    public static final int dp247_half = 0x7f0701fd;
    public static final int dp248 = 0x7f0701fe;
    public static final int dp248_half = 0x7f0701ff;
    public static final int dp249 = 0x7f070200;
    public static final int dp249_half = 0x7f070201;
    public static final int dp250 = 0x7f070204;
    public static final int dp250_half = 0x7f070205;
    public static final int dp251 = 0x7f070206;
    public static final int dp251_half = 0x7f070207;
    public static final int dp252 = 0x7f070208;
    public static final int dp252_half = 0x7f070209;
    public static final int dp253 = 0x7f07020a;
    public static final int dp253_half = 0x7f07020b;
    public static final int dp254 = 0x7f07020c;
    public static final int dp254_half = 0x7f07020d;
    public static final int dp255 = 0x7f07020e;
    public static final int dp255_half = 0x7f07020f;
    public static final int dp256 = 0x7f070210;
    public static final int dp256_half = 0x7f070211;
    public static final int dp257 = 0x7f070212;
    public static final int dp257_half = 0x7f070213;
    public static final int dp258 = 0x7f070214;
    public static final int dp258_half = 0x7f070215;
    public static final int dp259 = 0x7f070216;
    public static final int dp259_half = 0x7f070217;
    public static final int dp260 = 0x7f07021a;
    public static final int dp260_half = 0x7f07021b;
    public static final int dp261 = 0x7f07021c;
    public static final int dp261_half = 0x7f07021d;
    public static final int dp262 = 0x7f07021e;
    public static final int dp262_half = 0x7f07021f;
    public static final int dp263 = 0x7f070220;
    public static final int dp263_half = 0x7f070221;
    public static final int dp264 = 0x7f070222;
    public static final int dp264_half = 0x7f070223;
    public static final int dp265 = 0x7f070224;
    public static final int dp265_half = 0x7f070225;
    public static final int dp266 = 0x7f070226;
    public static final int dp266_half = 0x7f070227;
    public static final int dp267 = 0x7f070228;
    public static final int dp267_half = 0x7f070229;
    public static final int dp268 = 0x7f07022a;
    public static final int dp268_half = 0x7f07022b;
    public static final int dp269 = 0x7f07022c;
    public static final int dp269_half = 0x7f07022d;
    public static final int dp270 = 0x7f070230;
    public static final int dp270_half = 0x7f070231;
    public static final int dp271 = 0x7f070232;
    public static final int dp271_half = 0x7f070233;
    public static final int dp272 = 0x7f070234;
    public static final int dp272_half = 0x7f070235;
    public static final int dp273 = 0x7f070236;
    public static final int dp273_half = 0x7f070237;
    public static final int dp274 = 0x7f070238;
    public static final int dp274_half = 0x7f070239;
    public static final int dp275 = 0x7f07023a;
    public static final int dp275_half = 0x7f07023b;
    public static final int dp276 = 0x7f07023c;
    public static final int dp276_half = 0x7f07023d;
    public static final int dp277 = 0x7f07023e;
    public static final int dp277_half = 0x7f07023f;
    public static final int dp278 = 0x7f070240;
    public static final int dp278_half = 0x7f070241;
    public static final int dp279 = 0x7f070242;
    public static final int dp279_half = 0x7f070243;
    public static final int dp280 = 0x7f070246;
    public static final int dp280_half = 0x7f070247;
    public static final int dp281 = 0x7f070248;
    public static final int dp281_half = 0x7f070249;
    public static final int dp282 = 0x7f07024a;
    public static final int dp282_half = 0x7f07024b;
    public static final int dp283 = 0x7f07024c;
    public static final int dp283_half = 0x7f07024d;
    public static final int dp284 = 0x7f07024e;
    public static final int dp284_half = 0x7f07024f;
    public static final int dp285 = 0x7f070250;
    public static final int dp285_half = 0x7f070251;
    public static final int dp286 = 0x7f070252;
    public static final int dp286_half = 0x7f070253;
    public static final int dp287 = 0x7f070254;
    public static final int dp287_half = 0x7f070255;
    public static final int dp288 = 0x7f070256;
    public static final int dp288_half = 0x7f070257;
    public static final int dp289 = 0x7f070258;
    public static final int dp289_half = 0x7f070259;
    public static final int dp290 = 0x7f07025c;
    public static final int dp290_half = 0x7f07025d;
    public static final int dp291 = 0x7f07025e;
    public static final int dp291_half = 0x7f07025f;
    public static final int dp292 = 0x7f070260;
    public static final int dp292_half = 0x7f070261;
    public static final int dp293 = 0x7f070262;
    public static final int dp293_half = 0x7f070263;
    public static final int dp294 = 0x7f070264;
    public static final int dp294_half = 0x7f070265;
    public static final int dp295 = 0x7f070266;
    public static final int dp295_half = 0x7f070267;
    public static final int dp296 = 0x7f070268;
    public static final int dp296_half = 0x7f070269;
    public static final int dp297 = 0x7f07026a;
    public static final int dp297_half = 0x7f07026b;
    public static final int dp298 = 0x7f07026c;
    public static final int dp298_half = 0x7f07026d;
    public static final int dp299 = 0x7f07026e;
    /**
     * dp299_half at 0x7f07026f is followed by dp29_half (0x7f070270), dp2_half (0x7f070271) and
     * dp3 (0x7f070272), which closes the run of names starting with 2.
     */
    public static final int dp299_half = 0x7f07026f;
    /**
     * dp300 is 0x7f070274, one above dp30 (0x7f070273). The dp30x block then ends at dp309_half,
     * 0x7f070287.
     */
    public static final int dp300 = 0x7f070274;
    public static final int dp300_half = 0x7f070275;
    public static final int dp301 = 0x7f070276;
    public static final int dp301_half = 0x7f070277;
    public static final int dp302 = 0x7f070278;
    public static final int dp302_half = 0x7f070279;
    public static final int dp303 = 0x7f07027a;
    public static final int dp303_half = 0x7f07027b;
    public static final int dp304 = 0x7f07027c;
    public static final int dp304_half = 0x7f07027d;
    public static final int dp305 = 0x7f07027e;
    public static final int dp305_half = 0x7f07027f;
    public static final int dp306 = 0x7f070280;
    public static final int dp306_half = 0x7f070281;
    public static final int dp307 = 0x7f070282;
    public static final int dp307_half = 0x7f070283;
    public static final int dp308 = 0x7f070284;
    public static final int dp308_half = 0x7f070285;
    public static final int dp309 = 0x7f070286;
    public static final int dp309_half = 0x7f070287;
    public static final int dp310 = 0x7f07028a;
    public static final int dp310_half = 0x7f07028b;
    public static final int dp311 = 0x7f07028c;
    public static final int dp311_half = 0x7f07028d;
    public static final int dp312 = 0x7f07028e;
    public static final int dp312_half = 0x7f07028f;
    public static final int dp313 = 0x7f070290;
    public static final int dp313_half = 0x7f070291;
    public static final int dp314 = 0x7f070292;
    public static final int dp314_half = 0x7f070293;
    public static final int dp315 = 0x7f070294;
    public static final int dp315_half = 0x7f070295;
    public static final int dp316 = 0x7f070296;
    public static final int dp316_half = 0x7f070297;
    public static final int dp317 = 0x7f070298;
    public static final int dp317_half = 0x7f070299;
    public static final int dp318 = 0x7f07029a;
    public static final int dp318_half = 0x7f07029b;
    public static final int dp319 = 0x7f07029c;
    public static final int dp319_half = 0x7f07029d;
    /**
     * dp320 is 0x7f0702a0, one above dp32 (0x7f07029f). dp32_half comes after dp329_half, at
     * 0x7f0702b4.
     */
    public static final int dp320 = 0x7f0702a0;
    public static final int dp320_half = 0x7f0702a1;
    public static final int dp321 = 0x7f0702a2;
    public static final int dp321_half = 0x7f0702a3;
    public static final int dp322 = 0x7f0702a4;
    public static final int dp322_half = 0x7f0702a5;
    public static final int dp323 = 0x7f0702a6;
    public static final int dp323_half = 0x7f0702a7;
    public static final int dp324 = 0x7f0702a8;
    public static final int dp324_half = 0x7f0702a9;
    public static final int dp325 = 0x7f0702aa;
    public static final int dp325_half = 0x7f0702ab;
    public static final int dp326 = 0x7f0702ac;
    public static final int dp326_half = 0x7f0702ad;
    public static final int dp327 = 0x7f0702ae;
    public static final int dp327_half = 0x7f0702af;
    public static final int dp328 = 0x7f0702b0;
    public static final int dp328_half = 0x7f0702b1;
    public static final int dp329 = 0x7f0702b2;
    public static final int dp329_half = 0x7f0702b3;
    public static final int dp330 = 0x7f0702b6;
    public static final int dp330_half = 0x7f0702b7;
    public static final int dp331 = 0x7f0702b8;
    public static final int dp331_half = 0x7f0702b9;
    public static final int dp332 = 0x7f0702ba;
    public static final int dp332_half = 0x7f0702bb;
    public static final int dp333 = 0x7f0702bc;
    public static final int dp333_half = 0x7f0702bd;
    public static final int dp334 = 0x7f0702be;
    public static final int dp334_half = 0x7f0702bf;
    public static final int dp335 = 0x7f0702c0;
    public static final int dp335_half = 0x7f0702c1;
    public static final int dp336 = 0x7f0702c2;
    public static final int dp336_half = 0x7f0702c3;
    public static final int dp337 = 0x7f0702c4;
    public static final int dp337_half = 0x7f0702c5;
    public static final int dp338 = 0x7f0702c6;
    public static final int dp338_half = 0x7f0702c7;
    public static final int dp339 = 0x7f0702c8;
    public static final int dp339_half = 0x7f0702c9;
    /**
     * dp340 is 0x7f0702cc, one above dp34 (0x7f0702cb). dp34_half follows the block at 0x7f0702e0.
     */
    public static final int dp340 = 0x7f0702cc;
    public static final int dp340_half = 0x7f0702cd;
    public static final int dp341 = 0x7f0702ce;
    public static final int dp341_half = 0x7f0702cf;
    public static final int dp342 = 0x7f0702d0;
    public static final int dp342_half = 0x7f0702d1;
    public static final int dp343 = 0x7f0702d2;
    public static final int dp343_half = 0x7f0702d3;
    public static final int dp344 = 0x7f0702d4;
    public static final int dp344_half = 0x7f0702d5;
    public static final int dp345 = 0x7f0702d6;
    public static final int dp345_half = 0x7f0702d7;
    public static final int dp346 = 0x7f0702d8;
    public static final int dp346_half = 0x7f0702d9;
    public static final int dp347 = 0x7f0702da;
    public static final int dp347_half = 0x7f0702db;
    public static final int dp348 = 0x7f0702dc;
    public static final int dp348_half = 0x7f0702dd;
    public static final int dp349 = 0x7f0702de;
    public static final int dp349_half = 0x7f0702df;
    public static final int dp350 = 0x7f0702e2;
    public static final int dp350_half = 0x7f0702e3;
    public static final int dp351 = 0x7f0702e4;
    public static final int dp351_half = 0x7f0702e5;
    public static final int dp352 = 0x7f0702e6;
    public static final int dp352_half = 0x7f0702e7;
    public static final int dp353 = 0x7f0702e8;
    public static final int dp353_half = 0x7f0702e9;
    public static final int dp354 = 0x7f0702ea;
    public static final int dp354_half = 0x7f0702eb;
    public static final int dp355 = 0x7f0702ec;
    public static final int dp355_half = 0x7f0702ed;
    public static final int dp356 = 0x7f0702ee;
    public static final int dp356_half = 0x7f0702ef;
    public static final int dp357 = 0x7f0702f0;
    public static final int dp357_half = 0x7f0702f1;
    public static final int dp358 = 0x7f0702f2;
    public static final int dp358_half = 0x7f0702f3;
    public static final int dp359 = 0x7f0702f4;
    /**
     * dp359_half at 0x7f0702f5 is the last name in the class with a _half partner. After it come
     * dp35_half (0x7f0702f6) and dp36 (0x7f0702f7).
     */
    public static final int dp359_half = 0x7f0702f5;
    /**
     * dp360 is the first of seven names with no _half partner: dp360, dp370, dp375, dp400, dp450,
     * dp480 and dp720. Their values sit inside the ranges of dp36, dp37, dp40, dp45, dp48 and dp72
     * rather than after dp359_half.
     */
    public static final int dp360 = 0x7f0702f8;
    public static final int dp370 = 0x7f0702fb;
    public static final int dp375 = 0x7f0702fc;
    /**
     * dp400 is 0x7f070305, between dp40 (0x7f070304) and dp40_half (0x7f070306). There is no
     * dp400_half field to pair with it.
     */
    public static final int dp400 = 0x7f070305;
    public static final int dp450 = 0x7f070310;
    public static final int dp480 = 0x7f070317;
    /**
     * dp720 has the largest suffix in the class, but its value 0x7f07034e sits in the middle of
     * the dp run, between dp72 (0x7f07034d) and dp72_half (0x7f07034f), and far below
     * dp_big_radius.
     */
    public static final int dp720 = 0x7f07034e;

    /**
     * The constructor is private, so new R$dimen() compiles only inside this class, which never
     * calls it. Every field is a constant variable, so reads from other classes are inlined at
     * compile time and, under the Java language rules, do not trigger initialization of this
     * class. As a result, a changed value here reaches a reading class only after that class is
     * recompiled.
     */
    private R$dimen() {
    }
}
