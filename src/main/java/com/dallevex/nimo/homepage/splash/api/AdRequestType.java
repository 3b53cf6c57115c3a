/*
 * Declares int codes one to eight for ad request kinds; SOURCE retention drops the annotation at
 * compile time, leaving only its constants, which callers inline.
 */
package com.dallevex.nimo.homepage.splash.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AdRequestType {
  int splashRequest=1;
  int bannerRequest=2;
  int streamRequest=3;
  int gameRoomFloatRequest = 4;
  int gameRoomBanner = 5;
  int gameOffLineVideo = 6;
  int searchAdHotKey = 7;
  int searchBannerAd = 8;
}
