/*
 * Abstract view holder for the proofread screen, exposing the CameraX PreviewView that is used to
 * show the camera feed.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProofreadBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView previewView;

  protected ActivityProofreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewView = previewView;
  }
}
