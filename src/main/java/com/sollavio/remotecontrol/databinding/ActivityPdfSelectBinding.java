/*
 * Abstract view holder for the PDF selection screen, exposing its single RecyclerView as a final
 * field set once by the subclass constructor.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPdfSelectBinding extends ViewDataBinding {
  public final RecyclerView ryFlies;

  protected ActivityPdfSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ryFlies) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryFlies = ryFlies;
  }
}
