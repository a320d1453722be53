/*
 * Wraps the activity_weather15_day layout in a typed holder for its RelativeLayout root and a
 * Weather15DayView child. Inflating goes through bind, which finds the child by id or throws with
 * that id's name. The layout field is simply the root under a second name.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;

public final class ActivityWeather15DayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final Weather15DayView weather15DayView;

  public ActivityWeather15DayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull Weather15DayView weather15DayView) {
    this.rootView = rootView;
    this.layout = layout;
    this.weather15DayView = weather15DayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeather15DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeather15DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView call below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weather15_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeather15DayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast cannot return null, but it throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      // This is the only view that is looked up, so it is the only id the exception below can
      // name.
      id = R.id.weather15DayView;
      Weather15DayView weather15DayView = ViewBindings.findChildViewById(rootView, id);
      if (weather15DayView == null) {
        break missingId;
      }

      return new ActivityWeather15DayBinding((RelativeLayout) rootView, layout, weather15DayView);
    }
    // A break from the block is the only way to get here; id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
