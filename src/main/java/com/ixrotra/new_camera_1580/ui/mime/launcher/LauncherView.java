/*
 * View contract; LauncherActivity implements toMain by starting ads, then MainActivity.
 */
package com.ixrotra.new_camera_1580.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();
}
