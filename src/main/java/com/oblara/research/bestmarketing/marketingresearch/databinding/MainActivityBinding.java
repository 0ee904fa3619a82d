/*
 * Maps the main_activity layout to typed fields for its app bar, toolbar and content container,
 * with a LinearLayout root kept private. The static inflate and bind overloads add a default
 * component when none is given, then converge on bind, which checks the root's marker tag before
 * constructing. Construction fills the fields from mapBindings, stores the binding on the root and
 * calls invalidateAll. The dirty long, locked on this, is all the state the binding tracks.
 */
package com.oblara.research.bestmarketing.marketingresearch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.oblara.research.bestmarketing.marketingresearch.R;

public class MainActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three ids take slots 1 to 3 after the root's slot 0, hence the size 4 used in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Set to all ones, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // sIncludes is null, so no included layout becomes a nested binding. Views inside an
        // include are reached by id only if they are listed in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The layout must use AppBarLayout from the design library and the appcompat Toolbar, or
        // these casts throw ClassCastException.
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.container = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root's plain tag is null, so running bind again directly on this view
        // fails its marker check.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind defers the work, so the fields are usable right after the constructor even
        // though executeBindings has not yet run.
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
            // Clearing under the lock makes hasPendingBindings report false until the next
            // invalidateAll.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent component) {
        // Returns the binding created for the inflated root. With attachToParent true, the root is
        // added to viewGroup during inflation.
        return DataBindingUtil.<MainActivityBinding>inflate(inflater, R.layout.main_activity, viewGroup, attachToParent, component);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.main_activity, null, false), component);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The expected tag names this layout with the suffix _0 for the root. A mismatch reports
        // the actual tag in the exception text.
        if (!"layout/main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinding(component, view);
    }
}
