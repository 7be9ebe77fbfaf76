/*
 * Gives typed access to the five views of the activity_first layout: two EditTexts, a CheckBox and
 * two TextViews. The inflate overloads create the layout and pass its root to bind. bind looks up
 * each view by ID, casts the root to LinearLayout and only then builds the instance, so every
 * public field is non-null. A missing view ends in a NullPointerException that names its resource.
 */
package com.sh.chedaibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sh.chedaibao.R;

public final class ActivityFirstBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btAgree;
    public final CheckBox cbAgree;
    public final EditText etCode;
    public final EditText etMobile;
    public final TextView tvSmsSend;

    private ActivityFirstBinding(LinearLayout rootView,
        TextView btAgree,
        CheckBox cbAgree,
        EditText etCode,
        EditText etMobile,
        TextView tvSmsSend) {
        this.rootView = rootView;
        this.btAgree = btAgree;
        this.cbAgree = cbAgree;
        this.etCode = etCode;
        this.etMobile = etMobile;
        this.tvSmsSend = tvSmsSend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root has no parent layout params and is not attached anywhere.
     */
    public static ActivityFirstBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFirstBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so that the returned root is the layout's own view;
        // attaching, when requested, happens by hand below.
        View root = inflater.inflate(R.layout.activity_first, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFirstBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // A break leaves the block with id set to the lookup that failed; the return inside is the
        // only way to skip the throw.
        missingId: {
            id = R.id.bt_agree;
            TextView btAgree = ViewBindings.findChildViewById(rootView, id);
            if (btAgree == null) {
                break missingId;
            }

            id = R.id.cb_agree;
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_mobile;
            EditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.tv_sms_send;
            TextView tvSmsSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsSend == null) {
                break missingId;
            }

            // A root from another layout gets this far only if it has all five IDs, and then it
            // must also be a LinearLayout or the cast throws.
            return new ActivityFirstBinding((LinearLayout) rootView, btAgree, cbAgree, etCode,
                    etMobile, tvSmsSend);
        }
        // Converts the failed ID into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
