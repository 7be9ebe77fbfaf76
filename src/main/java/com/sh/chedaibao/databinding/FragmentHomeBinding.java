/*
 * Wraps R.layout.fragment_home, whose root FrameLayout is both getRoot and frameLayout. inflate
 * never attaches while inflating, adds the root to parent only on request, then passes it to bind.
 */
package com.sh.chedaibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.sh.chedaibao.R;

/**
 * Binds the home layout, whose root frameLayout holds the dealer or bank home.
 */
public final class FragmentHomeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout frameLayout;

    private FragmentHomeBinding(FrameLayout rootView,
        FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout root rather than parent, and bind needs
        // the root.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // The root is the only view, so nothing can be missing.
        FrameLayout frameLayout = (FrameLayout) rootView;

        // The same view is passed twice, so frameLayout and getRoot() return one object. A root of
        // any other class fails the earlier cast with ClassCastException.
        return new FragmentHomeBinding((FrameLayout) rootView, frameLayout);
    }
}
