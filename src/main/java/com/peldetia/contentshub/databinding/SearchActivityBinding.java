/*
 * Binds the search_activity layout, whose root FrameLayout serves as the container for search
 * content. Unlike the other bindings, bind does no child lookups; it only checks and casts the
 * root, so the only failures are a null root or a root that is not a FrameLayout.
 */
package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldetia.contentshub.R;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout searchContainer;

  private SearchActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout searchContainer) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // Casting null to FrameLayout succeeds silently, so without this check a null root would
    // produce a binding holding null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the search container.
    FrameLayout searchContainer = (FrameLayout) rootView;

    // The same object fills both rootView and searchContainer, so getRoot() and searchContainer
    // always return one view.
    return new SearchActivityBinding(searchContainer, searchContainer);
  }
}
