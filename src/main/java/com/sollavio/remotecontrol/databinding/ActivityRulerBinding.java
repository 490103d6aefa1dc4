/*
 * Exposes the ruler layout's single RulerView as a field that callers can reach directly. The
 * generated subclass finds that view and passes it up through the constructor.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sollavio.remotecontrol.widget.view.RulerView;

public abstract class ActivityRulerBinding extends ViewDataBinding {
  @NonNull
  public final RulerView rulerView;

  protected ActivityRulerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RulerView rulerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rulerView = rulerView;
  }
}
