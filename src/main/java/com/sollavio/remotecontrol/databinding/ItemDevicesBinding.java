/*
 * Declares the item_devices layout's two image views and its two bindable values, a Device and a
 * selection flag. It also offers static factories that inflate or bind that layout. Subclasses
 * implement the setters, and the getters return what was last stored. The non-deprecated factories
 * supply DataBindingUtil's default component and defer to overloads that call inflateInternal or
 * bind with R.layout.item_devices.
 */
package com.sollavio.remotecontrol.databinding;

import upnp.core.model.meta.device.Device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cni.wukongvtbtyu.jinyityfl.R;

public abstract class ItemDevicesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivSelector;

  /**
   * The wildcard type arguments let a Device with any type parameters be stored.
   */
  @Bindable
  protected Device<?, ?, ?> mDevice;

  /**
   * A boxed Boolean, so it can be null as well as true or false; code that reads it must handle
   * null before unboxing.
   */
  @Bindable
  protected Boolean mIsSelected;

  protected ItemDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDevice, AppCompatImageView ivSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.ivSelector = ivSelector;
  }

  /**
   * Subclasses store the device and schedule the views' update.
   */
  public abstract void setDevice(@Nullable Device<?, ?, ?> Device);

  @Nullable
  public Device<?, ?, ?> getDevice() {
    return mDevice;
  }

  public abstract void setIsSelected(@Nullable Boolean IsSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to the given parent; with false the parent only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDevicesBinding>inflateInternal(inflater, R.layout.item_devices, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDevicesBinding>inflateInternal(inflater, R.layout.item_devices, null, false, component);
  }

  @Deprecated
  public static ItemDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_devices layout for the cast to this type to
    // hold.
    return (ItemDevicesBinding)bind(component, view, R.layout.item_devices);
  }
}
