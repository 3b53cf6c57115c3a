package com.dallevex.nimo.resources;

public final class R {

    public static final class dimen {

        public static final int n_dp1 = 2131169336;

        public static final int n_dp10 = 2131169337;

        public static final int n_dp11 = 2131169338;

        public static final int n_dp12 = 2131169339;

        public static final int n_dp13 = 2131169340;

        public static final int n_dp14 = 2131169341;

        public static final int n_dp15 = 2131169342;

        public static final int n_dp16 = 2131169343;

        public static final int n_dp2 = 2131169344;

        public static final int n_dp3 = 2131169345;

        public static final int n_dp4 = 2131169346;

        public static final int n_dp5 = 2131169347;

        public static final int n_dp6 = 2131169348;

        public static final int n_dp7 = 2131169349;

        public static final int n_dp8 = 2131169350;

        public static final int n_dp9 = 2131169351;

        public static final int dp0 = 2131165364;

        public static final int dp0_half = 2131165365;

        public static final int dp1 = 2131165366;

        public static final int dp10 = 2131165367;

        public static final int dp100 = 2131165368;

        public static final int dp100_half = 2131165369;

        public static final int dp101 = 2131165370;

        public static final int dp101_half = 2131165371;

        public static final int dp102 = 2131165372;

        public static final int dp102_half = 2131165373;

        public static final int dp103 = 2131165374;

        public static final int dp103_half = 2131165375;

        public static final int dp104 = 2131165376;

        public static final int dp104_half = 2131165377;

        public static final int dp105 = 2131165378;

        public static final int dp105_half = 2131165379;

        public static final int dp106 = 2131165380;

        public static final int dp106_half = 2131165381;

        public static final int dp107 = 2131165382;

        public static final int dp107_half = 2131165383;

        public static final int dp108 = 2131165384;

        public static final int dp108_half = 2131165385;

        public static final int dp109 = 2131165386;

        public static final int dp109_half = 2131165387;

        public static final int dp10_half = 2131165388;

        public static final int dp11 = 2131165389;

        public static final int dp110 = 2131165390;

        public static final int dp110_half = 2131165391;

        public static final int dp111 = 2131165392;

        public static final int dp111_half = 2131165393;

        public static final int dp112 = 2131165394;

        public static final int dp112_half = 2131165395;

        public static final int dp113 = 2131165396;

        public static final int dp113_half = 2131165397;

        public static final int dp114 = 2131165398;

        public static final int dp114_half = 2131165399;

        public static final int dp115 = 2131165400;

        public static final int dp115_half = 2131165401;

        public static final int dp116 = 2131165402;

        public static final int dp116_half = 2131165403;

        public static final int dp117 = 2131165404;

        public static final int dp117_half = 2131165405;

        public static final int dp118 = 2131165406;

        public static final int dp118_half = 2131165407;

        public static final int dp119 = 2131165408;

        public static final int dp119_half = 2131165409;

        public static final int dp11_half = 2131165410;

        public static final int dp12 = 2131165411;

        public static final int dp120 = 2131165412;

        public static final int dp120_half = 2131165413;

        public static final int dp121 = 2131165414;

        public static final int dp121_half = 2131165415;

        public static final int dp122 = 2131165416;

        public static final int dp122_half = 2131165417;

        public static final int dp123 = 2131165418;

        public static final int dp123_half = 2131165419;

        public static final int dp124 = 2131165420;

        public static final int dp124_half = 2131165421;

        public static final int dp125 = 2131165422;

        public static final int dp125_half = 2131165423;

        public static final int dp126 = 2131165424;

        public static final int dp126_half = 2131165425;

        public static final int dp127 = 2131165426;

        public static final int dp127_half = 2131165427;

        public static final int dp128 = 2131165428;

        public static final int dp128_half = 2131165429;

        public static final int dp129 = 2131165430;

        public static final int dp129_half = 2131165431;

        public static final int dp12_half = 2131165432;

        public static final int dp13 = 2131165433;

        public static final int dp130 = 2131165434;

        public static final int dp130_half = 2131165435;

        public static final int dp131 = 2131165436;

        public static final int dp131_half = 2131165437;

