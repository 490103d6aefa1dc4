/*
 * Holds typed references to the screen-recording layout's views: a frame layout, two switches and
 * a timer text view. The generated subclass passes them up after mapping the inflated layout. No
 * bindable variables are declared, so callers use these fields to reach the views directly.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sollavio.remotecontrol.widget.view.TimerTextView;

public abstract class ActivityRecordSrceenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout start;

  @NonNull
  public final Switch swAudio;

  @NonNull
  public final Switch swScrenn;

  @NonNull
  public final TimerTextView tvTime;

  protected ActivityRecordSrceenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout start, Switch swAudio, Switch swScrenn, TimerTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.start = start;
    this.swAudio = swAudio;
    this.swScrenn = swScrenn;
    this.tvTime = tvTime;
  }
}
