/*
 * Base binding exposing con01, imageView2 and textView23 as final fields and holding one bindable
 * click listener; the concrete subclass stores the listener and later sets it on con01 only.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCardBankBinding extends ViewDataBinding {
  public final LinearLayout con01;
  public final ImageView imageView2;
  public final TextView textView23;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityCardBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout con01, ImageView imageView2, TextView textView23) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.imageView2 = imageView2;
    this.textView23 = textView23;
  }

  /**
   * Implementations defer the view update to executeBindings.
   */
  public abstract void setOnClickListener(View.OnClickListener OnClickListener);
}
