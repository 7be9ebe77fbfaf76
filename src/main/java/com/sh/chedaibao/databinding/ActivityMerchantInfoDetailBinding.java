/*
 * Holds typed references to the views of the activity_merchant_info_detail layout: a
 * RelativeLayout root, one LinearLayout and eleven TextViews. Both inflate overloads end in bind,
 * and bind can also be called directly on a root inflated elsewhere. bind looks up every required
 * child by ID in a fixed order. It then either builds the holder or throws, naming the first ID it
 * could not find. All fields are final, so a holder stays tied to the one view tree it was built
 * from.
 */
package com.sh.chedaibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sh.chedaibao.R;

public final class ActivityMerchantInfoDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and handed out through getRoot as the concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final TextView tvCompleteInfo;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPersonMobile;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceHope;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStore;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityMerchantInfoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llProcess, @NonNull TextView tvCompleteInfo,
      @NonNull TextView tvIdCard, @NonNull TextView tvMobile, @NonNull TextView tvPerson,
      @NonNull TextView tvPersonMobile, @NonNull TextView tvPersonName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceHope, @NonNull TextView tvProduct, @NonNull TextView tvStatus,
      @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.llProcess = llProcess;
    this.tvCompleteInfo = tvCompleteInfo;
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

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams, and nothing is
    // attached, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated view rather than
    // parent. parent is still passed so the root gets LayoutParams suited to it.
    View root = inflater.inflate(R.layout.activity_merchant_info_detail, parent, false);
    // Adding the view by hand keeps root as the value bound below. parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantInfoDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the last ID tried after a break.
    int id;
    // Each step sets id, looks the view up beneath rootView and breaks out on null. The first
    // absent view in this order is the one reported, and later ones are never checked.
    missingId: {
      id = R.id.ll_process;
      // findChildViewById is generic, so the result is cast on assignment. A view with this ID but
      // another type throws ClassCastException instead of breaking out.
      LinearLayout llProcess = ViewBindings.findChildViewById(rootView, id);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.tv_complete_info;
      TextView tvCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteInfo == null) {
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

      // Reached only when all twelve lookups succeeded; the cast requires the root itself to be a
      // RelativeLayout.
      return new ActivityMerchantInfoDetailBinding((RelativeLayout) rootView, llProcess,
          tvCompleteInfo, tvIdCard, tvMobile, tvPerson, tvPersonMobile, tvPersonName, tvPrice,
          tvPriceHope, tvProduct, tvStatus, tvStore);
    }
    // Turns the numeric id into its full resource name, for example one ending in id/tv_store when
    // only the last lookup failed. The variable may share the label's name because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partly filled holder, since every field is declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
