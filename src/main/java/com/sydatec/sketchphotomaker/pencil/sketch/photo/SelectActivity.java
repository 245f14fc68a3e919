package com.sydatec.sketchphotomaker.pencil.sketch.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The home screen: a back control and a pick control, with an interstitial ad shown before the
 * chooser when one is loaded.
 */
public class SelectActivity extends Activity
{
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        findViewById(R.id.back_button).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.pick_button).setOnClickListener(new PickImageClickListener(this));
        interstitialAd = new InterstitialAd();
        interstitialAd.setAdListener(new AdHandler(this));
        interstitialAd.loadAd();
    }

    boolean isAdLoaded()
    {
        return interstitialAd.isLoaded();
    }

    void showAd()
    {
        interstitialAd.show();
    }

    /**
     * The ad has closed, so the chooser opens as it would have without one.
     */
    void handleAdCallback()
    {
        startActivity(new Intent(this, PickerImageActivity.class));
    }
}
