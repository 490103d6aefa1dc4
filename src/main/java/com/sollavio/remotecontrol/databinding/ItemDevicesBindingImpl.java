/*
 * Binds one row of the device list. A Device supplies the text of the TextView in slot 1, and a
 * Boolean selection flag picks the checkbox image shown by ivSelector in slot 2. Each setter
 * records its value, sets its own dirty bit and requests a rebind. executeBindings reads and
 * clears the bits under the lock, then updates only the views whose bit, or the full-rebind bit
 * 0x4, is set.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import cni.wukongvtbtyu.jinyityfl.R;

import upnp.core.model.meta.device.Device;

public class ItemDevicesBindingImpl extends ItemDevicesBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only iv_device, slot 3, is found by id. The root, text view and selector are found by
    // binding tags.
    sViewsWithIds.put(R.id.iv_device, 3);
  }

  @NonNull
  private final TextView mboundView1;

  private long mDirtyFlags = -1L;

  public ItemDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[3]
      , (AppCompatImageView) bindings[2]
      );
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.ivSelector.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit, sitting above the device bit 0x1 and the selection bit 0x2.
      mDirtyFlags = 0x4L;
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
    // Id 1 routes to the device and id 4 to the selection flag; any other id returns false.
    if (1 == variableId) {
      setDevice((Device<?, ?, ?>) variable);
    } else if (4 == variableId) {
      setIsSelected((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setDevice(@Nullable Device<?, ?, ?> Device) {
    this.mDevice = Device;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setIsSelected(@Nullable Boolean IsSelected) {
    this.mIsSelected = IsSelected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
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
    if ((dirtyFlags & 0x5L) != 0) {
      // A null device sets null text, so the view is emptied instead of keeping an earlier value.
      this.mboundView1.setText(mDevice != null ? mDevice.getDisplayString() : null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Boolean.TRUE.equals treats null as unselected. Example: flags of 0x2 update only the
      // checkbox and leave the text as it was.
      this.ivSelector.setImageResource(Boolean.TRUE.equals(mIsSelected)
          ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }
  }
}
