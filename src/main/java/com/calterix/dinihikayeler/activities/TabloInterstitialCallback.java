package com.calterix.dinihikayeler.activities;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Interstitial listener for tablo_goster. Every callback is a no-op, so ready, closed, clicked and
 * failed events change nothing in the app.
 */
public class TabloInterstitialCallback implements InterstitialListener
{
    // Invoked when the Interstitial Ad Unit has opened
    @Override
    public void onInterstitialAdOpened()
    {
    }

    // Invoked when the Interstitial is Ready to shown after load function is called
    @Override
    public void onInterstitialAdReady()
    {
    }

    // Invoked when the Interstitial Ad Unit is closed
    @Override
    public void onInterstitialAdClosed()
    {
    }

    // Invoked when the Interstitial is clicked
    @Override
    public void onInterstitialAdClicked()
    {

    }

    // Invoked when the ad fails to show.
    @Override
    public void onInterstitialAdShowFailed(IronSourceError error)
    {
    }

    // Invoked when the method 'showInterstitial' is called and the Interstitial is Ready to shown
    @Override
    public void onInterstitialAdShowSucceeded()
    {
    }

    // Invoked when the Interstitial fails to load
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError)
    {

    }
}
