package com.sh.chedaibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.sh.chedaibao.R;

/**
 * Binds the empty view shown by the lists. container is the root itself, like ActivityMainBinding's.
 */
public final class LayoutEmptyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout container;

    private LayoutEmptyBinding(LinearLayout rootView,
        LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutEmptyBinding bind(View rootView) {
        // The root is the only view, so nothing can be missing.
        LinearLayout container = (LinearLayout) rootView;

        return new LayoutEmptyBinding((LinearLayout) rootView, container);
    }
}
