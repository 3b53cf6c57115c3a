/*
 * Holds integer ids for dimension resources, one public static final int per name, so other code
 * can pass an id to Android resource lookups instead of a string. Nothing runs here and nothing
 * can change: every member is a compile-time constant, and the only constructor is private, so
 * there is no instance state and no call order to respect. Three families of names appear: the
 * hyzs_ndp ones written in decimal, and the mtp and notification ones written in hexadecimal. All
 * their values share the high bits 0x7f07, and within each family the values rise with the text
 * order of the names, not with the order of declaration.
 */
package com.duowan.networkmars;

/**
 * Final, with only static fields, so the class works purely as a namespace. Each field is a
 * constant variable under Java's rules, so javac copies its literal into every class that reads
 * it, and such a read never triggers initialization of this class. The catch is that a changed
 * value here does not reach callers compiled earlier; they keep the old number until they are
 * recompiled too. These constants can also appear as switch case labels and annotation values,
 * which non-constant fields cannot.
 */
public final class R$dimen {
	/**
	 * Worked conversion for the decimal entries: 2131167012 minus 0x7f070000 (2131165184) leaves
	 * 1828, which is 0x724, so this id is 0x7f070724. It sits in the same 0x7f07 block as the hex
	 * entries further down.
	 */
	public static final int hyzs_ndp_11 = 2131167012;
	
	/**
	 * Exactly one above hyzs_ndp_11 (7013 against 7012). Compared as text, "hyzs_ndp_11" is a
	 * prefix of "hyzs_ndp_110", so the shorter name sorts first and the two get neighbouring ids.
	 */
	public static final int hyzs_ndp_110 = 2131167013;
	
	/**
	 * This is eleven above hyzs_ndp_110 (7024 against 7013), not one. The ten ids 7014 through
	 * 7023 belong to hyzs_ndp_1100 through hyzs_ndp_1109, declared further down, because those
	 * names sort between "hyzs_ndp_110" and "hyzs_ndp_111". The same stride of eleven repeats from
	 * here through hyzs_ndp_128, each time for the ten four-digit names in between.
	 */
	public static final int hyzs_ndp_111 = 2131167024;
	
	/**
	 * Shows the stride of eleven again: 7035 sits 11 past hyzs_ndp_111 (7024), leaving 7025
	 * through 7034 for hyzs_ndp_1110 through hyzs_ndp_1119.
	 */
	public static final int hyzs_ndp_112 = 2131167035;
	
	public static final int hyzs_ndp_113 = 2131167046;
	
	public static final int hyzs_ndp_114 = 2131167057;
	
	public static final int hyzs_ndp_115 = 2131167068;
	
	public static final int hyzs_ndp_116 = 2131167079;
	
	public static final int hyzs_ndp_117 = 2131167090;
	
	public static final int hyzs_ndp_118 = 2131167101;
	
	public static final int hyzs_ndp_119 = 2131167112;
	
	/**
	 * hyzs_ndp_12 is 7123, eleven past hyzs_ndp_119 (7112). The ids in between, 7113 to 7122, go
	 * to hyzs_ndp_1190 through hyzs_ndp_1199, which sort before "hyzs_ndp_12" because the
	 * character '9' comes before the end of the shorter name only after the common prefix
	 * "hyzs_ndp_1".
	 */
	public static final int hyzs_ndp_12 = 2131167123;
	
	/**
	 * hyzs_ndp_120 is one past hyzs_ndp_12 (7124 against 7123), and hyzs_ndp_1200 follows at 7125
	 * before hyzs_ndp_121 resumes the stride at 7135.
	 */
	public static final int hyzs_ndp_120 = 2131167124;
	
	public static final int hyzs_ndp_121 = 2131167135;
	
	public static final int hyzs_ndp_122 = 2131167146;
	
	public static final int hyzs_ndp_123 = 2131167157;
	
	public static final int hyzs_ndp_124 = 2131167168;
	
	public static final int hyzs_ndp_125 = 2131167179;
	
	public static final int hyzs_ndp_126 = 2131167190;
	
	public static final int hyzs_ndp_127 = 2131167201;
	
	/**
	 * hyzs_ndp_128 is 7212, and the stride of eleven ends here. Only one four-digit name,
	 * hyzs_ndp_1280 at 7213, sorts before hyzs_ndp_129.
	 */
	public static final int hyzs_ndp_128 = 2131167212;
	
	/**
	 * Two above hyzs_ndp_128 (7214 against 7212). The single skipped value 7213 is hyzs_ndp_1280,
	 * declared at the end of the first block.
	 */
	public static final int hyzs_ndp_129 = 2131167214;
	
	/**
	 * From hyzs_ndp_129 (7214) through hyzs_ndp_241 (7339) the values rise by exactly one per
	 * declaration: 126 names cover 125 steps. No four-digit hyzs name sorts inside that stretch,
	 * so nothing else takes an id between them.
	 */
	public static final int hyzs_ndp_13 = 2131167215;
	
	public static final int hyzs_ndp_130 = 2131167216;
	
	public static final int hyzs_ndp_131 = 2131167217;
	
	public static final int hyzs_ndp_132 = 2131167218;
	
	public static final int hyzs_ndp_133 = 2131167219;
	
	public static final int hyzs_ndp_134 = 2131167220;
	
	public static final int hyzs_ndp_135 = 2131167221;
	
	public static final int hyzs_ndp_136 = 2131167222;
	
	public static final int hyzs_ndp_137 = 2131167223;
	
	public static final int hyzs_ndp_138 = 2131167224;
	
	public static final int hyzs_ndp_139 = 2131167225;
	
	/**
	 * hyzs_ndp_14 at 7226 lands right after hyzs_ndp_139 (7225) and right before hyzs_ndp_140
	 * (7227). That is the same shorter-prefix-first order that places each two-digit name among
	 * the three-digit ones.
	 */
	public static final int hyzs_ndp_14 = 2131167226;
	
	public static final int hyzs_ndp_140 = 2131167227;
	
	public static final int hyzs_ndp_141 = 2131167228;
	
	public static final int hyzs_ndp_142 = 2131167229;
	
	public static final int hyzs_ndp_143 = 2131167230;
	
	public static final int hyzs_ndp_144 = 2131167231;
	
	public static final int hyzs_ndp_145 = 2131167232;
	
	public static final int hyzs_ndp_146 = 2131167233;
	
	public static final int hyzs_ndp_147 = 2131167234;
	
	public static final int hyzs_ndp_148 = 2131167235;
	
	public static final int hyzs_ndp_149 = 2131167236;
	
	public static final int hyzs_ndp_15 = 2131167237;
	
	public static final int hyzs_ndp_150 = 2131167238;
	
	public static final int hyzs_ndp_151 = 2131167239;
	
	public static final int hyzs_ndp_152 = 2131167240;
	
	public static final int hyzs_ndp_153 = 2131167241;
	
	public static final int hyzs_ndp_154 = 2131167242;
	
	public static final int hyzs_ndp_155 = 2131167243;
	
	public static final int hyzs_ndp_156 = 2131167244;
	
	public static final int hyzs_ndp_157 = 2131167245;
	
	public static final int hyzs_ndp_158 = 2131167246;
	
	public static final int hyzs_ndp_159 = 2131167247;
	
	public static final int hyzs_ndp_16 = 2131167248;
	
	public static final int hyzs_ndp_160 = 2131167249;
	
	public static final int hyzs_ndp_161 = 2131167250;
	
	public static final int hyzs_ndp_162 = 2131167251;
	
	public static final int hyzs_ndp_163 = 2131167252;
	
	public static final int hyzs_ndp_164 = 2131167253;
	
	public static final int hyzs_ndp_165 = 2131167254;
	
	public static final int hyzs_ndp_166 = 2131167255;
	
	public static final int hyzs_ndp_167 = 2131167256;
	
	public static final int hyzs_ndp_168 = 2131167257;
	
	public static final int hyzs_ndp_169 = 2131167258;
	
	public static final int hyzs_ndp_17 = 2131167259;
	
	public static final int hyzs_ndp_170 = 2131167260;
	
	public static final int hyzs_ndp_171 = 2131167261;
	
	public static final int hyzs_ndp_172 = 2131167262;
	
	public static final int hyzs_ndp_173 = 2131167263;
	
	public static final int hyzs_ndp_174 = 2131167264;
	
	public static final int hyzs_ndp_175 = 2131167265;
	
	public static final int hyzs_ndp_176 = 2131167266;
	
	public static final int hyzs_ndp_177 = 2131167267;
	
	public static final int hyzs_ndp_178 = 2131167268;
	
	public static final int hyzs_ndp_179 = 2131167269;
	
	public static final int hyzs_ndp_18 = 2131167270;
	
	public static final int hyzs_ndp_180 = 2131167271;
	
	public static final int hyzs_ndp_181 = 2131167272;
	
	public static final int hyzs_ndp_182 = 2131167273;
	
	public static final int hyzs_ndp_183 = 2131167274;
	
	public static final int hyzs_ndp_184 = 2131167275;
	
	public static final int hyzs_ndp_185 = 2131167276;
	
	public static final int hyzs_ndp_186 = 2131167277;
	
	public static final int hyzs_ndp_187 = 2131167278;
	
	public static final int hyzs_ndp_188 = 2131167279;
	
	public static final int hyzs_ndp_189 = 2131167280;
	
	public static final int hyzs_ndp_19 = 2131167281;
	
	public static final int hyzs_ndp_190 = 2131167282;
	
	public static final int hyzs_ndp_191 = 2131167283;
	
	public static final int hyzs_ndp_192 = 2131167284;
	
	public static final int hyzs_ndp_193 = 2131167285;
	
	public static final int hyzs_ndp_194 = 2131167286;
	
	public static final int hyzs_ndp_195 = 2131167287;
	
	public static final int hyzs_ndp_196 = 2131167288;
	
	public static final int hyzs_ndp_197 = 2131167289;
	
	public static final int hyzs_ndp_198 = 2131167290;
	
	public static final int hyzs_ndp_199 = 2131167291;
	
	/**
	 * hyzs_ndp_2 (7292) falls between hyzs_ndp_199 (7291) and hyzs_ndp_20 (7293). As text,
	 * "hyzs_ndp_199" < "hyzs_ndp_2" < "hyzs_ndp_20", so the one-digit name does not sort near
	 * hyzs_ndp_1-anything or hyzs_ndp_3.
	 */
	public static final int hyzs_ndp_2 = 2131167292;
	
	/**
	 * hyzs_ndp_20 at 7293 is followed by hyzs_ndp_200 at 7294, so a prefix is again one id below
	 * the name it prefixes.
	 */
	public static final int hyzs_ndp_20 = 2131167293;
	
	public static final int hyzs_ndp_200 = 2131167294;
	
	public static final int hyzs_ndp_201 = 2131167295;
	
	public static final int hyzs_ndp_202 = 2131167296;
	
	public static final int hyzs_ndp_203 = 2131167297;
	
	public static final int hyzs_ndp_204 = 2131167298;
	
