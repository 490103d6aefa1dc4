/*
 * Abstract view holder for the receive screen: buttons to create and remove a group, a back
 * ImageView, a log TextView and a bindable click listener whose concrete setter lives in a
 * subclass.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReceiveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateGroup;

  @NonNull
  public final Button btnRemoveGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLog;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreateGroup, Button btnRemoveGroup, ImageView ivBack, TextView tvLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateGroup = btnCreateGroup;
    this.btnRemoveGroup = btnRemoveGroup;
    this.ivBack = ivBack;
    this.tvLog = tvLog;
  }

  /**
   * Left to the subclass, which decides how the stored listener is marked dirty and applied to the
   * views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
}
