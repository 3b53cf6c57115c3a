package com.duowan.networkmars;

/**
 * Holds the integer IDs of dimension resources, one public constant per name. Each ID packs three
 * parts as 0xPPTTEEEE. PP is the package (0x7f here), TT is the resource type (0x07 for every
 * entry in this class), and EEEE is the entry index. Because the fields are static final ints with
 * constant initialisers, Java inlines their values into any code that reads them. A changed ID
 * only reaches a caller once that caller is recompiled.
 */
public final class R$dimen {
    /**
     * Worked decode of the first ID, 0x7f070ddc: package 0x7f, type 0x07, entry 0x0ddc, which is
     * 3548 decimal. Each following name in this run takes the next entry number. So mtp_dp240_half
     * is 0x0ddd (3549) and mtp_dp241 is 0x0dde (3550).
     */
    public static final int mtp_dp240 = 0x7f070ddc;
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
     * The IDs follow plain string order of the names, not numeric order. That is why mtp_dp24_half
     * comes right after mtp_dp249_half. The two names match through "mtp_dp24", and the next
     * character '9' (0x39) sorts before '_' (0x5F). So no value can be inferred from a number in a
     * name. Adding or removing a name earlier in this order would shift every later ID in the run.
     */
    public static final int mtp_dp24_half = 0x7f070df0;
    /**
     * The same string ordering puts mtp_dp25 after all the mtp_dp24x names and before mtp_dp250. A
     * one- or two-digit size always starts the block of three-digit sizes that share its prefix.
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
     * The "_half" name for a two-digit size sorts after every three-digit name sharing its prefix.
     * Here mtp_dp25_half lands at 0x0e06, after mtp_dp259_half at 0x0e05, and only then comes
     * mtp_dp26.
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
     * mtp_dp2_half sorts after mtp_dp29_half, for the same reason: '9' comes before '_'.
     * Single-digit sizes therefore scatter through the list, and their IDs are not next to one
     * another. mtp_dp2_half is 0x0e5f, mtp_dp3 is 0x0e60, and mtp_dp3_half is 0x0eee.
     */
    public static final int mtp_dp2_half = 0x7f070e5f;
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
    public static final int mtp_dp36 = 0x7f070ee5;
    public static final int mtp_dp360 = 0x7f070ee6;
    /**
     * mtp_dp360 has no mtp_dp360_half entry in this class. Code that builds a "_half" name from a
     * full-size name, or expects each size to have a half partner, cannot rely on one existing
     * here.
     */
    public static final int mtp_dp36_half = 0x7f070ee7;
    public static final int mtp_dp37 = 0x7f070ee8;
    public static final int mtp_dp37_half = 0x7f070ee9;
    public static final int mtp_dp38 = 0x7f070eea;
    public static final int mtp_dp38_half = 0x7f070eeb;
    public static final int mtp_dp39 = 0x7f070eec;
    public static final int mtp_dp39_half = 0x7f070eed;
    public static final int mtp_dp3_half = 0x7f070eee;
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
    public static final int mtp_dp9_half = 0x7f070f72;
    /**
     * mtp_n_dp14 and mtp_n_dp15 follow every mtp_dp name, because 'n' sorts after 'd'. Their
     * entries are 0x0f73 and 0x0f74, continuing the run without a gap.
     */
    public static final int mtp_n_dp14 = 0x7f070f73;
    public static final int mtp_n_dp15 = 0x7f070f74;
    /**
     * The entry index jumps here from 0x0f74 to 0x104b, a step of 215 (4171 minus 3956). So IDs in
     * this class are only consecutive within a run of adjacent names. Code must not compute one ID
     * by adding an offset to another across this break, or across any name it does not list.
     */
    public static final int notification_action_icon_size = 0x7f07104b;
    /**
     * The notification_* entries also rise by one in name order, from 0x104b to 0x1059. That is 15
     * names spanning entries 4171 to 4185.
     */
    public static final int notification_action_text_size = 0x7f07104c;
    public static final int notification_big_circle_margin = 0x7f07104d;
    public static final int notification_content_margin_start = 0x7f07104e;
    public static final int notification_large_icon_height = 0x7f07104f;
    public static final int notification_large_icon_width = 0x7f071050;
    public static final int notification_main_column_padding_top = 0x7f071051;
    public static final int notification_media_narrow_margin = 0x7f071052;
    public static final int notification_right_icon_size = 0x7f071053;
    public static final int notification_right_side_padding_top = 0x7f071054;
    public static final int notification_small_icon_background_padding = 0x7f071055;
    public static final int notification_small_icon_size_as_large = 0x7f071056;
    public static final int notification_subtext_size = 0x7f071057;
    public static final int notification_top_pad = 0x7f071058;
    public static final int notification_top_pad_large_text = 0x7f071059;

    /**
     * A private, empty constructor. The class exists only to carry constants, so nothing may
     * create an instance of it.
     */
    private R$dimen() {
    }
}
