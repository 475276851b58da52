/*
 * Wraps the app3_screen_fragment layout, built by inflate and resolved by bind. recyclerView_Apps
 * is required and its absence throws. tv_category_name is optional and stored as found, possibly
 * null. The root must be a LinearLayout and is returned by getRoot.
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

public final class App3ScreenFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewApps;

  /**
   * Null whenever the layout has no tv_category_name under its root; callers must guard it, unlike
   * recyclerViewApps.
   */
  @Nullable
  public final AppCompatTextView tvCategoryName;

  private App3ScreenFragmentBinding(@NonNull LinearLayout rootView,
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
  public static App3ScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static App3ScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with attachToParent true it must be non-null
    // because addView is then called on it ahead of bind.
    View root = inflater.inflate(R.layout.app3_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static App3ScreenFragmentBinding bind(@NonNull View rootView) {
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

      // An unchecked cast: a root of any class other than LinearLayout throws ClassCastException.
      return new App3ScreenFragmentBinding((LinearLayout) rootView, recyclerViewApps,
          tvCategoryName);
    }
    // With a single required view, id here is always R.id.recyclerView_Apps, reported as
    // <package>:id/recyclerView_Apps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
