/*
 * Binds the notifications fragment layout: a ConstraintLayout root with a loading ProgressBar, an
 * EmptyView and a RecyclerView. inflate ends in bind, which finds the three children by id in
 * order and either returns an instance whose fields never change or throws a NullPointerException
 * naming the first missing id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.views.EmptyView;

/**
 * ViewBinding for fragment_notifications.xml
 *
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingPv;

  @NonNull
  public final EmptyView notificationsEmptyView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as rootView, exposed as a public field because rootView itself is private; getRoot
   * returns it too.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingPv, @NonNull EmptyView notificationsEmptyView,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.loadingPv = loadingPv;
    this.notificationsEmptyView = notificationsEmptyView;
    this.recycler = recycler;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only shapes layout params; attachment, if
    // requested, happens through addView before binding.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId:
    {
      // Setting id before each lookup leaves it naming the view that was not found when the block
      // is exited, which the message below reports.
      id = R.id.loadingPv;
      ProgressBar loadingPv = ViewBindings.findChildViewById(rootView, id);
      if (loadingPv == null) {
        break missingId;
      }

      // The empty view and list ids are read from the io.brasarel.Nordmann R class, while the
      // progress bar id comes from io.brasarel.app.R.
      id = io.brasarel.Nordmann.R.id.notificationsEmptyView;
      EmptyView notificationsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsEmptyView == null) {
        break missingId;
      }

      id = io.brasarel.Nordmann.R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // No lookup is needed for this field: it is the root itself, cast here and again for the
      // constructor's first argument.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentNotificationsBinding((ConstraintLayout) rootView, loadingPv,
          notificationsEmptyView, recycler, root);
    }
    // Reached only through a break; with the loading bar missing, for instance, id is still
    // R.id.loadingPv and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
