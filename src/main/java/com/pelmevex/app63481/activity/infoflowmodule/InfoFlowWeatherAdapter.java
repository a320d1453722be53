/*
 * Shows a single weather row in the info flow with a tip text and an icon. Tapping the row opens
 * city search, does nothing, or opens the weather detail screen, depending on weather_type, and
 * then reports a module click. The layout helper and inflater are created once in the constructor
 * and reused for every view holder.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.weather.SearchCityActivity;
import com.pelmevex.app63481.activity.weather.WeatherDetailActivity;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import app.base.core.util.StatisticsUtil;
import app.base.core.util.StringUtil;
import common.base.image.ImageLoader;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowWeatherAdapter extends QfModuleAdapter<InfoFlowWeatherEntity, InfoFlowWeatherAdapter.WeatherViewHolder> {
    /**
     * Created once in the constructor and returned on each onCreateLayoutHelper call.
     */
    public com.alibaba.android.vlayout.LayoutHelper layoutHelper;
    public Context context;
    public InfoFlowWeatherEntity entity;

    public InfoFlowWeatherAdapter(Context context, InfoFlowWeatherEntity infoFlowWeatherEntity) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.entity = infoFlowWeatherEntity;
        // Built from the context given here; onCreateViewHolder uses it to inflate item_weather.
        inflater = LayoutInflater.from(this.context);
    }

    public LayoutInflater inflater;

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public WeatherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WeatherViewHolder(inflater.inflate(R.layout.item_weather, parent, false));
    }

    @Override
    public void bindData(@NonNull WeatherViewHolder holder, final int position, final int infoFlowPosition) {
        // Set on every bind, so a recycled row is always visible.
        holder.container.setVisibility(View.VISIBLE);
        holder.tips.setText(entity.getTips());
        // A non-empty icon value loads at 50x50; otherwise a bundled placeholder image is shown.
        if (!StringUtil.isEmpty(entity.getIcon())) {
            ImageLoader.load(holder.icon, entity.getIcon() + "", 50, 50);
        } else {
            holder.icon.setImageResource(R.mipmap.ic_weather_02);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A weather_type of -1 opens city search with LOCATION_FAIL set to -1. A type of
                // -2 returns before the click report, so nothing is reported. Any other value
                // opens the detail screen for the entity's city.
                if (entity.getWeather_type() == -1) {
                    Intent intent = new Intent(context, SearchCityActivity.class);
                    intent.putExtra("LOCATION_FAIL", -1);
                    context.startActivity(intent);
                } else if (entity.getWeather_type() == -2) {
                    return;
                } else {
                    Intent intent = new Intent(context, WeatherDetailActivity.class);
                    intent.putExtra("city_name", entity.getCity());
                    context.startActivity(intent);
                }
                // The module code 207 is the same as the view type; infoFlowPosition is the value
                // captured when the row was bound.
                StatisticsUtil.reportModuleClick(207,  0,
                        infoFlowPosition, 0);

            }
        });


    }

    @Override
    public int getItemViewType(int position) {
        return 207;
    }

    @Override
    public InfoFlowWeatherEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Looks up the container, tip text and icon once, when the holder is created.
     */
    public static class WeatherViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView icon;
        public TextView tips;
        public LinearLayout container; // 容器

        public WeatherViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.ll_weather);
            tips = view.findViewById(R.id.tv_weather);
            icon = view.findViewById(R.id.imv_weather);

        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }


}
