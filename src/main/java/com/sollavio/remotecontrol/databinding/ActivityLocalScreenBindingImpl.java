/*
 * Binds the local-screen layout. Its four child views are found by id and its one variable, a
 * click listener, is stored through setOnClickListener or through setVariable with id 7. Dirty
 * bits mirror the other bindings: 0x1 for the listener and 0x2 for a full refresh. executeBindings
 * only resets the bits.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cni.wukongvtbtyu.jinyityfl.R;

public class ActivityLocalScreenBindingImpl extends ActivityLocalScreenBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array. The constructor then casts slots 1 to 4 into
    // the base class's field order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_hint, 1);
    sViewsWithIds.put(R.id.rv_local, 2);
    sViewsWithIds.put(R.id.iv_nodata, 3);
    sViewsWithIds.put(R.id.tv_nodata, 4);
  }

  private long mDirtyFlags = -1L;

  public ActivityLocalScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityLocalScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit, kept apart from the listener's bit 0x1.
      mDirtyFlags = 0x2L;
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
    // Only id 7 is accepted. The cast fails if the value is not a View.OnClickListener, and any
    // other id returns false.
    if (7 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    // The field is assigned before the bit is set, so a rebind that follows sees the new listener.
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers that property 7 changed, then schedules the rebind.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the bits under the same lock as the setters makes hasPendingBindings report false
    // once this pass ends.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
