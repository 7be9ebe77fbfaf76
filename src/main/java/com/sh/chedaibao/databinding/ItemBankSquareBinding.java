/*
 * Gives typed access to the twelve views of R.layout.item_bank_square. inflate, with or without a
 * parent, inflates the row detached, adds it to parent only when asked and hands it to bind. bind
 * resolves every id in alphabetical order and throws for the first one that is absent.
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
 * Binds one order row of the bank lists. The square shows btGrab; the received list shows groupTwo, which holds btDetail and btContact.
 */
public final class ItemBankSquareBinding implements ViewBinding {
    /**
     * The row's root, returned by getRoot. Every field below is a descendant of it.
     */
    private final LinearLayout rootView;
    public final TextView btContact;
    public final TextView btDetail;
    public final TextView btGrab;
    /**
     * groupTwo is found as a view of its own, separate from the two buttons inside it.
     */
    public final LinearLayout groupTwo;
    public final ImageView ivIcon;
    public final TextView tvMobile;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvPriceHope;
    public final TextView tvProduct;
    public final TextView tvStore;
    public final TextView tvStoreAddress;

    private ItemBankSquareBinding(LinearLayout rootView,
        TextView btContact,
        TextView btDetail,
        TextView btGrab,
        LinearLayout groupTwo,
        ImageView ivIcon,
        TextView tvMobile,
        TextView tvName,
        TextView tvPrice,
        TextView tvPriceHope,
        TextView tvProduct,
        TextView tvStore,
        TextView tvStoreAddress) {
        this.rootView = rootView;
        this.btContact = btContact;
        this.btDetail = btDetail;
        this.btGrab = btGrab;
        this.groupTwo = groupTwo;
        this.ivIcon = ivIcon;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvPriceHope = tvPriceHope;
        this.tvProduct = tvProduct;
        this.tvStore = tvStore;
        this.tvStoreAddress = tvStoreAddress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBankSquareBinding inflate(LayoutInflater inflater) {
        // Inflates the row detached, for callers that attach it themselves.
        return inflate(inflater, null, false);
    }

    public static ItemBankSquareBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated unattached so the returned view is its root, not parent.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_bank_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBankSquareBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // All twelve ids are required. A null from any lookup breaks out with id naming that view,
        // and the views already found are dropped.
        missingId: {
            id = R.id.bt_contact;
            TextView btContact = ViewBindings.findChildViewById(rootView, id);
            if (btContact == null) {
                break missingId;
            }

            id = R.id.bt_detail;
            TextView btDetail = ViewBindings.findChildViewById(rootView, id);
            if (btDetail == null) {
                break missingId;
            }

            id = R.id.bt_grab;
            TextView btGrab = ViewBindings.findChildViewById(rootView, id);
            if (btGrab == null) {
                break missingId;
            }

            id = R.id.group_two;
            // groupTwo is a LinearLayout, so a view of another class under group_two throws
            // ClassCastException on this assignment.
            LinearLayout groupTwo = ViewBindings.findChildViewById(rootView, id);
            if (groupTwo == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            // iv_icon is looked up only below this row's root, so the same id in another row or
            // layout does not interfere.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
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
            // tv_product and the price fields are plain TextViews; bind checks only that they
            // exist, not their text.
            TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvProduct == null) {
                break missingId;
            }

            id = R.id.tv_store;
            TextView tvStore = ViewBindings.findChildViewById(rootView, id);
            if (tvStore == null) {
                break missingId;
            }

            id = R.id.tv_store_address;
            // tv_store_address is the last id, so getting past it means the row is complete.
            TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreAddress == null) {
                break missingId;
            }

            // The cast needs the row root to be a LinearLayout, and the arguments follow the
            // constructor's order.
            return new ItemBankSquareBinding((LinearLayout) rootView, btContact, btDetail, btGrab, groupTwo, ivIcon, tvMobile, tvName, tvPrice, tvPriceHope, tvProduct, tvStore, tvStoreAddress);
        }
        // The id left from the failed step is turned into its resource name, for example the
        // tv_price_hope entry when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
