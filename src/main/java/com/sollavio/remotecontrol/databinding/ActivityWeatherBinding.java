/*
 * Gives typed access to the views of the R.layout.activity_weather layout: the included toolbar
 * binding and the WebView, both held in final fields. The static factories either inflate that
 * layout or attach to a view already built from it. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with the layout id, and the library builds the concrete
 * binding for that id.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ViewToolbarBinding include9;

  @NonNull
  public final WebView webview;

  /**
   * Each field is set once here. _localFieldCount tells the ViewDataBinding base how many
   * observable slots to track.
   */
  protected ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include9, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include9 = include9;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater uses root for the layout params even when attachToRoot is false, and adds the
    // view to root only when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root view gets no parent layout params until something
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWeatherBinding bind(@NonNull View view) {
    // The view must come from activity_weather, because the layout id passed below is what the
    // library matches.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, null, false, component);
  }

  @Deprecated
  public static ActivityWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_weather.
    return (ActivityWeatherBinding)bind(component, view, R.layout.activity_weather);
  }
}
