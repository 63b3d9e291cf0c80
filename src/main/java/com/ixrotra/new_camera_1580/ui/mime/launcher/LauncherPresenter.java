/*
 * Presenter contract; LauncherActivity calls proceed once privacy consent exists.
 */
package com.ixrotra.new_camera_1580.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {

    void proceed();
}
