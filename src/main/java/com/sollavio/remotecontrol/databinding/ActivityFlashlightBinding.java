/*
 * Exposes the torch Button as a final field; no bindable variables are declared, so its click
 * handling is set by whichever code holds this binding.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFlashlightBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTorch;

  protected ActivityFlashlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTorch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTorch = btnTorch;
  }
}
