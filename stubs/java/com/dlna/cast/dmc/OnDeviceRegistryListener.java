// Stand-in for DLNA-Cast's OnDeviceRegistryListener: told of each renderer the search finds.
package com.dlna.cast.dmc;

import upnp.core.model.meta.device.Device;

public interface OnDeviceRegistryListener {
    void onDeviceAdded(Device<?, ?, ?> device);
}
