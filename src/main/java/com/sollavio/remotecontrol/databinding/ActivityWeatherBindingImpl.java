/*
 * Puts the views found under the activity_weather root into the parent's fields and tracks pending
 * work in a bit set. Construction maps three slots: the root at 0, the included toolbar at 1 and
 * the WebView at 2. It then registers the toolbar as a contained binding and calls invalidateAll,
 * so the first pass runs executeBindings. Bit 0x1 records a change reported by the included
 * binding and bit 0x2 records a full invalidation. executeBindings clears both bits and forwards
 * the pass to the included binding.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cni.wukongvtbtyu.jinyityfl.R;

public class ActivityWeatherBindingImpl extends ActivityWeatherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 3 to match the slot count. Slot 0, the root, holds one include, view_toolbar, which is
    // stored at index 1 of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"view_toolbar"},
      new int[] {1},
      new int[] {R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The WebView is found by its id and lands at index 2, which the constructor casts to WebView.
    sViewsWithIds.put(R.id.webview, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns three entries, indexed by the slots set in sIncludes and
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the included toolbar binding, which onFieldChange sees as localFieldId 0.
    super(bindingComponent, root, 1
      , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
      , (android.webkit.WebView) bindings[2]
      );
    // Registers include9 as a child, so its changes reach onFieldChange and it is rebound with
    // this binding.
    setContainedBinding(this.include9);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the mapping tag on the root layout; setRootTag then ties this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Must come after every field is set, because it touches include9 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so both re-run on the next pass.
    include9.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending inside the included binding counts as pending here.
    if (include9.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no layout variables, so any id returns true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner.
    include9.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude9((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude9(com.viterbi.common.databinding.ViewToolbarBinding Include9, int fieldId) {
    // field id 0 means the whole included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Any other field id returns false and leaves the flags unchanged.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before the work runs, so a change that arrives during
      // the pass sets its bit again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(include9);
  }
}
