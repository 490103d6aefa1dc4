package com.sollavio.remotecontrol.common;

import androidx.lifecycle.MutableLiveData;

import com.viterbi.common.base.VTBApplication;

import upnp.core.model.meta.device.Device;

/**
 * Application: ad channel, privacy-page URL and the DLNA renderer picked in the cast popup.
 */
public class App extends VTBApplication {
    public static String channel = "official";
    public static String privacyUrl = "";

    public MutableLiveData<Device<?, ?, ?>> deviceLiveData = new MutableLiveData<>();
}
