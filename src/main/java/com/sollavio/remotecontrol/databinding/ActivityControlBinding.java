/*
 * Exposes a LinearLayout content container and a name TextView as final fields; there are no
 * bindable variables, so any content or text is set by code that holds this binding.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityControlBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  protected ActivityControlBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.tvName = tvName;
  }
}
