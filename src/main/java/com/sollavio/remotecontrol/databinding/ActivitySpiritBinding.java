/*
 * Exposes the spirit-level layout's SpiritView and its angle TextView as fields. The generated
 * subclass locates both in the inflated layout and passes them up. No bindable variables are
 * declared.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sollavio.remotecontrol.widget.view.SpiritView;

public abstract class ActivitySpiritBinding extends ViewDataBinding {
  @NonNull
  public final SpiritView spiritView;

  @NonNull
  public final TextView tvAngle;

  protected ActivitySpiritBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpiritView spiritView, TextView tvAngle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spiritView = spiritView;
    this.tvAngle = tvAngle;
  }
}
