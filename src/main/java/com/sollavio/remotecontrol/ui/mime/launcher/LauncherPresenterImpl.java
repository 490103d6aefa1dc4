package com.sollavio.remotecontrol.ui.mime.launcher;

/**
 * Nothing to verify before start-up in this build, so checkAppState moves straight on.
 */
public class LauncherPresenterImpl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterImpl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void checkAppState() {
        view.toMain();
    }
}