        public static final int dp132 = 2131165438;

        public static final int dp132_half = 2131165439;

        public static final int dp133 = 2131165440;

        public static final int dp133_half = 2131165441;

        public static final int dp134 = 2131165442;

        public static final int dp134_half = 2131165443;

        public static final int dp135 = 2131165444;

        public static final int dp135_half = 2131165445;

        public static final int dp136 = 2131165446;

        public static final int dp136_half = 2131165447;

        public static final int dp137 = 2131165448;

        public static final int dp137_half = 2131165449;

        public static final int dp138 = 2131165450;

        public static final int dp138_half = 2131165451;

        public static final int dp139 = 2131165452;

        public static final int dp139_half = 2131165453;

        public static final int dp13_half = 2131165454;

        public static final int dp14 = 2131165455;

        public static final int dp140 = 2131165456;

        public static final int dp140_half = 2131165457;

        public static final int dp141 = 2131165458;

        public static final int dp141_half = 2131165459;

        public static final int dp142 = 2131165460;

        public static final int dp142_half = 2131165461;

        public static final int dp143 = 2131165462;

        public static final int dp143_half = 2131165463;

        public static final int dp144 = 2131165464;

        public static final int dp144_half = 2131165465;

        public static final int dp145 = 2131165466;

        public static final int dp145_half = 2131165467;

        public static final int dp146 = 2131165468;

        public static final int dp146_half = 2131165469;

        public static final int dp147 = 2131165470;

        public static final int dp147_half = 2131165471;

        public static final int dp148 = 2131165472;

        public static final int dp148_half = 2131165473;

        public static final int dp149 = 2131165474;

        public static final int dp149_half = 2131165475;

        public static final int dp14_half = 2131165476;

        public static final int dp15 = 2131165477;

        public static final int dp150 = 2131165478;

        public static final int dp150_half = 2131165479;

        public static final int dp151 = 2131165480;

        public static final int dp151_half = 2131165481;

        public static final int dp152 = 2131165482;

        public static final int dp152_half = 2131165483;

        public static final int dp153 = 2131165484;

        public static final int dp153_half = 2131165485;

        public static final int dp154 = 2131165486;

        public static final int dp154_half = 2131165487;

        public static final int dp155 = 2131165488;

        public static final int dp155_half = 2131165489;

        public static final int dp156 = 2131165490;

        public static final int dp156_half = 2131165491;

        public static final int dp157 = 2131165492;

        public static final int dp157_half = 2131165493;

        public static final int dp158 = 2131165494;

        public static final int dp158_half = 2131165495;

        public static final int dp159 = 2131165496;

        public static final int dp159_half = 2131165497;

        public static final int dp15_half = 2131165498;

        public static final int dp16 = 2131165499;

        public static final int dp160 = 2131165500;

        public static final int dp160_half = 2131165501;

        public static final int dp161 = 2131165502;

        public static final int dp161_half = 2131165503;

        public static final int dp162 = 2131165504;

        public static final int dp162_half = 2131165505;

        public static final int dp163 = 2131165506;

        public static final int dp163_half = 2131165507;

        public static final int dp164 = 2131165508;

        public static final int dp164_half = 2131165509;

        public static final int dp165 = 2131165510;

        public static final int dp165_half = 2131165511;

        public static final int dp166 = 2131165512;

        public static final int dp166_half = 2131165513;

        public static final int dp167 = 2131165514;

        public static final int dp167_half = 2131165515;

        public static final int dp168 = 2131165516;

        public static final int dp168_half = 2131165517;

        public static final int dp169 = 2131165518;

        public static final int dp169_half = 2131165519;

        public static final int dp16_half = 2131165520;

        public static final int dp17 = 2131165521;

        public static final int dp170 = 2131165522;

        public static final int dp170_half = 2131165523;

        public static final int dp171 = 2131165524;

        public static final int dp171_half = 2131165525;

        public static final int dp172 = 2131165526;

        public static final int dp172_half = 2131165527;

        public static final int dp173 = 2131165528;

        public static final int dp173_half = 2131165529;

        public static final int dp174 = 2131165530;

