/*
 * Binds the image-stitching screen: a title bar from an included layout, three function tabs and
 * four model thumbnails whose click handlers, highlight state and images come from five bindable
 * values. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, then updates only the views whose
 * bits are set. Bit 0x20 stands for a full refresh, which also writes the fixed title strings.
 * After the outer views are updated, the nested title binding is executed.
 */
package com.sollavio.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cni.wukongvtbtyu.jinyityfl.R;

public class ActivityImagePingJieBindingImpl extends ActivityImagePingJieBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven binding slots in total; the root (slot 0) hosts include_titlebar, whose binding lands
    // in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0,
      new String[] {"include_titlebar"},
      new int[] {1},
      new int[] {R.layout.include_titlebar});
    // Slots 9 and 10 have no binding expressions, so mapBindings finds them by view id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_img, 9);
    sViewsWithIds.put(R.id.image_editor, 10);
  }

  private final android.widget.LinearLayout mboundView0;
  /**
   * Tabs in slot order 2, 3, 4, so a tab's array index is what mFuncationIndex is compared
   * against.
   */
  private final TextView[] tabs;
  /**
   * Models in slot order 5, 6, 7, 8, matching the indexes used by mModelIndex and mModelRes.
   */
  private final ImageView[] models;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
   * full-refresh bit 0x20.
   */
  private long mDirtyFlags = -1L;

  public ActivityImagePingJieBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array built here is indexed by slot number and feeds the private constructor's casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityImagePingJieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.sollavio.remotecontrol.widget.view.sticker.ImageEditorView) bindings[10]
      , (IncludeTitlebarBinding) bindings[1]
      , (android.widget.FrameLayout) bindings[9]
      , (TextView) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      , (ImageView) bindings[8]
      , (ImageView) bindings[5]
      , (ImageView) bindings[7]
      , (ImageView) bindings[6]
      );
    // Registers the nested title binding with this one, so lifecycle and rebind scheduling reach
    // it.
    setContainedBinding(this.includeTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tabs = new TextView[] {tvOne, tvTwo, tvThree};
    this.models = new ImageView[] {vModelOne, vModelTwo, vModelThree, vModelFour};
    // Clearing the tags the layout used to mark bound views leaves the tags free for other use.
    for (View v : tabs) {
      v.setTag(null);
    }
    for (View v : models) {
      v.setTag(null);
    }
    setRootTag(root);
    // The first pass therefore writes the title strings and every listener, colour and image.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    // The nested binding is invalidated as well, so a full refresh also redraws the title bar.
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work when either this binding or the nested title binding still has dirty
    // bits.
    return includeTitle.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 3, 5, 6, 7 and 8 map to the five setters, and any other id returns false. A null for
    // either index fails when the Integer is unboxed, and a value of the wrong type fails on the
    // cast.
    if (3 == variableId) {
      setFuncationIndex((Integer) variable);
    } else if (5 == variableId) {
      setModelIndex((Integer) variable);
    } else if (6 == variableId) {
      setModelRes((int[]) variable);
    } else if (7 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    } else if (8 == variableId) {
      setOnClickModel((View.OnClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Shared by the setters. The bit is ORed in under the lock, so several changes before one rebind
   * add up. Each setter stores its field first, so the later rebind reads the new value.
   */
  private void markDirty(long flag, int br) {
    synchronized(this) {
      mDirtyFlags |= flag;
    }
    notifyPropertyChanged(br);
    super.requestRebind();
  }

  @Override
  public void setFuncationIndex(int FuncationIndex) {
    this.mFuncationIndex = FuncationIndex;
    markDirty(0x1L, 3);
  }

  @Override
  public void setModelIndex(int ModelIndex) {
    this.mModelIndex = ModelIndex;
    markDirty(0x2L, 5);
  }

  @Override
  public void setModelRes(int[] ModelRes) {
    this.mModelRes = ModelRes;
    markDirty(0x4L, 6);
  }

  @Override
  public void setOnClickListener(View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    markDirty(0x8L, 7);
  }

  @Override
  public void setOnClickModel(View.OnClickListener OnClickModel) {
    this.mOnClickModel = OnClickModel;
    markDirty(0x10L, 8);
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset in one locked step, so a setter that runs during this pass
    // marks a fresh bit and schedules another rebind.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x20L) != 0) {
      includeTitle.setTitleStr("图片拼接");
      includeTitle.setTitleStrRight("保存");
    }
    // 0x28 means the general listener changed (0x8) or a full refresh (0x20). The title bar and
    // all three tabs share that listener.
    if ((dirtyFlags & 0x28L) != 0) {
      includeTitle.setOnClickListener(mOnClickListener);
      for (View v : tabs) {
        v.setOnClickListener(mOnClickListener);
      }
    }
    // 0x30 means the model listener changed or a full refresh. The listener goes to all four
    // thumbnails.
    if ((dirtyFlags & 0x30L) != 0) {
      for (View v : models) {
        v.setOnClickListener(mOnClickModel);
      }
    }
    if ((dirtyFlags & 0x21L) != 0) {
      for (int i = 0; i < tabs.length; i++) {
        // Example: mFuncationIndex 1 gives the second tab the highlight colour and the other two
        // the grey one. An index outside 0 to 2 leaves all three grey.
        tabs[i].setTextColor(mFuncationIndex == i ? 0xFF1E88E5 : 0xFF666666);
      }
    }
    if ((dirtyFlags & 0x22L) != 0) {
      for (int i = 0; i < models.length; i++) {
        // The selected thumbnail gets the highlight background and the others go fully
        // transparent. An index such as -1 clears all four.
        models[i].setBackgroundColor(mModelIndex == i ? 0xFF1E88E5 : 0x00000000);
      }
    }
    // A null array skips the step, and the thumbnails keep whatever images they already show.
    if ((dirtyFlags & 0x24L) != 0 && mModelRes != null) {
      // Stops at the shorter array. For example, three resource ids set models 0 to 2 and leave
      // the fourth unchanged.
      for (int i = 0; i < models.length && i < mModelRes.length; i++) {
        models[i].setImageResource(mModelRes[i]);
      }
    }
    // Runs last, so the nested binding applies the strings and listener that were just pushed to
    // it.
    executeBindingsOn(includeTitle);
  }
}
