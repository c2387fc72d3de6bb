/*
 * Stand-in for the ironSource ad SDK, which no registry serves. It reaches no network and shows no
 * ad: having no ad network, it reports every banner or interstitial load, and every show, as
 * failed to the listener set at that moment.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    public enum AD_UNIT { BANNER, INTERSTITIAL }

    static final IronSourceError NO_AD_NETWORK = new IronSourceError();

    static InterstitialListener interstitialListener;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner.listener != null) {
            banner.listener.onBannerAdLoadFailed(NO_AD_NETWORK);
        }
    }

    /** Takes the banner off its container and drops its listener; it reports nothing after. */
    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner.listener = null;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdLoadFailed(NO_AD_NETWORK);
        }
    }

    public static void showInterstitial(String placementName) {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdShowFailed(NO_AD_NETWORK);
        }
    }
}
