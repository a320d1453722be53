/*
 * Binds item_chat_contacts_top: a LinearLayout root holding an ImageView, a RecyclerView and two
 * RelativeLayouts. inflate builds the tree from the layout and hands it to bind. bind resolves
 * icon_search, recyclerView, rl_search_parent and rl_searchbar in that order and throws naming the
 * first one absent.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class ItemChatContactsTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchParent;

  @NonNull
  public final RelativeLayout searchBar;

  /**
   * Argument order is searchIcon, recyclerView, searchParent, searchBar, matching bind.
   * searchParent and searchBar are both RelativeLayouts, so swapping them compiles but puts
   * rl_search_parent in the wrong field.
   */
  public ItemChatContactsTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchIcon, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout searchParent, @NonNull RelativeLayout searchBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchIcon = searchIcon;
    this.searchParent = searchParent;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching. Only attachToParent true adds
    // the root, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_chat_contacts_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactsTopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.icon_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The assignment casts to RecyclerView, so a view with this id of another type throws
      // ClassCastException instead of reaching the missing-id path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search_parent;
      RelativeLayout searchParent = ViewBindings.findChildViewById(rootView, id);
      if (searchParent == null) {
        break missingId;
      }

      id = R.id.rl_searchbar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type, even
      // after all four lookups succeed.
      return new ItemChatContactsTopBinding((LinearLayout) rootView, searchIcon, recyclerView,
          searchParent, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
