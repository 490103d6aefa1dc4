/*
 * Maps a sixteen-slot array: slot 0 is the root, slots 1 to 14 are click targets found by tag, and
 * slot 15 is the container found by id. All fourteen click targets share one click listener.
 * Setting it flags bit 0x1 and invalidateAll flags 0x2; executeBindings applies the listener to
 * every target when either bit is set.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import cni.wukongvtbtyu.jinyityfl.R;

public class ActivityFanBindingImpl extends ActivityFanBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 15);
  }

  /**
   * The length of 14 must equal the number of tagged click views, slots 1 through 14.
   */
  @NonNull
  private final View[] mClickViews = new View[14];
  private long mDirtyFlags = -1L;

  public ActivityFanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private ActivityFanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[15]);
    ((View) bindings[0]).setTag(null);
    // Index shift: mClickViews[0] is bindings[1] and mClickViews[13] is bindings[14]. Each of
    // those slots must be filled, or setTag throws NullPointerException.
    for (int i = 0; i < mClickViews.length; i++) {
      mClickViews[i] = (View) bindings[i + 1];
      mClickViews[i].setTag(null);
    }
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (7 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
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
    if ((dirtyFlags & 0x3L) != 0) {
      // Reads the field directly, so a listener set after the flags were cleared but before this
      // loop is applied now and again on the next pass.
      for (View v : mClickViews) {
        v.setOnClickListener(mOnClickListener);
      }
    }
  }
}