        public static final int dp174_half = 2131165531;

        public static final int dp175 = 2131165532;

        public static final int dp175_half = 2131165533;

        public static final int dp176 = 2131165534;

        public static final int dp176_half = 2131165535;

        public static final int dp177 = 2131165536;

        public static final int dp177_half = 2131165537;

        public static final int dp178 = 2131165538;

        public static final int dp178_half = 2131165539;

        public static final int dp179 = 2131165540;

        public static final int dp179_half = 2131165541;

        public static final int dp17_half = 2131165542;

        public static final int dp18 = 2131165543;

        public static final int dp180 = 2131165544;

        public static final int dp180_half = 2131165545;

        public static final int dp181 = 2131165546;

        public static final int dp181_half = 2131165547;

        public static final int dp182 = 2131165548;

        public static final int dp182_half = 2131165549;

        public static final int dp183 = 2131165550;

        public static final int dp183_half = 2131165551;

        public static final int dp184 = 2131165552;

        public static final int dp184_half = 2131165553;

        public static final int dp185 = 2131165554;

        public static final int dp185_half = 2131165555;

        public static final int dp186 = 2131165556;

        public static final int dp186_half = 2131165557;

        public static final int dp187 = 2131165558;

        public static final int dp187_half = 2131165559;

        public static final int dp188 = 2131165560;

        public static final int dp188_half = 2131165561;

        public static final int dp189 = 2131165562;

        public static final int dp189_half = 2131165563;

        public static final int dp18_half = 2131165564;

        public static final int dp19 = 2131165565;

        public static final int dp190 = 2131165566;

        public static final int dp190_half = 2131165567;

        public static final int dp191 = 2131165568;

        public static final int dp191_half = 2131165569;

        public static final int dp192 = 2131165570;

        public static final int dp192_half = 2131165571;

        public static final int dp193 = 2131165572;

        public static final int dp193_half = 2131165573;

        public static final int dp194 = 2131165574;

        public static final int dp194_half = 2131165575;

        public static final int dp195 = 2131165576;

        public static final int dp195_half = 2131165577;

        public static final int dp196 = 2131165578;

        public static final int dp196_half = 2131165579;

        public static final int dp197 = 2131165580;

        public static final int dp197_half = 2131165581;

        public static final int dp198 = 2131165582;

        public static final int dp198_half = 2131165583;

        public static final int dp199 = 2131165584;

        public static final int dp199_half = 2131165585;

        public static final int dp19_half = 2131165586;

        public static final int dp1_half = 2131165587;

        public static final int dp2 = 2131165588;

        public static final int dp20 = 2131165589;

        public static final int dp200 = 2131165590;

        public static final int dp200_half = 2131165591;

        public static final int dp201 = 2131165592;

        public static final int dp201_half = 2131165593;

        public static final int dp202 = 2131165594;

        public static final int dp202_half = 2131165595;

        public static final int dp203 = 2131165596;

        public static final int dp203_half = 2131165597;

        public static final int dp204 = 2131165598;

        public static final int dp204_half = 2131165599;

        public static final int dp205 = 2131165600;

        public static final int dp205_half = 2131165601;

        public static final int dp206 = 2131165602;

        public static final int dp206_half = 2131165603;

        public static final int dp207 = 2131165604;

        public static final int dp207_half = 2131165605;

        public static final int dp208 = 2131165606;

        public static final int dp208_half = 2131165607;

        public static final int dp209 = 2131165608;

        public static final int dp209_half = 2131165609;

        public static final int dp20_half = 2131165610;

        public static final int dp21 = 2131165611;

        public static final int dp210 = 2131165612;

        public static final int dp210_half = 2131165613;

        public static final int dp211 = 2131165614;

        public static final int dp211_half = 2131165615;

        public static final int dp212 = 2131165616;

        public static final int dp212_half = 2131165617;

        public static final int dp213 = 2131165618;

        public static final int dp213_half = 2131165619;

        public static final int dp214 = 2131165620;

        public static final int dp214_half = 2131165621;

        public static final int dp215 = 2131165622;

        public static final int dp215_half = 2131165623;

        public static final int dp216 = 2131165624;

