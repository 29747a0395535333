/*
 * Binds the vivo union and ad SDKs to the host SDK's lifecycle hooks and routes each show request
 * to one shared ad controller per type. realApplicationInit and applicationInit set up the two
 * SDKs at application start, splashActivityInit preloads the two splash types, and
 * mainActivityInit starts the login and preloads every type. Each show method looks up its
 * controller in the static adTypes map by a fixed key and calls show on it; if that throws, the
 * request goes back to AdsCore.showWithRetry. The map keys double as the position names passed to
 * load.
 */
package com.misaza.plat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.misaza.api.IHeroAdsListener;
import com.misaza.platIml.AdController;
import com.misaza.platIml.vivo.BannerAd;
import com.misaza.platIml.vivo.FeedAd;
import com.misaza.platIml.vivo.FeedBannerAd;
import com.misaza.platIml.vivo.FeedFloatAd;
import com.misaza.platIml.vivo.FeedInterstitialAdLoader;
import com.misaza.platIml.vivo.FeedSplashAd;
import com.misaza.platIml.vivo.FullScreenVideoAd;
import com.misaza.platIml.vivo.InlineAd;
import com.misaza.platIml.vivo.NativeIconAd;
import com.misaza.platIml.vivo.VivoRewardAd;
import com.misaza.platIml.vivo.VivoSplashAd;
import com.misaza.sdk.AdItem;
import com.misaza.sdk.AdsCore;
import com.misaza.sdk.BaseSdkActivity;
import com.misaza.sdk.PlatformInfo;
import com.misaza.sdk.SdkUtils;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;

public class HeroVIVOAds extends BaseSdkActivity {
    /**
     * One controller instance per ad type, created once with the class and shared by every call.
     * Each key is both the lookup name used by the show methods and the position name passed to
     * load, which BaseAd.load uses to find the position id in the platform params and the
     * "<name>Config" position config.
     */
    public static final HashMap<String, AdController> adTypes = new HashMap<String, AdController>() {
        {
            put("Banner", new BannerAd());
            put("FullScreenVideo", new FullScreenVideoAd());
            put("RewardedVideo", new VivoRewardAd());
            put("Inline", new InlineAd());
            put("Splash", new VivoSplashAd());
            put("Feed", new FeedAd());
            put("NativeIcon", new NativeIconAd());
            put("FeedBanner", new FeedBannerAd());
            put("FeedInterstitial", new FeedInterstitialAdLoader());
            put("FeedFloat", new FeedFloatAd());
            put("FeedSplash", new FeedSplashAd());
        }
    };

    /**
     * Initializes the vivo union SDK with its privacy flag taken from stored consent: any
     * non-empty value under HeroSDKUserAgree in the hero_data store counts as agreement, and an
     * empty or missing value counts as refusal. The consent is read through AdsCore.getContext(),
     * not through the context argument, so AdsCore must already hold a context when this runs.
     */
    public static void realApplicationInit(Context context) {
        boolean agree = !TextUtils.isEmpty(SdkUtils.readData(AdsCore.getContext(), "hero_data", "HeroSDKUserAgree"));
        VivoConfigInfo vivoConfig=new VivoConfigInfo();
        vivoConfig.setPassPrivacy(agree);
        VivoUnionSDK.initSdk(context, AdsCore.gameValue.getVivoAppid(), false, vivoConfig);
        SdkUtils.logDebug("vivo real application init success");
    }
    /**
     * Initializes the vivo ad SDK with the registered vivo platform's name as media id, or a fixed
     * literal when no such platform is registered. The custom controller allows wifi, location,
     * phone state, external writes and personalized recommendations, while supplying no IMEI and
     * no location. The context is cast to Application, so any other context throws, and that
     * exception is only logged.
     */
    @Override
    public void applicationInit(final Context context) {
        super.applicationInit(context);
        try {
            PlatformInfo platInfo = AdsCore.platformRegistry.getPlatform("vivo");
            VAdConfig config = new VAdConfig.Builder().setMediaId(null != platInfo ? platInfo.name : "123")
                    .setCustomController(new VCustomController() {
                        @Override
                        public boolean isCanUseWifiState() {
                            return true;
                        }

                        @Override
                        public String getImei() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseLocation() {
                            return true;
                        }

                        @Override
                        public VLocation getLocation() {
                            return null;
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return true;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return true;
                        }

                        @Override
                        public boolean isCanPersonalRecommend() {
                            return true;
                        }
                    }).build();
            VivoAdManager.getInstance().init((Application)context, config, new VInitCallback() {
                @Override
                public void suceess() {
                    // Success and failure both mark the vivo condition, so AdsCore ends up in the
                    // same state either way; only the log line differs.
                    AdsCore.markConditionOk("vivo");
                    SdkUtils.logDebug("vivo ad init success");
                }

                @Override
                public void failed(VivoAdError vivoAdError) {
                    AdsCore.markConditionOk("vivo");
                    SdkUtils.logDebug(String.format("vivo ad init error code = %d, msg = %s", vivoAdError.getCode(), vivoAdError.getMsg()));
                }
            });
            SdkUtils.logDebug("vivo application init success");
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo application init excep = %s", e.toString()));
        }
    }

    /**
     * Hides both banner kinds inside one try block, so an exception from the plain banner skips
     * hiding the feed banner.
     */
    @Override
    public void hideBanner() {
        try {
            adTypes.get("Banner").hide();
            adTypes.get("FeedBanner").hide();
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo hidebanner excep = %s", e.toString()));
        }
    }

