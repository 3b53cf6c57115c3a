/*
 * Fills a map supplied by the caller with one new instance of each switch class, keyed by that
 * class, so callers can look a switch up by its type. The class is abstract and has only a static
 * method, so it is used without an instance. The map is raw-typed, so nothing checks at compile
 * time that a value matches its key; the pairing holds because each line puts a class with an
 * instance of itself. Entries are grouped by the switch's package, and the order of the puts has
 * no effect on lookups because each key is distinct.
 */
package com.dallevex.nimo.splashswitch;

import com.dallevex.nimo.splashswitch.ad.AdAnrBlackListSwitch;
import com.dallevex.nimo.splashswitch.ad.BackstageSplashSwitch;
import com.dallevex.nimo.splashswitch.ad.BackstageSplashTime;
import com.dallevex.nimo.splashswitch.ad.HomeBgUseGlideOrigin;
import com.dallevex.nimo.splashswitch.ad.HomeUseCacheSwitch;
import com.dallevex.nimo.splashswitch.ad.SplashAdPreLoadSwitch;
import com.dallevex.nimo.splashswitch.ad.TpAdSdkSwitch;
import com.dallevex.nimo.splashswitch.ad.TpAdSplash80PercentSwitch;
import com.dallevex.nimo.splashswitch.ad.TpAdSplashHotSwitch;
import com.dallevex.nimo.splashswitch.ad.TpAdSplashSwitch;
import com.dallevex.nimo.splashswitch.ad.TpAdSplashTimeOut;
import com.dallevex.nimo.splashswitch.ad.VersionBanSwitch;
import com.dallevex.nimo.splashswitch.anr.AnrBlackListSwitch;
import com.dallevex.nimo.splashswitch.anr.FragmentStubCommitSwitch;
import com.dallevex.nimo.splashswitch.anrdowngrade.AdDownGradeSplashSwitch;
import com.dallevex.nimo.splashswitch.anrdowngrade.AnrDownGradeDaysSwitch;
import com.dallevex.nimo.splashswitch.anrdowngrade.AnrDownGradeSplashSecondSwitch;
import com.dallevex.nimo.splashswitch.anrdowngrade.AnrDownGradeSwitch;
import com.dallevex.nimo.splashswitch.ban.SimLocationForbiddenListSwitch;
import com.dallevex.nimo.splashswitch.ban.SimLocationForbiddenWhiteSwitch;
import com.dallevex.nimo.splashswitch.crash.CrashHandleSwitch;
import com.dallevex.nimo.splashswitch.crash.CustomRestoreActivitySwitch;
import com.dallevex.nimo.splashswitch.crash.VolcanicSdkInitSwitch;
import com.dallevex.nimo.splashswitch.crash.VolcanicSdkLogSwitch;
import com.dallevex.nimo.splashswitch.fd.FdCheckSwitch;
import com.dallevex.nimo.splashswitch.home.FragmentTabRecycleCacheSizeSwitch;
import com.dallevex.nimo.splashswitch.home.FullLoginSwitch;
import com.dallevex.nimo.splashswitch.home.HomeDataLoadWhenScroll;
import com.dallevex.nimo.splashswitch.home.HomeImagePreloadSwitch;
import com.dallevex.nimo.splashswitch.home.PictureUse565Switch;
import com.dallevex.nimo.splashswitch.max.MaxAdBannerSwitch;
import com.dallevex.nimo.splashswitch.max.MaxAdSplashDailyLimit;
import com.dallevex.nimo.splashswitch.max.MaxAdSplashSwitch;
import com.dallevex.nimo.splashswitch.max.MaxAdSplashWaitMs;

import java.util.Map;

public abstract class AppSplashSwitcherInitializer {

