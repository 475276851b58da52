/*
 * Wraps the inflated app detail layout in an object whose final fields point straight at its child
 * views, so callers reach them without repeated id lookups. The path runs inflate, then bind, then
 * the private constructor. inflate builds the view tree from R.layout.app_detail_fragment, bind
 * finds each required child by id and stops at the first one absent, and the constructor only
 * stores what bind found. The root itself must be a LinearLayout, and it is exposed both through
 * getRoot and as layoutAppDetailRoot.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;
import com.peldetia.contentshub.ui.view.ratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppDetailFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the passed view to LinearLayout, so a layout whose root
   * is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView btnCloseAppDetail;

  @NonNull
  public final AppCompatButton btnDownloadApp;

  @NonNull
  public final AppCompatButton btnRunApp;

  @NonNull
  public final CardView cardAppGraphic;

  @NonNull
  public final ImageView ivAppRes;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivUnlike;

  /**
   * Holds the same object as rootView: bind fills it by casting the root rather than searching for
   * a child, so it is never a separate view.
   */
  @NonNull
  public final LinearLayout layoutAppDetailRoot;

  @NonNull
  public final LinearLayout layoutHeaderAppDetail;

  @NonNull
  public final LinearLayout layoutLikeCheckbox;

  @NonNull
  public final LinearLayout layoutRunApp;

  @NonNull
  public final LinearLayout layoutViewGuide;

  @NonNull
  public final LinearLayout leftLayoutTopStatus;

  @NonNull
  public final RecyclerView listAppDetail;

  @NonNull
  public final SimpleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tvAppCategory;

  @NonNull
  public final TextView tvAppDetailHowtoDesc;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvRatingMyChoice;

  @NonNull
  public final TextView tvRatingUserDesc;

  @NonNull
  public final TextView tvTitleCardioUserRating;

  @NonNull
  public final TextView tvUserRankData;

  @NonNull
  public final TextView tvViewGuide;

  private AppDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView btnCloseAppDetail, @NonNull AppCompatButton btnDownloadApp,
      @NonNull AppCompatButton btnRunApp, @NonNull CardView cardAppGraphic,
      @NonNull ImageView ivAppRes, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivUnlike, @NonNull LinearLayout layoutAppDetailRoot,
      @NonNull LinearLayout layoutHeaderAppDetail, @NonNull LinearLayout layoutLikeCheckbox,
      @NonNull LinearLayout layoutRunApp, @NonNull LinearLayout layoutViewGuide,
      @NonNull LinearLayout leftLayoutTopStatus, @NonNull RecyclerView listAppDetail,
      @NonNull SimpleRatingBar simpleRatingBar, @NonNull TextView tvAppCategory,
      @NonNull TextView tvAppDetailHowtoDesc, @NonNull TextView tvAppName,
      @NonNull TextView tvRatingMyChoice, @NonNull TextView tvRatingUserDesc,
      @NonNull TextView tvTitleCardioUserRating, @NonNull TextView tvUserRankData,
      @NonNull TextView tvViewGuide) {
    this.rootView = rootView;
    this.btnCloseAppDetail = btnCloseAppDetail;
    this.btnDownloadApp = btnDownloadApp;
    this.btnRunApp = btnRunApp;
    this.cardAppGraphic = cardAppGraphic;
    this.ivAppRes = ivAppRes;
    this.ivLike = ivLike;
    this.ivUnlike = ivUnlike;
    this.layoutAppDetailRoot = layoutAppDetailRoot;
    this.layoutHeaderAppDetail = layoutHeaderAppDetail;
    this.layoutLikeCheckbox = layoutLikeCheckbox;
    this.layoutRunApp = layoutRunApp;
    this.layoutViewGuide = layoutViewGuide;
    this.leftLayoutTopStatus = leftLayoutTopStatus;
    this.listAppDetail = listAppDetail;
    this.simpleRatingBar = simpleRatingBar;
    this.tvAppCategory = tvAppCategory;
    this.tvAppDetailHowtoDesc = tvAppDetailHowtoDesc;
    this.tvAppName = tvAppName;
    this.tvRatingMyChoice = tvRatingMyChoice;
    this.tvRatingUserDesc = tvRatingUserDesc;
    this.tvTitleCardioUserRating = tvTitleCardioUserRating;
    this.tvUserRankData = tvUserRankData;
    this.tvViewGuide = tvViewGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root unchanged, so repeated calls give the same LinearLayout that
    // layoutAppDetailRoot also holds.
    return rootView;
  }

  @NonNull
  public static AppDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree attaches nowhere and its root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attachment is false here: LayoutInflater then uses the parent only
    // to build layout params for the root from its XML attributes, and attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.app_detail_fragment, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null; with
    // false a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in this same bind call, so they fail the same way on a missing view.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only one from inflate; the passed view
   * itself becomes the root.
   */
  @NonNull
  public static AppDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and the only normal
    // exit is the return at its end, so reaching the code after the block always means a view was
    // missing.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; the
      // lookups run in a fixed order, so only the first missing view is reported even if several
      // are absent.
      id = R.id.btn_close_app_detail;
      // Searches the views under rootView for this id; a null result means none was found, which
      // sends control out of the block.
      CircleImageView btnCloseAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAppDetail == null) {
        break missingId;
      }

      id = R.id.btn_download_app;
      AppCompatButton btnDownloadApp = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadApp == null) {
        break missingId;
      }

      id = R.id.btn_run_app;
      AppCompatButton btnRunApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRunApp == null) {
        break missingId;
      }

      id = R.id.card_app_graphic;
      CardView cardAppGraphic = ViewBindings.findChildViewById(rootView, id);
      if (cardAppGraphic == null) {
        break missingId;
      }

      id = R.id.iv_app_res;
      ImageView ivAppRes = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRes == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_unlike;
      AppCompatImageView ivUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlike == null) {
        break missingId;
      }

      // No lookup and no null check: the root is taken as this view directly, so a wrong root type
      // throws ClassCastException here instead of the missing-view error.
      LinearLayout layoutAppDetailRoot = (LinearLayout) rootView;

      id = R.id.layout_header_app_detail;
      LinearLayout layoutHeaderAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderAppDetail == null) {
        break missingId;
      }

      id = R.id.layout_like_checkbox;
      LinearLayout layoutLikeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikeCheckbox == null) {
        break missingId;
      }

      id = R.id.layout_run_app;
      LinearLayout layoutRunApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutRunApp == null) {
        break missingId;
      }

      id = R.id.layout_view_guide;
      LinearLayout layoutViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewGuide == null) {
        break missingId;
      }

      id = R.id.left_layout_top_status;
      LinearLayout leftLayoutTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (leftLayoutTopStatus == null) {
        break missingId;
      }

      id = R.id.list_app_detail;
      RecyclerView listAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (listAppDetail == null) {
        break missingId;
      }

      id = R.id.simple_rating_bar;
      SimpleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_app_category;
      TextView tvAppCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCategory == null) {
        break missingId;
      }

      id = R.id.tv_app_detail_howto_desc;
      TextView tvAppDetailHowtoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDetailHowtoDesc == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_rating_my_choice;
      TextView tvRatingMyChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingMyChoice == null) {
        break missingId;
      }

      id = R.id.tv_rating_user_desc;
      TextView tvRatingUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_cardio_user_rating;
      TextView tvTitleCardioUserRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCardioUserRating == null) {
        break missingId;
      }

      id = R.id.tv_user_rank_data;
      TextView tvUserRankData = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRankData == null) {
        break missingId;
      }

      id = R.id.tv_view_guide;
      TextView tvViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvViewGuide == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; since many share a type,
      // swapping two would compile and bind the wrong views.
      return new AppDetailFragmentBinding((LinearLayout) rootView, btnCloseAppDetail,
          btnDownloadApp, btnRunApp, cardAppGraphic, ivAppRes, ivLike, ivUnlike,
          layoutAppDetailRoot, layoutHeaderAppDetail, layoutLikeCheckbox, layoutRunApp,
          layoutViewGuide, leftLayoutTopStatus, listAppDetail, simpleRatingBar, tvAppCategory,
          tvAppDetailHowtoDesc, tvAppName, tvRatingMyChoice, tvRatingUserDesc, tvTitleCardioUserRating,
          tvUserRankData, tvViewGuide);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // "com.peldetia.contentshub:id/tv_app_name" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers catching it need that type; the label and
    // this String local share the name missingId, which Java allows because labels have their own
    // namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
