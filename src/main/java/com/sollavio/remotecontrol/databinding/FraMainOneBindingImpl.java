/*
 * Finds eight views under the fra_main_one root, hands seven of them to the parent's fields and
 * keeps the root ConstraintLayout in a private field. With no includes, variables or observed
 * fields, the only state is the dirty flag. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cni.wukongvtbtyu.jinyityfl.R;

public class FraMainOneBindingImpl extends FraMainOneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings gets null.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 go to the views with ids; the constructor's casts must match these slot
    // numbers.
    sViewsWithIds.put(R.id.statusBarView2, 1);
    sViewsWithIds.put(R.id.textView2, 2);
    sViewsWithIds.put(R.id.iv_my, 3);
    sViewsWithIds.put(R.id.recycler, 4);
    sViewsWithIds.put(R.id.iv_add, 5);
    sViewsWithIds.put(R.id.tv_size, 6);
    sViewsWithIds.put(R.id.iv_warn, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = -1L;

  public FraMainOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root at 0 plus the seven views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FraMainOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. The arguments follow the parent's sorted parameter order; for example,
    // bindings[5] is iv_add and becomes ivAdd.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[7]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (com.viterbi.common.widget.view.StatusBarView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[6]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the mapping tag on the root; setRootTag then ties this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, once every field holds its view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing else is tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so any id returns true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so every field change returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind; clearing the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
