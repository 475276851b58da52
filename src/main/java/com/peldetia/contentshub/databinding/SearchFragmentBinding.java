/*
 * Binds the search_fragment layout to typed fields: a close control, an optional logo image, a
 * results RecyclerView, an underline view, a settingTopStatus layout and a SearchView. The inflate
 * methods inflate the layout and hand it to bind, which looks up the required children in a fixed
 * order and throws a NullPointerException naming the first absent ID. The logo is the only
 * optional child and stays null when absent, so callers must check it before use. The root is
 * exposed both through getRoot() and as search.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldetia.contentshub.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View btnClose;

  @Nullable
  public final AppCompatImageView ivSettingLogo;

  @NonNull
  public final RecyclerView listAppsQuery;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final View searchUnderline;

  @NonNull
  public final LinearLayout settingTopStatus;

  @NonNull
  public final SearchView svAppsSearchview;

  private SearchFragmentBinding(@NonNull LinearLayout rootView, @NonNull View btnClose,
      @Nullable AppCompatImageView ivSettingLogo, @NonNull RecyclerView listAppsQuery,
      @NonNull LinearLayout search, @NonNull View searchUnderline,
      @NonNull LinearLayout settingTopStatus, @NonNull SearchView svAppsSearchview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivSettingLogo = ivSettingLogo;
    this.listAppsQuery = listAppsQuery;
    this.search = search;
    this.searchUnderline = searchUnderline;
    this.settingTopStatus = settingTopStatus;
    this.svAppsSearchview = svAppsSearchview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, a true attachToParent needs a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      AppCompatImageView ivSettingLogo = ViewBindings.findChildViewById(rootView, R.id.iv_setting_logo);

      // The logo lookup neither sets id nor breaks out, so a missing logo never reaches the error
      // path, and this line overwrites id as usual.
      id = R.id.list_apps_query;
      RecyclerView listAppsQuery = ViewBindings.findChildViewById(rootView, id);
      if (listAppsQuery == null) {
        break missingId;
      }

      // search is the root cast to LinearLayout, the same object later passed to the constructor
      // as rootView.
      LinearLayout search = (LinearLayout) rootView;

      id = R.id.search_underline;
      View searchUnderline = ViewBindings.findChildViewById(rootView, id);
      if (searchUnderline == null) {
        break missingId;
      }

      id = R.id.setting_top_status;
      LinearLayout settingTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (settingTopStatus == null) {
        break missingId;
      }

      id = R.id.sv_apps_searchview;
      SearchView svAppsSearchview = ViewBindings.findChildViewById(rootView, id);
      if (svAppsSearchview == null) {
        break missingId;
      }

      return new SearchFragmentBinding((LinearLayout) rootView, btnClose, ivSettingLogo,
          listAppsQuery, search, searchUnderline, settingTopStatus, svAppsSearchview);
    }
    // Only required IDs reach here, because id is assigned just before each required lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