        public static final int dp216_half = 2131165625;

        public static final int dp217 = 2131165626;

        public static final int dp217_half = 2131165627;

        public static final int dp218 = 2131165628;

        public static final int dp218_half = 2131165629;

        public static final int dp219 = 2131165630;

        public static final int dp219_half = 2131165631;

        public static final int dp21_half = 2131165632;

        public static final int dp22 = 2131165633;

        public static final int dp220 = 2131165634;

        public static final int dp220_half = 2131165635;

        public static final int dp221 = 2131165636;

        public static final int dp221_half = 2131165637;

        public static final int dp222 = 2131165638;

        public static final int dp222_half = 2131165639;

        public static final int dp223 = 2131165640;

        public static final int dp223_half = 2131165641;

        public static final int dp224 = 2131165642;

        public static final int dp224_half = 2131165643;

        public static final int dp225 = 2131165644;

        public static final int dp225_half = 2131165645;

        public static final int dp226 = 2131165646;

        public static final int dp226_half = 2131165647;

        public static final int dp227 = 2131165648;

        public static final int dp227_half = 2131165649;

        public static final int dp228 = 2131165650;

        public static final int dp228_half = 2131165651;

        public static final int dp229 = 2131165652;

        public static final int dp229_half = 2131165653;

        public static final int dp22_half = 2131165654;

        public static final int dp23 = 2131165655;

        public static final int dp230 = 2131165656;

        public static final int dp230_half = 2131165657;

        public static final int dp231 = 2131165658;

        public static final int dp231_half = 2131165659;

        public static final int dp232 = 2131165660;

        public static final int dp232_half = 2131165661;

        public static final int dp233 = 2131165662;

        public static final int dp233_half = 2131165663;

        public static final int dp234 = 2131165664;

        public static final int dp234_half = 2131165665;

        public static final int dp235 = 2131165666;

        public static final int dp235_half = 2131165667;

        public static final int dp236 = 2131165668;

        public static final int dp236_half = 2131165669;

        public static final int dp237 = 2131165670;

        public static final int dp237_half = 2131165671;

        public static final int dp238 = 2131165672;

        public static final int dp238_half = 2131165673;

        public static final int dp239 = 2131165674;

        public static final int dp239_half = 2131165675;

        public static final int dp23_half = 2131165676;

        public static final int dp24 = 2131165677;

        public static final int dp240 = 2131165678;

        public static final int dp240_half = 2131165679;

        public static final int dp241 = 2131165680;

        public static final int dp241_half = 2131165681;

        public static final int dp242 = 2131165682;

        public static final int dp242_half = 2131165683;

        public static final int dp243 = 2131165684;

        public static final int dp243_half = 2131165685;

        public static final int dp244 = 2131165686;

        public static final int dp244_half = 2131165687;

        public static final int dp245 = 2131165688;

        public static final int dp245_half = 2131165689;

        public static final int dp246 = 2131165690;

        public static final int dp246_half = 2131165691;

        public static final int dp247 = 2131165692;

        public static final int dp247_half = 2131165693;

        public static final int dp248 = 2131165694;

        public static final int dp248_half = 2131165695;

        public static final int dp249 = 2131165696;

        public static final int dp249_half = 2131165697;

        public static final int dp24_half = 2131165698;

        public static final int dp25 = 2131165699;

        public static final int dp250 = 2131165700;

        public static final int dp250_half = 2131165701;

        public static final int dp251 = 2131165702;

        public static final int dp251_half = 2131165703;

        public static final int dp252 = 2131165704;

        public static final int dp252_half = 2131165705;

        public static final int dp253 = 2131165706;

        public static final int dp253_half = 2131165707;

        public static final int dp254 = 2131165708;

        public static final int dp254_half = 2131165709;

        public static final int dp255 = 2131165710;

        public static final int dp255_half = 2131165711;

        public static final int dp256 = 2131165712;

        public static final int dp256_half = 2131165713;

        public static final int dp257 = 2131165714;

        public static final int dp257_half = 2131165715;

        public static final int dp258 = 2131165716;

        public static final int dp258_half = 2131165717;