	public static final int hyzs_ndp_205 = 2131167299;
	
	public static final int hyzs_ndp_206 = 2131167300;
	
	public static final int hyzs_ndp_207 = 2131167301;
	
	public static final int hyzs_ndp_208 = 2131167302;
	
	public static final int hyzs_ndp_209 = 2131167303;
	
	public static final int hyzs_ndp_21 = 2131167304;
	
	public static final int hyzs_ndp_210 = 2131167305;
	
	public static final int hyzs_ndp_211 = 2131167306;
	
	public static final int hyzs_ndp_212 = 2131167307;
	
	public static final int hyzs_ndp_213 = 2131167308;
	
	public static final int hyzs_ndp_214 = 2131167309;
	
	public static final int hyzs_ndp_215 = 2131167310;
	
	public static final int hyzs_ndp_216 = 2131167311;
	
	public static final int hyzs_ndp_217 = 2131167312;
	
	public static final int hyzs_ndp_218 = 2131167313;
	
	public static final int hyzs_ndp_219 = 2131167314;
	
	public static final int hyzs_ndp_22 = 2131167315;
	
	public static final int hyzs_ndp_220 = 2131167316;
	
	public static final int hyzs_ndp_221 = 2131167317;
	
	public static final int hyzs_ndp_222 = 2131167318;
	
	public static final int hyzs_ndp_223 = 2131167319;
	
	public static final int hyzs_ndp_224 = 2131167320;
	
	public static final int hyzs_ndp_225 = 2131167321;
	
	public static final int hyzs_ndp_226 = 2131167322;
	
	public static final int hyzs_ndp_227 = 2131167323;
	
	public static final int hyzs_ndp_228 = 2131167324;
	
	public static final int hyzs_ndp_229 = 2131167325;
	
	public static final int hyzs_ndp_23 = 2131167326;
	
	public static final int hyzs_ndp_230 = 2131167327;
	
	public static final int hyzs_ndp_231 = 2131167328;
	
	public static final int hyzs_ndp_232 = 2131167329;
	
	public static final int hyzs_ndp_233 = 2131167330;
	
	public static final int hyzs_ndp_234 = 2131167331;
	
	public static final int hyzs_ndp_235 = 2131167332;
	
	public static final int hyzs_ndp_236 = 2131167333;
	
	public static final int hyzs_ndp_237 = 2131167334;
	
	public static final int hyzs_ndp_238 = 2131167335;
	
	public static final int hyzs_ndp_239 = 2131167336;
	
	/**
	 * hyzs_ndp_24 (7337) precedes hyzs_ndp_240 (7338) and hyzs_ndp_241 (7339). The run continues
	 * with hyzs_ndp_242 through hyzs_ndp_249 in the later block, at 7340 through 7347.
	 */
	public static final int hyzs_ndp_24 = 2131167337;
	
	public static final int hyzs_ndp_240 = 2131167338;
	
	/**
	 * 7339 is 0x7f07086b (7339 minus 5184 is 2155, which is 0x86b). It is the last entry of this
	 * evenly spaced part, and the next higher hyzs value appears in the block further below.
	 */
	public static final int hyzs_ndp_241 = 2131167339;
	
	/**
	 * 2131166968 is 0x7f0706f8 (1784 past 0x7f070000). No hyzs name in the file has a smaller
	 * value, even though this declaration comes after nearly two hundred others. Java does not
	 * care about declaration order for literal constants, since none of these initializers reads
	 * another field.
	 */
	public static final int hyzs_ndp_106 = 2131166968;
    /**
     * hyzs_ndp_1060 through hyzs_ndp_1069 take 6969 through 6978, so each follows its predecessor
     * by one, starting right after hyzs_ndp_106.
     */
    public static final int hyzs_ndp_1060 = 2131166969;
    public static final int hyzs_ndp_1061 = 2131166970;
    public static final int hyzs_ndp_1062 = 2131166971;
    public static final int hyzs_ndp_1063 = 2131166972;
    public static final int hyzs_ndp_1064 = 2131166973;
    public static final int hyzs_ndp_1065 = 2131166974;
    public static final int hyzs_ndp_1066 = 2131166975;
    public static final int hyzs_ndp_1067 = 2131166976;
    public static final int hyzs_ndp_1068 = 2131166977;
    public static final int hyzs_ndp_1069 = 2131166978;
    /**
     * hyzs_ndp_107 (6979) is one past hyzs_ndp_1069 (6978), because "hyzs_ndp_1069" sorts before
     * "hyzs_ndp_107".
     */
    public static final int hyzs_ndp_107 = 2131166979;
    public static final int hyzs_ndp_1070 = 2131166980;
    public static final int hyzs_ndp_1071 = 2131166981;
    public static final int hyzs_ndp_1072 = 2131166982;
    public static final int hyzs_ndp_1073 = 2131166983;
    public static final int hyzs_ndp_1074 = 2131166984;
    public static final int hyzs_ndp_1075 = 2131166985;
    public static final int hyzs_ndp_1076 = 2131166986;
    public static final int hyzs_ndp_1077 = 2131166987;
    public static final int hyzs_ndp_1078 = 2131166988;
    public static final int hyzs_ndp_1079 = 2131166989;
    /**
     * Same pattern one level up: hyzs_ndp_108 at 6990 sits after the ten ids of hyzs_ndp_1070
     * through hyzs_ndp_1079 (6980 to 6989) and before hyzs_ndp_1080 (6991).
     */
    public static final int hyzs_ndp_108 = 2131166990;
    public static final int hyzs_ndp_1080 = 2131166991;
    public static final int hyzs_ndp_1081 = 2131166992;
    public static final int hyzs_ndp_1082 = 2131166993;
    public static final int hyzs_ndp_1083 = 2131166994;
    public static final int hyzs_ndp_1084 = 2131166995;
    public static final int hyzs_ndp_1085 = 2131166996;
    public static final int hyzs_ndp_1086 = 2131166997;
    public static final int hyzs_ndp_1087 = 2131166998;
    public static final int hyzs_ndp_1088 = 2131166999;
    public static final int hyzs_ndp_1089 = 2131167000;
    /**
     * hyzs_ndp_109 takes 7001, and hyzs_ndp_1090 through hyzs_ndp_1099 take 7002 through 7011.
     */
    public static final int hyzs_ndp_109 = 2131167001;
    public static final int hyzs_ndp_1090 = 2131167002;
    public static final int hyzs_ndp_1091 = 2131167003;
    public static final int hyzs_ndp_1092 = 2131167004;
    public static final int hyzs_ndp_1093 = 2131167005;
    public static final int hyzs_ndp_1094 = 2131167006;
    public static final int hyzs_ndp_1095 = 2131167007;
    public static final int hyzs_ndp_1096 = 2131167008;
    public static final int hyzs_ndp_1097 = 2131167009;
    public static final int hyzs_ndp_1098 = 2131167010;
    public static final int hyzs_ndp_1099 = 2131167011;
	
	/**
	 * 7014 is the first of the ten ids left free between hyzs_ndp_110 (7013) and hyzs_ndp_111
	 * (7024). hyzs_ndp_1100 through hyzs_ndp_1109 fill 7014 through 7023 in order.
	 */
	public static final int hyzs_ndp_1100 = 2131167014;
	
	public static final int hyzs_ndp_1101 = 2131167015;
	
	public static final int hyzs_ndp_1102 = 2131167016;
	
	public static final int hyzs_ndp_1103 = 2131167017;
	
	public static final int hyzs_ndp_1104 = 2131167018;
	
	public static final int hyzs_ndp_1105 = 2131167019;
	
	public static final int hyzs_ndp_1106 = 2131167020;
	
	public static final int hyzs_ndp_1107 = 2131167021;
	
	public static final int hyzs_ndp_1108 = 2131167022;
	
	public static final int hyzs_ndp_1109 = 2131167023;
	
	/**
	 * hyzs_ndp_1110 starts at 7025, one past hyzs_ndp_111 (7024). Every following group of ten in
	 * this block begins one past its three-digit prefix in the same way.
	 */
	public static final int hyzs_ndp_1110 = 2131167025;
	
	public static final int hyzs_ndp_1111 = 2131167026;
	
	public static final int hyzs_ndp_1112 = 2131167027;
	
	public static final int hyzs_ndp_1113 = 2131167028;
	
	public static final int hyzs_ndp_1114 = 2131167029;
	
	public static final int hyzs_ndp_1115 = 2131167030;
	
	public static final int hyzs_ndp_1116 = 2131167031;
	
	public static final int hyzs_ndp_1117 = 2131167032;
	
	public static final int hyzs_ndp_1118 = 2131167033;
	
	public static final int hyzs_ndp_1119 = 2131167034;
	
	/**
	 * hyzs_ndp_1120 at 7036 follows hyzs_ndp_112 (7035). The name is declared far from its prefix,
	 * but its value is adjacent to it.
	 */
	public static final int hyzs_ndp_1120 = 2131167036;
	
	public static final int hyzs_ndp_1121 = 2131167037;
	
	public static final int hyzs_ndp_1122 = 2131167038;
	
	public static final int hyzs_ndp_1123 = 2131167039;
	
	public static final int hyzs_ndp_1124 = 2131167040;
	
	public static final int hyzs_ndp_1125 = 2131167041;
	
	public static final int hyzs_ndp_1126 = 2131167042;
	
	public static final int hyzs_ndp_1127 = 2131167043;
	
	public static final int hyzs_ndp_1128 = 2131167044;
	
	public static final int hyzs_ndp_1129 = 2131167045;
	
	public static final int hyzs_ndp_1130 = 2131167047;
	
	public static final int hyzs_ndp_1131 = 2131167048;
	
	public static final int hyzs_ndp_1132 = 2131167049;
	
	public static final int hyzs_ndp_1133 = 2131167050;
	
	public static final int hyzs_ndp_1134 = 2131167051;
	
	public static final int hyzs_ndp_1135 = 2131167052;
	
	public static final int hyzs_ndp_1136 = 2131167053;
	
	public static final int hyzs_ndp_1137 = 2131167054;
	
	public static final int hyzs_ndp_1138 = 2131167055;
	
	public static final int hyzs_ndp_1139 = 2131167056;
	
	public static final int hyzs_ndp_1140 = 2131167058;
	
	public static final int hyzs_ndp_1141 = 2131167059;
	
	public static final int hyzs_ndp_1142 = 2131167060;
	
	public static final int hyzs_ndp_1143 = 2131167061;
	
	public static final int hyzs_ndp_1144 = 2131167062;
	
	public static final int hyzs_ndp_1145 = 2131167063;
	
	public static final int hyzs_ndp_1146 = 2131167064;
	
	public static final int hyzs_ndp_1147 = 2131167065;
	
	public static final int hyzs_ndp_1148 = 2131167066;
	
	public static final int hyzs_ndp_1149 = 2131167067;
	
	public static final int hyzs_ndp_1150 = 2131167069;
	
	public static final int hyzs_ndp_1151 = 2131167070;
	
	public static final int hyzs_ndp_1152 = 2131167071;
	
