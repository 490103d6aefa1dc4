/*
 * Declares the transfer-selection layout's picture and video LinearLayouts plus one bindable click
 * listener. The generated subclass fills the views from the inflated layout. It implements
 * setOnClickListener to store the listener in mOnClickListener and schedule a rebind that attaches
 * it to both layouts.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTransferSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llVideo;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityTransferSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPicture, LinearLayout llVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPicture = llPicture;
    this.llVideo = llVideo;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
}
