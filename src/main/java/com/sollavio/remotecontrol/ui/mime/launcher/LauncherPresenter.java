/*
 * Launch-screen presenter contract; LauncherActivity calls checkAppState once the agreement is in
 * place.
 */
package com.sollavio.remotecontrol.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {

    void checkAppState();
}
