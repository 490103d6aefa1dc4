/*
 * Declares the title bar layout's back icon, status bar and two title texts. It also declares
 * three bindable values: a title, an optional right-hand title and a click listener. Subclasses
 * must implement the three setters, and the getters return the stored fields. The static inflate
 * and bind methods use DataBindingUtil's default component and defer to deprecated overloads that
 * load R.layout.include_titlebar.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.widget.view.StatusBarView;

public abstract class IncludeTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLeftBack;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleRight;

  /**
   * Text for tvTitle; null is passed to the view as is.
   */
  @Bindable
  protected String mTitleStr;

  /**
   * Text for tvTitleRight; in the implementation a null value also hides that view, while any
   * non-null string, even an empty one, shows it.
   */
  @Bindable
  protected String mTitleStrRight;

  /**
   * One listener shared by the back icon and the right-hand title in the implementation.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The four views come from the subclass, which picks them out of the mapped view tree; each is
   * stored once in a final field.
   */
  protected IncludeTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLeftBack, StatusBarView statusBar, AppCompatTextView tvTitle,
      AppCompatTextView tvTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftBack = ivLeftBack;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  public abstract void setTitleStr(@Nullable String TitleStr);

  @Nullable
  public String getTitleStr() {
    return mTitleStr;
  }

  public abstract void setTitleStrRight(@Nullable String TitleStrRight);

  @Nullable
  public String getTitleStrRight() {
    return mTitleStrRight;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static IncludeTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated include_titlebar layout.
   */
  public static IncludeTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTitlebarBinding>inflateInternal(inflater, R.layout.include_titlebar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeTitlebarBinding>inflateInternal(inflater, R.layout.include_titlebar, null, false, component);
  }

  @Deprecated
  public static IncludeTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view under the include_titlebar layout id.
    return (IncludeTitlebarBinding)bind(component, view, R.layout.include_titlebar);
  }
}
