/*
 * Shared test setup plus a runnable example. start registers a vivo platform and runs every init
 * step, position builds and registers a position, and idle drains the main looper. The run test
 * shows a banner and a rewarded position, printing each reported state.
 */
package com.misaza.plat;

import android.app.Activity;
import android.os.Looper;

import com.misaza.api.IHeroAdsListener;
import com.misaza.sdk.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VivoAdsExample {
    static void start(HeroVIVOAds ads, Activity activity) {
        AdsCore.gameValue.vivoAppid = "app-1";
        PlatformInfo vivo = new PlatformInfo();
        vivo.name = "media-1";
        for (String type : HeroVIVOAds.adTypes.keySet()) {
            // Each ad type gets the position id type-id, for example Banner-id, which the tests
            // check.
            vivo.params.put(type, type + "-id");
        }
        AdsCore.platformRegistry.platforms.put("vivo", vivo);
        // Positions from earlier tests are cleared, so each test starts without them.
        AdsCore.adConfigs.positions.clear();
        ads.applicationInit(RuntimeEnvironment.getApplication());
        HeroVIVOAds.realApplicationInit(RuntimeEnvironment.getApplication());
        ads.mainActivityInit(activity);
        idle();
    }

    static AdItem position(String name, int position, String... types) {
        AdPosConfig pos = new AdPosConfig();
        pos.name = name;
        for (String type : types) {
            AdItemConfig item = new AdItemConfig();
            item.adType = type;
            item.position = position;
            pos.items.add(item);
        }
        AdsCore.adConfigs.positions.put(name, pos);
        // Returns order 1, the item for the first listed type.
        return AdsCore.adConfigs.getAdItem(name, 1, false);
    }

    static void idle() {
        // Ad classes post their work to the main looper, so tests call this before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        HeroVIVOAds ads = new HeroVIVOAds();
        start(ads, Robolectric.buildActivity(Activity.class).setup().get());
        IHeroAdsListener printer = new IHeroAdsListener() {
            @Override
            public void onAdsCurrentState(int state) {
                System.out.println("state = " + state);
            }
        };
        ads.showBanner(position("home_banner", 0, "Banner"), printer);
        ads.showReward(position("level_reward", 0, "RewardedVideo", "FullScreenVideo"), printer);
        idle();
    }
}
