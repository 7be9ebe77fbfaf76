/*
 * Gives typed access to the views of R.layout.fragment_home_merchant. The inflate overloads
 * inflate unattached, add the root to parent when asked and pass it to bind. bind resolves
 * tv_manage, tv_publish and view_pager in that order and stops at the first absent one.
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
 * Binds the dealer home: the banner pager and the publish and manage buttons.
 */
public final class FragmentHomeMerchantBinding implements ViewBinding {
    /**
     * rootView is what getRoot returns; the public fields are children found under it.
     */
    private final LinearLayout rootView;
    public final TextView tvManage;
    public final TextView tvPublish;
    public final ViewPager2 viewPager;

    private FragmentHomeMerchantBinding(LinearLayout rootView,
        TextView tvManage,
        TextView tvPublish,
        ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tvManage = tvManage;
        this.tvPublish = tvPublish;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeMerchantBinding inflate(LayoutInflater inflater) {
        // This overload leaves the layout detached, for a caller that adds it later.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeMerchantBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root. A true attachToParent
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_merchant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeMerchantBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.tv_manage;
            // The search covers the views below rootView. When it finds nothing, id already holds
            // R.id.tv_manage for the message.
            TextView tvManage = ViewBindings.findChildViewById(rootView, id);
            if (tvManage == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentHomeMerchantBinding((LinearLayout) rootView, tvManage, tvPublish, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
