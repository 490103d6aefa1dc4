/*
 * Maps the ruler layout into five slots, with the root FrameLayout at 0 and the four id-bearing
 * views at 1 to 4, and hands them to the base class. With no variables or observed fields, a
 * rebind only clears the dirty flag.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cni.wukongvtbtyu.jinyityfl.R;

public class ActivityArRulerBindingImpl extends ActivityArRulerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the layout, so preview_view is 1 and et_height is 4; the constructor
    // casts by these slots.
    sViewsWithIds.put(R.id.preview_view, 1);
    sViewsWithIds.put(R.id.cicle_view, 2);
    sViewsWithIds.put(R.id.tv_distance, 3);
    sViewsWithIds.put(R.id.et_height, 4);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ActivityArRulerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityArRulerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.sollavio.remotecontrol.widget.view.CicleView) bindings[2]
      , (android.widget.EditText) bindings[4]
      , (androidx.camera.view.PreviewView) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and ignores the value, since this binding holds no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag, because there is nothing to bind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
