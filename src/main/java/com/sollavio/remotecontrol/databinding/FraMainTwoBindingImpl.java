/*
 * Applies one item click listener to eleven image views of the fra_main_two layout. mapBindings
 * fills an 18-slot array: slot 0 is the root, slots 1–11 are the tagged image views, and slots
 * 12–17 are the id-only views listed in sViewsWithIds. setOnItemClickListener sets bit 0x1 of
 * mDirtyFlags and invalidateAll sets bit 0x2; both request a rebind. executeBindings later takes
 * and clears those bits and, if either was set, gives the same listener to all eleven views.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.widget.view.StatusBarView;

public class FraMainTwoBindingImpl extends FraMainTwoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views carry no binding tag and are located by id instead. iv_my is among them, so
        // ivMy is never given a listener by this binding.
        sViewsWithIds.put(R.id.statusBarView3, 12);
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.iv_my, 14);
        sViewsWithIds.put(R.id.textView3, 15);
        sViewsWithIds.put(R.id.container5, 16);
        sViewsWithIds.put(R.id.textView4, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FraMainTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot, 17, plus one; a higher slot added above requires a larger size
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FraMainTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (StatusBarView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Only the eleven tagged views have their tag cleared; the id-only views never carried a
        // binding tag.
        this.llChjd.setTag(null);
        this.llClgj.setTag(null);
        this.llCz.setTag(null);
        this.llFby.setTag(null);
        this.llFdj.setTag(null);
        this.llJz.setTag(null);
        this.llLjq.setTag(null);
        this.llSdt.setTag(null);
        this.llSpy.setTag(null);
        this.llTqyb.setTag(null);
        this.llZnz.setTag(null);
        // Slot 0 always holds the root view itself, cast to the ConstraintLayout this layout uses
        // as its root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets the listener on every tagged view, even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, which is harmless because 0x2 alone passes
                // the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Id 9 matches the one setOnItemClickListener announces; other ids return false and leave
        // the binding untouched.
        if (9 == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property hear of the change before the rebind is queued.
        notifyPropertyChanged(9);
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
        // Reading and zeroing the flags together under the lock keeps a setter that runs
        // mid-update from being lost: it sets a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;

        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so all eleven views receive
        // the current listener, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llChjd.setOnClickListener(onItemClickListener);
            this.llClgj.setOnClickListener(onItemClickListener);
            this.llCz.setOnClickListener(onItemClickListener);
            this.llFby.setOnClickListener(onItemClickListener);
            this.llFdj.setOnClickListener(onItemClickListener);
            this.llJz.setOnClickListener(onItemClickListener);
            this.llLjq.setOnClickListener(onItemClickListener);
            this.llSdt.setOnClickListener(onItemClickListener);
            this.llSpy.setOnClickListener(onItemClickListener);
            this.llTqyb.setOnClickListener(onItemClickListener);
            this.llZnz.setOnClickListener(onItemClickListener);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onItemClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
