/*
 * Base binding for a screen with an ImageEditorView, an included title bar binding, a FrameLayout
 * image container, three TextViews and four model ImageViews. It holds five bindable values: two
 * int indices, an int array and two click listeners. Subclasses implement the abstract setters for
 * all five, and only the function index has a getter here.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sollavio.remotecontrol.widget.view.sticker.ImageEditorView;

public abstract class ActivityImagePingJieBinding extends ViewDataBinding {
  public final ImageEditorView imageEditor;
  public final IncludeTitlebarBinding includeTitle;
  public final FrameLayout layoutImg;
  public final TextView tvOne;
  public final TextView tvThree;
  public final TextView tvTwo;
  public final ImageView vModelFour;
  public final ImageView vModelOne;
  public final ImageView vModelThree;
  public final ImageView vModelTwo;

  /**
   * Bindable, so setters can announce changes to observers; it is 0 until set.
   */
  @Bindable
  protected int mFuncationIndex;
  @Bindable
  protected int mModelIndex;
  @Bindable
  protected int[] mModelRes;
  @Bindable
  protected View.OnClickListener mOnClickListener;
  /**
   * Kept apart from mOnClickListener so that two different handlers can be bound.
   */
  @Bindable
  protected View.OnClickListener mOnClickModel;

  protected ActivityImagePingJieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageEditorView imageEditor, IncludeTitlebarBinding includeTitle, FrameLayout layoutImg,
      TextView tvOne, TextView tvThree, TextView tvTwo, ImageView vModelFour, ImageView vModelOne,
      ImageView vModelThree, ImageView vModelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEditor = imageEditor;
    this.includeTitle = includeTitle;
    this.layoutImg = layoutImg;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.vModelFour = vModelFour;
    this.vModelOne = vModelOne;
    this.vModelThree = vModelThree;
    this.vModelTwo = vModelTwo;
  }

  public abstract void setFuncationIndex(int FuncationIndex);

  /**
   * Returns the field as stored, with no rebind needed.
   */
  public int getFuncationIndex() {
    return mFuncationIndex;
  }

  public abstract void setModelIndex(int ModelIndex);

  public abstract void setModelRes(int[] ModelRes);

  public abstract void setOnClickListener(View.OnClickListener OnClickListener);

  public abstract void setOnClickModel(View.OnClickListener OnClickModel);
}
