/*
 * Binds the activity_merchant_info_list layout, whose ConstraintLayout root holds a RecyclerView,
 * a SwipeRefreshLayout, a FrameLayout, a TextView and a view with ID empty. inflate creates the
 * tree and hands it to bind. bind resolves the five children in order and fails fast with the
 * resource name of the first one absent. The empty view is not stored as a View but wrapped in its
 * own LayoutEmptyBinding, so its inner views are reached through that nested holder.
 */
package com.sh.chedaibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sh.chedaibao.R;

public final class ActivityMerchantInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the view found under R.id.empty, not the View itself.
   */
  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final FrameLayout flPublish;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvPublish;

  private ActivityMerchantInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyBinding empty, @NonNull FrameLayout flPublish,
      @NonNull RecyclerView rcvList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.empty = empty;
    this.flPublish = flPublish;
    this.rcvList = rcvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflated view, not parent, is what bind receives. Adding
    // it to parent happens only afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_merchant_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantInfoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      // Fetched as a plain View because it is only a root to be wrapped by the nested binding.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates directly rather than through missingId. It
      // happens before fl_publish and the later IDs are checked.
      LayoutEmptyBinding binding_empty = LayoutEmptyBinding.bind(empty);

      id = R.id.fl_publish;
      FrameLayout flPublish = ViewBindings.findChildViewById(rootView, id);
      if (flPublish == null) {
        break missingId;
      }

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

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityMerchantInfoListBinding((ConstraintLayout) rootView, binding_empty,
          flPublish, rcvList, swipeRefreshLayout, tvPublish);
    }
    // id still holds the ID whose lookup returned null, and it is turned into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