        public static final int dp259 = 2131165718;

        public static final int dp259_half = 2131165719;

        public static final int dp25_half = 2131165720;

        public static final int dp26 = 2131165721;

        public static final int dp260 = 2131165722;

        public static final int dp260_half = 2131165723;

        public static final int dp261 = 2131165724;

        public static final int dp261_half = 2131165725;

        public static final int dp262 = 2131165726;

        public static final int dp262_half = 2131165727;

        public static final int dp263 = 2131165728;

        public static final int dp263_half = 2131165729;

        public static final int dp264 = 2131165730;

        public static final int dp264_half = 2131165731;

        public static final int dp265 = 2131165732;

        public static final int dp265_half = 2131165733;

        public static final int dp266 = 2131165734;

        public static final int dp266_half = 2131165735;

        public static final int dp267 = 2131165736;

        public static final int dp267_half = 2131165737;

        public static final int dp268 = 2131165738;

        public static final int dp268_half = 2131165739;

        public static final int dp269 = 2131165740;

        public static final int dp269_half = 2131165741;

        public static final int dp26_half = 2131165742;

        public static final int dp27 = 2131165743;

        public static final int dp270 = 2131165744;

        public static final int dp270_half = 2131165745;

        public static final int dp271 = 2131165746;

        public static final int dp271_half = 2131165747;

        public static final int dp272 = 2131165748;

        public static final int dp272_half = 2131165749;

        public static final int dp273 = 2131165750;

        public static final int dp273_half = 2131165751;

        public static final int dp274 = 2131165752;

        public static final int dp274_half = 2131165753;

        public static final int dp275 = 2131165754;

        public static final int dp275_half = 2131165755;

        public static final int dp276 = 2131165756;

        public static final int dp276_half = 2131165757;

        public static final int dp277 = 2131165758;

        public static final int dp277_half = 2131165759;

        public static final int dp278 = 2131165760;

        public static final int dp278_half = 2131165761;

        public static final int dp279 = 2131165762;

        public static final int dp279_half = 2131165763;

        public static final int dp27_half = 2131165764;

        public static final int dp28 = 2131165765;

        public static final int dp280 = 2131165766;

        public static final int dp280_half = 2131165767;

        public static final int dp281 = 2131165768;

        public static final int dp281_half = 2131165769;

        public static final int dp282 = 2131165770;

        public static final int dp282_half = 2131165771;

        public static final int dp283 = 2131165772;

        public static final int dp283_half = 2131165773;

        public static final int dp284 = 2131165774;

        public static final int dp284_half = 2131165775;

        public static final int dp285 = 2131165776;

        public static final int dp285_half = 2131165777;

        public static final int dp286 = 2131165778;

        public static final int dp286_half = 2131165779;

        public static final int dp287 = 2131165780;

        public static final int dp287_half = 2131165781;

        public static final int dp288 = 2131165782;

        public static final int dp288_half = 2131165783;

        public static final int dp289 = 2131165784;

        public static final int dp289_half = 2131165785;

        public static final int dp28_half = 2131165786;

        public static final int dp29 = 2131165787;

        public static final int dp290 = 2131165788;

        public static final int dp290_half = 2131165789;

        public static final int dp291 = 2131165790;

        public static final int dp291_half = 2131165791;

        public static final int dp292 = 2131165792;

        public static final int dp292_half = 2131165793;

        public static final int dp293 = 2131165794;

        public static final int dp293_half = 2131165795;

        public static final int dp294 = 2131165796;

        public static final int dp294_half = 2131165797;

        public static final int dp295 = 2131165798;

        public static final int dp295_half = 2131165799;

        public static final int dp296 = 2131165800;

        public static final int dp296_half = 2131165801;

        public static final int dp297 = 2131165802;

        public static final int dp297_half = 2131165803;

        public static final int dp298 = 2131165804;

        public static final int dp298_half = 2131165805;

        public static final int dp299 = 2131165806;

        public static final int dp299_half = 2131165807;

        public static final int dp29_half = 2131165808;

        public static final int dp2_half = 2131165809;

        public static final int dp3 = 2131165810;

        public static final int dp30 = 2131165811;

