/*
 * Base binding for the ruler layout that holds the CicleView, the height input, the camera preview
 * and the distance text, with no bindable variables.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.sollavio.remotecontrol.widget.view.CicleView;

public abstract class ActivityArRulerBinding extends ViewDataBinding {
  @NonNull
  public final CicleView cicleView;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvDistance;

  /**
   * Subclasses pass the four views in this parameter order, which differs from their slot order in
   * the mapped array.
   */
  protected ActivityArRulerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CicleView cicleView, EditText etHeight, PreviewView previewView, TextView tvDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cicleView = cicleView;
    this.etHeight = etHeight;
    this.previewView = previewView;
    this.tvDistance = tvDistance;
  }
}
