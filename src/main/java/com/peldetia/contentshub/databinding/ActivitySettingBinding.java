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
 * A view binding class for the layout file {@link R.layout#activity_setting}, with no data binding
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
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This is the same object as settingContainer, because bind uses the inflated root itself as the
   * container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout settingContainer;

  private ActivitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout settingContainer) {
    this.rootView = rootView;
    this.settingContainer = settingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params written on the root element of activity_setting are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate unattached so that the inflated root, not the parent, reaches bind. A true
    // attachToParent calls addView on parent, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup happens here. The cast fails with ClassCastException unless the layout root
    // is a FrameLayout.
    FrameLayout settingContainer = (FrameLayout) rootView;

    return new ActivitySettingBinding((FrameLayout) rootView, settingContainer);
  }
}
