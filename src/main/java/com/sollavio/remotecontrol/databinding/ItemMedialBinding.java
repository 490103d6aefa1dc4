/*
 * Declares the two bindable values of a media item row, a FileEntity and a selection flag. The
 * generated subclass implements the abstract setters to store each value and schedule a rebind of
 * the row's views.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sollavio.remotecontrol.entitys.FileEntity;

public abstract class ItemMedialBinding extends ViewDataBinding {
  @Bindable
  protected FileEntity mFileEntity;

  @Bindable
  protected Boolean mIsSelected;

  protected ItemMedialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFileEntity(@Nullable FileEntity FileEntity);

  public abstract void setIsSelected(@Nullable Boolean IsSelected);
}
