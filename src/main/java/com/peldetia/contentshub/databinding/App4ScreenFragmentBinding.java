/*
 * Wraps the app4_screen_fragment layout: inflate creates the tree and bind resolves its views. A
 * missing recyclerView_Apps throws, whereas tv_category_name is kept even when null. The root must
 * be a LinearLayout and getRoot hands it back as is.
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

public final class App4ScreenFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewApps;

  /**
   * Can be null if tv_category_name is absent beneath the root, so guard every use;
   * recyclerViewApps cannot be.
   */
  @Nullable
  public final AppCompatTextView tvCategoryName;

  private App4ScreenFragmentBinding(@NonNull LinearLayout rootView,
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
  public static App4ScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static App4ScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; if attachToParent is true, parent must be non-null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.app4_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static App4ScreenFragmentBinding bind(@NonNull View rootView) {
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

      // The cast to LinearLayout is unchecked, so any other root class throws ClassCastException
      // here.
      return new App4ScreenFragmentBinding((LinearLayout) rootView, recyclerViewApps,
          tvCategoryName);
    }
    // Only the recyclerView_Apps check breaks out, so the message is always
    // <package>:id/recyclerView_Apps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
