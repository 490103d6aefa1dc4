/*
 * Shows a title, an optional right-hand title and a shared click listener on the title bar views.
 * mapBindings fills a 5-slot array: slot 0 is the root, slots 1–3 are the tagged back icon and two
 * title texts, and slot 4 is the status bar found by id. Each setter stores its value, sets its
 * own bit in mDirtyFlags (0x1 title, 0x2 right title, 0x4 listener) and requests a rebind;
 * invalidateAll sets 0x8. executeBindings then takes the bits and updates only the views whose
 * inputs changed.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.widget.view.StatusBarView;

public class IncludeTitlebarBindingImpl extends IncludeTitlebarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the status bar is found by id, so it takes slot 4, after the three tagged views.
        sViewsWithIds.put(R.id.statusBar, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IncludeTitlebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeTitlebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (StatusBarView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the binding markers on the three tagged views and the root once mapping is done;
        // the status bar never carried one.
        this.ivLeftBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleRight.setTag(null);
        setRootTag(root);
        // Makes the first pass set both texts, the right title's visibility and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit that every mask in executeBindings includes, so
                // assignment here covers any bits it drops.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 11 and 7 match the ids each setter passes to notifyPropertyChanged; other ids
        // return false, and a value of the wrong type throws ClassCastException at its cast.
        if (10 == variableId) {
            setTitleStr((String) variable);
        }
        else if (11 == variableId) {
            setTitleStrRight((String) variable);
        }
        else if (7 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleStr(@Nullable String TitleStr) {
        this.mTitleStr = TitleStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTitleStrRight(@Nullable String TitleStrRight) {
        this.mTitleStrRight = TitleStrRight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a setter that runs during the
        // updates below from being lost; it sets a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleStr = mTitleStr;
        java.lang.String titleStrRight = mTitleStrRight;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        int titleStrRightJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean titleStrRightJavaLangObjectNull = false;

        // 0xa is the right-title bit 0x2 plus the catch-all 0x8, so the visibility is worked out
        // only when one of them is set.
        if ((dirtyFlags & 0xaL) != 0) {
                // read TitleStrRight != null
                titleStrRightJavaLangObjectNull = titleStrRight != null;
                if((dirtyFlags & 0xaL) != 0) {
                    if(titleStrRightJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // read TitleStrRight != null ? View.VISIBLE : View.GONE
            titleStrRightJavaLangObjectNullViewVISIBLEViewGONE = ((titleStrRightJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is the listener bit 0x4 plus 0x8; the back icon and the right title always receive
        // the same listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivLeftBack.setOnClickListener(onClickListener);
            this.tvTitleRight.setOnClickListener(onClickListener);
        }
        // 0x9 is the title bit 0x1 plus 0x8, so a change to the right title alone leaves tvTitle
        // untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleStr);
        }
        // With an empty right title the flags are 0x2, 0x2 & 0xa is non-zero, and tvTitleRight
        // becomes VISIBLE with no text, since only null hides it; with null it becomes GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleRight, titleStrRight);
            this.tvTitleRight.setVisibility(titleStrRightJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TitleStr
        flag 1 (0x2L): TitleStrRight
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): TitleStrRight != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): TitleStrRight != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
