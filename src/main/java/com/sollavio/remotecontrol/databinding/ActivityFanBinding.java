/*
 * Exposes one FrameLayout container and a bindable click listener; the container itself does not
 * get the listener, because the subclass sets it on a fixed group of other views in the layout.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityFanBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
