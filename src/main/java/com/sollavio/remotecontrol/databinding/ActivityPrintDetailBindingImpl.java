/*
 * Binds the print detail screen. The PDF view and image are found by id, and the print TextView
 * receives the bindable click listener. Bit 0x1 marks a new listener and 0x2 a full refresh.
 * executeBindings takes both under a lock and sets the listener on tvPrint when either bit is set.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import cni.wukongvtbtyu.jinyityfl.R;

public class ActivityPrintDetailBindingImpl extends ActivityPrintDetailBinding {

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 is absent here because tvPrint has a binding expression and is found through its
    // binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pdf_view, 2);
    sViewsWithIds.put(R.id.iv_img, 3);
  }

  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ActivityPrintDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityPrintDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base order is image, PDF view and text, so slot 3 comes first and slot 1 last.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (com.github.barteksc.pdfviewer.PDFView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The binding tag on tvPrint is cleared once the view has been mapped.
    this.tvPrint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Full refresh. The first pass therefore applies the listener even if none was set.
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
    // Accepts only id 7. A value that is not a View.OnClickListener fails on the cast.
    if (7 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setOnClickListener(View.OnClickListener OnClickListener) {
    // The field is stored before the bit is set, so the pending rebind sees the current listener.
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
    // Example: setOnClickListener gives flags 0x1, and after the first full refresh 0x2. Either
    // overlaps mask 0x3, so tvPrint is rewired.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvPrint.setOnClickListener(onClickListener);
    }
  }
}
