package com.peldetia.contentshub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldetia.contentshub.R;

import java.util.Objects;

/**
 * A view binding class for the layout file {@link R.layout#activity_main}, with no data binding
 * expressions, but with ID-based and tag-based view references.
 *
 * <p>Using view binding is preferred over {@link android.app.Activity#findViewById} calls, which
 * are more error-prone when you remove or rename views in the layout. If you use view binding, the
 * build fails and indicates any place you reference a view that's changed. Binding classes are
 * generated with the same name as each XML file by converting the file name to Pascal case and
 * adding the word "Binding". For example, {@code result_profile.xml} becomes {@code
 * ResultProfileBinding}.
 *
 * <p>For more information on view binding, see
 * <a href="https://developer.android.com/topic/libraries/view-binding">the view binding
 * documentation</a>.
 */
@SuppressWarnings("ALL")
public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the same FrameLayout object as xcontainer, because bind uses the layout root as the
   * container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout xcontainer;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout xcontainer) {
    this.rootView = rootView;
    this.xcontainer = xcontainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached below so that bind
    // receives the inflated root and not the parent. Passing attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // This throws ClassCastException if the root of activity_main is not a FrameLayout.
    FrameLayout xcontainer = (FrameLayout) rootView;

    return new ActivityMainBinding((FrameLayout) rootView, xcontainer);
  }
}
