/*
 * Maps a ten-slot binding array in which the root, con01 and con02 are found by tag and seven more
 * views by id, then keeps one click listener in step with con01 and con02. Setting the listener
 * flags bit 0x1 and requests a rebind, while invalidateAll flags bit 0x2. executeBindings takes
 * and clears both bits under the lock and reapplies the listener when either one is set.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cni.wukongvtbtyu.jinyityfl.R;

public class ActivityCardIdBindingImpl extends ActivityCardIdBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the casts in the constructor: slots 3 to 9 come from these ids,
    // and slots 1 and 2 from tags.
    sViewsWithIds.put(R.id.layout_img, 3);
    sViewsWithIds.put(R.id.item_pingjie_one, 4);
    sViewsWithIds.put(R.id.iv_01, 5);
    sViewsWithIds.put(R.id.tv_01, 6);
    sViewsWithIds.put(R.id.item_pingjie_three, 7);
    sViewsWithIds.put(R.id.iv_02, 8);
    sViewsWithIds.put(R.id.tv_02, 9);
  }

  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ActivityCardIdBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 is the array size: slot 0 for the root plus slots 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityCardIdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields means no observable objects are tracked, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      , (com.sollavio.remotecontrol.widget.view.ImgPingJieItemView) bindings[4]
      , (com.sollavio.remotecontrol.widget.view.ImgPingJieItemView) bindings[7]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[9]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.con01.setTag(null);
    this.con02.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the listener state, even a null one, is applied once the views
    // exist.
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
    // Example: setOnClickListener alone leaves the flags at 0x1, and 0x1 & 0x3 = 1, so both views
    // get the new listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.con01.setOnClickListener(onClickListener);
      this.con02.setOnClickListener(onClickListener);
    }
  }
}
