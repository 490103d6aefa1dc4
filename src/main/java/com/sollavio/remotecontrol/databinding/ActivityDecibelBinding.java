/*
 * Exposes a reset Button and a PlateView as final fields; with no bindable variables, click
 * handling and view updates are left to the code that holds the binding.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sollavio.remotecontrol.widget.view.PlateView;

public abstract class ActivityDecibelBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReset;

  @NonNull
  public final PlateView plateView;

  protected ActivityDecibelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReset, PlateView plateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.plateView = plateView;
  }
}
