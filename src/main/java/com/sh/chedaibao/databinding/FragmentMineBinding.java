/*
 * Gives typed access to the views of R.layout.fragment_mine. bind checks iv_icon, text_mine and
 * text_role in turn and builds the binding only when all three exist. Both inflate overloads route
 * through bind.
 */
package com.sh.chedaibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sh.chedaibao.R;

/**
 * Binds the Mine page: the avatar, the name and mobile, and the role.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot and cast from the inflated view.
     */
    private final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView textMine;
    public final TextView textRole;

    private FragmentMineBinding(LinearLayout rootView,
        ImageView ivIcon,
        TextView textMine,
        TextView textRole) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.textMine = textMine;
        this.textRole = textRole;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the view comes back detached.
        return inflate(inflater, null, false);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is never attached during inflation, so the result is its root. addView does
        // the attaching and fails on a null parent.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMineBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Leaving this block by break skips the return, so the code below runs only when a view is
        // missing.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.text_mine;
            TextView textMine = ViewBindings.findChildViewById(rootView, id);
            if (textMine == null) {
                break missingId;
            }

            id = R.id.text_role;
            TextView textRole = ViewBindings.findChildViewById(rootView, id);
            if (textRole == null) {
                break missingId;
            }

            return new FragmentMineBinding((LinearLayout) rootView, ivIcon, textMine, textRole);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name from getResourceName, for example the text_role
        // entry when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
