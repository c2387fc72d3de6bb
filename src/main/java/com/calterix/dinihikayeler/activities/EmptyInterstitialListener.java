/*
 * Interstitial listener whose seven callbacks all do nothing, so an interstitial can be loaded and
 * shown without reacting to readiness, load or show failures, clicks, opening or closing.
 */
package com.calterix.dinihikayeler.activities;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class EmptyInterstitialListener implements InterstitialListener {
    @Override
    public void onInterstitialAdReady() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }
}
