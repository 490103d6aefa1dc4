/*
 * Binding with zero tracked fields, so every hook does nothing and the layout's views are never
 * updated through data binding.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutImgPingjieMoban1BindingImpl extends LayoutImgPingjieMoban1Binding {

  public LayoutImgPingjieMoban1BindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Clears any tag on the root before setRootTag stores this binding on it.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and value but keeps neither.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
