/*
 * Binds the layout_workout_mini layout: a FrameLayout root holding collapsed and expanded-vertical
 * LinearLayouts, an outline CardView and a root-container LinearLayout. Both inflate methods
 * funnel into bind, which looks up the four children by ID and builds the instance only when all
 * four exist, otherwise throwing with the resource name of the first one missing.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

public final class LayoutWorkoutMiniBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout collapsedView;

  @NonNull
  public final LinearLayout expandedVerticalView;

  @NonNull
  public final CardView outlineCollapsedView;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private LayoutWorkoutMiniBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout collapsedView, @NonNull LinearLayout expandedVerticalView,
      @NonNull CardView outlineCollapsedView, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.collapsedView = collapsedView;
    this.expandedVerticalView = expandedVerticalView;
    this.outlineCollapsedView = outlineCollapsedView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkoutMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkoutMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent; attachToParent
    // true then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_workout_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkoutMiniBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup jumps past the return to the throw with id naming that child; for example, a
    // missing outline_collapsed_view is reported even though the two views checked before it were
    // found.
    missingId: {
      id = R.id.collapsed_view;
      LinearLayout collapsedView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedView == null) {
        break missingId;
      }

      id = R.id.expanded_vertical_view;
      LinearLayout expandedVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (expandedVerticalView == null) {
        break missingId;
      }

      id = R.id.outline_collapsed_view;
      CardView outlineCollapsedView = ViewBindings.findChildViewById(rootView, id);
      if (outlineCollapsedView == null) {
        break missingId;
      }

      id = R.id.root_container;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The root is not found by ID but cast, so it must be a FrameLayout or this line throws a
      // ClassCastException.
      return new LayoutWorkoutMiniBinding((FrameLayout) rootView, collapsedView,
          expandedVerticalView, outlineCollapsedView, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
