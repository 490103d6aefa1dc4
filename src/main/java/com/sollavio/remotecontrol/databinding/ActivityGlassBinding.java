/*
 * Exposes a CameraX PreviewView and a zoom SeekBar as final fields; the binding declares no
 * variables, so the preview's surface and the bar's listeners are set up by code that holds it.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGlassBinding extends ViewDataBinding {
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final SeekBar sbZoom;

  protected ActivityGlassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView previewView, SeekBar sbZoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewView = previewView;
    this.sbZoom = sbZoom;
  }
}
