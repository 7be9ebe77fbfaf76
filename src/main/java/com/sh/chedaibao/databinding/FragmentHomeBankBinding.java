/*
 * Gives typed access to the views of R.layout.fragment_home_bank. Both inflate overloads end in
 * bind, which finds the two tabs and the pager by id and fails on the first missing id. The
 * constructor is private, so bind is the only way to get a binding.
 */
package com.sh.chedaibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sh.chedaibao.R;

/**
 * Binds the bank home: the square and received tabs over their ViewPager2.
 */
public final class FragmentHomeBankBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvReceived;
    public final TextView tvSquare;
    public final ViewPager2 viewPager;

    private FragmentHomeBankBinding(LinearLayout rootView,
        TextView tvReceived,
        TextView tvSquare,
        ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tvReceived = tvReceived;
        this.tvSquare = tvSquare;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBankBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout is inflated free-standing and never attached.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBankBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the layout's own root, which is then added to parent by
        // hand. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_home_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBankBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.tv_received;
            // The lookup searches below rootView. A null here jumps to the throw with id still
            // naming tv_received.
            TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
            if (tvReceived == null) {
                break missingId;
            }

            id = R.id.tv_square;
            TextView tvSquare = ViewBindings.findChildViewById(rootView, id);
            if (tvSquare == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
            // otherwise.
            return new FragmentHomeBankBinding((LinearLayout) rootView, tvReceived, tvSquare, viewPager);
        }
        // getResourceName turns the id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
