/*
 * Declares the views and the single bindable item-click listener of the fra_main_two layout, along
 * with static factories that inflate or bind that layout. Subclasses receive the views through the
 * constructor and must implement setOnItemClickListener; the getter only reads
 * mOnItemClickListener back. The shorter factories fill in DataBindingUtil's default component and
 * delegate to deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind
 * with R.layout.fra_main_two and return the result as this type.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.widget.view.StatusBarView;

public abstract class FraMainTwoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView llChjd;

  @NonNull
  public final ImageView llClgj;

  @NonNull
  public final ImageView llCz;

  @NonNull
  public final ImageView llFby;

  @NonNull
  public final ImageView llFdj;

  @NonNull
  public final ImageView llJz;

  @NonNull
  public final ImageView llLjq;

  @NonNull
  public final ImageView llSdt;

  @NonNull
  public final ImageView llSpy;

  @NonNull
  public final ImageView llTqyb;

  @NonNull
  public final ImageView llZnz;

  @NonNull
  public final StatusBarView statusBarView3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed straight
   * to ViewDataBinding, and every view argument is stored once in a final field.
   */
  protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, ImageView ivMy, ImageView llChjd, ImageView llClgj, ImageView llCz,
      ImageView llFby, ImageView llFdj, ImageView llJz, ImageView llLjq, ImageView llSdt,
      ImageView llSpy, ImageView llTqyb, ImageView llZnz, StatusBarView statusBarView3,
      TextView textView2, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.ivMy = ivMy;
    this.llChjd = llChjd;
    this.llClgj = llClgj;
    this.llCz = llCz;
    this.llFby = llFby;
    this.llFdj = llFdj;
    this.llJz = llJz;
    this.llLjq = llLjq;
    this.llSdt = llSdt;
    this.llSpy = llSpy;
    this.llTqyb = llTqyb;
    this.llZnz = llZnz;
    this.statusBarView3 = statusBarView3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * The implementation stores the listener, marks it dirty and requests a rebind, so views change
   * only on the next executeBindings.
   */
  public abstract void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever DataBindingComponent was last set as default on DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated fra_main_two layout for the cast to this type to
   * hold.
   */
  public static FraMainTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding through DataBindingUtil; with
    // attachToRoot true the root is added to the given parent.
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, null, false, component);
  }

  @Deprecated
  public static FraMainTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view under the fra_main_two layout id.
    return (FraMainTwoBinding)bind(component, view, R.layout.fra_main_two);
  }
}