        public static final int dp300 = 2131165812;

        public static final int dp300_half = 2131165813;

        public static final int dp301 = 2131165814;

        public static final int dp301_half = 2131165815;

        public static final int dp302 = 2131165816;

        public static final int dp302_half = 2131165817;

        public static final int dp303 = 2131165818;

        public static final int dp303_half = 2131165819;

        public static final int dp304 = 2131165820;

        public static final int dp304_half = 2131165821;

        public static final int dp305 = 2131165822;

        public static final int dp305_half = 2131165823;

        public static final int dp306 = 2131165824;

        public static final int dp306_half = 2131165825;

        public static final int dp307 = 2131165826;

        public static final int dp307_half = 2131165827;

        public static final int dp308 = 2131165828;

        public static final int dp308_half = 2131165829;

        public static final int dp309 = 2131165830;

        public static final int dp309_half = 2131165831;

        public static final int dp30_half = 2131165832;

        public static final int dp31 = 2131165833;

        public static final int dp310 = 2131165834;

        public static final int dp310_half = 2131165835;

        public static final int dp311 = 2131165836;

        public static final int dp311_half = 2131165837;

        public static final int dp312 = 2131165838;

        public static final int dp312_half = 2131165839;

        public static final int dp313 = 2131165840;

        public static final int dp313_half = 2131165841;

        public static final int dp314 = 2131165842;

        public static final int dp314_half = 2131165843;

        public static final int dp315 = 2131165844;

        public static final int dp315_half = 2131165845;

        public static final int dp316 = 2131165846;

        public static final int dp316_half = 2131165847;

        public static final int dp317 = 2131165848;

        public static final int dp317_half = 2131165849;

        public static final int dp318 = 2131165850;

        public static final int dp318_half = 2131165851;

        public static final int dp319 = 2131165852;

        public static final int dp319_half = 2131165853;

        public static final int dp31_half = 2131165854;

        public static final int dp32 = 2131165855;

        public static final int dp320 = 2131165856;

        public static final int dp320_half = 2131165857;

        public static final int dp321 = 2131165858;

        public static final int dp321_half = 2131165859;

        public static final int dp322 = 2131165860;

        public static final int dp322_half = 2131165861;

        public static final int dp323 = 2131165862;

        public static final int dp323_half = 2131165863;

        public static final int dp324 = 2131165864;

        public static final int dp324_half = 2131165865;

        public static final int dp325 = 2131165866;

        public static final int dp325_half = 2131165867;

        public static final int dp326 = 2131165868;

        public static final int dp326_half = 2131165869;

        public static final int dp327 = 2131165870;

        public static final int dp327_half = 2131165871;

        public static final int dp328 = 2131165872;

        public static final int dp328_half = 2131165873;

        public static final int dp329 = 2131165874;

        public static final int dp329_half = 2131165875;

        public static final int dp32_half = 2131165876;

        public static final int dp33 = 2131165877;

        public static final int dp330 = 2131165878;

        public static final int dp330_half = 2131165879;

        public static final int dp331 = 2131165880;

        public static final int dp331_half = 2131165881;

        public static final int dp332 = 2131165882;

        public static final int dp332_half = 2131165883;

        public static final int dp333 = 2131165884;

        public static final int dp333_half = 2131165885;

        public static final int dp334 = 2131165886;

        public static final int dp334_half = 2131165887;

        public static final int dp335 = 2131165888;

        public static final int dp335_half = 2131165889;

        public static final int dp336 = 2131165890;

        public static final int dp336_half = 2131165891;

        public static final int dp337 = 2131165892;

        public static final int dp337_half = 2131165893;

        public static final int dp338 = 2131165894;

        public static final int dp338_half = 2131165895;

        public static final int dp339 = 2131165896;

        public static final int dp339_half = 2131165897;

        public static final int dp33_half = 2131165898;

        public static final int dp34 = 2131165899;

        public static final int dp340 = 2131165900;

        public static final int dp340_half = 2131165901;

        public static final int dp341 = 2131165902;

        public static final int dp341_half = 2131165903;

        public static final int dp342 = 2131165904;

        public static final int dp342_half = 2131165905;

