/*
 * Holds the views of the promo_item_chats_list layout: a RecyclerView for the list entries plus a
 * header and a "see all" text view, under a ConstraintLayout root. The inflate overloads create
 * the tree from the layout and pass it to bind. bind resolves the three children by id in a fixed
 * order and throws on the first one not found.
 */
package io.brasarel.promotions.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.promotions.ui.R;

public final class PromoItemChatsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView promoChatsList;

  @NonNull
  public final TextView promoHeader;

  @NonNull
  public final TextView promoSeeAll;

  private PromoItemChatsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView promoChatsList, @NonNull TextView promoHeader,
      @NonNull TextView promoSeeAll) {
    this.rootView = rootView;
    this.promoChatsList = promoChatsList;
    this.promoHeader = promoHeader;
    this.promoSeeAll = promoSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoItemChatsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoItemChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout parameters without adding the
    // view. addView then attaches it only on request, which throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.promo_item_chats_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoItemChatsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order decides which id is reported when several are absent. If both promo_header
    // and promo_see_all are missing, only promo_header is named.
    missingId: {
      id = R.id.promo_chats_list;
      RecyclerView promoChatsList = ViewBindings.findChildViewById(rootView, id);
      if (promoChatsList == null) {
        break missingId;
      }

      id = R.id.promo_header;
      TextView promoHeader = ViewBindings.findChildViewById(rootView, id);
      if (promoHeader == null) {
        break missingId;
      }

      id = R.id.promo_see_all;
      TextView promoSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (promoSeeAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the three children are
      // stored exactly as found.
      return new PromoItemChatsListBinding((ConstraintLayout) rootView, promoChatsList, promoHeader,
          promoSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
