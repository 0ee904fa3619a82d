/*
 * Binds the registration screen's layout and hands callers nine named views under a RelativeLayout
 * root: six EditText inputs and three CustomTextView controls. The static id table tells
 * mapBindings which slot each view goes in. The constructor then casts every slot to its field
 * type, marks the binding dirty and requests a rebind. Dirty state lives in one long guarded by
 * the instance lock, and executeBindings only clears it.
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

public class ActivityRegistrationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.edUserName, 2);
        sViewsWithIds.put(R.id.edMobile, 3);
        sViewsWithIds.put(R.id.edEmail, 4);
        sViewsWithIds.put(R.id.edRefer, 5);
        sViewsWithIds.put(R.id.edPass, 6);
        sViewsWithIds.put(R.id.edCoPass, 7);
        sViewsWithIds.put(R.id.tvRegistration, 8);
        sViewsWithIds.put(R.id.tvGotoLogin, 9);
    }

    @NonNull
    public final EditText edCoPass;
    @NonNull
    public final EditText edEmail;
    @NonNull
    public final EditText edMobile;
    @NonNull
    public final EditText edPass;
    @NonNull
    public final EditText edRefer;
    @NonNull
    public final EditText edUserName;
    @NonNull
    public final CustomTextView imgBack;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomTextView tvGotoLogin;
    @NonNull
    public final CustomTextView tvRegistration;
    private long mDirtyFlags = -1L;

    public ActivityRegistrationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are ten slots: the root plus the nine ids above. Each cast below throws
        // ClassCastException if the layout's view at that id has another type. For example,
        // R.id.edPass lands in slot 6 and must be an EditText.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.edCoPass = (EditText) bindings[7];
        this.edEmail = (EditText) bindings[4];
        this.edMobile = (EditText) bindings[3];
        this.edPass = (EditText) bindings[6];
        this.edRefer = (EditText) bindings[5];
        this.edUserName = (EditText) bindings[2];
        this.imgBack = (CustomTextView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's plain tag is cleared once mapping has read it.
        this.mboundView0.setTag(null);
        this.tvGotoLogin = (CustomTextView) bindings[9];
        this.tvRegistration = (CustomTextView) bindings[8];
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

    /**
     * Always false: the constructor passes 0 observable fields to the superclass, so no field
     * change is tracked.
     */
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
            // Reading and zeroing under the lock means an invalidateAll racing with this run is
            // either seen now or left set for the next run.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
