/*
 * Gives typed access to eighteen views of the R.layout.fra_main_three layout: eight TextViews,
 * five ImageViews, four ConstraintLayouts and a StatusBarView. Unlike the other bindings here, it
 * also declares one layout variable, a @Bindable View.OnClickListener. The setter is abstract and
 * left to a concrete subclass, while getOnClickListener returns the stored field. The static
 * inflate and bind overloads pass the default component to ViewDataBinding.inflateInternal or bind
 * with the fra_main_three id.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.widget.view.StatusBarView;

public abstract class FraMainThreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView audio;

  @NonNull
  public final ConstraintLayout clPrint;

  @NonNull
  public final ConstraintLayout clTp;

  @NonNull
  public final ConstraintLayout clTransfer;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final TextView photo;

  @NonNull
  public final ConstraintLayout screenVideo;

  @NonNull
  public final StatusBarView statusBarView3;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView video;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameters follow the field names in character order, not numeric order: imageView11 comes
   * before imageView5, and textView10 before textView2, because the names are compared one
   * character at a time. Callers must match this sequence exactly.
   */
  protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audio, ConstraintLayout clPrint, ConstraintLayout clTp,
      ConstraintLayout clTransfer, ImageView imageView11, ImageView imageView5, ImageView imageView6,
      ImageView imageView7, ImageView ivMy, TextView photo, ConstraintLayout screenVideo,
      StatusBarView statusBarView3, TextView textView10, TextView textView2, TextView textView3,
      TextView textView4, TextView textView9, TextView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audio = audio;
    this.clPrint = clPrint;
    this.clTp = clTp;
    this.clTransfer = clTransfer;
    this.imageView11 = imageView11;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.ivMy = ivMy;
    this.photo = photo;
    this.screenVideo = screenVideo;
    this.statusBarView3 = statusBarView3;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView9 = textView9;
    this.video = video;
  }

  /**
   * Abstract, so storing the listener and scheduling the bindings that use it happen in a
   * subclass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last stored listener, which may be null.
    return mOnClickListener;
  }

  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout params without adding the view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FraMainThreeBinding bind(@NonNull View view) {
    // Works only on a view inflated from fra_main_three.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fra_main_three and returns the binding that the library built for
    // that id.
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, null, false, component);
  }

  @Deprecated
  public static FraMainThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is fra_main_three.
    return (FraMainThreeBinding)bind(component, view, R.layout.fra_main_three);
  }
}