        public static final int dp343 = 2131165906;

        public static final int dp343_half = 2131165907;

        public static final int dp344 = 2131165908;

        public static final int dp344_half = 2131165909;

        public static final int dp345 = 2131165910;

        public static final int dp345_half = 2131165911;

        public static final int dp346 = 2131165912;

        public static final int dp346_half = 2131165913;

        public static final int dp347 = 2131165914;

        public static final int dp347_half = 2131165915;

        public static final int dp348 = 2131165916;

        public static final int dp348_half = 2131165917;

        public static final int dp349 = 2131165918;

        public static final int dp349_half = 2131165919;

        public static final int dp34_half = 2131165920;

        public static final int dp35 = 2131165921;

        public static final int dp350 = 2131165922;

        public static final int dp350_half = 2131165923;

        public static final int dp351 = 2131165924;

        public static final int dp351_half = 2131165925;

        public static final int dp352 = 2131165926;

        public static final int dp352_half = 2131165927;

        public static final int dp353 = 2131165928;

        public static final int dp353_half = 2131165929;

        public static final int dp354 = 2131165930;

        public static final int dp354_half = 2131165931;

        public static final int dp355 = 2131165932;

        public static final int dp355_half = 2131165933;

        public static final int dp356 = 2131165934;

        public static final int dp356_half = 2131165935;

        public static final int dp357 = 2131165936;

        public static final int dp357_half = 2131165937;

        public static final int dp358 = 2131165938;

        public static final int dp358_half = 2131165939;

        public static final int dp359 = 2131165940;

        public static final int dp359_half = 2131165941;

        public static final int dp35_half = 2131165942;

        public static final int dp36 = 2131165943;

        public static final int dp360 = 2131165944;

        public static final int dp36_half = 2131165945;

        public static final int dp37 = 2131165946;

        public static final int dp370 = 2131165947;

        public static final int dp375 = 2131165948;

        public static final int dp37_half = 2131165949;

        public static final int dp38 = 2131165950;

        public static final int dp38_half = 2131165951;

        public static final int dp39 = 2131165952;

        public static final int dp39_half = 2131165953;

        public static final int dp3_half = 2131165954;

        public static final int dp4 = 2131165955;

        public static final int dp40 = 2131165956;

        public static final int dp400 = 2131165957;

        public static final int dp40_half = 2131165958;

        public static final int dp41 = 2131165959;

        public static final int dp41_half = 2131165960;

        public static final int dp42 = 2131165961;

        public static final int dp42_half = 2131165962;

        public static final int dp43 = 2131165963;

        public static final int dp43_half = 2131165964;

        public static final int dp44 = 2131165965;

        public static final int dp44_half = 2131165966;

        public static final int dp45 = 2131165967;

        public static final int dp450 = 2131165968;

        public static final int dp45_half = 2131165969;

        public static final int dp46 = 2131165970;

        public static final int dp46_half = 2131165971;

        public static final int dp47 = 2131165972;

        public static final int dp47_half = 2131165973;

        public static final int dp48 = 2131165974;

        public static final int dp480 = 2131165975;

        public static final int dp48_half = 2131165976;

        public static final int dp49 = 2131165977;

        public static final int dp49_half = 2131165978;

        public static final int dp4_half = 2131165979;

        public static final int dp5 = 2131165980;

        public static final int dp50 = 2131165981;

        public static final int dp50_half = 2131165982;

        public static final int dp51 = 2131165983;

        public static final int dp51_half = 2131165984;

        public static final int dp52 = 2131165985;

        public static final int dp52_half = 2131165986;

        public static final int dp53 = 2131165987;

        public static final int dp53_half = 2131165988;

        public static final int dp54 = 2131165989;

        public static final int dp54_half = 2131165990;

        public static final int dp55 = 2131165991;

        public static final int dp55_half = 2131165992;

        public static final int dp56 = 2131165993;

        public static final int dp56_half = 2131165994;

        public static final int dp57 = 2131165995;

        public static final int dp57_half = 2131165996;

        public static final int dp58 = 2131165997;

        public static final int dp58_half = 2131165998;

