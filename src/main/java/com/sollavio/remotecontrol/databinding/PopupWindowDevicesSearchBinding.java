/*
 * Abstract binding for the device-search popup that holds its search button, fault image and
 * device list as final fields. The static inflate method builds it with the default binding
 * component.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cni.wukongvtbtyu.jinyityfl.R;

public abstract class PopupWindowDevicesSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btSearch;

  @NonNull
  public final ImageView ivFault;

  @NonNull
  public final RecyclerView rvDevices;

  /**
   * The subclass pulls these three views out of the inflated hierarchy and passes them here, so
   * the fields are set once and never null afterwards.
   */
  protected PopupWindowDevicesSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSearch, ImageView ivFault, RecyclerView rvDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSearch = btSearch;
    this.ivFault = ivFault;
    this.rvDevices = rvDevices;
  }

  @NonNull
  public static PopupWindowDevicesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the returned
    // root goes, for example as a popup's content.
    return ViewDataBinding.<PopupWindowDevicesSearchBinding>inflateInternal(inflater, R.layout.popup_window_devices_search, null, false, DataBindingUtil.getDefaultComponent());
  }
}
