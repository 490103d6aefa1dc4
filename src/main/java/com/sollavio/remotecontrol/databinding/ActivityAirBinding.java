/*
 * Base binding for the air layout that exposes the container frame and the tvTmp text view. It
 * holds the bindable click listener that the implementation subclass applies to its click views.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAirBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvTmp;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityAirBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, TextView tvTmp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvTmp = tvTmp;
  }

  /**
   * Implementations store the listener and schedule a rebind that applies it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
