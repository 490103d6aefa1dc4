/*
 * Exposes an AZWaveSideBarView and a RecyclerView as final fields that the constructor sets once;
 * no bindable variables are declared, so subclasses only map views and have nothing to apply on
 * rebind.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.sollavio.remotecontrol.widget.view.azlist.AZWaveSideBarView;

public abstract class ActivityBrandBinding extends ViewDataBinding {
  @NonNull
  public final AZWaveSideBarView barList;

  @NonNull
  public final RecyclerView recyclerList;

  protected ActivityBrandBinding(Object _bindingComponent, View _root, int _localFieldCount, AZWaveSideBarView barList, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barList = barList;
    this.recyclerList = recyclerList;
  }
}
