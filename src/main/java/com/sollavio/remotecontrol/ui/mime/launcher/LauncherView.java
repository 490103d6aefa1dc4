/*
 * Launch-screen view contract; toMain starts ad setup and the handoff to the main screen.
 */
package com.sollavio.remotecontrol.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();
}
