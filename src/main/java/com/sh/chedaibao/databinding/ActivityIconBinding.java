/*
 * Binds the two TextViews of the activity_icon layout to fields, so callers get them without
 * repeated ID lookups. Both inflate overloads go through bind. bind looks up the two IDs, casts
 * the root to LinearLayout and builds the binding only after both are found; otherwise it throws
 * with the name of the missing resource.
 */
package com.sh.chedaibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sh.chedaibao.R;

public final class ActivityIconBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvChangeNormal;
    public final TextView tvChangeVip;

    private ActivityIconBinding(LinearLayout rootView,
        TextView tvChangeNormal,
        TextView tvChangeVip) {
        this.rootView = rootView;
        this.tvChangeNormal = tvChangeNormal;
        this.tvChangeVip = tvChangeVip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent layout params and is attached nowhere.
     */
    public static ActivityIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIconBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_icon, parent, false);
        // Attaching is done here rather than by the inflater, so the binding wraps the layout
        // root; parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIconBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            // This ID is checked first, so when both views are missing the message names
            // tv_change_normal.
            id = R.id.tv_change_normal;
            TextView tvChangeNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeNormal == null) {
                break missingId;
            }

            id = R.id.tv_change_vip;
            TextView tvChangeVip = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeVip == null) {
                break missingId;
            }

            return new ActivityIconBinding((LinearLayout) rootView, tvChangeNormal, tvChangeVip);
        }
        // id holds the failed ID, which getResourceName turns into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
