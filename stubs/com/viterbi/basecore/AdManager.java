// Stand-in for the maker's ad SDK (com.viterbi.basecore): every ad answers at once and shows nothing.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String channel, OnInitListener listener) {
        listener.onInitialized();
    }

    public void showSplashAd(Activity activity, ViewGroup container, OnAdFinishListener listener) {
        listener.onFinish();
    }

    public boolean isSplashShowing() {
        return false;
    }

    public void showInterstitialAd(Activity activity, OnAdFinishListener listener) {
        listener.onFinish();
    }

    public interface OnInitListener {
        void onInitialized();
    }

    public interface OnAdFinishListener {
        void onFinish();
    }
}
