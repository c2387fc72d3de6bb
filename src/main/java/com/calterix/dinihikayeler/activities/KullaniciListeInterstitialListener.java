/*
 * Interstitial ad listener whose seven callbacks are all empty, so ready, load failure, open,
 * show, click and close events from the IronSource SDK are received and ignored. kullanici_liste
 * registers it with setInterstitialListener just before loading an interstitial, and nothing on
 * that screen reacts to these events.
 */
package com.calterix.dinihikayeler.activities;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class KullaniciListeInterstitialListener implements InterstitialListener {
    @Override
    public final void onInterstitialAdClicked() {
    }

    @Override
    public final void onInterstitialAdClosed() {
    }

    @Override
    public final void onInterstitialAdLoadFailed(IronSourceError it) {
    }

    @Override
    public final void onInterstitialAdOpened() {
    }

    @Override
    public final void onInterstitialAdReady() {
    }

    @Override
    public final void onInterstitialAdShowFailed(IronSourceError it) {
    }

    @Override
    public final void onInterstitialAdShowSucceeded() {
    }
}
