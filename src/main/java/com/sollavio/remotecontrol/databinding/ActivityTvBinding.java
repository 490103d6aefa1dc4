/*
 * Declares the TV remote layout's home, tvPagr and tvSet TextViews, along with one bindable click
 * listener. The generated subclass maps the views and implements setOnClickListener. That method
 * stores the listener in mOnClickListener and triggers a rebind that spreads it across the
 * layout's clickable views.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTvBinding extends ViewDataBinding {
  @NonNull
  public final TextView home;

  @NonNull
  public final TextView tvPagr;

  @NonNull
  public final TextView tvSet;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityTvBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView home, TextView tvPagr, TextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.home = home;
    this.tvPagr = tvPagr;
    this.tvSet = tvSet;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