    /**
     * Adds 34 entries, one per distinct class, each with a freshly constructed instance. Map.put
     * replaces any instance already stored under the same class, so calling this twice on one map
     * swaps in new objects rather than adding duplicates. Constructors run here in the listed
     * order, so any work a switch does in its constructor happens at registration time.
     */
    public static void registerSwitches(Map switches) {
        // The ad package contributes twelve entries, from AdAnrBlackListSwitch through
        // VersionBanSwitch.
        switches.put(AdAnrBlackListSwitch.class, new AdAnrBlackListSwitch());
        switches.put(BackstageSplashSwitch.class, new BackstageSplashSwitch());
        switches.put(BackstageSplashTime.class, new BackstageSplashTime());
        switches.put(HomeBgUseGlideOrigin.class, new HomeBgUseGlideOrigin());
        switches.put(HomeUseCacheSwitch.class, new HomeUseCacheSwitch());
        switches.put(SplashAdPreLoadSwitch.class, new SplashAdPreLoadSwitch());
        switches.put(TpAdSdkSwitch.class, new TpAdSdkSwitch());
        switches.put(TpAdSplash80PercentSwitch.class, new TpAdSplash80PercentSwitch());
        switches.put(TpAdSplashHotSwitch.class, new TpAdSplashHotSwitch());
        switches.put(TpAdSplashSwitch.class, new TpAdSplashSwitch());
        switches.put(TpAdSplashTimeOut.class, new TpAdSplashTimeOut());
        switches.put(VersionBanSwitch.class, new VersionBanSwitch());
        // The anr package contributes two entries.
        switches.put(AnrBlackListSwitch.class, new AnrBlackListSwitch());
        switches.put(FragmentStubCommitSwitch.class, new FragmentStubCommitSwitch());
        // The anrdowngrade package contributes four entries.
        switches.put(AdDownGradeSplashSwitch.class, new AdDownGradeSplashSwitch());
        switches.put(AnrDownGradeDaysSwitch.class, new AnrDownGradeDaysSwitch());
        switches.put(AnrDownGradeSplashSecondSwitch.class, new AnrDownGradeSplashSecondSwitch());
        switches.put(AnrDownGradeSwitch.class, new AnrDownGradeSwitch());
        // The ban package contributes two entries.
        switches.put(SimLocationForbiddenListSwitch.class, new SimLocationForbiddenListSwitch());
        switches.put(SimLocationForbiddenWhiteSwitch.class, new SimLocationForbiddenWhiteSwitch());
        // The crash package contributes four entries.
        switches.put(CrashHandleSwitch.class, new CrashHandleSwitch());
        switches.put(CustomRestoreActivitySwitch.class, new CustomRestoreActivitySwitch());
        switches.put(VolcanicSdkInitSwitch.class, new VolcanicSdkInitSwitch());
        switches.put(VolcanicSdkLogSwitch.class, new VolcanicSdkLogSwitch());
        // The fd package contributes a single entry.
        switches.put(FdCheckSwitch.class, new FdCheckSwitch());
        // The home package contributes five entries.
        switches.put(FragmentTabRecycleCacheSizeSwitch.class, new FragmentTabRecycleCacheSizeSwitch());
        switches.put(FullLoginSwitch.class, new FullLoginSwitch());
        switches.put(HomeDataLoadWhenScroll.class, new HomeDataLoadWhenScroll());
        switches.put(HomeImagePreloadSwitch.class, new HomeImagePreloadSwitch());
        switches.put(PictureUse565Switch.class, new PictureUse565Switch());
        // The max package contributes four entries.
        switches.put(MaxAdBannerSwitch.class, new MaxAdBannerSwitch());
        switches.put(MaxAdSplashDailyLimit.class, new MaxAdSplashDailyLimit());
        switches.put(MaxAdSplashSwitch.class, new MaxAdSplashSwitch());
        // A new switch needs its own import and a put line here; without them, a lookup by its
        // class finds no entry in the map.
        switches.put(MaxAdSplashWaitMs.class, new MaxAdSplashWaitMs());
    }

}
