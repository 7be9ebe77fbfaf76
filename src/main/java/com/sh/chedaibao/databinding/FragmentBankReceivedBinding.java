/*
 * Holds the views of the fragment_bank_received layout: a RelativeLayout root, a RecyclerView, a
 * SwipeRefreshLayout and an empty view wrapped in its own LayoutEmptyBinding. Callers either use
 * an inflate overload or call bind on an existing root. bind resolves empty, rcv_list and
 * swipeRefreshLayout in that order and throws naming the first that is absent. Every field of a
 * returned instance is therefore set.
 */
package com.sh.chedaibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sh.chedaibao.R;

public final class FragmentBankReceivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested holder built from the view under R.id.empty; the inner views of that view are reached
   * through it.
   */
  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBankReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmptyBinding empty, @NonNull RecyclerView rcvList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.rcvList = rcvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the root gets LayoutParams from parent but stays detached, leaving
    // attachment to the check below.
    View root = inflater.inflate(R.layout.fragment_bank_received, parent, false);
    // Requires a non-null parent; the one-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankReceivedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      // Fetched as a plain View since it is only passed on to LayoutEmptyBinding.bind.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Runs before rcv_list is looked up, so an exception from the nested bind comes from that
      // call and not through missingId.
      LayoutEmptyBinding binding_empty = LayoutEmptyBinding.bind(empty);

      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, matching the type getRoot
      // declares.
      return new FragmentBankReceivedBinding((RelativeLayout) rootView, binding_empty, rcvList,
          swipeRefreshLayout);
    }
    // id holds the ID of the lookup that returned null, for example swipeRefreshLayout when only
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
