/*
 * Binds one media item row whose four slots come only from binding tags: an ImageView thumbnail in
 * slot 1, an ImageView selection marker in slot 2 and a TextView name in slot 3. Setting the
 * FileEntity or the selection flag marks its dirty bit and requests a rebind. Depending on which
 * bits are set, executeBindings reloads the thumbnail and name, toggles the marker, or both.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.sollavio.remotecontrol.entitys.FileEntity;

public class ItemMedialBindingImpl extends ItemMedialBinding {

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final ImageView mboundView2;

  @NonNull
  private final TextView mboundView3;

  private long mDirtyFlags = -1L;

  public ItemMedialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ItemMedialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit; the file bit is 0x1 and the selection bit is 0x2.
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
    if (2 == variableId) {
      setFileEntity((FileEntity) variable);
    } else if (4 == variableId) {
      setIsSelected((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setFileEntity(@Nullable FileEntity FileEntity) {
    this.mFileEntity = FileEntity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
    FileEntity fileEntity = mFileEntity;
    // With a null entity, the thumbnail and name keep whatever they showed before.
    if ((dirtyFlags & 0x5L) != 0 && fileEntity != null) {
      if (fileEntity.isAudio()) {
        // Clearing first cancels any pending Glide load on this view, so a late-arriving image
        // cannot replace the play icon.
        Glide.with(mboundView1).clear(mboundView1);
        mboundView1.setImageResource(android.R.drawable.ic_media_play);
      } else {
        // Non-audio entries are loaded by Glide from the entity's file and center-cropped to fill
        // the view.
        Glide.with(mboundView1).load(fileEntity.getFile()).centerCrop().into(mboundView1);
      }
      this.mboundView3.setText(fileEntity.getName());
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Null counts as unselected, so the marker is hidden with GONE. Example: flags of 0x2 change
      // only this marker.
      this.mboundView2.setVisibility(Boolean.TRUE.equals(mIsSelected) ? View.VISIBLE : View.GONE);
    }
  }
}
