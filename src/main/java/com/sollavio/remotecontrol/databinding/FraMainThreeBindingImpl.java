/*
 * Binds one click listener to eight views of a main-screen layout. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a 19-slot array. Slot 0 is the root,
 * slots 1–8 hold views carrying binding tags, and slots 9–18 hold views found by id through
 * sViewsWithIds. The private constructor then hands these to the superclass. setOnClickListener
 * sets bit 0x1 of mDirtyFlags and invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings later takes and clears those bits under the same lock and gives the listener to
 * all eight views.
 */
package com.sollavio.remotecontrol.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cni.wukongvtbtyu.jinyityfl.R;

import com.viterbi.common.widget.view.StatusBarView;

public class FraMainThreeBindingImpl extends FraMainThreeBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding tag to their slot in the bindings array; numbering
     * starts at 9 because slots 0–8 hold the root and the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView3, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.textView3, 11);
        sViewsWithIds.put(R.id.imageView5, 12);
        sViewsWithIds.put(R.id.textView4, 13);
        sViewsWithIds.put(R.id.imageView6, 14);
        sViewsWithIds.put(R.id.textView9, 15);
        sViewsWithIds.put(R.id.imageView7, 16);
        sViewsWithIds.put(R.id.textView10, 17);
        sViewsWithIds.put(R.id.imageView11, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FraMainThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 19 is the highest slot, 18, plus one; adding an id above with a higher
        // slot requires raising this size to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FraMainThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (StatusBarView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings read on each tagged view, so the marker is not left on
        // the view after mapping.
        this.audio.setTag(null);
        this.clPrint.setTag(null);
        this.clTp.setTag(null);
        this.clTransfer.setTag(null);
        this.ivMy.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photo.setTag(null);
        this.screenVideo.setTag(null);
        this.video.setTag(null);
        // setRootTag records this binding on the root view, which lets DataBindingUtil find it
        // again from that view.
        setRootTag(root);
        // Forces the first executeBindings to apply the listener even if setOnClickListener is
        // never called; the views then receive a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment drops any pending 0x1 bit, which is harmless because 0x2 alone passes
        // the 0x3 test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 left by invalidateAll, counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, and it is the id setOnClickListener announces; other ids
        // return false and change nothing, and a non-listener value throws ClassCastException at
        // the cast.
        if (7 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // view updates below sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers the listener bit and the invalidate-all bit. After setOnClickListener alone
        // the flags are 0x1, and 0x1 & 0x3 = 0x1, so all eight views are updated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.audio.setOnClickListener(onClickListener);
            this.clPrint.setOnClickListener(onClickListener);
            this.clTp.setOnClickListener(onClickListener);
            this.clTransfer.setOnClickListener(onClickListener);
            this.ivMy.setOnClickListener(onClickListener);
            this.photo.setOnClickListener(onClickListener);
            this.screenVideo.setOnClickListener(onClickListener);
            this.video.setOnClickListener(onClickListener);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
