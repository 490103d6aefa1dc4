/*
 * Gives typed access to seven views of the R.layout.fra_main_one layout through final fields:
 * three ImageViews, a RecyclerView, a StatusBarView and two TextViews. No layout variables are
 * declared. The static inflate and bind overloads pass the default component from DataBindingUtil
 * to ViewDataBinding.inflateInternal or bind with the fra_main_one id, and the library builds the
 * concrete binding from that id.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.widget.view.StatusBarView;

public abstract class FraMainOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivWarn;

  /**
   * This binding sets nothing on the RecyclerView; any adapter or layout manager must be assigned
   * by the code that uses it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvSize;

  /**
   * Parameters follow the field names in sorted order, from ivAdd to tvSize, not the layout order.
   * The subclass passes each view from its own slot in the same sequence.
   */
  protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivMy, ImageView ivWarn, RecyclerView recycler,
      StatusBarView statusBarView2, TextView textView2, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivMy = ivMy;
    this.ivWarn = ivWarn;
    this.recycler = recycler;
    this.statusBarView2 = statusBarView2;
    this.textView2 = textView2;
    this.tvSize = tvSize;
  }

  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives layout params without adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FraMainOneBinding bind(@NonNull View view) {
    // The view must have been inflated from fra_main_one for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fra_main_one id tells inflateInternal which layout to inflate and which binding to
    // build.
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, null, false, component);
  }

  @Deprecated
  public static FraMainOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view before the cast.
    return (FraMainOneBinding)bind(component, view, R.layout.fra_main_one);
  }
}
