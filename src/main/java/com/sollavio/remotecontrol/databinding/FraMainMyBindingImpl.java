/*
 * Finds fourteen views under the fra_main_my root, hands thirteen of them to the parent's fields
 * and keeps the root ConstraintLayout in a private field. It has no includes, no variables and no
 * observed fields, so its only state is a dirty flag. invalidateAll sets the flag and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cni.wukongvtbtyu.jinyityfl.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings gets null here.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to one slot in the bindings array, with slot 0 kept for the root. The
    // constructor casts each slot to its view type, so changing a slot here requires changing the
    // matching cast.
    sViewsWithIds.put(R.id.statusBarView, 1);
    sViewsWithIds.put(R.id.constraintLayout, 2);
    sViewsWithIds.put(R.id.textView, 3);
    sViewsWithIds.put(R.id.linearLayout4, 4);
    sViewsWithIds.put(R.id.ll_mine_clear, 5);
    sViewsWithIds.put(R.id.tv_cache, 6);
    sViewsWithIds.put(R.id.ll_mine_yinsi, 7);
    sViewsWithIds.put(R.id.ll_mine_tiaokuan, 8);
    sViewsWithIds.put(R.id.ll_mine_message, 9);
    sViewsWithIds.put(R.id.ll_mine_about_us, 10);
    // Slot 11 holds ll_mine_tiao_kuan and slot 8 holds ll_mine_tiaokuan, two distinct views.
    sViewsWithIds.put(R.id.ll_mine_tiao_kuan, 11);
    sViewsWithIds.put(R.id.ll_gxh, 12);
    sViewsWithIds.put(R.id.st_gxh, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = -1L;

  public FraMainMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root at 0 plus the thirteen views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing is observed. Each argument is cast from its slot; for example,
    // bindings[12] is ll_gxh, cast to ConstraintLayout and passed as llGxh.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.Switch) bindings[13]
      , (com.viterbi.common.widget.view.StatusBarView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[6]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the mapping tag on the root layout; setRootTag then ties this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the fields are set, so the first pass starts from a fully built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there is nothing else to track.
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
    // There are no variables, so any id returns true without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because no fields are observed, so this always returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind; clearing the flag makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
