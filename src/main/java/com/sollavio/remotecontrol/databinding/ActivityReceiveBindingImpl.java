/*
 * Binds the receive screen layout. mapBindings collects the root LinearLayout and four child views
 * into a five-slot array, and the constructor hands the two buttons, the image view and the text
 * view to the superclass. The only bound value is a click listener, which is placed on ivBack.
 * Setting the listener or calling invalidateAll marks a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits under the object's lock, and applies the
 * listener when either bit is set.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cni.wukongvtbtyu.jinyityfl.R;

public class ActivityReceiveBindingImpl extends ActivityReceiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 are found by view id. Slots 0 and 1, the root and ivBack, are not listed here,
    // so mapBindings finds them by their binding tags.
    sViewsWithIds.put(R.id.btn_create_group, 2);
    sViewsWithIds.put(R.id.btn_remove_group, 3);
    sViewsWithIds.put(R.id.tv_log, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with every bit set, so the binding counts as pending until invalidateAll first assigns
   * it.
   */
  private long mDirtyFlags = -1L;

  public ActivityReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[2]
      , (android.widget.Button) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[4]
      );
    this.ivBack.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means rebind everything. It is kept apart from the listener bit 0x1, and the 0x3
        // mask in executeBindings covers both.
        mDirtyFlags = 0x2L;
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
    // Only variable id 7 is accepted. Any other id returns false, so the caller knows this layout
    // has no such variable.
    if (7 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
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
    // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so ivBack gets the
    // current listener, which is null if none was set yet.
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivBack.setOnClickListener(onClickListener);
    }
  }
}
