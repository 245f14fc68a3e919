// Stand-in for the ad library's interstitial ad; there is no ad network here (see README):
// a load makes it ready at once, and show closes it at once and tells the listener.
package com.google.android.gms.ads;

public class InterstitialAd
{
    private AdListener listener;
    private boolean loaded;

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd()
    {
        loaded = true;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        loaded = false;
        listener.onAdClosed();
    }
}
