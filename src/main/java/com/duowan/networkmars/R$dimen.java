package com.duowan.networkmars;

/**
 * Integer handles for dimension resources, not the dimensions themselves; a value here is passed
 * to the platform resource lookup to get the actual size. Each field is a static final int, so
 * javac copies the number into every class that reads it at compile time. If a value here changes
 * without those classes being rebuilt, they keep the old number.
 */
public final class R$dimen {
	/**
	 * Values are handed out in string order of the field names, not numeric order. So hyzs_ndp_11
	 * = 2131167012 is followed by hyzs_ndp_110 = 2131167013, then hyzs_ndp_1100 = 2131167014.
	 */
	public static final int hyzs_ndp_11 = 2131167012;
	
	public static final int hyzs_ndp_110 = 2131167013;
	
	/**
	 * The jump from 2131167013 to 2131167024 is the ten names hyzs_ndp_1100 to hyzs_ndp_1109,
	 * which sort between "110" and "111" and take 2131167014 to 2131167023.
	 */
	public static final int hyzs_ndp_111 = 2131167024;
	
	public static final int hyzs_ndp_112 = 2131167035;
	
	public static final int hyzs_ndp_113 = 2131167046;
	
	public static final int hyzs_ndp_114 = 2131167057;
	
	public static final int hyzs_ndp_115 = 2131167068;
	
	public static final int hyzs_ndp_116 = 2131167079;
	
	public static final int hyzs_ndp_117 = 2131167090;
	
	public static final int hyzs_ndp_118 = 2131167101;
	
	public static final int hyzs_ndp_119 = 2131167112;
	
	/**
	 * The same pattern repeats here: "12" sorts before "120", which sorts before "1200". That
	 * gives 2131167123, 2131167124, and then 2131167125 for hyzs_ndp_1200.
	 */
	public static final int hyzs_ndp_12 = 2131167123;
	
	public static final int hyzs_ndp_120 = 2131167124;
	
	public static final int hyzs_ndp_121 = 2131167135;
	
	public static final int hyzs_ndp_122 = 2131167146;
	
	public static final int hyzs_ndp_123 = 2131167157;
	
	public static final int hyzs_ndp_124 = 2131167168;
	
	public static final int hyzs_ndp_125 = 2131167179;
	
	public static final int hyzs_ndp_126 = 2131167190;
	
	public static final int hyzs_ndp_127 = 2131167201;
	
	public static final int hyzs_ndp_128 = 2131167212;
	
	/**
	 * This is 2131167214 rather than 2131167213 because hyzs_ndp_1280 sorts between "128" and
	 * "129" and holds 2131167213.
	 */
	public static final int hyzs_ndp_129 = 2131167214;
	
	/**
	 * From here the names no longer have four-digit followers, so each step in name order adds
	 * exactly one. For example, hyzs_ndp_13 = 2131167215 and hyzs_ndp_130 = 2131167216.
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
	 * The digits in a name say nothing about the size of its value. hyzs_ndp_2 sorts after "199"
	 * and before "20", so it gets 2131167292, which is larger than the value of hyzs_ndp_1280.
	 */
	public static final int hyzs_ndp_2 = 2131167292;
	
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
	
	public static final int hyzs_ndp_24 = 2131167337;
	
	public static final int hyzs_ndp_240 = 2131167338;
	
	/**
	 * hyzs_ndp_241 = 2131167339 is the largest value in this class. The values from 2131166968 up
	 * to this one form one run with no gaps, and no two fields share a value.
	 */
	public static final int hyzs_ndp_241 = 2131167339;
	
	/**
	 * This block is declared after the run above but holds the smallest values, starting at
	 * 2131166968. Java gives field declaration order no meaning, so the order of declarations may
	 * differ from the order of values without any effect.
	 */
	public static final int hyzs_ndp_106 = 2131166968;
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
     * hyzs_ndp_107 = 2131166979 comes after the ten names hyzs_ndp_1060 to hyzs_ndp_1069, the same
     * way hyzs_ndp_111 comes after hyzs_ndp_1100 to hyzs_ndp_1109.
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
    /**
     * hyzs_ndp_1099 = 2131167011 sits directly before hyzs_ndp_11 = 2131167012, so this block and
     * the run declared at the top meet with no gap. Adding a name that sorts anywhere before the
     * end shifts every later value up by one. Callers compiled against the old numbers would then
     * resolve to a different dimension.
     */
    public static final int hyzs_ndp_1099 = 2131167011;
	
	/**
	 * hyzs_ndp_1100 takes 2131167014, the slot right after hyzs_ndp_110 = 2131167013, because
	 * "110" is a prefix of "1100" and so sorts first.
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
	 * hyzs_ndp_1110 is 2131167025, one past hyzs_ndp_111 = 2131167024. Each group of ten
	 * four-digit names follows its three-digit prefix and ends just before the next prefix.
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
	 * hyzs_ndp_1280 = 2131167213 is the one four-digit name after "128" and before "129". It is
	 * the only value between hyzs_ndp_128 = 2131167212 and hyzs_ndp_129 = 2131167214.
	 */
	public static final int hyzs_ndp_1280 = 2131167213;
}
