/*
 * Exposes the dial ImageView and heading TextView as final fields; no bindable variables are
 * declared, so nothing in the binding writes to them, and code that holds the binding updates them
 * directly.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCompassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDial;

  @NonNull
  public final TextView tvHeading;

  protected ActivityCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDial, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDial = ivDial;
    this.tvHeading = tvHeading;
  }
}
