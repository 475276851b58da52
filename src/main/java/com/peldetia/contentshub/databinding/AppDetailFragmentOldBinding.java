/*
 * Binds the layout R.layout.app_detail_fragment_old to typed fields by the same inflate, bind,
 * constructor path as AppDetailFragmentBinding. bind looks up thirteen children by id in a fixed
 * order, keeps the last id tried, and throws on the first that is absent; only when all are found
 * does it build the object. Unlike that binding, its root has no field beyond rootView, and it
 * holds one checkbox, checkboxAppFavorite, where AppDetailFragmentBinding has ivLike and ivUnlike.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;
import com.peldetia.contentshub.ui.view.ratingbar.SimpleRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppDetailFragmentOldBinding implements ViewBinding {
  /**
   * Only handle on the root; the cast in bind fixes its type to LinearLayout.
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

  /**
   * Typed as AppCompatCheckBox, so a view with this id of another type fails the cast at its
   * assignment in bind rather than being reported as a missing id.
   */
  @NonNull
  public final AppCompatCheckBox checkboxAppFavorite;

  @NonNull
  public final LinearLayout layoutHeaderAppDetail;

  @NonNull
  public final RecyclerView listAppDetail;

  @NonNull
  public final SimpleRatingBar simpleRatingBar;

  @NonNull
  public final AppCompatTextView tvAppDetailHowtoDesc;

  @NonNull
  public final AppCompatTextView tvCardioUserRatingNum;

  @NonNull
  public final AppCompatTextView tvRatingMyChoice;

  @NonNull
  public final AppCompatTextView tvRatingUserDesc;

  @NonNull
  public final AppCompatTextView tvViewGuide;

  /**
   * Reached only from bind after all thirteen lookups succeed.
   */
  private AppDetailFragmentOldBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView btnCloseAppDetail, @NonNull AppCompatButton btnDownloadApp,
      @NonNull AppCompatButton btnRunApp, @NonNull CardView cardAppGraphic,
      @NonNull AppCompatCheckBox checkboxAppFavorite, @NonNull LinearLayout layoutHeaderAppDetail,
      @NonNull RecyclerView listAppDetail, @NonNull SimpleRatingBar simpleRatingBar,
      @NonNull AppCompatTextView tvAppDetailHowtoDesc,
      @NonNull AppCompatTextView tvCardioUserRatingNum, @NonNull AppCompatTextView tvRatingMyChoice,
      @NonNull AppCompatTextView tvRatingUserDesc, @NonNull AppCompatTextView tvViewGuide) {
    this.rootView = rootView;
    this.btnCloseAppDetail = btnCloseAppDetail;
    this.btnDownloadApp = btnDownloadApp;
    this.btnRunApp = btnRunApp;
    this.cardAppGraphic = cardAppGraphic;
    this.checkboxAppFavorite = checkboxAppFavorite;
    this.layoutHeaderAppDetail = layoutHeaderAppDetail;
    this.listAppDetail = listAppDetail;
    this.simpleRatingBar = simpleRatingBar;
    this.tvAppDetailHowtoDesc = tvAppDetailHowtoDesc;
    this.tvCardioUserRatingNum = tvCardioUserRatingNum;
    this.tvRatingMyChoice = tvRatingMyChoice;
    this.tvRatingUserDesc = tvRatingUserDesc;
    this.tvViewGuide = tvViewGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDetailFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDetailFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, through addView.
    View root = inflater.inflate(R.layout.app_detail_fragment_old, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate routes end in bind, so a layout missing a required child fails at inflation
    // time.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; its root must be a LinearLayout.
   */
  @NonNull
  public static AppDetailFragmentOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the only way to the throw; the return inside it is the success
    // path.
    missingId: {
      // Setting id first means that after a break it names the view that was not found.
      id = R.id.btn_close_app_detail;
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

      id = R.id.checkbox_app_favorite;
      AppCompatCheckBox checkboxAppFavorite = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAppFavorite == null) {
        break missingId;
      }

      id = R.id.layout_header_app_detail;
      LinearLayout layoutHeaderAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderAppDetail == null) {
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

      id = R.id.tv_app_detail_howto_desc;
      AppCompatTextView tvAppDetailHowtoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDetailHowtoDesc == null) {
        break missingId;
      }

      id = R.id.tv_cardio_user_rating_num;
      AppCompatTextView tvCardioUserRatingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardioUserRatingNum == null) {
        break missingId;
      }

      id = R.id.tv_rating_my_choice;
      AppCompatTextView tvRatingMyChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingMyChoice == null) {
        break missingId;
      }

      id = R.id.tv_rating_user_desc;
      AppCompatTextView tvRatingUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_view_guide;
      AppCompatTextView tvViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvViewGuide == null) {
        break missingId;
      }

      // Argument order must match the constructor, where several AppCompatTextView parameters sit
      // side by side and could be swapped without a compile error.
      return new AppDetailFragmentOldBinding((LinearLayout) rootView, btnCloseAppDetail,
          btnDownloadApp, btnRunApp, cardAppGraphic, checkboxAppFavorite, layoutHeaderAppDetail,
          listAppDetail, simpleRatingBar, tvAppDetailHowtoDesc, tvCardioUserRatingNum,
          tvRatingMyChoice, tvRatingUserDesc, tvViewGuide);
    }
    // Converts the numeric id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; only the first missing view in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
