/*
 * Binds the layout_workout_mini_focus_2 layout, whose LinearLayout root holds close and save
 * buttons, collapsed and expanded views, three StrengthIndicatorView fields and three text views
 * named for point, rpm and torque, plus calorie, distance and exercise-title text views. As with
 * the other bindings, both inflate methods end in bind, which resolves sixteen children by ID and
 * returns an instance only when all of them are present. The root is exposed twice, through
 * getRoot and containerLayout2, so the binding has seventeen public view fields in all.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;
import com.peldetia.widget.StrengthIndicatorView;

/**
 * Every field is final and non-null once constructed, and the private constructor leaves bind as
 * the only way to create one.
 */
public final class LayoutWorkoutMiniFocus2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMiniWidgetClose;

  @NonNull
  public final AppCompatButton btnSaveEnd;

  @NonNull
  public final LinearLayout collapsedView;

  /**
   * The same object as rootView: bind assigns it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout containerLayout2;

  /**
   * Typed as ConstraintLayout here, whereas LayoutWorkoutMiniBinding types its
   * expanded_vertical_view as LinearLayout, so each binding fits only its own layout.
   */
  @NonNull
  public final ConstraintLayout expandedVerticalView;

  @NonNull
  public final LinearLayout layoutWidgetWorkoutWorking;

  @NonNull
  public final CardView outlineCollapsedView;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * StrengthIndicatorView comes from com.peldetia.widget; bind only locates these views and sets
   * nothing on them.
   */
  @NonNull
  public final StrengthIndicatorView sivPoint;

  @NonNull
  public final StrengthIndicatorView sivRpm;

  @NonNull
  public final StrengthIndicatorView sivTorque;

  /**
   * Declared as plain TextView, while the title and workout fields below are AppCompatTextView;
   * the declared type must be assignable from the class the layout inflates.
   */
  @NonNull
  public final TextView tvCurrentCalorie;

  @NonNull
  public final TextView tvCurrentDistance;

  @NonNull
  public final AppCompatTextView tvTitleExercise;

  @NonNull
  public final AppCompatTextView tvWorkoutPoint;

  @NonNull
  public final AppCompatTextView tvWorkoutRpm;

  @NonNull
  public final AppCompatTextView tvWorkoutTorque;

  private LayoutWorkoutMiniFocus2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMiniWidgetClose, @NonNull AppCompatButton btnSaveEnd,
      @NonNull LinearLayout collapsedView, @NonNull LinearLayout containerLayout2,
      @NonNull ConstraintLayout expandedVerticalView,
      @NonNull LinearLayout layoutWidgetWorkoutWorking, @NonNull CardView outlineCollapsedView,
      @NonNull LinearLayout rootContainer, @NonNull StrengthIndicatorView sivPoint,
      @NonNull StrengthIndicatorView sivRpm, @NonNull StrengthIndicatorView sivTorque,
      @NonNull TextView tvCurrentCalorie, @NonNull TextView tvCurrentDistance,
      @NonNull AppCompatTextView tvTitleExercise, @NonNull AppCompatTextView tvWorkoutPoint,
      @NonNull AppCompatTextView tvWorkoutRpm, @NonNull AppCompatTextView tvWorkoutTorque) {
    this.rootView = rootView;
    this.btnMiniWidgetClose = btnMiniWidgetClose;
    this.btnSaveEnd = btnSaveEnd;
    this.collapsedView = collapsedView;
    this.containerLayout2 = containerLayout2;
    this.expandedVerticalView = expandedVerticalView;
    this.layoutWidgetWorkoutWorking = layoutWidgetWorkoutWorking;
    this.outlineCollapsedView = outlineCollapsedView;
    this.rootContainer = rootContainer;
    this.sivPoint = sivPoint;
    this.sivRpm = sivRpm;
    this.sivTorque = sivTorque;
    this.tvCurrentCalorie = tvCurrentCalorie;
    this.tvCurrentDistance = tvCurrentDistance;
    this.tvTitleExercise = tvTitleExercise;
    this.tvWorkoutPoint = tvWorkoutPoint;
    this.tvWorkoutRpm = tvWorkoutRpm;
    this.tvWorkoutTorque = tvWorkoutTorque;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkoutMiniFocus2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkoutMiniFocus2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; attachToParent true then adds the root explicitly
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_workout_mini_focus_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkoutMiniFocus2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in this order, so when several views are missing, only the first in sequence,
    // starting with btn_mini_widget_close, is named in the exception.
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

      // There is no lookup and no id update here: the root is cast directly, so a root that is not
      // a LinearLayout throws ClassCastException before expanded_vertical_view is checked.
      LinearLayout containerLayout2 = (LinearLayout) rootView;

      id = R.id.expanded_vertical_view;
      ConstraintLayout expandedVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (expandedVerticalView == null) {
        break missingId;
      }

      id = R.id.layout_widget_workout_working;
      LinearLayout layoutWidgetWorkoutWorking = ViewBindings.findChildViewById(rootView, id);
      if (layoutWidgetWorkoutWorking == null) {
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

      // The three indicators are checked as point, rpm, then torque; a missing siv_rpm is reported
      // even when siv_torque is also absent.
      id = R.id.siv_point;
      StrengthIndicatorView sivPoint = ViewBindings.findChildViewById(rootView, id);
      if (sivPoint == null) {
        break missingId;
      }

      id = R.id.siv_rpm;
      StrengthIndicatorView sivRpm = ViewBindings.findChildViewById(rootView, id);
      if (sivRpm == null) {
        break missingId;
      }

      id = R.id.siv_torque;
      StrengthIndicatorView sivTorque = ViewBindings.findChildViewById(rootView, id);
      if (sivTorque == null) {
        break missingId;
      }

      id = R.id.tv_current_calorie;
      TextView tvCurrentCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCalorie == null) {
        break missingId;
      }

      id = R.id.tv_current_distance;
      TextView tvCurrentDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDistance == null) {
        break missingId;
      }

      id = R.id.tv_title_exercise;
      AppCompatTextView tvTitleExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExercise == null) {
        break missingId;
      }

      id = R.id.tv_workout_point;
      AppCompatTextView tvWorkoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutPoint == null) {
        break missingId;
      }

      id = R.id.tv_workout_rpm;
      AppCompatTextView tvWorkoutRpm = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutRpm == null) {
        break missingId;
      }

      id = R.id.tv_workout_torque;
      AppCompatTextView tvWorkoutTorque = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutTorque == null) {
        break missingId;
      }

      // The root is cast again for rootView; the arguments must follow the constructor's parameter
      // order exactly, since many share a type and a swap would still compile.
      return new LayoutWorkoutMiniFocus2Binding((LinearLayout) rootView, btnMiniWidgetClose,
          btnSaveEnd, collapsedView, containerLayout2, expandedVerticalView,
          layoutWidgetWorkoutWorking, outlineCollapsedView, rootContainer, sivPoint, sivRpm,
          sivTorque, tvCurrentCalorie, tvCurrentDistance, tvTitleExercise, tvWorkoutPoint,
          tvWorkoutRpm, tvWorkoutTorque);
    }
    // Reached only through a break; id names the lookup that returned null, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
