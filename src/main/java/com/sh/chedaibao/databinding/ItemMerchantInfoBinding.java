/*
 * Gives typed access to the ten views of R.layout.item_merchant_info. Both inflate overloads
 * inflate the row unattached, add it to parent when asked and pass it to bind. bind looks up each
 * id in alphabetical order, throws for the first missing one and otherwise fills the private
 * constructor.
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
import com.sh.chedaibao.view.RotateTextView;

import com.sh.chedaibao.R;

/**
 * Binds one order row of the dealer's list, with its status turned by RotateTextView.
 */
public final class ItemMerchantInfoBinding implements ViewBinding {
    /**
     * The LinearLayout row root that getRoot returns.
     */
    private final LinearLayout rootView;
    public final TextView btCancel;
    public final TextView btDetail;
    public final ImageView ivIcon;
    public final TextView tvAddress;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvPriceHope;
    public final TextView tvProduct;
    /**
     * tvStatus is typed as RotateTextView, so callers get that class's own methods without a cast.
     */
    public final RotateTextView tvStatus;
    public final TextView tvTime;

    private ItemMerchantInfoBinding(LinearLayout rootView,
        TextView btCancel,
        TextView btDetail,
        ImageView ivIcon,
        TextView tvAddress,
        TextView tvName,
        TextView tvPrice,
        TextView tvPriceHope,
        TextView tvProduct,
        RotateTextView tvStatus,
        TextView tvTime) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btDetail = btDetail;
        this.ivIcon = ivIcon;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvPriceHope = tvPriceHope;
        this.tvProduct = tvProduct;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMerchantInfoBinding inflate(LayoutInflater inflater) {
        // Inflates the row with no parent and leaves it detached.
        return inflate(inflater, null, false);
    }

    public static ItemMerchantInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false during inflation so the layout root comes back. addView then attaches
        // it and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_merchant_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMerchantInfoBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // The lookups run in a labeled block. Any null breaks out to the throw with id holding
        // that step's id, and the views found before it are discarded.
        missingId: {
            id = R.id.bt_cancel;
            // Lookups search below the row root, so the root's own id is never matched.
            TextView btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_detail;
            TextView btDetail = ViewBindings.findChildViewById(rootView, id);
            if (btDetail == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_hope;
            TextView tvPriceHope = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceHope == null) {
                break missingId;
            }

            id = R.id.tv_product;
            TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvProduct == null) {
                break missingId;
            }

            id = R.id.tv_status;
            // The lookup's type is inferred from this variable, so a plain TextView under
            // tv_status throws ClassCastException here rather than returning null.
            RotateTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            // tv_time is checked last, so a layout missing only it still fails after nine
            // successful lookups.
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, and the arguments must keep the constructor's
            // order.
            return new ItemMerchantInfoBinding((LinearLayout) rootView, btCancel, btDetail, ivIcon, tvAddress, tvName, tvPrice, tvPriceHope, tvProduct, tvStatus, tvTime);
        }
        // getResourceName gives the package:type/name text of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
