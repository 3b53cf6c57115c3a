package com.duowan.networkmars;

/**
 * Dimension resource constants, declared as public static final ints.
 */
public final class R$dimen {
    /**
     * All fields are static final int with constant initializers, so the Java compiler copies each
     * value into every class that reads it. A changed value reaches only callers that are compiled
     * again. Readers depend on the number itself, not on a lookup of this class at run time.
     */
    public static final int hyzs_ndp_3 = 2131167403;
    /**
     * Same string ordering: hyzs_ndp_4 (2131167514) sits between hyzs_ndp_399 (2131167513) and
     * hyzs_ndp_40 (2131167515).
     */
    public static final int hyzs_ndp_4 = 2131167514;
    /**
     * hyzs_ndp_5 (2131167625) sits between hyzs_ndp_499 (2131167624) and hyzs_ndp_50 (2131167626).
     */
    public static final int hyzs_ndp_5 = 2131167625;
    /**
     * The two-digit names interleave with the three-digit ones. For example, hyzs_ndp_25
     * (2131167348) falls between hyzs_ndp_249 (2131167347) and hyzs_ndp_250 (2131167349). Each
     * later two-digit name takes the slot just before its "…0" three-digit run.
     */
    public static final int hyzs_ndp_25 = 2131167348;
    public static final int hyzs_ndp_26 = 2131167359;
    public static final int hyzs_ndp_27 = 2131167370;
    public static final int hyzs_ndp_28 = 2131167381;
    public static final int hyzs_ndp_29 = 2131167392;
    public static final int hyzs_ndp_30 = 2131167404;
    public static final int hyzs_ndp_31 = 2131167415;
    public static final int hyzs_ndp_32 = 2131167426;
    public static final int hyzs_ndp_33 = 2131167437;
    public static final int hyzs_ndp_34 = 2131167448;
    public static final int hyzs_ndp_35 = 2131167459;
    public static final int hyzs_ndp_36 = 2131167470;
    public static final int hyzs_ndp_37 = 2131167481;
    public static final int hyzs_ndp_38 = 2131167492;
    public static final int hyzs_ndp_39 = 2131167503;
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
    public static final int hyzs_ndp_50 = 2131167626;
    public static final int hyzs_ndp_51 = 2131167637;
    public static final int hyzs_ndp_52 = 2131167648;
    public static final int hyzs_ndp_53 = 2131167659;
    public static final int hyzs_ndp_54 = 2131167670;
    public static final int hyzs_ndp_55 = 2131167681;
    public static final int hyzs_ndp_56 = 2131167692;
    public static final int hyzs_ndp_57 = 2131167703;
    public static final int hyzs_ndp_58 = 2131167714;
    /**
     * This is the lowest value in the class, and the whole set starts here. The 381 constants fill
     * 2131167340 through 2131167720 with no gap and no repeat. Anyone adding a name in string
     * order has to move every later value up by one to keep that property.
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
     * This skips 2131167348, which hyzs_ndp_25 holds. Every "…0" entry from here through 580 shows
     * the same jump of two.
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
     * This jumps by three from hyzs_ndp_299, because 2131167403 and 2131167404 belong to
     * hyzs_ndp_3 and hyzs_ndp_30, which sort between them.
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
     * This jumps by three from hyzs_ndp_399, because hyzs_ndp_4 (2131167514) and hyzs_ndp_40
     * (2131167515) take the two slots in between.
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
     * This jumps by three from hyzs_ndp_499, because hyzs_ndp_5 (2131167625) and hyzs_ndp_50
     * (2131167626) take the two slots in between.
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
     * This skips 2131167714, which hyzs_ndp_58 holds, since "58" sorts before "580".
     */
    public static final int hyzs_ndp_580 = 2131167715;
    public static final int hyzs_ndp_581 = 2131167716;
    public static final int hyzs_ndp_582 = 2131167717;
    public static final int hyzs_ndp_583 = 2131167718;
    public static final int hyzs_ndp_584 = 2131167719;
    /**
     * This is the highest value in the class. A name that sorts after "hyzs_ndp_585" would take
     * 2131167721 without shifting any existing constant.
     */
    public static final int hyzs_ndp_585 = 2131167720;
}
