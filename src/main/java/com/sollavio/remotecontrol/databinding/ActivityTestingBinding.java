/*
 * Holds the testing layout's three TextViews (button, name and number) for direct access by
 * callers. The generated subclass maps them from the inflated layout and passes them to the
 * constructor.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTestingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  protected ActivityTestingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvButton, TextView tvName, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvButton = tvButton;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }
}
