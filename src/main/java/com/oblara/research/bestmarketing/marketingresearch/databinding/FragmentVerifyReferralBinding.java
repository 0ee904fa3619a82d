/*
 * Binds the fragment_verify_referral layout to fields that give direct, typed access to its text
 * input, button-like text view and containers. Callers reach the constructor through inflate or
 * bind. The constructor resolves the tagged root and the five id-mapped views into one array,
 * casts each slot into a field, and then requests a first rebind. Pending state lives in a single
 * long guarded by this. Since nothing is data-bound, a rebind only clears that long.
 */
package com.oblara.research.bestmarketing.marketingresearch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblara.research.bestmarketing.marketingresearch.CustomTextView;
import com.oblara.research.bestmarketing.marketingresearch.R;

public class FragmentVerifyReferralBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five ids fill slots 1 to 5 and the root takes slot 0, which gives the size 6 passed to
        // mapBindings. A new id added here also needs that size raised.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtEnter, 1);
        sViewsWithIds.put(R.id.editReferal, 2);
        sViewsWithIds.put(R.id.btnVerify, 3);
        sViewsWithIds.put(R.id.llBanner, 4);
        sViewsWithIds.put(R.id.llBanner1, 5);
    }

    @NonNull
    public final CustomTextView btnVerify;
    @NonNull
    public final EditText editReferal;
    @NonNull
    public final LinearLayout llBanner;
    @NonNull
    public final LinearLayout llBanner1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView txtEnter;
    /**
     * A nonzero value means a rebind is owed. Only invalidateAll and executeBindings write it, and
     * both hold the monitor of this.
     */
    private long mDirtyFlags = -1L;

    public FragmentVerifyReferralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A zero count of observed fields means setVariable and onFieldChange have nothing to
        // route.
        super(bindingComponent, root, 0);
        // The root is found by its layout marker tag and the other views by the ids listed above.
        // Each slot's runtime class must match its cast: editReferal must be an EditText and
        // btnVerify a CustomTextView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnVerify = (CustomTextView) bindings[3];
        this.editReferal = (EditText) bindings[2];
        this.llBanner = (LinearLayout) bindings[4];
        this.llBanner1 = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removing the marker tag means only the binding set by setRootTag identifies this root
        // afterwards.
        this.mboundView0.setTag(null);
        this.txtEnter = (CustomTextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings. It becomes true again
            // after each invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The value read into dirtyFlags is not needed further, because resetting the field to
            // 0 is the whole effect.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentVerifyReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerifyReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent component) {
        // Attaching is left to DataBindingUtil and happens only when attachToParent is true and
        // viewGroup is non-null.
        return DataBindingUtil.<FragmentVerifyReferralBinding>inflate(inflater, R.layout.fragment_verify_referral, viewGroup, attachToParent, component);
    }

    @NonNull
    public static FragmentVerifyReferralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerifyReferralBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Skips DataBindingUtil.inflate and goes through bind, so the marker tag check below runs
        // on the fresh view.
        return bind(inflater.inflate(R.layout.fragment_verify_referral, null, false), component);
    }

    @NonNull
    public static FragmentVerifyReferralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerifyReferralBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any view not inflated from this layout, or whose tag was already cleared by a
        // constructor, throws a RuntimeException instead of being half mapped.
        if (!"layout/fragment_verify_referral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVerifyReferralBinding(component, view);
    }
}
