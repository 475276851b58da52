/*
 * Wraps the app1_screen_fragment layout. inflate builds the tree and passes its root to bind,
 * which requires recyclerView_Apps and throws if it is absent. tv_category_name is looked up
 * without a check. The root must be a LinearLayout, and getRoot returns it unchanged.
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

public final class App1ScreenFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewApps;

  /**
   * Null when no tv_category_name exists under the root, so callers must check it;
   * recyclerViewApps is never null in a built instance.
   */
  @Nullable
  public final AppCompatTextView tvCategoryName;

  private App1ScreenFragmentBinding(@NonNull LinearLayout rootView,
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
  public static App1ScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static App1ScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // since addView is called on it before bind.
    View root = inflater.inflate(R.layout.app1_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static App1ScreenFragmentBinding bind(@NonNull View rootView) {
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

      // The root is cast unchecked, so a layout whose root is not a LinearLayout fails with
      // ClassCastException.
      return new App1ScreenFragmentBinding((LinearLayout) rootView, recyclerViewApps,
          tvCategoryName);
    }
    // recyclerView_Apps is the only required lookup, so id always holds it here and the message
    // ends in <package>:id/recyclerView_Apps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
