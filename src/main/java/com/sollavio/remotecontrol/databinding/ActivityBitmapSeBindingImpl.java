/*
 * Binds a layout whose root and three child views are all located by tag, then sets one shared
 * click listener on con01, con02 and ivCamera. Setting the listener raises a dirty bit and
 * schedules a rebind. executeBindings later reads and clears the bits under the lock, and applies
 * the listener only if the listener bit or the invalidate-all bit is set.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBitmapSeBindingImpl extends ActivityBitmapSeBinding {

  /**
   * Left empty because no view here is looked up by id, so mapBindings fills every slot by tag.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  private final android.widget.LinearLayout mboundView0;
  /**
   * Bit 0x1 marks a new listener and bit 0x2 a full invalidate; it is read and written inside
   * synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public ActivityBitmapSeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityBitmapSeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.ImageView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags that were used to locate these views during mapping.
    this.mboundView0.setTag(null);
    this.con01.setTag(null);
    this.con02.setTag(null);
    this.ivCamera.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable) {
    if (7 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setOnClickListener(View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener onClickListener = mOnClickListener;
    // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the listener is
    // applied even while it is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.con01.setOnClickListener(onClickListener);
      this.con02.setOnClickListener(onClickListener);
      this.ivCamera.setOnClickListener(onClickListener);
    }
  }
}