        public static final int dp59 = 2131165999;

        public static final int dp59_half = 2131166000;

        public static final int dp5_half = 2131166001;

        public static final int dp6 = 2131166002;

        public static final int dp60 = 2131166003;

        public static final int dp60_half = 2131166004;

        public static final int dp61 = 2131166005;

        public static final int dp61_half = 2131166006;

        public static final int dp62 = 2131166007;

        public static final int dp62_half = 2131166008;

        public static final int dp63 = 2131166009;

        public static final int dp63_half = 2131166010;

        public static final int dp64 = 2131166011;

        public static final int dp64_half = 2131166012;

        public static final int dp65 = 2131166013;

        public static final int dp65_half = 2131166014;

        public static final int dp66 = 2131166015;

        public static final int dp66_half = 2131166016;

        public static final int dp67 = 2131166017;

        public static final int dp67_half = 2131166018;

        public static final int dp68 = 2131166019;

        public static final int dp68_half = 2131166020;

        public static final int dp69 = 2131166021;

        public static final int dp69_half = 2131166022;

        public static final int dp6_half = 2131166023;

        public static final int dp7 = 2131166024;

        public static final int dp70 = 2131166025;

        public static final int dp70_half = 2131166026;

        public static final int dp71 = 2131166027;

        public static final int dp71_half = 2131166028;

        public static final int dp72 = 2131166029;

        public static final int dp720 = 2131166030;

        public static final int dp72_half = 2131166031;

        public static final int dp73 = 2131166032;

        public static final int dp73_half = 2131166033;

        public static final int dp74 = 2131166034;

        public static final int dp74_half = 2131166035;

        public static final int dp75 = 2131166036;

        public static final int dp75_half = 2131166037;

        public static final int dp76 = 2131166038;

        public static final int dp76_half = 2131166039;

        public static final int dp77 = 2131166040;

        public static final int dp77_half = 2131166041;

        public static final int dp78 = 2131166042;

        public static final int dp78_half = 2131166043;

        public static final int dp79 = 2131166044;

        public static final int dp79_half = 2131166045;

        public static final int dp7_half = 2131166046;

        public static final int dp8 = 2131166047;

        public static final int dp80 = 2131166048;

        public static final int dp80_half = 2131166049;

        public static final int dp81 = 2131166050;

        public static final int dp81_half = 2131166051;

        public static final int dp82 = 2131166052;

        public static final int dp82_half = 2131166053;

        public static final int dp83 = 2131166054;

        public static final int dp83_half = 2131166055;

        public static final int dp84 = 2131166056;

        public static final int dp84_half = 2131166057;

        public static final int dp85 = 2131166058;

        public static final int dp85_half = 2131166059;

        public static final int dp86 = 2131166060;

        public static final int dp86_half = 2131166061;

        public static final int dp87 = 2131166062;

        public static final int dp87_half = 2131166063;

        public static final int dp88 = 2131166064;

        public static final int dp88_half = 2131166065;

        public static final int dp89 = 2131166066;

        public static final int dp89_half = 2131166067;

        public static final int dp8_half = 2131166068;

        public static final int dp9 = 2131166069;

        public static final int dp90 = 2131166070;

        public static final int dp90_half = 2131166071;

        public static final int dp91 = 2131166072;

        public static final int dp91_half = 2131166073;

        public static final int dp92 = 2131166074;

        public static final int dp92_half = 2131166075;

        public static final int dp93 = 2131166076;

        public static final int dp93_half = 2131166077;

        public static final int dp94 = 2131166078;

        public static final int dp94_half = 2131166079;

        public static final int dp95 = 2131166080;

        public static final int dp95_half = 2131166081;

        public static final int dp96 = 2131166082;

        public static final int dp96_half = 2131166083;

        public static final int dp97 = 2131166084;

        public static final int dp97_half = 2131166085;

        public static final int dp98 = 2131166086;

        public static final int dp98_half = 2131166087;

        public static final int dp99 = 2131166088;

        public static final int dp99_half = 2131166089;

        public static final int dp9_half = 2131166090;

        public static final int dp_big_radius = 2131166091;

        private dimen() {
        }
    }
}
