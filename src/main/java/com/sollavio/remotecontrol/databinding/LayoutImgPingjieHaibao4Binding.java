/*
 * Abstract data-binding base for a layout that exposes no bound views or variables.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutImgPingjieHaibao4Binding extends ViewDataBinding {
  /**
   * Hands the component, root and local field count straight to ViewDataBinding.
   */
  protected LayoutImgPingjieHaibao4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
