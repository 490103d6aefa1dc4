// Stand-in for DLNA-Cast's control point (DLNACastManager): its search finds the stand-in renderer on this machine, casts go to it.
package com.dlna.cast.dmc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dlna.cast.core.ICast;
import com.dlna.cast.dmc.control.ICastInterface;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import upnp.core.model.meta.device.Device;

public class DLNACastManager {
    private static final DLNACastManager INSTANCE = new DLNACastManager();
    private final LocalRenderer renderer = new LocalRenderer();
    private final List<Device<?, ?, ?>> devices = new ArrayList<>();
    private final Set<OnDeviceRegistryListener> listeners = new LinkedHashSet<>();
    private ICastInterface.CastEventListener castEventListener;
    private LocalRenderer castDevice;

    public static DLNACastManager getInstance() {
        return INSTANCE;
    }

    public void bindCastService(Context context) {
    }

    public void unbindCastService(Context context) {
    }

    /**
     * deviceType and maxSeconds are ignored here: the only device ever announced is the one local
     * renderer, posted to the main looper, whereas the library's search sends a UPnP search over
     * the network.
     */
    public void search(String deviceType, int maxSeconds) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!devices.contains(renderer)) {
                devices.add(renderer);
                for (OnDeviceRegistryListener listener : new ArrayList<>(listeners)) {
                    listener.onDeviceAdded(renderer);
                }
            }
        });
    }

    public void registerDeviceListener(OnDeviceRegistryListener listener) {
        listeners.add(listener);
        for (Device<?, ?, ?> device : devices) {
            listener.onDeviceAdded(device);
        }
    }

    public void unregisterListener(OnDeviceRegistryListener listener) {
        listeners.remove(listener);
    }

    public void addMediaServer(Device<?, ?, ?> device) {
    }

    public void removeMediaServer(Device<?, ?, ?> device) {
    }

    public void registerActionCallbacks(ICastInterface.CastEventListener listener) {
        castEventListener = listener;
    }

    public void cast(Device<?, ?, ?> device, ICast object) {
        if (device instanceof LocalRenderer) {
            castDevice = (LocalRenderer) device;
            castDevice.setAVTransportURI(object, castEventListener);
        } else if (castEventListener != null) {
            castEventListener.onFailed("unknown renderer");
        }
    }

    public void play() {
        if (castDevice != null) {
            castDevice.play();
        }
    }
}