	public static final int hyzs_ndp_1153 = 2131167072;
	
	public static final int hyzs_ndp_1154 = 2131167073;
	
	public static final int hyzs_ndp_1155 = 2131167074;
	
	public static final int hyzs_ndp_1156 = 2131167075;
	
	public static final int hyzs_ndp_1157 = 2131167076;
	
	public static final int hyzs_ndp_1158 = 2131167077;
	
	public static final int hyzs_ndp_1159 = 2131167078;
	
	public static final int hyzs_ndp_1160 = 2131167080;
	
	public static final int hyzs_ndp_1161 = 2131167081;
	
	public static final int hyzs_ndp_1162 = 2131167082;
	
	public static final int hyzs_ndp_1163 = 2131167083;
	
	public static final int hyzs_ndp_1164 = 2131167084;
	
	public static final int hyzs_ndp_1165 = 2131167085;
	
	public static final int hyzs_ndp_1166 = 2131167086;
	
	public static final int hyzs_ndp_1167 = 2131167087;
	
	public static final int hyzs_ndp_1168 = 2131167088;
	
	public static final int hyzs_ndp_1169 = 2131167089;
	
	public static final int hyzs_ndp_1170 = 2131167091;
	
	public static final int hyzs_ndp_1171 = 2131167092;
	
	public static final int hyzs_ndp_1172 = 2131167093;
	
	public static final int hyzs_ndp_1173 = 2131167094;
	
	public static final int hyzs_ndp_1174 = 2131167095;
	
	public static final int hyzs_ndp_1175 = 2131167096;
	
	public static final int hyzs_ndp_1176 = 2131167097;
	
	public static final int hyzs_ndp_1177 = 2131167098;
	
	public static final int hyzs_ndp_1178 = 2131167099;
	
	public static final int hyzs_ndp_1179 = 2131167100;
	
	public static final int hyzs_ndp_1180 = 2131167102;
	
	public static final int hyzs_ndp_1181 = 2131167103;
	
	public static final int hyzs_ndp_1182 = 2131167104;
	
	public static final int hyzs_ndp_1183 = 2131167105;
	
	public static final int hyzs_ndp_1184 = 2131167106;
	
	public static final int hyzs_ndp_1185 = 2131167107;
	
	public static final int hyzs_ndp_1186 = 2131167108;
	
	public static final int hyzs_ndp_1187 = 2131167109;
	
	public static final int hyzs_ndp_1188 = 2131167110;
	
	public static final int hyzs_ndp_1189 = 2131167111;
	
	public static final int hyzs_ndp_1190 = 2131167113;
	
	public static final int hyzs_ndp_1191 = 2131167114;
	
	public static final int hyzs_ndp_1192 = 2131167115;
	
	public static final int hyzs_ndp_1193 = 2131167116;
	
	public static final int hyzs_ndp_1194 = 2131167117;
	
	public static final int hyzs_ndp_1195 = 2131167118;
	
	public static final int hyzs_ndp_1196 = 2131167119;
	
	public static final int hyzs_ndp_1197 = 2131167120;
	
	public static final int hyzs_ndp_1198 = 2131167121;
	
	public static final int hyzs_ndp_1199 = 2131167122;
	
	/**
	 * hyzs_ndp_1200 is 7125, not 7124. The value 7124 is hyzs_ndp_120, and 7123 is hyzs_ndp_12,
	 * which sorts ahead of both.
	 */
	public static final int hyzs_ndp_1200 = 2131167125;
	
	public static final int hyzs_ndp_1201 = 2131167126;
	
	public static final int hyzs_ndp_1202 = 2131167127;
	
	public static final int hyzs_ndp_1203 = 2131167128;
	
	public static final int hyzs_ndp_1204 = 2131167129;
	
	public static final int hyzs_ndp_1205 = 2131167130;
	
	public static final int hyzs_ndp_1206 = 2131167131;
	
	public static final int hyzs_ndp_1207 = 2131167132;
	
	public static final int hyzs_ndp_1208 = 2131167133;
	
	public static final int hyzs_ndp_1209 = 2131167134;
	
	public static final int hyzs_ndp_1210 = 2131167136;
	
	public static final int hyzs_ndp_1211 = 2131167137;
	
	public static final int hyzs_ndp_1212 = 2131167138;
	
	public static final int hyzs_ndp_1213 = 2131167139;
	
	public static final int hyzs_ndp_1214 = 2131167140;
	
	public static final int hyzs_ndp_1215 = 2131167141;
	
	public static final int hyzs_ndp_1216 = 2131167142;
	
	public static final int hyzs_ndp_1217 = 2131167143;
	
	public static final int hyzs_ndp_1218 = 2131167144;
	
	public static final int hyzs_ndp_1219 = 2131167145;
	
	public static final int hyzs_ndp_1220 = 2131167147;
	
	public static final int hyzs_ndp_1221 = 2131167148;
	
	public static final int hyzs_ndp_1222 = 2131167149;
	
	public static final int hyzs_ndp_1223 = 2131167150;
	
	public static final int hyzs_ndp_1224 = 2131167151;
	
	public static final int hyzs_ndp_1225 = 2131167152;
	
	public static final int hyzs_ndp_1226 = 2131167153;
	
	public static final int hyzs_ndp_1227 = 2131167154;
	
	public static final int hyzs_ndp_1228 = 2131167155;
	
	public static final int hyzs_ndp_1229 = 2131167156;
	
	public static final int hyzs_ndp_1230 = 2131167158;
	
	public static final int hyzs_ndp_1231 = 2131167159;
	
	public static final int hyzs_ndp_1232 = 2131167160;
	
	public static final int hyzs_ndp_1233 = 2131167161;
	
	public static final int hyzs_ndp_1234 = 2131167162;
	
	public static final int hyzs_ndp_1235 = 2131167163;
	
	public static final int hyzs_ndp_1236 = 2131167164;
	
	public static final int hyzs_ndp_1237 = 2131167165;
	
	public static final int hyzs_ndp_1238 = 2131167166;
	
	public static final int hyzs_ndp_1239 = 2131167167;
	
	/**
	 * The groups keep the same shape: hyzs_ndp_1240 at 7169 is one past hyzs_ndp_124 (7168), and
	 * hyzs_ndp_1249 at 7178 is one below hyzs_ndp_125 (7179).
	 */
	public static final int hyzs_ndp_1240 = 2131167169;
	
	public static final int hyzs_ndp_1241 = 2131167170;
	
	public static final int hyzs_ndp_1242 = 2131167171;
	
	public static final int hyzs_ndp_1243 = 2131167172;
	
	public static final int hyzs_ndp_1244 = 2131167173;
	
	public static final int hyzs_ndp_1245 = 2131167174;
	
	public static final int hyzs_ndp_1246 = 2131167175;
	
	public static final int hyzs_ndp_1247 = 2131167176;
	
	public static final int hyzs_ndp_1248 = 2131167177;
	
	public static final int hyzs_ndp_1249 = 2131167178;
	
	public static final int hyzs_ndp_1250 = 2131167180;
	
	public static final int hyzs_ndp_1251 = 2131167181;
	
	public static final int hyzs_ndp_1252 = 2131167182;
	
	public static final int hyzs_ndp_1253 = 2131167183;
	
	public static final int hyzs_ndp_1254 = 2131167184;
	
	public static final int hyzs_ndp_1255 = 2131167185;
	
	public static final int hyzs_ndp_1256 = 2131167186;
	
	public static final int hyzs_ndp_1257 = 2131167187;
	
	public static final int hyzs_ndp_1258 = 2131167188;
	
	public static final int hyzs_ndp_1259 = 2131167189;
	
	public static final int hyzs_ndp_1260 = 2131167191;
	
	public static final int hyzs_ndp_1261 = 2131167192;
	
	public static final int hyzs_ndp_1262 = 2131167193;
	
	public static final int hyzs_ndp_1263 = 2131167194;
	
	public static final int hyzs_ndp_1264 = 2131167195;
	
	public static final int hyzs_ndp_1265 = 2131167196;
	
	public static final int hyzs_ndp_1266 = 2131167197;
	
	public static final int hyzs_ndp_1267 = 2131167198;
	
	public static final int hyzs_ndp_1268 = 2131167199;
	
	public static final int hyzs_ndp_1269 = 2131167200;
	
	/**
	 * hyzs_ndp_1270 through hyzs_ndp_1279 take 7202 to 7211, which lie between hyzs_ndp_127 (7201)
	 * and hyzs_ndp_128 (7212).
	 */
	public static final int hyzs_ndp_1270 = 2131167202;
	
	public static final int hyzs_ndp_1271 = 2131167203;
	
	public static final int hyzs_ndp_1272 = 2131167204;
	
	public static final int hyzs_ndp_1273 = 2131167205;
	
	public static final int hyzs_ndp_1274 = 2131167206;
	
	public static final int hyzs_ndp_1275 = 2131167207;
	
	public static final int hyzs_ndp_1276 = 2131167208;
	
	public static final int hyzs_ndp_1277 = 2131167209;
	
	public static final int hyzs_ndp_1278 = 2131167210;
	
	public static final int hyzs_ndp_1279 = 2131167211;
	
	/**
	 * 7213 is the value skipped between hyzs_ndp_128 (7212) and hyzs_ndp_129 (7214). It is the
	 * only four-digit hyzs name whose prefix is 128.
	 */
	public static final int hyzs_ndp_1280 = 2131167213;

