/*
 * Abstract view holder for the print detail screen, exposing an ImageView, a PDFView and a print
 * TextView, plus a bindable click listener that the subclass attaches to the print button.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityPrintDetailBinding extends ViewDataBinding {
  public final ImageView ivImg;
  public final PDFView pdfView;
  public final TextView tvPrint;

  /**
   * Changed through setOnClickListener or setVariable with id 7. It is applied to tvPrint on the
   * next binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityPrintDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, PDFView pdfView, TextView tvPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.pdfView = pdfView;
    this.tvPrint = tvPrint;
  }

  /**
   * Implemented by the subclass to store the listener, mark bit 0x1 and request a rebind.
   */
  public abstract void setOnClickListener(View.OnClickListener OnClickListener);
}
