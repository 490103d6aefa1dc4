/*
 * Maps a three-slot binding array in which the root is slot 0 and the list and side bar are found
 * by id, then marks the binding dirty once; with no variables, a rebind only clears the dirty
 * flag.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import cni.wukongvtbtyu.jinyityfl.R;
import com.sollavio.remotecontrol.widget.view.azlist.AZWaveSideBarView;

public class ActivityBrandBindingImpl extends ActivityBrandBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids map to array slots: recycler_list goes to slot 1 and bar_list to slot 2, matching the
    // casts in the constructor.
    sViewsWithIds.put(R.id.recycler_list, 1);
    sViewsWithIds.put(R.id.bar_list, 2);
  }

  private long mDirtyFlags = -1L;

  public ActivityBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AZWaveSideBarView) bindings[2]
      , (RecyclerView) bindings[1]);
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

  /**
   * Returns true for any id and discards the value, since no variable is held.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the flag, which makes hasPendingBindings return false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
