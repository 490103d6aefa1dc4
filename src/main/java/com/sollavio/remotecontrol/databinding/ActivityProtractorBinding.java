/*
 * Abstract view holder for the protractor screen, exposing an ImageView and a CameraX PreviewView
 * as final fields set once by the subclass constructor.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProtractorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPz;

  @NonNull
  public final PreviewView previewView;

  protected ActivityProtractorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPz, PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPz = ivPz;
    this.previewView = previewView;
  }
}
