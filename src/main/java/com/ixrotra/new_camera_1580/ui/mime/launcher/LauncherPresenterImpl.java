package com.ixrotra.new_camera_1580.ui.mime.launcher;

/**
 * Moves startup on: once consent is given the view goes to the main screen.
 */
public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void proceed() {
        view.toMain();
    }
}
