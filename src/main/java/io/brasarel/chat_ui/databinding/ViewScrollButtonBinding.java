/*
 * Wraps the scroll-button layout's single TextView counter. inflate adds the layout's views into a
 * non-null parent and binds that parent, so getRoot returns the parent. bind throws a
 * NullPointerException naming tvCounter's id if no such child exists.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.chat_ui.R;

import java.util.Objects;

public final class ViewScrollButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCounter;

  private ViewScrollButtonBinding(@NonNull View rootView, @NonNull TextView tvCounter) {
    this.rootView = rootView;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScrollButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a root and no attach flag, LayoutInflater attaches the inflated views to parent. The
    // returned view is dropped, so bind searches parent.
    inflater.inflate(R.layout.view_scroll_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewScrollButtonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      return new ViewScrollButtonBinding(rootView, tvCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