    /**
     * Registers account callbacks that ignore every event, requests real-name info, starts the
     * login and then preloads every ad type. All of these sit in one try block after the login
     * call, so an exception from any step stops the loads that follow it.
     */
    @Override
    public void mainActivityInit(final Activity activity) {
        super.mainActivityInit(activity);
        try {
            SdkUtils.initPrivacyButton();
            VivoUnionSDK.registerAccountCallback(getActivity(), new VivoAccountCallback() {
                @Override
                public void onVivoAccountLogin(String openId, String authToken, String userName) {
                }

                @Override
                public void onVivoAccountLogout(int result) {
                }

                @Override
                public void onVivoAccountLoginCancel() {
                }
            });
            VivoUnionSDK.getRealNameInfo(getActivity(), new VivoRealNameInfoCallback() {
                @Override
                public void onGetRealNameInfoSucc(boolean identified, int age) {
                }

                @Override
                public void onGetRealNameInfoFailed() {
                    // Only the failure path acts, by finishing the activity; a successful query,
                    // identified or not, is ignored.
                    getActivity().finish();
                }
            });
            VivoUnionSDK.login(activity);
            adTypes.get("Banner").load("vivo", "Banner", null);
            adTypes.get("NativeIcon").load("vivo", "NativeIcon", null);
            adTypes.get("Inline").load("vivo", "Inline", null);
            adTypes.get("Feed").load("vivo", "Feed", null);
            adTypes.get("FeedBanner").load("vivo", "FeedBanner", null);
            adTypes.get("FeedInterstitial").load("vivo", "FeedInterstitial", null);
            adTypes.get("FeedFloat").load("vivo", "FeedFloat", null);
            adTypes.get("FullScreenVideo").load("vivo", "FullScreenVideo", null);
            adTypes.get("RewardedVideo").load("vivo", "RewardedVideo", null);
            // Splash and FeedSplash are also loaded by splashActivityInit, so they are loaded
            // again here.
            adTypes.get("Splash").load("vivo", "Splash", null);
            adTypes.get("FeedSplash").load("vivo", "FeedSplash", null);
            SdkUtils.logDebug("vivo main activity init success");
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo main activity init excep = %s", e.toString()));
        }
    }

    /**
     * The show methods below all follow this pattern. The controller's boolean result is ignored,
     * and only a thrown exception, such as one from a missing map entry, sends the item to
     * AdsCore.showWithRetry.
     */
    @Override
    public void showBanner(AdItem item, IHeroAdsListener listener) {
        try {
            adTypes.get("Banner").show(item, listener);
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo banner excep = %s", e.toString()));
            AdsCore.showWithRetry(item, listener);
        }
    }


    @Override
    public void showFeed(AdItem item, IHeroAdsListener listener) {
        try {
            adTypes.get("Feed").show(item, listener);
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo Feed excep = %s", e.toString()));
            AdsCore.showWithRetry(item, listener);
        }
    }

    @Override
    public void showFeedBanner(AdItem item, IHeroAdsListener listener) {
        try {
            adTypes.get("FeedBanner").show(item, listener);
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo FeedBanner excep = %s", e.toString()));
            AdsCore.showWithRetry(item, listener);
        }
    }

    @Override
    public void showFeedFloat(AdItem item, IHeroAdsListener listener) {
        try {
            adTypes.get("FeedFloat").show(item, listener);
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo Feed Float excep = %s", e.toString()));
            AdsCore.showWithRetry(item, listener);
        }
    }

    @Override
    public void showFeedInterstitial(AdItem item, IHeroAdsListener listener) {
        try {
            adTypes.get("FeedInterstitial").show(item, listener);
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo FeedInterstitial excep = %s", e.toString()));
            AdsCore.showWithRetry(item, listener);
        }
    }

    @Override
    public void showFeedSplash(AdItem item, IHeroAdsListener listener) {
        try {
            adTypes.get("FeedSplash").show(item, listener);
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo FeedSplash excep = %s", e.toString()));
            AdsCore.showWithRetry(item, listener);
        }
    }

    /**
     * Float requests are served by the NativeIcon controller.
     */
    @Override
    public void showFloat(AdItem item, IHeroAdsListener listener) {
        try {
            adTypes.get("NativeIcon").show(item, listener);
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo Float excep = %s", e.toString()));
            AdsCore.showWithRetry(item, listener);
        }
    }

    @Override
    public void showFullScreen(AdItem item, IHeroAdsListener listener) {
        try {
            adTypes.get("FullScreenVideo").show(item, listener);
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo fullscreen excep = %s", e.toString()));
            AdsCore.showWithRetry(item, listener);
        }
    }

    /**
     * Interstitial requests are served by the Inline controller.
     */
    @Override
    public void showInterstitial(AdItem item, IHeroAdsListener listener) {
        try {
            adTypes.get("Inline").show(item, listener);
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo inline excep = %s", e.toString()));
            AdsCore.showWithRetry(item, listener);
        }
    }

    @Override
    public void showReward(AdItem item, IHeroAdsListener listener) {
        try {
            adTypes.get("RewardedVideo").show(item, listener);
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo reward excep = %s", e.toString()));
            AdsCore.showWithRetry(item, listener);
        }
    }

    @Override
    public void showSplashAd(AdItem item, IHeroAdsListener listener) {
        try {
            adTypes.get("Splash").show(item, listener);
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo Splash excep = %s", e.toString()));
            AdsCore.showWithRetry(item, listener);
        }
    }

    /**
     * Preloads only the two splash types; an exception is logged and the splash activity init
     * carries on.
     */
    @Override
    public void splashActivityInit(final Activity activity) {
        super.splashActivityInit(activity);
        try {
            adTypes.get("Splash").load("vivo", "Splash", null);
            adTypes.get("FeedSplash").load("vivo", "FeedSplash", null);
            SdkUtils.logDebug("vivo splash init success");
        } catch (Exception e) {
            SdkUtils.logDebug(String.format("vivo splash init excep = %s", e.toString()));
        }
    }
}
