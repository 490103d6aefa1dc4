/*
 * Base binding exposing nine views as final fields: two LinearLayouts that take clicks, two
 * ImgPingJieItemView items, two ImageViews, two TextViews and a layoutImg container.
 * mOnClickListener is the only bindable value. The subclass applies it to con01 and con02 and
 * leaves the other views untouched.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sollavio.remotecontrol.widget.view.ImgPingJieItemView;

public abstract class ActivityCardIdBinding extends ViewDataBinding {
  public final LinearLayout con01;
  public final LinearLayout con02;
  public final ImgPingJieItemView itemPingjieOne;
  public final ImgPingJieItemView itemPingjieThree;
  public final ImageView iv01;
  public final ImageView iv02;
  public final LinearLayout layoutImg;
  public final TextView tv01;
  public final TextView tv02;

  /**
   * Shared listener, null until the first setOnClickListener call.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityCardIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout con01, LinearLayout con02, ImgPingJieItemView itemPingjieOne, ImgPingJieItemView itemPingjieThree, ImageView iv01, ImageView iv02, LinearLayout layoutImg, TextView tv01, TextView tv02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.con02 = con02;
    this.itemPingjieOne = itemPingjieOne;
    this.itemPingjieThree = itemPingjieThree;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.layoutImg = layoutImg;
    this.tv01 = tv01;
    this.tv02 = tv02;
  }

  /**
   * The subclass stores the value and then defers view updates to the next rebind.
   */
  public abstract void setOnClickListener(View.OnClickListener OnClickListener);
}
