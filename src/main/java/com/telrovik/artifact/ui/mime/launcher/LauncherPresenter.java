package com.telrovik.artifact.ui.mime.launcher;

/**
 * Launcher presenter: nothing needs setting up after the privacy terms are accepted, so it goes
 * straight on to the main screen.
 */
public class LauncherPresenter implements LauncherContract.Presenter {

    private final LauncherContract.View view;

    public LauncherPresenter(LauncherContract.View view) {
        // The view is held for the presenter's whole life and is never replaced or cleared.
        this.view = view;
    }

    @Override
    public void initWithPermissions() {
        view.toMain();
    }
}
