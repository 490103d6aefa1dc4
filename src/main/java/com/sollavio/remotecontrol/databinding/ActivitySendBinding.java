/*
 * Gives callers typed access to the send screen's search button, device list and two text views.
 * The generated subclass maps these from the inflated layout and passes them to the constructor.
 * No bindable variables are declared here, so views are updated directly through these fields.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySendBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ListView lvDevices;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvStatus;

  protected ActivitySendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSearch, ListView lvDevices, TextView tvFile, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.lvDevices = lvDevices;
    this.tvFile = tvFile;
    this.tvStatus = tvStatus;
  }
}