    /*
     * Dimension resource constants, declared as public static final ints.
     */
    public static final int hyzs_ndp_3 = 2131167403;
    /**
     * hyzs_ndp_4 is 7514, or 0x7f07091a (2330 past 0x7f070000). It sits between hyzs_ndp_399
     * (7513) and hyzs_ndp_40 (7515). hyzs_ndp_3, just above, is 7403, which is 0x7f0708ab, and it
     * sits between hyzs_ndp_299 (7402) and hyzs_ndp_30 (7404).
     */
    public static final int hyzs_ndp_4 = 2131167514;
    /**
     * hyzs_ndp_5 (7625) follows hyzs_ndp_499 (7624) and precedes hyzs_ndp_50 (7626). It is the
     * same placement as the one-digit names 2, 3 and 4.
     */
    public static final int hyzs_ndp_5 = 2131167625;
    /**
     * hyzs_ndp_25 through hyzs_ndp_29 step by eleven: 7348, 7359, 7370, 7381, 7392. In each gap
     * sit the ten three-digit names with that prefix, for example hyzs_ndp_250 to hyzs_ndp_259 at
     * 7349 to 7358.
     */
    public static final int hyzs_ndp_25 = 2131167348;
    public static final int hyzs_ndp_26 = 2131167359;
    public static final int hyzs_ndp_27 = 2131167370;
    public static final int hyzs_ndp_28 = 2131167381;
    public static final int hyzs_ndp_29 = 2131167392;
    /**
     * The step from hyzs_ndp_29 (7392) to hyzs_ndp_30 (7404) is twelve, not eleven. Besides
     * hyzs_ndp_290 through hyzs_ndp_299 (7393 to 7402), the one-digit hyzs_ndp_3 (7403) also sorts
     * in between.
     */
    public static final int hyzs_ndp_30 = 2131167404;
    /**
     * Back to a stride of eleven for hyzs_ndp_31 through hyzs_ndp_39 (7415 up to 7503), since no
     * other one-digit name falls inside.
     */
    public static final int hyzs_ndp_31 = 2131167415;
    public static final int hyzs_ndp_32 = 2131167426;
    public static final int hyzs_ndp_33 = 2131167437;
    public static final int hyzs_ndp_34 = 2131167448;
    public static final int hyzs_ndp_35 = 2131167459;
    public static final int hyzs_ndp_36 = 2131167470;
    public static final int hyzs_ndp_37 = 2131167481;
    public static final int hyzs_ndp_38 = 2131167492;
    public static final int hyzs_ndp_39 = 2131167503;
    /**
     * hyzs_ndp_40 at 7515 follows hyzs_ndp_4 (7514), and the step from hyzs_ndp_39 (7503) is
     * twelve for the same reason as at hyzs_ndp_30.
     */
    public static final int hyzs_ndp_40 = 2131167515;
    public static final int hyzs_ndp_41 = 2131167526;
    public static final int hyzs_ndp_42 = 2131167537;
    public static final int hyzs_ndp_43 = 2131167548;
    public static final int hyzs_ndp_44 = 2131167559;
    public static final int hyzs_ndp_45 = 2131167570;
    public static final int hyzs_ndp_46 = 2131167581;
    public static final int hyzs_ndp_47 = 2131167592;
    public static final int hyzs_ndp_48 = 2131167603;
    public static final int hyzs_ndp_49 = 2131167614;
    /**
     * hyzs_ndp_50 (7626) is twelve past hyzs_ndp_49 (7614), because hyzs_ndp_490 through
     * hyzs_ndp_499 and hyzs_ndp_5 all sort between them.
     */
    public static final int hyzs_ndp_50 = 2131167626;
    public static final int hyzs_ndp_51 = 2131167637;
    public static final int hyzs_ndp_52 = 2131167648;
    public static final int hyzs_ndp_53 = 2131167659;
    public static final int hyzs_ndp_54 = 2131167670;
    public static final int hyzs_ndp_55 = 2131167681;
    public static final int hyzs_ndp_56 = 2131167692;
    public static final int hyzs_ndp_57 = 2131167703;
    /**
     * hyzs_ndp_58 is 7714. Only hyzs_ndp_580 through hyzs_ndp_585 (7715 to 7720) follow it, so the
     * stride from here to the end of the hyzs names is one.
     */
    public static final int hyzs_ndp_58 = 2131167714;
    /**
     * hyzs_ndp_242 through hyzs_ndp_249 continue directly from hyzs_ndp_241 (7339) with 7340
     * through 7347, and hyzs_ndp_25 takes the next value, 7348.
     */
    public static final int hyzs_ndp_242 = 2131167340;
    public static final int hyzs_ndp_243 = 2131167341;
    public static final int hyzs_ndp_244 = 2131167342;
    public static final int hyzs_ndp_245 = 2131167343;
    public static final int hyzs_ndp_246 = 2131167344;
    public static final int hyzs_ndp_247 = 2131167345;
    public static final int hyzs_ndp_248 = 2131167346;
    public static final int hyzs_ndp_249 = 2131167347;
    /**
     * hyzs_ndp_250 (7349) is one past hyzs_ndp_25 (7348), and the following ten-name groups each
     * start one past their two-digit prefix: 260 at 7360, 270 at 7371, and so on.
     */
    public static final int hyzs_ndp_250 = 2131167349;
    public static final int hyzs_ndp_251 = 2131167350;
    public static final int hyzs_ndp_252 = 2131167351;
    public static final int hyzs_ndp_253 = 2131167352;
    public static final int hyzs_ndp_254 = 2131167353;
    public static final int hyzs_ndp_255 = 2131167354;
    public static final int hyzs_ndp_256 = 2131167355;
    public static final int hyzs_ndp_257 = 2131167356;
    public static final int hyzs_ndp_258 = 2131167357;
    public static final int hyzs_ndp_259 = 2131167358;
    public static final int hyzs_ndp_260 = 2131167360;
    public static final int hyzs_ndp_261 = 2131167361;
    public static final int hyzs_ndp_262 = 2131167362;
    public static final int hyzs_ndp_263 = 2131167363;
    public static final int hyzs_ndp_264 = 2131167364;
    public static final int hyzs_ndp_265 = 2131167365;
    public static final int hyzs_ndp_266 = 2131167366;
    public static final int hyzs_ndp_267 = 2131167367;
    public static final int hyzs_ndp_268 = 2131167368;
    public static final int hyzs_ndp_269 = 2131167369;
    public static final int hyzs_ndp_270 = 2131167371;
    public static final int hyzs_ndp_271 = 2131167372;
    public static final int hyzs_ndp_272 = 2131167373;
    public static final int hyzs_ndp_273 = 2131167374;
    public static final int hyzs_ndp_274 = 2131167375;
    public static final int hyzs_ndp_275 = 2131167376;
    public static final int hyzs_ndp_276 = 2131167377;
    public static final int hyzs_ndp_277 = 2131167378;
    public static final int hyzs_ndp_278 = 2131167379;
    public static final int hyzs_ndp_279 = 2131167380;
    public static final int hyzs_ndp_280 = 2131167382;
    public static final int hyzs_ndp_281 = 2131167383;
    public static final int hyzs_ndp_282 = 2131167384;
    public static final int hyzs_ndp_283 = 2131167385;
    public static final int hyzs_ndp_284 = 2131167386;
    public static final int hyzs_ndp_285 = 2131167387;
    public static final int hyzs_ndp_286 = 2131167388;
    public static final int hyzs_ndp_287 = 2131167389;
    public static final int hyzs_ndp_288 = 2131167390;
    public static final int hyzs_ndp_289 = 2131167391;
    public static final int hyzs_ndp_290 = 2131167393;
    public static final int hyzs_ndp_291 = 2131167394;
    public static final int hyzs_ndp_292 = 2131167395;
    public static final int hyzs_ndp_293 = 2131167396;
    public static final int hyzs_ndp_294 = 2131167397;
    public static final int hyzs_ndp_295 = 2131167398;
    public static final int hyzs_ndp_296 = 2131167399;
    public static final int hyzs_ndp_297 = 2131167400;
    public static final int hyzs_ndp_298 = 2131167401;
    public static final int hyzs_ndp_299 = 2131167402;
    /**
     * hyzs_ndp_300 (7405) comes after both hyzs_ndp_3 (7403) and hyzs_ndp_30 (7404), the two names
     * that prefix it.
     */
    public static final int hyzs_ndp_300 = 2131167405;
    public static final int hyzs_ndp_301 = 2131167406;
    public static final int hyzs_ndp_302 = 2131167407;
    public static final int hyzs_ndp_303 = 2131167408;
    public static final int hyzs_ndp_304 = 2131167409;
    public static final int hyzs_ndp_305 = 2131167410;
    public static final int hyzs_ndp_306 = 2131167411;
    public static final int hyzs_ndp_307 = 2131167412;
    public static final int hyzs_ndp_308 = 2131167413;
    public static final int hyzs_ndp_309 = 2131167414;
    public static final int hyzs_ndp_310 = 2131167416;
    public static final int hyzs_ndp_311 = 2131167417;
    public static final int hyzs_ndp_312 = 2131167418;
    public static final int hyzs_ndp_313 = 2131167419;
    public static final int hyzs_ndp_314 = 2131167420;
    public static final int hyzs_ndp_315 = 2131167421;
    public static final int hyzs_ndp_316 = 2131167422;
    public static final int hyzs_ndp_317 = 2131167423;
    public static final int hyzs_ndp_318 = 2131167424;
    public static final int hyzs_ndp_319 = 2131167425;
    public static final int hyzs_ndp_320 = 2131167427;
    public static final int hyzs_ndp_321 = 2131167428;
    public static final int hyzs_ndp_322 = 2131167429;
    public static final int hyzs_ndp_323 = 2131167430;
    public static final int hyzs_ndp_324 = 2131167431;
    public static final int hyzs_ndp_325 = 2131167432;
    public static final int hyzs_ndp_326 = 2131167433;
    public static final int hyzs_ndp_327 = 2131167434;
    public static final int hyzs_ndp_328 = 2131167435;
    public static final int hyzs_ndp_329 = 2131167436;
    public static final int hyzs_ndp_330 = 2131167438;
    public static final int hyzs_ndp_331 = 2131167439;
    public static final int hyzs_ndp_332 = 2131167440;
    public static final int hyzs_ndp_333 = 2131167441;
    public static final int hyzs_ndp_334 = 2131167442;
    public static final int hyzs_ndp_335 = 2131167443;
    public static final int hyzs_ndp_336 = 2131167444;
    public static final int hyzs_ndp_337 = 2131167445;
    public static final int hyzs_ndp_338 = 2131167446;
    public static final int hyzs_ndp_339 = 2131167447;
    public static final int hyzs_ndp_340 = 2131167449;
    public static final int hyzs_ndp_341 = 2131167450;
    public static final int hyzs_ndp_342 = 2131167451;
    public static final int hyzs_ndp_343 = 2131167452;
    public static final int hyzs_ndp_344 = 2131167453;
    public static final int hyzs_ndp_345 = 2131167454;
    public static final int hyzs_ndp_346 = 2131167455;
    public static final int hyzs_ndp_347 = 2131167456;
    public static final int hyzs_ndp_348 = 2131167457;
    public static final int hyzs_ndp_349 = 2131167458;
    public static final int hyzs_ndp_350 = 2131167460;
    public static final int hyzs_ndp_351 = 2131167461;
    public static final int hyzs_ndp_352 = 2131167462;
    public static final int hyzs_ndp_353 = 2131167463;
    public static final int hyzs_ndp_354 = 2131167464;
    public static final int hyzs_ndp_355 = 2131167465;
    public static final int hyzs_ndp_356 = 2131167466;
    public static final int hyzs_ndp_357 = 2131167467;
    public static final int hyzs_ndp_358 = 2131167468;
    public static final int hyzs_ndp_359 = 2131167469;
    public static final int hyzs_ndp_360 = 2131167471;
    public static final int hyzs_ndp_361 = 2131167472;
    public static final int hyzs_ndp_362 = 2131167473;
    public static final int hyzs_ndp_363 = 2131167474;
    public static final int hyzs_ndp_364 = 2131167475;
    public static final int hyzs_ndp_365 = 2131167476;
    public static final int hyzs_ndp_366 = 2131167477;
    public static final int hyzs_ndp_367 = 2131167478;
    public static final int hyzs_ndp_368 = 2131167479;
    public static final int hyzs_ndp_369 = 2131167480;
    public static final int hyzs_ndp_370 = 2131167482;
    public static final int hyzs_ndp_371 = 2131167483;
    public static final int hyzs_ndp_372 = 2131167484;
    public static final int hyzs_ndp_373 = 2131167485;
    public static final int hyzs_ndp_374 = 2131167486;
    public static final int hyzs_ndp_375 = 2131167487;
    public static final int hyzs_ndp_376 = 2131167488;
    public static final int hyzs_ndp_377 = 2131167489;
    public static final int hyzs_ndp_378 = 2131167490;
    public static final int hyzs_ndp_379 = 2131167491;
    public static final int hyzs_ndp_380 = 2131167493;
    public static final int hyzs_ndp_381 = 2131167494;
    public static final int hyzs_ndp_382 = 2131167495;
    public static final int hyzs_ndp_383 = 2131167496;
    public static final int hyzs_ndp_384 = 2131167497;
    public static final int hyzs_ndp_385 = 2131167498;
    public static final int hyzs_ndp_386 = 2131167499;
    public static final int hyzs_ndp_387 = 2131167500;
    public static final int hyzs_ndp_388 = 2131167501;
    public static final int hyzs_ndp_389 = 2131167502;
    public static final int hyzs_ndp_390 = 2131167504;
    public static final int hyzs_ndp_391 = 2131167505;
    public static final int hyzs_ndp_392 = 2131167506;
    public static final int hyzs_ndp_393 = 2131167507;
    public static final int hyzs_ndp_394 = 2131167508;
    public static final int hyzs_ndp_395 = 2131167509;
    public static final int hyzs_ndp_396 = 2131167510;
    public static final int hyzs_ndp_397 = 2131167511;
    public static final int hyzs_ndp_398 = 2131167512;
    public static final int hyzs_ndp_399 = 2131167513;
    /**
     * hyzs_ndp_400 at 7516 follows hyzs_ndp_4 (7514) and hyzs_ndp_40 (7515), the same three-name
     * arrangement as for 3, 30 and 300.
     */
    public static final int hyzs_ndp_400 = 2131167516;
    public static final int hyzs_ndp_401 = 2131167517;
    public static final int hyzs_ndp_402 = 2131167518;
    public static final int hyzs_ndp_403 = 2131167519;
    public static final int hyzs_ndp_404 = 2131167520;
    public static final int hyzs_ndp_405 = 2131167521;
    public static final int hyzs_ndp_406 = 2131167522;
    public static final int hyzs_ndp_407 = 2131167523;
    public static final int hyzs_ndp_408 = 2131167524;
    public static final int hyzs_ndp_409 = 2131167525;
    public static final int hyzs_ndp_410 = 2131167527;
    public static final int hyzs_ndp_411 = 2131167528;
    public static final int hyzs_ndp_412 = 2131167529;
    public static final int hyzs_ndp_413 = 2131167530;
    public static final int hyzs_ndp_414 = 2131167531;
    public static final int hyzs_ndp_415 = 2131167532;
    public static final int hyzs_ndp_416 = 2131167533;
    public static final int hyzs_ndp_417 = 2131167534;
    public static final int hyzs_ndp_418 = 2131167535;
    public static final int hyzs_ndp_419 = 2131167536;
    public static final int hyzs_ndp_420 = 2131167538;
    public static final int hyzs_ndp_421 = 2131167539;
    public static final int hyzs_ndp_422 = 2131167540;
    public static final int hyzs_ndp_423 = 2131167541;
    public static final int hyzs_ndp_424 = 2131167542;
    public static final int hyzs_ndp_425 = 2131167543;
    public static final int hyzs_ndp_426 = 2131167544;
    public static final int hyzs_ndp_427 = 2131167545;
    public static final int hyzs_ndp_428 = 2131167546;
    public static final int hyzs_ndp_429 = 2131167547;
    public static final int hyzs_ndp_430 = 2131167549;
    public static final int hyzs_ndp_431 = 2131167550;
    public static final int hyzs_ndp_432 = 2131167551;
    public static final int hyzs_ndp_433 = 2131167552;
    public static final int hyzs_ndp_434 = 2131167553;
    public static final int hyzs_ndp_435 = 2131167554;
    public static final int hyzs_ndp_436 = 2131167555;
    public static final int hyzs_ndp_437 = 2131167556;
    public static final int hyzs_ndp_438 = 2131167557;
    public static final int hyzs_ndp_439 = 2131167558;
    public static final int hyzs_ndp_440 = 2131167560;
    public static final int hyzs_ndp_441 = 2131167561;
    public static final int hyzs_ndp_442 = 2131167562;
    public static final int hyzs_ndp_443 = 2131167563;
    public static final int hyzs_ndp_444 = 2131167564;
    public static final int hyzs_ndp_445 = 2131167565;
    public static final int hyzs_ndp_446 = 2131167566;
    public static final int hyzs_ndp_447 = 2131167567;
    public static final int hyzs_ndp_448 = 2131167568;
    public static final int hyzs_ndp_449 = 2131167569;
    public static final int hyzs_ndp_450 = 2131167571;
    public static final int hyzs_ndp_451 = 2131167572;
    public static final int hyzs_ndp_452 = 2131167573;
    public static final int hyzs_ndp_453 = 2131167574;
    public static final int hyzs_ndp_454 = 2131167575;
    public static final int hyzs_ndp_455 = 2131167576;
    public static final int hyzs_ndp_456 = 2131167577;
    public static final int hyzs_ndp_457 = 2131167578;
    public static final int hyzs_ndp_458 = 2131167579;
    public static final int hyzs_ndp_459 = 2131167580;
    public static final int hyzs_ndp_460 = 2131167582;
    public static final int hyzs_ndp_461 = 2131167583;
    public static final int hyzs_ndp_462 = 2131167584;
    public static final int hyzs_ndp_463 = 2131167585;
    public static final int hyzs_ndp_464 = 2131167586;
    public static final int hyzs_ndp_465 = 2131167587;
    public static final int hyzs_ndp_466 = 2131167588;
    public static final int hyzs_ndp_467 = 2131167589;
    public static final int hyzs_ndp_468 = 2131167590;
    public static final int hyzs_ndp_469 = 2131167591;
    public static final int hyzs_ndp_470 = 2131167593;
    public static final int hyzs_ndp_471 = 2131167594;
    public static final int hyzs_ndp_472 = 2131167595;
    public static final int hyzs_ndp_473 = 2131167596;
    public static final int hyzs_ndp_474 = 2131167597;
    public static final int hyzs_ndp_475 = 2131167598;
    public static final int hyzs_ndp_476 = 2131167599;
    public static final int hyzs_ndp_477 = 2131167600;
    public static final int hyzs_ndp_478 = 2131167601;
    public static final int hyzs_ndp_479 = 2131167602;
    public static final int hyzs_ndp_480 = 2131167604;
    public static final int hyzs_ndp_481 = 2131167605;
    public static final int hyzs_ndp_482 = 2131167606;
    public static final int hyzs_ndp_483 = 2131167607;
    public static final int hyzs_ndp_484 = 2131167608;
    public static final int hyzs_ndp_485 = 2131167609;
    public static final int hyzs_ndp_486 = 2131167610;
    public static final int hyzs_ndp_487 = 2131167611;
    public static final int hyzs_ndp_488 = 2131167612;
    public static final int hyzs_ndp_489 = 2131167613;
    public static final int hyzs_ndp_490 = 2131167615;
    public static final int hyzs_ndp_491 = 2131167616;
    public static final int hyzs_ndp_492 = 2131167617;
    public static final int hyzs_ndp_493 = 2131167618;
    public static final int hyzs_ndp_494 = 2131167619;
    public static final int hyzs_ndp_495 = 2131167620;
    public static final int hyzs_ndp_496 = 2131167621;
    public static final int hyzs_ndp_497 = 2131167622;
    public static final int hyzs_ndp_498 = 2131167623;
    public static final int hyzs_ndp_499 = 2131167624;
    /**
     * hyzs_ndp_500 at 7627 follows hyzs_ndp_5 (7625) and hyzs_ndp_50 (7626).
     */
    public static final int hyzs_ndp_500 = 2131167627;
    public static final int hyzs_ndp_501 = 2131167628;
    public static final int hyzs_ndp_502 = 2131167629;
    public static final int hyzs_ndp_503 = 2131167630;
    public static final int hyzs_ndp_504 = 2131167631;
    public static final int hyzs_ndp_505 = 2131167632;
    public static final int hyzs_ndp_506 = 2131167633;
    public static final int hyzs_ndp_507 = 2131167634;
    public static final int hyzs_ndp_508 = 2131167635;
    public static final int hyzs_ndp_509 = 2131167636;
    public static final int hyzs_ndp_510 = 2131167638;
    public static final int hyzs_ndp_511 = 2131167639;
    public static final int hyzs_ndp_512 = 2131167640;
    public static final int hyzs_ndp_513 = 2131167641;
    public static final int hyzs_ndp_514 = 2131167642;
    public static final int hyzs_ndp_515 = 2131167643;
    public static final int hyzs_ndp_516 = 2131167644;
    public static final int hyzs_ndp_517 = 2131167645;
    public static final int hyzs_ndp_518 = 2131167646;
    public static final int hyzs_ndp_519 = 2131167647;
    public static final int hyzs_ndp_520 = 2131167649;
    public static final int hyzs_ndp_521 = 2131167650;
    public static final int hyzs_ndp_522 = 2131167651;
    public static final int hyzs_ndp_523 = 2131167652;
    public static final int hyzs_ndp_524 = 2131167653;
    public static final int hyzs_ndp_525 = 2131167654;
    public static final int hyzs_ndp_526 = 2131167655;
    public static final int hyzs_ndp_527 = 2131167656;
    public static final int hyzs_ndp_528 = 2131167657;
    public static final int hyzs_ndp_529 = 2131167658;
    public static final int hyzs_ndp_530 = 2131167660;
    public static final int hyzs_ndp_531 = 2131167661;
    public static final int hyzs_ndp_532 = 2131167662;
    public static final int hyzs_ndp_533 = 2131167663;
    public static final int hyzs_ndp_534 = 2131167664;
    public static final int hyzs_ndp_535 = 2131167665;
    public static final int hyzs_ndp_536 = 2131167666;
    public static final int hyzs_ndp_537 = 2131167667;
    public static final int hyzs_ndp_538 = 2131167668;
    public static final int hyzs_ndp_539 = 2131167669;
    public static final int hyzs_ndp_540 = 2131167671;
    public static final int hyzs_ndp_541 = 2131167672;
    public static final int hyzs_ndp_542 = 2131167673;
    public static final int hyzs_ndp_543 = 2131167674;
    public static final int hyzs_ndp_544 = 2131167675;
    public static final int hyzs_ndp_545 = 2131167676;
    public static final int hyzs_ndp_546 = 2131167677;
    public static final int hyzs_ndp_547 = 2131167678;
    public static final int hyzs_ndp_548 = 2131167679;
    public static final int hyzs_ndp_549 = 2131167680;
    public static final int hyzs_ndp_550 = 2131167682;
    public static final int hyzs_ndp_551 = 2131167683;
    public static final int hyzs_ndp_552 = 2131167684;
    public static final int hyzs_ndp_553 = 2131167685;
    public static final int hyzs_ndp_554 = 2131167686;
    public static final int hyzs_ndp_555 = 2131167687;
    public static final int hyzs_ndp_556 = 2131167688;
    public static final int hyzs_ndp_557 = 2131167689;
    public static final int hyzs_ndp_558 = 2131167690;
    public static final int hyzs_ndp_559 = 2131167691;
    public static final int hyzs_ndp_560 = 2131167693;
    public static final int hyzs_ndp_561 = 2131167694;
    public static final int hyzs_ndp_562 = 2131167695;
    public static final int hyzs_ndp_563 = 2131167696;
    public static final int hyzs_ndp_564 = 2131167697;
    public static final int hyzs_ndp_565 = 2131167698;
    public static final int hyzs_ndp_566 = 2131167699;
    public static final int hyzs_ndp_567 = 2131167700;
    public static final int hyzs_ndp_568 = 2131167701;
    public static final int hyzs_ndp_569 = 2131167702;
    public static final int hyzs_ndp_570 = 2131167704;
    public static final int hyzs_ndp_571 = 2131167705;
    public static final int hyzs_ndp_572 = 2131167706;
    public static final int hyzs_ndp_573 = 2131167707;
    public static final int hyzs_ndp_574 = 2131167708;
    public static final int hyzs_ndp_575 = 2131167709;
    public static final int hyzs_ndp_576 = 2131167710;
    public static final int hyzs_ndp_577 = 2131167711;
    public static final int hyzs_ndp_578 = 2131167712;
    public static final int hyzs_ndp_579 = 2131167713;
    /**
     * hyzs_ndp_580 through hyzs_ndp_585 hold 7715 through 7720, the top of the hyzs range. 7720 is
     * 0x7f0709e8 (2536 past 0x7f070000).
     */
    public static final int hyzs_ndp_580 = 2131167715;
    public static final int hyzs_ndp_581 = 2131167716;
    public static final int hyzs_ndp_582 = 2131167717;
    public static final int hyzs_ndp_583 = 2131167718;
    public static final int hyzs_ndp_584 = 2131167719;
    /**
     * Across all hyzs names the values run from 2131166968 (hyzs_ndp_106) to 2131167720
     * (hyzs_ndp_585). That whole range lies below the first hex entry, so the decimal and hex
     * families shown here cannot collide.
     */
    public static final int hyzs_ndp_585 = 2131167720;

