/*
 * View binding for a layout whose root is a VeilLayout: inflate() builds the view tree from the
 * item layout, and bind() wraps an existing view. The root is the only bound view, so both fields
 * reference the same VeilLayout.
 */
package com.skydoves.androidveil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.skydoves.androidveil.R$layout;
import com.skydoves.androidveil.VeilLayout;

import java.util.Objects;

public final class ItemVeiledLayoutBinding implements ViewBinding {
    private final VeilLayout rootView;
    public final VeilLayout itemVeilLayoutMain;

    private ItemVeiledLayoutBinding(VeilLayout veilLayout, VeilLayout veilLayout2) {
        this.rootView = veilLayout;
        this.itemVeilLayoutMain = veilLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public VeilLayout getRoot() {
        return this.rootView;
    }

    public static ItemVeiledLayoutBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // The cast throws ClassCastException if the view is not a VeilLayout.
        VeilLayout veilLayout = (VeilLayout) view;
        return new ItemVeiledLayoutBinding(veilLayout, veilLayout);
    }

    public static ItemVeiledLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the parent supply layout params, while
        // attaching is left to the z flag below.
        View inflate = layoutInflater.inflate(R$layout.item_veiled_layout, viewGroup, false);
        // When z is true, viewGroup must be non-null, because the view is added to it here.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
