/*
 * Collects the views of the activity_merchant_info_publish layout into one holder with final
 * fields. The views are a ConstraintLayout root, three nested ConstraintLayouts, five EditTexts,
 * one FrameLayout and fourteen TextViews. Both inflate overloads end in bind, which can also be
 * called on a root inflated elsewhere. bind walks twenty-three IDs in a fixed order and stops at
 * the first one not found, throwing with its resource name. A returned instance therefore always
 * has every field set.
 */
package com.sh.chedaibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sh.chedaibao.R;

public final class ActivityMerchantInfoPublishBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view with ID bt_sms must be a TextView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView btSms;

  @NonNull
  public final ConstraintLayout cslName;

  @NonNull
  public final ConstraintLayout cslPerson;

  @NonNull
  public final ConstraintLayout cslPrice;

  @NonNull
  public final EditText etIdCardValue;

  @NonNull
  public final EditText etMobileValue;

  @NonNull
  public final EditText etPersonNameValue;

  @NonNull
  public final EditText etPriceHopeValue;

  /**
   * The ID name fl_publish also appears in the list screen's binding. Each lookup is scoped to
   * this rootView, so the two never resolve to each other's views.
   */
  @NonNull
  public final FrameLayout flPublish;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceHope;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSms;

  /**
   * Named with the tv prefix yet typed EditText, so the view under tv_sms_value must be an
   * EditText or a subclass. A plain TextView there fails the cast in bind.
   */
  @NonNull
  public final EditText tvSmsValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Takes all twenty-four views by position. Many share a type, so swapping two TextView arguments
   * would compile yet bind the wrong views; the order must match the call at the end of bind.
   */
  private ActivityMerchantInfoPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btSms, @NonNull ConstraintLayout cslName,
      @NonNull ConstraintLayout cslPerson, @NonNull ConstraintLayout cslPrice,
      @NonNull EditText etIdCardValue, @NonNull EditText etMobileValue,
      @NonNull EditText etPersonNameValue, @NonNull EditText etPriceHopeValue,
      @NonNull FrameLayout flPublish, @NonNull TextView tvIdCard, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvNameValue, @NonNull TextView tvPersonName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceHope, @NonNull TextView tvPriceValue,
      @NonNull TextView tvPublish, @NonNull TextView tvSms, @NonNull EditText tvSmsValue,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btSms = btSms;
    this.cslName = cslName;
    this.cslPerson = cslPerson;
    this.cslPrice = cslPrice;
    this.etIdCardValue = etIdCardValue;
    this.etMobileValue = etMobileValue;
    this.etPersonNameValue = etPersonNameValue;
    this.etPriceHopeValue = etPriceHopeValue;
    this.flPublish = flPublish;
    this.tvIdCard = tvIdCard;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNameValue = tvNameValue;
    this.tvPersonName = tvPersonName;
    this.tvPrice = tvPrice;
    this.tvPriceHope = tvPriceHope;
    this.tvPriceValue = tvPriceValue;
    this.tvPublish = tvPublish;
    this.tvSms = tvSms;
    this.tvSmsValue = tvSmsValue;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantInfoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is passed along. That is allowed only because attachToParent is false, so
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantInfoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, which bind below needs.
    // parent is still used for the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_merchant_info_publish, parent, false);
    // parent must be non-null here; the view is added only after inflation so the returned root
    // stays the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantInfoPublishBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after a break, it names the lookup that failed.
    int id;
    // Each step sets id first, then searches beneath rootView, and breaks on null. If both
    // csl_person and tv_title2 are absent, only csl_person is reported, because it is checked
    // earlier.
    missingId: {
      id = R.id.bt_sms;
      // The generic lookup casts on assignment, so a view of the wrong type throws
      // ClassCastException here rather than reaching missingId.
      TextView btSms = ViewBindings.findChildViewById(rootView, id);
      if (btSms == null) {
        break missingId;
      }

      id = R.id.csl_name;
      ConstraintLayout cslName = ViewBindings.findChildViewById(rootView, id);
      if (cslName == null) {
        break missingId;
      }

      id = R.id.csl_person;
      ConstraintLayout cslPerson = ViewBindings.findChildViewById(rootView, id);
      if (cslPerson == null) {
        break missingId;
      }

      id = R.id.csl_price;
      ConstraintLayout cslPrice = ViewBindings.findChildViewById(rootView, id);
      if (cslPrice == null) {
        break missingId;
      }

      id = R.id.et_id_card_value;
      EditText etIdCardValue = ViewBindings.findChildViewById(rootView, id);
      if (etIdCardValue == null) {
        break missingId;
      }

      id = R.id.et_mobile_value;
      EditText etMobileValue = ViewBindings.findChildViewById(rootView, id);
      if (etMobileValue == null) {
        break missingId;
      }

      id = R.id.et_person_name_value;
      EditText etPersonNameValue = ViewBindings.findChildViewById(rootView, id);
      if (etPersonNameValue == null) {
        break missingId;
      }

      id = R.id.et_price_hope_value;
      EditText etPriceHopeValue = ViewBindings.findChildViewById(rootView, id);
      if (etPriceHopeValue == null) {
        break missingId;
      }

      id = R.id.fl_publish;
      FrameLayout flPublish = ViewBindings.findChildViewById(rootView, id);
      if (flPublish == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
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

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_sms_value;
      // Assigned to an EditText, so the cast on this assignment is what enforces the field's type.
      EditText tvSmsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all twenty-three children were found; the cast also requires the root to
      // be a ConstraintLayout.
      return new ActivityMerchantInfoPublishBinding((ConstraintLayout) rootView, btSms, cslName,
          cslPerson, cslPrice, etIdCardValue, etMobileValue, etPersonNameValue, etPriceHopeValue,
          flPublish, tvIdCard, tvMobile, tvName, tvNameValue, tvPersonName, tvPrice, tvPriceHope,
          tvPriceValue, tvPublish, tvSms, tvSmsValue, tvTitle, tvTitle1, tvTitle2);
    }
    // Converts the stored id into its full resource name; the variable and the label share a name,
    // which Java permits.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops the screen from running with a null view in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
