/*
 * Wraps the app2_screen_fragment layout: inflate builds it and hands the root to bind. bind
 * demands recyclerView_Apps and throws if it is missing, while tv_category_name may come back
 * null. The root has to be a LinearLayout and is what getRoot returns.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

public final class App2ScreenFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewApps;

  /**
   * May be null if the layout lacks tv_category_name below the root, so check it before use;
   * recyclerViewApps never is.
   */
  @Nullable
  public final AppCompatTextView tvCategoryName;

  private App2ScreenFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewApps, @Nullable AppCompatTextView tvCategoryName) {
    this.rootView = rootView;
    this.recyclerViewApps = recyclerViewApps;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static App2ScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static App2ScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only gives the root layout params; a true attachToParent calls
    // addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.app2_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static App2ScreenFragmentBinding bind(@NonNull View rootView) {
    // Each required view sets id first, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView_Apps;
      RecyclerView recyclerViewApps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApps == null) {
        break missingId;
      }

      // Optional view; may be null.
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView,
          R.id.tv_category_name);

      // Casting the root without a check means a root that is not a LinearLayout throws
      // ClassCastException here.
      return new App2ScreenFragmentBinding((LinearLayout) rootView, recyclerViewApps,
          tvCategoryName);
    }
    // Only the recyclerView_Apps lookup can break out, so the message always names
    // <package>:id/recyclerView_Apps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
