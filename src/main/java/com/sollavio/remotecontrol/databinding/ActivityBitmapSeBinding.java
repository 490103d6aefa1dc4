/*
 * Base binding that exposes three views as final fields and declares a bindable click listener;
 * the concrete subclass decides which views receive that listener.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBitmapSeBinding extends ViewDataBinding {
  public final LinearLayout con01;
  public final LinearLayout con02;
  public final ImageView ivCamera;

  /**
   * Listener last passed to setOnClickListener, null until then; it is marked bindable so
   * property-change observers can be told when it changes.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityBitmapSeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout con01, LinearLayout con02, ImageView ivCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.con02 = con02;
    this.ivCamera = ivCamera;
  }

  /**
   * ActivityBitmapSeBindingImpl stores the value, marks it dirty and requests a rebind instead of
   * touching the views at once.
   */
  public abstract void setOnClickListener(View.OnClickListener OnClickListener);
}
