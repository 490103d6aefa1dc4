/*
 * Lists devices reported through the registry callback, skips any already listed, and marks one as
 * selected. A tap stores that device, redraws every row so the mark moves, then tells the
 * listener, always passing true for isMediaRenderer.
 */
package com.sollavio.remotecontrol.ui.adapter;

import android.content.Context;

import cni.wukongvtbtyu.jinyityfl.R;

import com.dlna.cast.dmc.OnDeviceRegistryListener;
import com.sollavio.remotecontrol.databinding.ItemDevicesBinding;

import upnp.core.model.meta.device.Device;

/**
 * Lists the renderers the cast manager reports; a tap selects one and hands it to the listener.
 */
public class DeviceRecycleAdapter extends BaseRecyclerAdapter<Device<?, ?, ?>, ItemDevicesBinding> implements OnDeviceRegistryListener {

    public interface OnItemSelectedListener {
        void onItemSelected(Device<?, ?, ?> device, boolean isMediaRenderer);
    }

    /**
     * Null until the first tap, so no row is marked at first. convert compares against it by
     * reference.
     */
    private Device<?, ?, ?> selected;

    public DeviceRecycleAdapter(Context context, OnItemSelectedListener listener) {
        super(context, R.layout.item_devices);
        setOnItemClickListener((view, position, device) -> {
            selected = device;
            notifyDataSetChanged();
            listener.onItemSelected(device, true);
        });
    }

    @Override
    public void onDeviceAdded(Device<?, ?, ?> device) {
        // contains uses equals, so a device reported twice is listed once. A new device goes at
        // the end, and only that row is announced as inserted.
        if (!mDatas.contains(device)) {
            mDatas.add(device);
            notifyItemInserted(mDatas.size() - 1);
        }
    }

    @Override
    protected void convert(ItemDevicesBinding binding, int position, Device<?, ?, ?> item) {
        binding.setDevice(item);
        // Reference comparison, so only the exact object that was tapped shows as selected.
        binding.setIsSelected(item == selected);
    }
}
