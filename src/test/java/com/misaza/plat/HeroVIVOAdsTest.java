/*
 * Robolectric tests for the vivo ad integration, driven through HeroVIVOAds and the vivo ad
 * classes. Before each test, setUp registers a vivo platform with an id per ad type and runs the
 * init steps on a built activity. Shows go through ShowAdTask, and idle then runs the UI tasks
 * that the ad classes post. states collects each reported state as a digit, and content is checked
 * to see which ad views remain.
 */
package com.misaza.plat;

import android.app.Activity;
import android.view.*;
import android.widget.*;

import com.misaza.api.IHeroAdsListener;
import com.misaza.platIml.*;
import com.misaza.platIml.vivo.*;
import com.misaza.sdk.*;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import static android.view.Gravity.*;
import static com.misaza.plat.VivoAdsExample.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HeroVIVOAdsTest {
    HeroVIVOAds ads = new HeroVIVOAds();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    String states = "";
    IHeroAdsListener listener = new IHeroAdsListener() {
        @Override
        public void onAdsCurrentState(int state) {
            // Appending digits lets a test check the order of reports, for example "10" for a
            // reward followed by no reward.
            states += state;
        }
    };

    @Before
    public void setUp() {
        start(ads, activity);
    }

    static <T> T ad(String type) {
        return (T) HeroVIVOAds.adTypes.get(type);
    }

    static FrameLayout.LayoutParams params(View view) {
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    void show(AdItem item) {
        // run() is called directly and idle() then drains the posted UI work, so assertions see
        // the finished show.
        new ShowAdTask(item, listener).run();
        idle();
    }

    void show(int position, String... types) {
        show(position("p", position, types));
    }

    @Test
    public void applicationInitStartsAdSdk() {
        assertTrue(AdsCore.readyConditions.contains("vivo"));
        assertEquals("media-1", VivoAdManager.getInstance().config.mediaId);
    }

    @Test
    public void realApplicationInitPassesPrivacyOnlyAfterAgree() {
        HeroVIVOAds.realApplicationInit(activity);
        assertFalse(VivoUnionSDK.configInfo.passPrivacy);
        // Clicks the first content child, then the positive button (-1 is
        // DialogInterface.BUTTON_POSITIVE) of the latest dialog; only after that may the second
        // init pass privacy.
        content.getChildAt(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        idle();
        HeroVIVOAds.realApplicationInit(activity);
        assertTrue(VivoUnionSDK.configInfo.passPrivacy);
        assertEquals("app-1", VivoUnionSDK.appId);
    }

    @Test
    public void mainActivityInitLoadsEveryType() {
        for (String type : HeroVIVOAds.adTypes.keySet()) {
            assertEquals(type + "-id", ((BaseAd) ad(type)).posId);
        }
        assertTrue(content.getChildAt(0) instanceof Button);
    }

    @Test
    public void splashActivityInitLoadsSplashTypes() {
        BaseAd feedSplash = ad("FeedSplash");
        // Cleared first, so the assertion proves that splashActivityInit loads FeedSplash again.
        feedSplash.ready = false;
        ads.splashActivityInit(Robolectric.buildActivity(Activity.class).setup().get());
        idle();
        assertNotSame(activity, AdsCore.currentActivity);
        assertTrue(feedSplash.ready);
    }

    @Test
    public void bannerShowsAtTopOrBottomAndHides() {
        BannerAd banner = ad("Banner");
        show(1, "Banner");
        assertEquals(TOP, params(banner.container).gravity);
        show(0, "Banner");
        assertEquals(BOTTOM, params(banner.container).gravity);
        // One 0 state per banner show.
        assertEquals("00", states);
        ads.showFeedBanner(position("p", 1, "FeedBanner"), listener);
        ads.hideBanner();
        idle();
        // Only the button from mainActivityInit should remain once the banners are hidden.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void interstitialAndFullScreenShowThenReload() {
        InlineAd inline = ad("Inline");
        InlineAd video = ad("FullScreenVideo");
        ads.showInterstitial(position("p", 0, "Inline"), listener);
        ads.showInterstitial(position("p", 0, "Inline"), listener);
        // Only one state is reported before the looper runs.
        assertEquals("0", states);
        show(0, "FullScreenVideo");
        assertEquals("000", states);
        // Both ads must be ready again, so each has reloaded after showing.
        assertTrue(inline.ready && video.ready);
    }

    @Test
    public void rewardIsOneOnlyWhenVerified() {
        show(0, "RewardedVideo");
        ads.showReward(position("p", 0, "RewardedVideo"), listener);
        ((VivoRewardAd) ad("RewardedVideo")).adListener.onAdClose();
        assertEquals("10", states);
    }

    @Test
    public void splashCoversActivityUntilTimeOver() {
        VivoSplashAd splash = ad("Splash");
        show(0, "Splash");
        // -1 is MATCH_PARENT, so the splash fills the screen height.
        assertEquals(-1, params(splash.container).height);
        // Advances the main looper by five seconds so the splash reaches its end.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("0", states);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void nativeExpressTypesAttachWithItemGravity() {
        String[] types = {"Feed", "FeedBanner", "FeedFloat", "FeedSplash", "NativeIcon"};
        // Indexed by position: 0 is bottom-centred, 1 top-centred and 2 centred; for example,
        // FeedSplash at i = 3 uses position 0.
        int[] gravities = {BOTTOM | CENTER_HORIZONTAL, TOP | CENTER_HORIZONTAL, CENTER};
        for (int i = 0; i < types.length; i++) {
            show(i % 3, types[i]);
            assertEquals(gravities[i % 3], params(((NativeExpressAd) ad(types[i])).innerContainer).gravity);
            assertTrue(AdsCore.fakeVisible.get(types[i]));
        }
        assertEquals("00000", states);
    }

    @Test
    public void feedInterstitialCentredOnOverlayUntilClosed() {
        FeedInterstitialAdLoader loader = ad("FeedInterstitial");
        show(0, "FeedInterstitial");
        assertSame(loader.overlayContainer, loader.container.getParent());
        assertEquals(CENTER, params(loader.container).gravity);
        assertEquals("0", states);
        loader.adListener.onAdClose(null);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void failedLoadMovesToNextItem() {
        InlineAd inline = ad("Inline");
        // An empty position id makes this item fail, so the next item, Feed, is shown.
        inline.posId = "";
        inline.ready = false;
        show(0, "Inline", "Feed");
        assertNotNull(((NativeExpressAd) ad("Feed")).innerContainer);
        assertEquals("0", states);
    }

    @Test
    public void exhaustedContainerAdEndsThenShowsAgainAfterDelay() throws Exception {
        BannerAd banner = ad("Banner");
        banner.posId = "";
        AdItem item = position("p", 0, "Banner");
        // With retryDelay 1, the two-second sleep below must outlast the delay so that the retry's
        // show task is queued before idle.
        item.itemConfig.retryDelay = 1;
        show(item);
        assertEquals("0", states);
        assertNull(banner.container);
        // Restored before the retry fires, so the second attempt succeeds.
        banner.posId = "Banner-id";
        Thread.sleep(2000);
        idle();
        assertEquals(1, banner.container.getChildCount());
    }

    @Test
    public void closedAdShowsExtraPositionUnlessSameType() {
        NativeExpressAd feed = ad("Feed");
        InlineAd inline = ad("Inline");
        Object before = inline.interstitialAd;
        AdItem item = position("p", 0, "Feed");
        // Closing the Feed ad should show the position named next, which holds Inline the first
        // time and Feed the second time.
        item.posConfig.extraAdName = "next";
        position("next", 0, "Inline");
        show(item);
        feed.adListener.onAdClose(null);
        idle();
        // A different interstitialAd object proves Inline was driven again after the close.
        assertNotSame(before, inline.interstitialAd);
        position("next", 0, "Feed");
        show(item);
        feed.adListener.onAdClose(null);
        idle();
        // A next position of the same type does not show the Feed ad again, so its container stays
        // gone.
        assertNull(feed.innerContainer);
    }

    @Test
    public void loadNeedsIdAndPicksOneOfSeveral() {
        BaseAd ad = new BaseAd();
        assertFalse(ad.load("vivo", "Missing", null));
        // A comma-separated value lists several ids, and load picks one of them.
        AdsCore.platformRegistry.getPlatform("vivo").params.put("Multi", "a,b");
        assertTrue(ad.load("vivo", "Multi", null));
        assertTrue(ad.posId.matches("a|b"));
    }

    @Test
    public void attachViewAppliesOffsetsAndClickable() {
        NativeExpressAd feed = ad("Feed");
        // Stores the offsets and the clickable flag on the position named FeedConfig, which the
        // reload of Feed is expected to read.
        position("FeedConfig", 0, "Feed").posConfig.extra = "{\"x\":10,\"y\":20,\"clickable\":false}";
        feed.load("vivo", "Feed", null);
        show(1, "Feed");
        assertEquals(20, params(feed.innerContainer).topMargin);
        assertEquals(10, params(feed.innerContainer).leftMargin);
        assertFalse(feed.outerContainer.isClickable());
        feed.adListener.onAdClose(null);
        show(2, "Feed");
        // At position 2 the x offset is expected not to apply.
        assertEquals(0, params(feed.innerContainer).leftMargin);
    }
}
