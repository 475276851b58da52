/*
 * Binds the views of the layout_workout_mini_focus layout to typed fields, so callers get every
 * required child without their own lookups. A caller either inflates the layout through one of the
 * inflate methods, which end in bind, or passes an already inflated view straight to bind. bind
 * looks up each child by ID in a fixed order and stops at the first one it cannot find. It then
 * turns that ID into a resource name for the thrown error. The resulting object only holds view
 * references, all final and set once in the constructor.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

public final class LayoutWorkoutMiniFocusBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind also stores this same object as containerLayout, so the two
   * always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMiniWidgetClose;

  @NonNull
  public final AppCompatButton btnSaveEnd;

  @NonNull
  public final LinearLayout collapsedView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ConstraintLayout expandedVerticalView;

  @NonNull
  public final AppCompatImageView ivDummyBody;

  @NonNull
  public final CardView outlineCollapsedView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvTitleExercise;

  private LayoutWorkoutMiniFocusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMiniWidgetClose, @NonNull AppCompatButton btnSaveEnd,
      @NonNull LinearLayout collapsedView, @NonNull LinearLayout containerLayout,
      @NonNull ConstraintLayout expandedVerticalView, @NonNull AppCompatImageView ivDummyBody,
      @NonNull CardView outlineCollapsedView, @NonNull LinearLayout rootContainer,
      @NonNull AppCompatTextView tvTitleExercise) {
    this.rootView = rootView;
    this.btnMiniWidgetClose = btnMiniWidgetClose;
    this.btnSaveEnd = btnSaveEnd;
    this.collapsedView = collapsedView;
    this.containerLayout = containerLayout;
    this.expandedVerticalView = expandedVerticalView;
    this.ivDummyBody = ivDummyBody;
    this.outlineCollapsedView = outlineCollapsedView;
    this.rootContainer = rootContainer;
    this.tvTitleExercise = tvTitleExercise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkoutMiniFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkoutMiniFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. Attaching happens on the next line, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_workout_mini_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkoutMiniFocusBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID kept for the error message.
    int id;
    // Lookups run in declaration order, so the first absent ID is the one reported; if both
    // btn_save_end and tv_title_exercise are missing, the message names btn_save_end.
    missingId: {
      id = R.id.btn_mini_widget_close;
      AppCompatButton btnMiniWidgetClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMiniWidgetClose == null) {
        break missingId;
      }

      id = R.id.btn_save_end;
      AppCompatButton btnSaveEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEnd == null) {
        break missingId;
      }

      id = R.id.collapsed_view;
      LinearLayout collapsedView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedView == null) {
        break missingId;
      }

      // The root doubles as containerLayout rather than being looked up. A root that is not a
      // LinearLayout fails here with a ClassCastException, but only after the three earlier
      // lookups succeed.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.expanded_vertical_view;
      ConstraintLayout expandedVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (expandedVerticalView == null) {
        break missingId;
      }

      id = R.id.iv_dummy_body;
      AppCompatImageView ivDummyBody = ViewBindings.findChildViewById(rootView, id);
      if (ivDummyBody == null) {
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

      id = R.id.tv_title_exercise;
      AppCompatTextView tvTitleExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExercise == null) {
        break missingId;
      }

      return new LayoutWorkoutMiniFocusBinding((LinearLayout) rootView, btnMiniWidgetClose,
          btnSaveEnd, collapsedView, containerLayout, expandedVerticalView, ivDummyBody,
          outlineCollapsedView, rootContainer, tvTitleExercise);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
