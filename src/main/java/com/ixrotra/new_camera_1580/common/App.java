package com.ixrotra.new_camera_1580.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The app's Application. The terms and privacy pages ship in the assets, so no server is needed.
 */
public class App extends VTBApplication {
    public static final String CHANNEL_NAME = "official";
    public static final String TERMS_URL = "file:///android_asset/terms.html";
    public static final String PRIVACY_URL = "file:///android_asset/privacy.html";
}
