/*
 * Binds the views of the activity_bank_info_detail layout to typed fields, so callers reach them
 * without their own ID lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up sixteen IDs under the root, casts the root to RelativeLayout and passes everything to
 * the private constructor. An instance therefore exists only when every field is non-null, and a
 * missing view stops construction with an exception that names the resource.
 */
package com.sh.chedaibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sh.chedaibao.R;

public final class ActivityBankInfoDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout
     * rather than plain View.
     */
    private final RelativeLayout rootView;
    /**
     * Each public final field is set once in the constructor and is never null, because bind
     * builds the object only after every lookup has succeeded.
     */
    public final TextView btOk;
    public final EditText etResultFirstDate;
    public final EditText etResultPeriod;
    public final EditText etResultValue;
    public final ImageView ivUpload;
    public final LinearLayout llResult;
    public final TextView tvIdCard;
    public final TextView tvMobile;
    public final TextView tvPerson;
    public final TextView tvPersonMobile;
    public final TextView tvPersonName;
    public final TextView tvPrice;
    public final TextView tvPriceHope;
    public final TextView tvProduct;
    public final TextView tvStatus;
    public final TextView tvStore;

    /**
     * Private, so bind is the only way to get an instance; it just stores the references it is
     * given, in field order.
     */
    private ActivityBankInfoDetailBinding(RelativeLayout rootView,
        TextView btOk,
        EditText etResultFirstDate,
        EditText etResultPeriod,
        EditText etResultValue,
        ImageView ivUpload,
        LinearLayout llResult,
        TextView tvIdCard,
        TextView tvMobile,
        TextView tvPerson,
        TextView tvPersonMobile,
        TextView tvPersonName,
        TextView tvPrice,
        TextView tvPriceHope,
        TextView tvProduct,
        TextView tvStatus,
        TextView tvStore) {
        this.rootView = rootView;
        this.btOk = btOk;
        this.etResultFirstDate = etResultFirstDate;
        this.etResultPeriod = etResultPeriod;
        this.etResultValue = etResultValue;
        this.ivUpload = ivUpload;
        this.llResult = llResult;
        this.tvIdCard = tvIdCard;
        this.tvMobile = tvMobile;
        this.tvPerson = tvPerson;
        this.tvPersonMobile = tvPersonMobile;
        this.tvPersonName = tvPersonName;
        this.tvPrice = tvPrice;
        this.tvPriceHope = tvPriceHope;
        this.tvProduct = tvProduct;
        this.tvStatus = tvStatus;
        this.tvStore = tvStore;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): with no parent, the root gets no parent layout
     * params and is attached nowhere.
     */
    public static ActivityBankInfoDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBankInfoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, even when attaching, so the inflater returns the layout's
        // own root and not the parent; the parent only supplies layout params, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_bank_info_detail, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBankInfoDetailBinding bind(View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Labelled block: each break jumps to the code after it with id still holding the ID that
        // failed, while a full pass returns from inside and never reaches the throw.
        missingId: {
            id = R.id.bt_ok;
            // findChildViewById returns null instead of throwing when no view has this ID, which
            // is what each null check relies on; its generic type is inferred from the variable,
            // so a view of another class under this ID fails with ClassCastException.
            TextView btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }

            id = R.id.et_result_first_date;
            EditText etResultFirstDate = ViewBindings.findChildViewById(rootView, id);
            if (etResultFirstDate == null) {
                break missingId;
            }

            id = R.id.et_result_period;
            EditText etResultPeriod = ViewBindings.findChildViewById(rootView, id);
            if (etResultPeriod == null) {
                break missingId;
            }

            id = R.id.et_result_value;
            EditText etResultValue = ViewBindings.findChildViewById(rootView, id);
            if (etResultValue == null) {
                break missingId;
            }

            id = R.id.iv_upload;
            ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
            if (ivUpload == null) {
                break missingId;
            }

            id = R.id.ll_result;
            LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
            if (llResult == null) {
                break missingId;
            }

            id = R.id.tv_id_card;
            TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
            if (tvIdCard == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_person;
            TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvPerson == null) {
                break missingId;
            }

            id = R.id.tv_person_mobile;
            TextView tvPersonMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonMobile == null) {
                break missingId;
            }

            id = R.id.tv_person_name;
            TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonName == null) {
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
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_store;
            TextView tvStore = ViewBindings.findChildViewById(rootView, id);
            if (tvStore == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups passed; the cast assumes the root is a
            // RelativeLayout, and any other root type throws ClassCastException here.
            return new ActivityBankInfoDetailBinding((RelativeLayout) rootView, btOk, etResultFirstDate,
                    etResultPeriod, etResultValue, ivUpload, llResult, tvIdCard, tvMobile, tvPerson,
                    tvPersonMobile, tvPersonName, tvPrice, tvPriceHope, tvProduct, tvStatus, tvStore);
        }
        // getResourceName turns the numeric ID into its full name, so a missing tv_store shows up
        // as ...:id/tv_store and not as a number. The local name matches the label, which is
        // allowed because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
