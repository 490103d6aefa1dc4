/*
 * Maps the screen-recording layout into a five-slot array, with the root at 0 and the four
 * id-listed views at 1 to 4. It passes them to the superclass in the order that class declares its
 * fields. The layout has no bound variables, so the dirty flag only tracks whether a rebind was
 * requested, and executeBindings just clears it.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cni.wukongvtbtyu.jinyityfl.R;

public class ActivityRecordSrceenBindingImpl extends ActivityRecordSrceenBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sw_audio, 1);
    sViewsWithIds.put(R.id.sw_screnn, 2);
    sViewsWithIds.put(R.id.start, 3);
    sViewsWithIds.put(R.id.tv_time, 4);
  }

  private long mDirtyFlags = -1L;

  public ActivityRecordSrceenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityRecordSrceenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes start, swAudio, swScrenn and tvTime in that order, which is why slot 3
    // comes first.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.Switch) bindings[1]
      , (android.widget.Switch) bindings[2]
      , (com.sollavio.remotecontrol.widget.view.TimerTextView) bindings[4]
      );
    ((View) bindings[0]).setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id because this layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to push to the views. Clearing the flag makes hasPendingBindings report
    // false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