    /**
     * 0x7f070ddc is 2131168732 in decimal, which is 1012 above the highest hyzs value. The hex
     * literal is an ordinary positive int because its top byte 0x7f is below 0x80; a leading byte
     * of 0x80 or more would still compile but would give a negative int. From here to mtp_n_dp15,
     * 409 declarations take 409 consecutive values, from 0x7f070ddc to 0x7f070f74.
     */
    public static final int mtp_dp240 = 0x7f070ddc;
    /**
     * Each mtp name and the same name with _half get neighbouring ids (0x...ddc, 0x...ddd),
     * because the shorter name is a prefix of the longer and nothing else sorts between them.
     */
    public static final int mtp_dp240_half = 0x7f070ddd;
    public static final int mtp_dp241 = 0x7f070dde;
    public static final int mtp_dp241_half = 0x7f070ddf;
    public static final int mtp_dp242 = 0x7f070de0;
    public static final int mtp_dp242_half = 0x7f070de1;
    public static final int mtp_dp243 = 0x7f070de2;
    public static final int mtp_dp243_half = 0x7f070de3;
    public static final int mtp_dp244 = 0x7f070de4;
    public static final int mtp_dp244_half = 0x7f070de5;
    public static final int mtp_dp245 = 0x7f070de6;
    public static final int mtp_dp245_half = 0x7f070de7;
    public static final int mtp_dp246 = 0x7f070de8;
    public static final int mtp_dp246_half = 0x7f070de9;
    public static final int mtp_dp247 = 0x7f070dea;
    public static final int mtp_dp247_half = 0x7f070deb;
    public static final int mtp_dp248 = 0x7f070dec;
    public static final int mtp_dp248_half = 0x7f070ded;
    public static final int mtp_dp249 = 0x7f070dee;
    public static final int mtp_dp249_half = 0x7f070def;
    /**
     * mtp_dp24_half (0xdf0) comes after mtp_dp249_half (0xdef) and before mtp_dp25 (0xdf1). After
     * the shared prefix "mtp_dp24", the character '9' (0x39) sorts before '_' (0x5f), and
     * "mtp_dp24_half" still sorts before "mtp_dp25" because '4' comes before '5'.
     */
    public static final int mtp_dp24_half = 0x7f070df0;
    /**
     * mtp_dp25 (0xdf1) is one below mtp_dp250 (0xdf2), which it prefixes. mtp_dp25 has no _half
     * right after it: that entry, mtp_dp25_half, sorts after mtp_dp259_half at 0xe06.
     */
    public static final int mtp_dp25 = 0x7f070df1;
    public static final int mtp_dp250 = 0x7f070df2;
    public static final int mtp_dp250_half = 0x7f070df3;
    public static final int mtp_dp251 = 0x7f070df4;
    public static final int mtp_dp251_half = 0x7f070df5;
    public static final int mtp_dp252 = 0x7f070df6;
    public static final int mtp_dp252_half = 0x7f070df7;
    public static final int mtp_dp253 = 0x7f070df8;
    public static final int mtp_dp253_half = 0x7f070df9;
    public static final int mtp_dp254 = 0x7f070dfa;
    public static final int mtp_dp254_half = 0x7f070dfb;
    public static final int mtp_dp255 = 0x7f070dfc;
    public static final int mtp_dp255_half = 0x7f070dfd;
    public static final int mtp_dp256 = 0x7f070dfe;
    public static final int mtp_dp256_half = 0x7f070dff;
    public static final int mtp_dp257 = 0x7f070e00;
    public static final int mtp_dp257_half = 0x7f070e01;
    public static final int mtp_dp258 = 0x7f070e02;
    public static final int mtp_dp258_half = 0x7f070e03;
    public static final int mtp_dp259 = 0x7f070e04;
    public static final int mtp_dp259_half = 0x7f070e05;
    /**
     * 0xe06 lands after the twenty values of mtp_dp250 through mtp_dp259_half (0xdf2 to 0xe05).
     * The same layout repeats for 26, 27, 28 and 29.
     */
    public static final int mtp_dp25_half = 0x7f070e06;
    public static final int mtp_dp26 = 0x7f070e07;
    public static final int mtp_dp260 = 0x7f070e08;
    public static final int mtp_dp260_half = 0x7f070e09;
    public static final int mtp_dp261 = 0x7f070e0a;
    public static final int mtp_dp261_half = 0x7f070e0b;
    public static final int mtp_dp262 = 0x7f070e0c;
    public static final int mtp_dp262_half = 0x7f070e0d;
    public static final int mtp_dp263 = 0x7f070e0e;
    public static final int mtp_dp263_half = 0x7f070e0f;
    public static final int mtp_dp264 = 0x7f070e10;
    public static final int mtp_dp264_half = 0x7f070e11;
    public static final int mtp_dp265 = 0x7f070e12;
    public static final int mtp_dp265_half = 0x7f070e13;
    public static final int mtp_dp266 = 0x7f070e14;
    public static final int mtp_dp266_half = 0x7f070e15;
    public static final int mtp_dp267 = 0x7f070e16;
    public static final int mtp_dp267_half = 0x7f070e17;
    public static final int mtp_dp268 = 0x7f070e18;
    public static final int mtp_dp268_half = 0x7f070e19;
    public static final int mtp_dp269 = 0x7f070e1a;
    public static final int mtp_dp269_half = 0x7f070e1b;
    public static final int mtp_dp26_half = 0x7f070e1c;
    public static final int mtp_dp27 = 0x7f070e1d;
    public static final int mtp_dp270 = 0x7f070e1e;
    public static final int mtp_dp270_half = 0x7f070e1f;
    public static final int mtp_dp271 = 0x7f070e20;
    public static final int mtp_dp271_half = 0x7f070e21;
    public static final int mtp_dp272 = 0x7f070e22;
    public static final int mtp_dp272_half = 0x7f070e23;
    public static final int mtp_dp273 = 0x7f070e24;
    public static final int mtp_dp273_half = 0x7f070e25;
    public static final int mtp_dp274 = 0x7f070e26;
    public static final int mtp_dp274_half = 0x7f070e27;
    public static final int mtp_dp275 = 0x7f070e28;
    public static final int mtp_dp275_half = 0x7f070e29;
    public static final int mtp_dp276 = 0x7f070e2a;
    public static final int mtp_dp276_half = 0x7f070e2b;
    public static final int mtp_dp277 = 0x7f070e2c;
    public static final int mtp_dp277_half = 0x7f070e2d;
    public static final int mtp_dp278 = 0x7f070e2e;
    public static final int mtp_dp278_half = 0x7f070e2f;
    public static final int mtp_dp279 = 0x7f070e30;
    public static final int mtp_dp279_half = 0x7f070e31;
    public static final int mtp_dp27_half = 0x7f070e32;
    public static final int mtp_dp28 = 0x7f070e33;
    public static final int mtp_dp280 = 0x7f070e34;
    public static final int mtp_dp280_half = 0x7f070e35;
    public static final int mtp_dp281 = 0x7f070e36;
    public static final int mtp_dp281_half = 0x7f070e37;
    public static final int mtp_dp282 = 0x7f070e38;
    public static final int mtp_dp282_half = 0x7f070e39;
    public static final int mtp_dp283 = 0x7f070e3a;
    public static final int mtp_dp283_half = 0x7f070e3b;
    public static final int mtp_dp284 = 0x7f070e3c;
    public static final int mtp_dp284_half = 0x7f070e3d;
    public static final int mtp_dp285 = 0x7f070e3e;
    public static final int mtp_dp285_half = 0x7f070e3f;
    public static final int mtp_dp286 = 0x7f070e40;
    public static final int mtp_dp286_half = 0x7f070e41;
    public static final int mtp_dp287 = 0x7f070e42;
    public static final int mtp_dp287_half = 0x7f070e43;
    public static final int mtp_dp288 = 0x7f070e44;
    public static final int mtp_dp288_half = 0x7f070e45;
    public static final int mtp_dp289 = 0x7f070e46;
    public static final int mtp_dp289_half = 0x7f070e47;
    public static final int mtp_dp28_half = 0x7f070e48;
    public static final int mtp_dp29 = 0x7f070e49;
    public static final int mtp_dp290 = 0x7f070e4a;
    public static final int mtp_dp290_half = 0x7f070e4b;
    public static final int mtp_dp291 = 0x7f070e4c;
    public static final int mtp_dp291_half = 0x7f070e4d;
    public static final int mtp_dp292 = 0x7f070e4e;
    public static final int mtp_dp292_half = 0x7f070e4f;
    public static final int mtp_dp293 = 0x7f070e50;
    public static final int mtp_dp293_half = 0x7f070e51;
    public static final int mtp_dp294 = 0x7f070e52;
    public static final int mtp_dp294_half = 0x7f070e53;
    public static final int mtp_dp295 = 0x7f070e54;
    public static final int mtp_dp295_half = 0x7f070e55;
    public static final int mtp_dp296 = 0x7f070e56;
    public static final int mtp_dp296_half = 0x7f070e57;
    public static final int mtp_dp297 = 0x7f070e58;
    public static final int mtp_dp297_half = 0x7f070e59;
    public static final int mtp_dp298 = 0x7f070e5a;
    public static final int mtp_dp298_half = 0x7f070e5b;
    public static final int mtp_dp299 = 0x7f070e5c;
    public static final int mtp_dp299_half = 0x7f070e5d;
    public static final int mtp_dp29_half = 0x7f070e5e;
    /**
     * mtp_dp2_half (0xe5f) sorts after mtp_dp29_half (0xe5e) and before mtp_dp3 (0xe60), the same
     * '_'-after-digit ordering seen at mtp_dp24_half.
     */
    public static final int mtp_dp2_half = 0x7f070e5f;
    /**
     * mtp_dp3 at 0xe60 is followed directly by mtp_dp30 (0xe61) and mtp_dp300 (0xe62). Its own
     * _half entry comes much later, at 0xeee, after everything that starts with "mtp_dp3" and a
     * digit.
     */
    public static final int mtp_dp3 = 0x7f070e60;
    public static final int mtp_dp30 = 0x7f070e61;
    public static final int mtp_dp300 = 0x7f070e62;
    public static final int mtp_dp300_half = 0x7f070e63;
    public static final int mtp_dp301 = 0x7f070e64;
    public static final int mtp_dp301_half = 0x7f070e65;
    public static final int mtp_dp302 = 0x7f070e66;
    public static final int mtp_dp302_half = 0x7f070e67;
    public static final int mtp_dp303 = 0x7f070e68;
    public static final int mtp_dp303_half = 0x7f070e69;
    public static final int mtp_dp304 = 0x7f070e6a;
    public static final int mtp_dp304_half = 0x7f070e6b;
    public static final int mtp_dp305 = 0x7f070e6c;
    public static final int mtp_dp305_half = 0x7f070e6d;
    public static final int mtp_dp306 = 0x7f070e6e;
    public static final int mtp_dp306_half = 0x7f070e6f;
    public static final int mtp_dp307 = 0x7f070e70;
    public static final int mtp_dp307_half = 0x7f070e71;
    public static final int mtp_dp308 = 0x7f070e72;
    public static final int mtp_dp308_half = 0x7f070e73;
    public static final int mtp_dp309 = 0x7f070e74;
    public static final int mtp_dp309_half = 0x7f070e75;
    /**
     * 0xe76 for mtp_dp30_half sits after the twenty entries of mtp_dp300 through mtp_dp309_half
     * (0xe62 to 0xe75).
     */
    public static final int mtp_dp30_half = 0x7f070e76;
    public static final int mtp_dp31 = 0x7f070e77;
    public static final int mtp_dp310 = 0x7f070e78;
    public static final int mtp_dp310_half = 0x7f070e79;
    public static final int mtp_dp311 = 0x7f070e7a;
    public static final int mtp_dp311_half = 0x7f070e7b;
    public static final int mtp_dp312 = 0x7f070e7c;
    public static final int mtp_dp312_half = 0x7f070e7d;
    public static final int mtp_dp313 = 0x7f070e7e;
    public static final int mtp_dp313_half = 0x7f070e7f;
    public static final int mtp_dp314 = 0x7f070e80;
    public static final int mtp_dp314_half = 0x7f070e81;
    public static final int mtp_dp315 = 0x7f070e82;
    public static final int mtp_dp315_half = 0x7f070e83;
    public static final int mtp_dp316 = 0x7f070e84;
    public static final int mtp_dp316_half = 0x7f070e85;
    public static final int mtp_dp317 = 0x7f070e86;
    public static final int mtp_dp317_half = 0x7f070e87;
    public static final int mtp_dp318 = 0x7f070e88;
    public static final int mtp_dp318_half = 0x7f070e89;
    public static final int mtp_dp319 = 0x7f070e8a;
    public static final int mtp_dp319_half = 0x7f070e8b;
    public static final int mtp_dp31_half = 0x7f070e8c;
    public static final int mtp_dp32 = 0x7f070e8d;
    public static final int mtp_dp320 = 0x7f070e8e;
    public static final int mtp_dp320_half = 0x7f070e8f;
    public static final int mtp_dp321 = 0x7f070e90;
    public static final int mtp_dp321_half = 0x7f070e91;
    public static final int mtp_dp322 = 0x7f070e92;
    public static final int mtp_dp322_half = 0x7f070e93;
    public static final int mtp_dp323 = 0x7f070e94;
    public static final int mtp_dp323_half = 0x7f070e95;
    public static final int mtp_dp324 = 0x7f070e96;
    public static final int mtp_dp324_half = 0x7f070e97;
    public static final int mtp_dp325 = 0x7f070e98;
    public static final int mtp_dp325_half = 0x7f070e99;
    public static final int mtp_dp326 = 0x7f070e9a;
    public static final int mtp_dp326_half = 0x7f070e9b;
    public static final int mtp_dp327 = 0x7f070e9c;
    public static final int mtp_dp327_half = 0x7f070e9d;
    public static final int mtp_dp328 = 0x7f070e9e;
    public static final int mtp_dp328_half = 0x7f070e9f;
    public static final int mtp_dp329 = 0x7f070ea0;
    public static final int mtp_dp329_half = 0x7f070ea1;
    public static final int mtp_dp32_half = 0x7f070ea2;
    public static final int mtp_dp33 = 0x7f070ea3;
    public static final int mtp_dp330 = 0x7f070ea4;
    public static final int mtp_dp330_half = 0x7f070ea5;
    public static final int mtp_dp331 = 0x7f070ea6;
    public static final int mtp_dp331_half = 0x7f070ea7;
    public static final int mtp_dp332 = 0x7f070ea8;
    public static final int mtp_dp332_half = 0x7f070ea9;
    public static final int mtp_dp333 = 0x7f070eaa;
    public static final int mtp_dp333_half = 0x7f070eab;
    public static final int mtp_dp334 = 0x7f070eac;
    public static final int mtp_dp334_half = 0x7f070ead;
    public static final int mtp_dp335 = 0x7f070eae;
    public static final int mtp_dp335_half = 0x7f070eaf;
    public static final int mtp_dp336 = 0x7f070eb0;
    public static final int mtp_dp336_half = 0x7f070eb1;
    public static final int mtp_dp337 = 0x7f070eb2;
    public static final int mtp_dp337_half = 0x7f070eb3;
    public static final int mtp_dp338 = 0x7f070eb4;
    public static final int mtp_dp338_half = 0x7f070eb5;
    public static final int mtp_dp339 = 0x7f070eb6;
    public static final int mtp_dp339_half = 0x7f070eb7;
    public static final int mtp_dp33_half = 0x7f070eb8;
    public static final int mtp_dp34 = 0x7f070eb9;
    public static final int mtp_dp340 = 0x7f070eba;
    public static final int mtp_dp340_half = 0x7f070ebb;
    public static final int mtp_dp341 = 0x7f070ebc;
    public static final int mtp_dp341_half = 0x7f070ebd;
    public static final int mtp_dp342 = 0x7f070ebe;
    public static final int mtp_dp342_half = 0x7f070ebf;
    public static final int mtp_dp343 = 0x7f070ec0;
    public static final int mtp_dp343_half = 0x7f070ec1;
    public static final int mtp_dp344 = 0x7f070ec2;
    public static final int mtp_dp344_half = 0x7f070ec3;
    public static final int mtp_dp345 = 0x7f070ec4;
    public static final int mtp_dp345_half = 0x7f070ec5;
    public static final int mtp_dp346 = 0x7f070ec6;
    public static final int mtp_dp346_half = 0x7f070ec7;
    public static final int mtp_dp347 = 0x7f070ec8;
    public static final int mtp_dp347_half = 0x7f070ec9;
    public static final int mtp_dp348 = 0x7f070eca;
    public static final int mtp_dp348_half = 0x7f070ecb;
    public static final int mtp_dp349 = 0x7f070ecc;
    public static final int mtp_dp349_half = 0x7f070ecd;
    public static final int mtp_dp34_half = 0x7f070ece;
    public static final int mtp_dp35 = 0x7f070ecf;
    public static final int mtp_dp350 = 0x7f070ed0;
    public static final int mtp_dp350_half = 0x7f070ed1;
    public static final int mtp_dp351 = 0x7f070ed2;
    public static final int mtp_dp351_half = 0x7f070ed3;
    public static final int mtp_dp352 = 0x7f070ed4;
    public static final int mtp_dp352_half = 0x7f070ed5;
    public static final int mtp_dp353 = 0x7f070ed6;
    public static final int mtp_dp353_half = 0x7f070ed7;
    public static final int mtp_dp354 = 0x7f070ed8;
    public static final int mtp_dp354_half = 0x7f070ed9;
    public static final int mtp_dp355 = 0x7f070eda;
    public static final int mtp_dp355_half = 0x7f070edb;
    public static final int mtp_dp356 = 0x7f070edc;
    public static final int mtp_dp356_half = 0x7f070edd;
    public static final int mtp_dp357 = 0x7f070ede;
    public static final int mtp_dp357_half = 0x7f070edf;
    public static final int mtp_dp358 = 0x7f070ee0;
    public static final int mtp_dp358_half = 0x7f070ee1;
    public static final int mtp_dp359 = 0x7f070ee2;
    public static final int mtp_dp359_half = 0x7f070ee3;
    public static final int mtp_dp35_half = 0x7f070ee4;
    /**
     * mtp_dp36 (0xee5) is followed by mtp_dp360 (0xee6), the only three-digit mtp name with that
     * prefix. After it, mtp_dp36_half takes 0xee7.
     */
    public static final int mtp_dp36 = 0x7f070ee5;
    public static final int mtp_dp360 = 0x7f070ee6;
    public static final int mtp_dp36_half = 0x7f070ee7;
    /**
     * From mtp_dp37 on, no three-digit mtp name shares a prefix with these, so each name is
     * followed directly by its _half: 37 at 0xee8, 37_half at 0xee9, and so on.
     */
    public static final int mtp_dp37 = 0x7f070ee8;
    public static final int mtp_dp37_half = 0x7f070ee9;
    public static final int mtp_dp38 = 0x7f070eea;
    public static final int mtp_dp38_half = 0x7f070eeb;
    public static final int mtp_dp39 = 0x7f070eec;
    public static final int mtp_dp39_half = 0x7f070eed;
    /**
     * mtp_dp3_half (0xeee) closes everything that begins with "mtp_dp3", just before mtp_dp4
     * (0xeef).
     */
    public static final int mtp_dp3_half = 0x7f070eee;
    /**
     * mtp_dp4 at 0xeef is directly followed by mtp_dp40 (0xef0), because no three-digit mtp_dp4
     * names appear. The single-digit names 4 through 9 each sit just ahead of their two-digit
     * ranges.
     */
    public static final int mtp_dp4 = 0x7f070eef;
    public static final int mtp_dp40 = 0x7f070ef0;
    public static final int mtp_dp40_half = 0x7f070ef1;
    public static final int mtp_dp41 = 0x7f070ef2;
    public static final int mtp_dp41_half = 0x7f070ef3;
    public static final int mtp_dp42 = 0x7f070ef4;
    public static final int mtp_dp42_half = 0x7f070ef5;
    public static final int mtp_dp43 = 0x7f070ef6;
    public static final int mtp_dp43_half = 0x7f070ef7;
    public static final int mtp_dp44 = 0x7f070ef8;
    public static final int mtp_dp44_half = 0x7f070ef9;
    public static final int mtp_dp45 = 0x7f070efa;
    public static final int mtp_dp45_half = 0x7f070efb;
    public static final int mtp_dp46 = 0x7f070efc;
    public static final int mtp_dp46_half = 0x7f070efd;
    public static final int mtp_dp47 = 0x7f070efe;
    public static final int mtp_dp47_half = 0x7f070eff;
    public static final int mtp_dp48 = 0x7f070f00;
    public static final int mtp_dp48_half = 0x7f070f01;
    public static final int mtp_dp49 = 0x7f070f02;
    public static final int mtp_dp49_half = 0x7f070f03;
    /**
     * mtp_dp4_half (0xf04) follows mtp_dp49_half (0xf03), closing the 40-to-49 range before
     * mtp_dp5 (0xf05).
     */
    public static final int mtp_dp4_half = 0x7f070f04;
    public static final int mtp_dp5 = 0x7f070f05;
    public static final int mtp_dp50 = 0x7f070f06;
    public static final int mtp_dp50_half = 0x7f070f07;
    public static final int mtp_dp51 = 0x7f070f08;
    public static final int mtp_dp51_half = 0x7f070f09;
    public static final int mtp_dp52 = 0x7f070f0a;
    public static final int mtp_dp52_half = 0x7f070f0b;
    public static final int mtp_dp53 = 0x7f070f0c;
    public static final int mtp_dp53_half = 0x7f070f0d;
    public static final int mtp_dp54 = 0x7f070f0e;
    public static final int mtp_dp54_half = 0x7f070f0f;
    public static final int mtp_dp55 = 0x7f070f10;
    public static final int mtp_dp55_half = 0x7f070f11;
    public static final int mtp_dp56 = 0x7f070f12;
    public static final int mtp_dp56_half = 0x7f070f13;
    public static final int mtp_dp57 = 0x7f070f14;
    public static final int mtp_dp57_half = 0x7f070f15;
    public static final int mtp_dp58 = 0x7f070f16;
    public static final int mtp_dp58_half = 0x7f070f17;
    public static final int mtp_dp59 = 0x7f070f18;
    public static final int mtp_dp59_half = 0x7f070f19;
    public static final int mtp_dp5_half = 0x7f070f1a;
    public static final int mtp_dp6 = 0x7f070f1b;
    public static final int mtp_dp60 = 0x7f070f1c;
    public static final int mtp_dp60_half = 0x7f070f1d;
    public static final int mtp_dp61 = 0x7f070f1e;
    public static final int mtp_dp61_half = 0x7f070f1f;
    public static final int mtp_dp62 = 0x7f070f20;
    public static final int mtp_dp62_half = 0x7f070f21;
    public static final int mtp_dp63 = 0x7f070f22;
    public static final int mtp_dp63_half = 0x7f070f23;
    public static final int mtp_dp64 = 0x7f070f24;
    public static final int mtp_dp64_half = 0x7f070f25;
    public static final int mtp_dp65 = 0x7f070f26;
    public static final int mtp_dp65_half = 0x7f070f27;
    public static final int mtp_dp66 = 0x7f070f28;
    public static final int mtp_dp66_half = 0x7f070f29;
    public static final int mtp_dp67 = 0x7f070f2a;
    public static final int mtp_dp67_half = 0x7f070f2b;
    public static final int mtp_dp68 = 0x7f070f2c;
    public static final int mtp_dp68_half = 0x7f070f2d;
    public static final int mtp_dp69 = 0x7f070f2e;
    public static final int mtp_dp69_half = 0x7f070f2f;
    public static final int mtp_dp6_half = 0x7f070f30;
    public static final int mtp_dp7 = 0x7f070f31;
    public static final int mtp_dp70 = 0x7f070f32;
    public static final int mtp_dp70_half = 0x7f070f33;
    public static final int mtp_dp71 = 0x7f070f34;
    public static final int mtp_dp71_half = 0x7f070f35;
    public static final int mtp_dp72 = 0x7f070f36;
    public static final int mtp_dp72_half = 0x7f070f37;
    public static final int mtp_dp73 = 0x7f070f38;
    public static final int mtp_dp73_half = 0x7f070f39;
    public static final int mtp_dp74 = 0x7f070f3a;
    public static final int mtp_dp74_half = 0x7f070f3b;
    public static final int mtp_dp75 = 0x7f070f3c;
    public static final int mtp_dp75_half = 0x7f070f3d;
    public static final int mtp_dp76 = 0x7f070f3e;
    public static final int mtp_dp76_half = 0x7f070f3f;
    public static final int mtp_dp77 = 0x7f070f40;
    public static final int mtp_dp77_half = 0x7f070f41;
    public static final int mtp_dp78 = 0x7f070f42;
    public static final int mtp_dp78_half = 0x7f070f43;
    public static final int mtp_dp79 = 0x7f070f44;
    public static final int mtp_dp79_half = 0x7f070f45;
    public static final int mtp_dp7_half = 0x7f070f46;
    public static final int mtp_dp8 = 0x7f070f47;
    public static final int mtp_dp80 = 0x7f070f48;
    public static final int mtp_dp80_half = 0x7f070f49;
    public static final int mtp_dp81 = 0x7f070f4a;
    public static final int mtp_dp81_half = 0x7f070f4b;
    public static final int mtp_dp82 = 0x7f070f4c;
    public static final int mtp_dp82_half = 0x7f070f4d;
    public static final int mtp_dp83 = 0x7f070f4e;
    public static final int mtp_dp83_half = 0x7f070f4f;
    public static final int mtp_dp84 = 0x7f070f50;
    public static final int mtp_dp84_half = 0x7f070f51;
    public static final int mtp_dp85 = 0x7f070f52;
    public static final int mtp_dp85_half = 0x7f070f53;
    public static final int mtp_dp86 = 0x7f070f54;
    public static final int mtp_dp86_half = 0x7f070f55;
    public static final int mtp_dp87 = 0x7f070f56;
    public static final int mtp_dp87_half = 0x7f070f57;
    public static final int mtp_dp88 = 0x7f070f58;
    public static final int mtp_dp88_half = 0x7f070f59;
    public static final int mtp_dp89 = 0x7f070f5a;
    public static final int mtp_dp89_half = 0x7f070f5b;
    public static final int mtp_dp8_half = 0x7f070f5c;
    public static final int mtp_dp9 = 0x7f070f5d;
    public static final int mtp_dp90 = 0x7f070f5e;
    public static final int mtp_dp90_half = 0x7f070f5f;
    public static final int mtp_dp91 = 0x7f070f60;
    public static final int mtp_dp91_half = 0x7f070f61;
    public static final int mtp_dp92 = 0x7f070f62;
    public static final int mtp_dp92_half = 0x7f070f63;
    public static final int mtp_dp93 = 0x7f070f64;
    public static final int mtp_dp93_half = 0x7f070f65;
    public static final int mtp_dp94 = 0x7f070f66;
    public static final int mtp_dp94_half = 0x7f070f67;
    public static final int mtp_dp95 = 0x7f070f68;
    public static final int mtp_dp95_half = 0x7f070f69;
    public static final int mtp_dp96 = 0x7f070f6a;
    public static final int mtp_dp96_half = 0x7f070f6b;
    public static final int mtp_dp97 = 0x7f070f6c;
    public static final int mtp_dp97_half = 0x7f070f6d;
    public static final int mtp_dp98 = 0x7f070f6e;
    public static final int mtp_dp98_half = 0x7f070f6f;
    public static final int mtp_dp99 = 0x7f070f70;
    public static final int mtp_dp99_half = 0x7f070f71;
    /**
     * mtp_dp9_half (0xf72) is the last of the mtp_dp names. 0xf72 minus 0xddc is 0x196, or 406
     * steps from the first mtp value.
     */
    public static final int mtp_dp9_half = 0x7f070f72;
    /**
     * mtp_n_dp14 (0xf73) follows every mtp_dp name because, after "mtp_", the character 'd' sorts
     * before 'n'.
     */
    public static final int mtp_n_dp14 = 0x7f070f73;
    /**
     * 0x7f070f74 is 2131169140, the highest value among the mtp names.
     */
    public static final int mtp_n_dp15 = 0x7f070f74;
    /**
     * The notification entries take 15 consecutive values, 0x7f07104b through 0x7f071059, in plain
     * alphabetical order of their names. 0x104b is 4171, so this id is 2131169355 in decimal, and
     * the step from mtp_n_dp15 is 215.
     */
    public static final int notification_action_icon_size = 0x7f07104b;
    public static final int notification_action_text_size = 0x7f07104c;
    public static final int notification_big_circle_margin = 0x7f07104d;
    public static final int notification_content_margin_start = 0x7f07104e;
    /**
     * large_icon_height (0x104f) precedes large_icon_width (0x1050) only because 'h' sorts before
     * 'w'. Neither value carries the size itself; it is an id to be resolved through Android's
     * Resources.
     */
    public static final int notification_large_icon_height = 0x7f07104f;
    public static final int notification_large_icon_width = 0x7f071050;
    public static final int notification_main_column_padding_top = 0x7f071051;
    public static final int notification_media_narrow_margin = 0x7f071052;
    public static final int notification_right_icon_size = 0x7f071053;
    public static final int notification_right_side_padding_top = 0x7f071054;
    public static final int notification_small_icon_background_padding = 0x7f071055;
    /**
     * small_icon_size_as_large (0x1056) follows small_icon_background_padding (0x1055) because 'b'
     * sorts before 's' after "small_icon_".
     */
    public static final int notification_small_icon_size_as_large = 0x7f071056;
    public static final int notification_subtext_size = 0x7f071057;
    /**
     * notification_top_pad (0x1058) is a prefix of notification_top_pad_large_text (0x1059), so
     * the two take adjacent ids, the same as the mtp _half pairs.
     */
    public static final int notification_top_pad = 0x7f071058;
    /**
     * 0x7f071059 is 2131169369, the largest value in the class. All three families together stay
     * within the 0x7f07 block and below the int limit of 2147483647.
     */
    public static final int notification_top_pad_large_text = 0x7f071059;

    /**
     * The private constructor stops other classes from creating an instance, and since there is no
     * other constructor, no outside class can extend this one either. Every field is static, so no
     * code path ever needs an object of this type.
     */
    private R$dimen() {
    }
}
