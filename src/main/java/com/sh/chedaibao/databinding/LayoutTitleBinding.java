/*
 * Gives typed access to R.layout.layout_title. bind finds iv_back, then toolbar_title, below a
 * RelativeLayout root, and throws naming the first one it cannot find. Both inflate overloads end
 * in bind.
 */
package com.sh.chedaibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sh.chedaibao.R;

/**
 * Binds the title row that BaseActivity puts into the action bar: its back button and title text.
 */
public final class LayoutTitleBinding implements ViewBinding {
    /**
     * The RelativeLayout root returned by getRoot. bind's cast throws ClassCastException if the
     * layout root is of another class.
     */
    private final RelativeLayout rootView;
    public final ImageView ivBack;
    public final TextView toolbarTitle;

    private LayoutTitleBinding(RelativeLayout rootView,
        ImageView ivBack,
        TextView toolbarTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutTitleBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, the title row stays detached.
        return inflate(inflater, null, false);
    }

    public static LayoutTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attach is false so the row's root is returned. It is added to parent by hand, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.layout_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTitleBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.iv_back;
            // A null here exits the labeled block with id still R.id.iv_back, so the message names
            // the back view.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new LayoutTitleBinding((RelativeLayout) rootView, ivBack, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
