/*
 * Binds the views of the home_fragment layout to typed, final fields, so callers reach each view
 * without their own lookups. Either inflate method expands the layout and hands its root to bind.
 * bind looks up every required child id in a fixed order, casting each result to its field's type.
 * When all lookups succeed, bind passes the root and every child to the private constructor, which
 * only stores them, and getRoot later returns that stored root. When any lookup fails, bind stops
 * at that id and throws, so no instance ever exists with a missing view.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.peldetia.contentshub.R;
import com.peldetia.contentshub.ui.AutoFitRecyclerView;
import com.peldetia.widget.StrengthIndicatorView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one reference per bound view. Every field is final and set once in the constructor, so an
 * instance keeps pointing at the same view objects that bind found, whatever later happens to the
 * tree.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, and exposed only through getRoot with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * First of four header buttons suffixed 0 to 3. The layoutHeader and underline fields use the
   * same suffixes, so adding a fifth header means a new field in each set, a new constructor
   * parameter and a new lookup in bind.
   */
  @NonNull
  public final AppCompatButton btnHeader0;

  @NonNull
  public final AppCompatButton btnHeader1;

  @NonNull
  public final AppCompatButton btnHeader2;

  @NonNull
  public final AppCompatButton btnHeader3;

  @NonNull
  public final AppCompatButton btnSaveEnd;

  @NonNull
  public final AppCompatButton btnSignOut;

  /**
   * A ConstraintLayout Guideline is a positioning reference that draws nothing. It is still a
   * required view here, and the layout must keep it for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineWorkoutTop;

  @NonNull
  public final AppCompatImageView icExerciseActive;

  @NonNull
  public final ImageView ivController;

  @NonNull
  public final AppCompatImageView ivIconSearch;

  @NonNull
  public final ImageView ivPedal;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final ImageView ivSignalServer;

  /**
   * Typed as the third-party CircleImageView, so the element with this id in the layout must be
   * that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final LinearLayout layoutHeader0;

  @NonNull
  public final LinearLayout layoutHeader1;

  @NonNull
  public final LinearLayout layoutHeader2;

  @NonNull
  public final LinearLayout layoutHeader3;

  @NonNull
  public final LinearLayout layoutLeft;

  /**
   * A ConstraintLayout, while its sibling layoutLeft is a LinearLayout. Changing either element's
   * class in the layout means changing the field type, the constructor parameter and the lookup's
   * declared type together.
   */
  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutWorkoutBikeWorking;

  @NonNull
  public final ConstraintLayout layoutWorkoutBody;

  @NonNull
  public final LinearLayout layoutWorkoutWorking;

  @NonNull
  public final LinearLayout leftLayoutTopStatus;

  @NonNull
  public final View lineWorkout;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * Typed as the project's own AutoFitRecyclerView rather than a plain RecyclerView, so the layout
   * element must be that class for the cast to hold.
   */
  @NonNull
  public final AutoFitRecyclerView rcvCategorizedAppList;

  @NonNull
  public final LinearLayout rightLayoutTopStatus;

  /**
   * One of three StrengthIndicatorView fields, bound in the order point, rpm, torque, each a
   * separate view found by its own id.
   */
  @NonNull
  public final StrengthIndicatorView sivPoint;

  @NonNull
  public final StrengthIndicatorView sivRpm;

  @NonNull
  public final StrengthIndicatorView sivTorque;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  /**
   * The names textView2 and textView3 follow the ids R.id.textView2 and R.id.textView3 used in
   * bind, so renaming an id in the layout renames the lookup and this field with it.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCurrentCalorie;

  @NonNull
  public final TextView tvCurrentDistance;

  @NonNull
  public final TextView tvCurrentPoint;

  @NonNull
  public final AppCompatTextView tvLoginUserName;

  @NonNull
  public final AppCompatTextView tvWorkoutPoint;

  @NonNull
  public final AppCompatTextView tvWorkoutRpm;

  @NonNull
  public final AppCompatTextView tvWorkoutTitleExercise;

  @NonNull
  public final AppCompatTextView tvWorkoutTorque;

  /**
   * Declared as plain View, like lineWorkout, so any view class under this id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View underline0;

  @NonNull
  public final View underline1;

  @NonNull
  public final View underline2;

  @NonNull
  public final View underline3;

  @NonNull
  public final LinearLayout workoutInfoBox;

  /**
   * The last view bind looks up, so its presence is checked only after all other ids have been
   * found.
   */
  @NonNull
  public final ViewPager2 workoutViewPager;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull AppCompatButton btnHeader0,
      @NonNull AppCompatButton btnHeader1, @NonNull AppCompatButton btnHeader2,
      @NonNull AppCompatButton btnHeader3, @NonNull AppCompatButton btnSaveEnd,
      @NonNull AppCompatButton btnSignOut, @NonNull Guideline guidelineWorkoutTop,
      @NonNull AppCompatImageView icExerciseActive, @NonNull ImageView ivController,
      @NonNull AppCompatImageView ivIconSearch, @NonNull ImageView ivPedal,
      @NonNull AppCompatImageView ivSetting, @NonNull ImageView ivSignalServer,
      @NonNull CircleImageView ivUserImage, @NonNull LinearLayout layoutHeader0,
      @NonNull LinearLayout layoutHeader1, @NonNull LinearLayout layoutHeader2,
      @NonNull LinearLayout layoutHeader3, @NonNull LinearLayout layoutLeft,
      @NonNull ConstraintLayout layoutRight, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSetting, @NonNull LinearLayout layoutWorkoutBikeWorking,
      @NonNull ConstraintLayout layoutWorkoutBody, @NonNull LinearLayout layoutWorkoutWorking,
      @NonNull LinearLayout leftLayoutTopStatus, @NonNull View lineWorkout,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull AutoFitRecyclerView rcvCategorizedAppList,
      @NonNull LinearLayout rightLayoutTopStatus, @NonNull StrengthIndicatorView sivPoint,
      @NonNull StrengthIndicatorView sivRpm, @NonNull StrengthIndicatorView sivTorque,
      @NonNull SpringDotsIndicator springDotsIndicator, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView tvCurrentCalorie,
      @NonNull TextView tvCurrentDistance, @NonNull TextView tvCurrentPoint,
      @NonNull AppCompatTextView tvLoginUserName, @NonNull AppCompatTextView tvWorkoutPoint,
      @NonNull AppCompatTextView tvWorkoutRpm, @NonNull AppCompatTextView tvWorkoutTitleExercise,
      @NonNull AppCompatTextView tvWorkoutTorque, @NonNull View underline0,
      @NonNull View underline1, @NonNull View underline2, @NonNull View underline3,
      @NonNull LinearLayout workoutInfoBox, @NonNull ViewPager2 workoutViewPager) {
    // Plain stores. No view is changed, measured or attached here.
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.btnHeader0 = btnHeader0;
    this.btnHeader1 = btnHeader1;
    this.btnHeader2 = btnHeader2;
    this.btnHeader3 = btnHeader3;
    this.btnSaveEnd = btnSaveEnd;
    this.btnSignOut = btnSignOut;
    this.guidelineWorkoutTop = guidelineWorkoutTop;
    this.icExerciseActive = icExerciseActive;
    this.ivController = ivController;
    this.ivIconSearch = ivIconSearch;
    this.ivPedal = ivPedal;
    this.ivSetting = ivSetting;
    this.ivSignalServer = ivSignalServer;
    this.ivUserImage = ivUserImage;
    this.layoutHeader0 = layoutHeader0;
    this.layoutHeader1 = layoutHeader1;
    this.layoutHeader2 = layoutHeader2;
    this.layoutHeader3 = layoutHeader3;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutSearch = layoutSearch;
    this.layoutSetting = layoutSetting;
    this.layoutWorkoutBikeWorking = layoutWorkoutBikeWorking;
    this.layoutWorkoutBody = layoutWorkoutBody;
    this.layoutWorkoutWorking = layoutWorkoutWorking;
    this.leftLayoutTopStatus = leftLayoutTopStatus;
    this.lineWorkout = lineWorkout;
    this.linearLayoutCompat = linearLayoutCompat;
    this.rcvCategorizedAppList = rcvCategorizedAppList;
    this.rightLayoutTopStatus = rightLayoutTopStatus;
    this.sivPoint = sivPoint;
    this.sivRpm = sivRpm;
    this.sivTorque = sivTorque;
    this.springDotsIndicator = springDotsIndicator;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvCurrentCalorie = tvCurrentCalorie;
    this.tvCurrentDistance = tvCurrentDistance;
    this.tvCurrentPoint = tvCurrentPoint;
    this.tvLoginUserName = tvLoginUserName;
    this.tvWorkoutPoint = tvWorkoutPoint;
    this.tvWorkoutRpm = tvWorkoutRpm;
    this.tvWorkoutTitleExercise = tvWorkoutTitleExercise;
    this.tvWorkoutTorque = tvWorkoutTorque;
    this.underline0 = underline0;
    this.underline1 = underline1;
    this.underline2 = underline2;
    this.underline3 = underline3;
    this.workoutInfoBox = workoutInfoBox;
    this.workoutViewPager = workoutViewPager;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The inflater then has no parent to build the root's layout params from,
   * and the root comes back detached, for the caller to add or set as content.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater so that it can build the root's layout params, but
    // attachToRoot is false. That way the inflater returns the layout root and not the parent, and
    // bind always receives the view it expects.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // With attachToParent true, parent must not be null, because it is dereferenced directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach. If a lookup then fails, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from home_fragment, not only roots made by inflate, such as a view a
   * fragment already holds. Each lookup uses ViewBindings.findChildViewById, which searches below
   * the root and returns null when nothing matches. The result is cast to the field's type on
   * assignment, so a view of another class throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the thrown error.
    int id;
    // The only normal exit from this labeled block is the return inside it. Code after the block
    // therefore runs only after a break, that is, only when a view was missing.
    missingId: {
      // id is reassigned before each lookup, so at any break it still holds the id whose lookup
      // just returned null.
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btn_header_0;
      AppCompatButton btnHeader0 = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader0 == null) {
        break missingId;
      }

      id = R.id.btn_header_1;
      AppCompatButton btnHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader1 == null) {
        break missingId;
      }

      id = R.id.btn_header_2;
      AppCompatButton btnHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader2 == null) {
        break missingId;
      }

      id = R.id.btn_header_3;
      AppCompatButton btnHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader3 == null) {
        break missingId;
      }

      // Lookups stop at the first failure. If both btn_save_end and underline_2 were missing, only
      // btn_save_end would be named in the error, and underline_2 would be reported only after the
      // first is restored.
      id = R.id.btn_save_end;
      AppCompatButton btnSaveEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEnd == null) {
        break missingId;
      }

      id = R.id.btn_sign_out;
      AppCompatButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      // Found the same way as the visible views, so removing this guideline from the layout fails
      // binding even though it draws nothing.
      id = R.id.guideline_workout_top;
      Guideline guidelineWorkoutTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWorkoutTop == null) {
        break missingId;
      }

      id = R.id.ic_exercise_active;
      AppCompatImageView icExerciseActive = ViewBindings.findChildViewById(rootView, id);
      if (icExerciseActive == null) {
        break missingId;
      }

      id = R.id.iv_controller;
      ImageView ivController = ViewBindings.findChildViewById(rootView, id);
      if (ivController == null) {
        break missingId;
      }

      id = R.id.iv_icon_search;
      AppCompatImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.iv_pedal;
      ImageView ivPedal = ViewBindings.findChildViewById(rootView, id);
      if (ivPedal == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_signal_server;
      ImageView ivSignalServer = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalServer == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      // The assignment casts to CircleImageView. An element of another ImageView class under this
      // id throws ClassCastException here, rather than breaking out.
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.layout_header_0;
      LinearLayout layoutHeader0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader0 == null) {
        break missingId;
      }

      id = R.id.layout_header_1;
      LinearLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader1 == null) {
        break missingId;
      }

      id = R.id.layout_header_2;
      LinearLayout layoutHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader2 == null) {
        break missingId;
      }

      id = R.id.layout_header_3;
      LinearLayout layoutHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader3 == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      // Cast to ConstraintLayout, matching the field. A LinearLayout under this id would fail the
      // cast, not the null check.
      ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_workout_bike_working;
      LinearLayout layoutWorkoutBikeWorking = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutBikeWorking == null) {
        break missingId;
      }

      id = R.id.layout_workout_body;
      ConstraintLayout layoutWorkoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutBody == null) {
        break missingId;
      }

      id = R.id.layout_workout_working;
      LinearLayout layoutWorkoutWorking = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutWorking == null) {
        break missingId;
      }

      id = R.id.left_layout_top_status;
      LinearLayout leftLayoutTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (leftLayoutTopStatus == null) {
        break missingId;
      }

      id = R.id.line_workout;
      // Declared as plain View, so this lookup can fail only by being absent, never by class.
      View lineWorkout = ViewBindings.findChildViewById(rootView, id);
      if (lineWorkout == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.rcv_categorized_app_list;
      // Cast to the project's AutoFitRecyclerView class on assignment, like the other typed
      // lookups.
      AutoFitRecyclerView rcvCategorizedAppList = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategorizedAppList == null) {
        break missingId;
      }

      id = R.id.right_layout_top_status;
      LinearLayout rightLayoutTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (rightLayoutTopStatus == null) {
        break missingId;
      }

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

      id = R.id.spring_dots_indicator;
      SpringDotsIndicator springDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      id = R.id.tv_current_point;
      TextView tvCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      id = R.id.tv_login_user_name;
      AppCompatTextView tvLoginUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginUserName == null) {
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

      id = R.id.tv_workout_title_exercise;
      AppCompatTextView tvWorkoutTitleExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutTitleExercise == null) {
        break missingId;
      }

      id = R.id.tv_workout_torque;
      AppCompatTextView tvWorkoutTorque = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutTorque == null) {
        break missingId;
      }

      id = R.id.underline_0;
      View underline0 = ViewBindings.findChildViewById(rootView, id);
      if (underline0 == null) {
        break missingId;
      }

      id = R.id.underline_1;
      View underline1 = ViewBindings.findChildViewById(rootView, id);
      if (underline1 == null) {
        break missingId;
      }

      id = R.id.underline_2;
      View underline2 = ViewBindings.findChildViewById(rootView, id);
      if (underline2 == null) {
        break missingId;
      }

      id = R.id.underline_3;
      View underline3 = ViewBindings.findChildViewById(rootView, id);
      if (underline3 == null) {
        break missingId;
      }

      id = R.id.workout_info_box;
      LinearLayout workoutInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (workoutInfoBox == null) {
        break missingId;
      }

      id = R.id.workout_view_pager;
      // Final lookup. Getting past its check means every required view was found, so the
      // constructor call below is reached only with all arguments non-null.
      ViewPager2 workoutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (workoutViewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup. A root of another
      // ViewGroup type whose children are all present throws ClassCastException at this call
      // rather than the missing-view error.
      return new HomeFragmentBinding((ConstraintLayout) rootView, backgroundImage, btnHeader0,
          btnHeader1, btnHeader2, btnHeader3, btnSaveEnd, btnSignOut, guidelineWorkoutTop,
          icExerciseActive, ivController, ivIconSearch, ivPedal, ivSetting, ivSignalServer,
          ivUserImage, layoutHeader0, layoutHeader1, layoutHeader2, layoutHeader3, layoutLeft,
          layoutRight, layoutSearch, layoutSetting, layoutWorkoutBikeWorking, layoutWorkoutBody,
          layoutWorkoutWorking, leftLayoutTopStatus, lineWorkout, linearLayoutCompat,
          rcvCategorizedAppList, rightLayoutTopStatus, sivPoint, sivRpm, sivTorque,
          springDotsIndicator, textView2, textView3, tvCurrentCalorie, tvCurrentDistance,
          tvCurrentPoint, tvLoginUserName, tvWorkoutPoint, tvWorkoutRpm, tvWorkoutTitleExercise,
          tvWorkoutTorque, underline0, underline1, underline2, underline3, workoutInfoBox,
          workoutViewPager);
    }
    // getResourceName returns the full resource name of the form package:id/entry. For example, a
    // missing btn_header_2 yields a message ending in id/btn_header_2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true in every case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
