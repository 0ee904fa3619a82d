/*
 * Gives typed fields for a login layout whose root is a RelativeLayout holding two EditText
 * fields, edMobile and edPassword, and two CustomTextView views, imgEnter and tvGotoRegistration.
 * The constructor maps the views once, marks the binding dirty and asks for a rebind. The layout
 * declares no variables or expressions, so a rebind only resets the dirty flags. ViewDataBinding
 * drives the overrides in turn: invalidateAll sets the flag, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.oblara.research.bestmarketing.marketingresearch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.oblara.research.bestmarketing.marketingresearch.CustomTextView;
import com.oblara.research.bestmarketing.marketingresearch.R;

public class ActivityLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the mapBindings array: edMobile 1, edPassword 2,
        // imgEnter 3, tvGotoRegistration 4, with slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edMobile, 1);
        sViewsWithIds.put(R.id.edPassword, 2);
        sViewsWithIds.put(R.id.imgEnter, 3);
        sViewsWithIds.put(R.id.tvGotoRegistration, 4);
    }

    @NonNull
    public final EditText edMobile;
    @NonNull
    public final EditText edPassword;
    @NonNull
    public final CustomTextView imgEnter;
    /**
     * The root is kept private because it has no id, and it is reached only through slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView tvGotoRegistration;
    /**
     * Starts at -1, every bit set, so a rebind is pending from creation; invalidateAll narrows it
     * to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the slot count, the root plus the four views with ids; mapBindings walks the tree
        // once and fills the slots.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.edMobile = (EditText) bindings[1];
        this.edPassword = (EditText) bindings[2];
        // imgEnter is cast to CustomTextView, so the layout must declare that type for this id or
        // the cast throws ClassCastException.
        this.imgEnter = (CustomTextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag below ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.tvGotoRegistration = (CustomTextView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Set under the object lock, because an invalidate can come from any thread while
        // executeBindings reads the flag.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id though no variable exists, so a setVariable call reports success
        // and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never starts a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared together under the lock, so an invalidate during a rebind is kept for
        // the next pass; there is nothing else to apply.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
