/*
 * Abstract view holder for the print screen: three TextViews that act as print options, a history
 * RecyclerView, an error TextView and one bindable click listener that the subclass applies to the
 * three options.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPrintBinding extends ViewDataBinding {
  public final TextView printCard;
  public final TextView printPhoto;
  public final TextView printWord;
  public final RecyclerView ryHistory;
  public final TextView tvError;

  /**
   * Assigned through setOnClickListener or setVariable with id 7. executeBindings reads it when
   * bit 0x1 or 0x2 is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView printCard, TextView printPhoto, TextView printWord, RecyclerView ryHistory, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printCard = printCard;
    this.printPhoto = printPhoto;
    this.printWord = printWord;
    this.ryHistory = ryHistory;
    this.tvError = tvError;
  }

  /**
   * Implemented by the subclass to store the listener, set dirty bit 0x1 and schedule a rebind.
   */
  public abstract void setOnClickListener(View.OnClickListener OnClickListener);
}
