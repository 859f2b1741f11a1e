/*
 * Adapter for the hourly forecast list: each MainData item becomes a row of time, weather text,
 * wind and icon. Rows reuse their views through an HourlyViewHolder kept in the row's tag. Icons
 * load asynchronously through ImageLoader, with an HourlyIconCallback that checks the icon view's
 * tag before drawing. Items arrive through setItems, and the caller must then call
 * notifyDataSetChanged, as HourlyHandler does.
 */
package com.mirito.nbrb.ui.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.mirito.nbrb.R;
import com.mirito.nbrb.api.WeatherApi;
import com.mirito.nbrb.model.MainData;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.List;

public class HourlyAdapter extends BaseAdapter {
    
    private List items = null;
    private Context context;
    
    public HourlyAdapter(Context context) {
        this.context = context;
    }
    
    /**
     * Keeps the given reference; null is allowed and makes getCount return 0.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Needs a non-null list and a position below getCount, which is all ListView asks for.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Items are cast to MainData, so setItems must be given a list of MainData.
        MainData data = (MainData) items.get(position);
        String time = data.getTime();
        String tagName = "iamge" + position;
        HourlyViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.weather_hourly_item, null);
            holder = new HourlyViewHolder(this);
            holder.timeView = (TextView) convertView.findViewById(R.id.weather_hourly_time);
            holder.iconView = (ImageView) convertView.findViewById(R.id.weather_hourly_image);
            holder.temperatureView = (TextView) convertView.findViewById(R.id.weather_hourly_temperature);
            holder.windView = (TextView) convertView.findViewById(R.id.weather_hourly_wind);
            convertView.setTag(holder);
        } else {
            holder = (HourlyViewHolder) convertView.getTag();
        }
        // Every row tags its icon view, so that an icon still loading for the hour the row showed
        // before is dropped.
        holder.iconView.setTag(tagName);
        // "23:30" marks a separator row that only shows the date
        if ("23:30".equals(time)) {
            // Separator rows built by HourlyLoadThread carry only a date, so the other fields are
            // cleared to wipe what a reused row showed before.
            holder.timeView.setText(data.getDate());
            holder.temperatureView.setText("");
            holder.windView.setText("");
            holder.iconView.setImageBitmap(null);
        } else {
            holder.timeView.setText(time);
            holder.temperatureView.setText(data.getWeather());
            holder.windView.setText(data.getWind());
            
            String weatherIcon = data.getWeatherIcon();
            if (weatherIcon != null && weatherIcon.length() != 0) {
                String url = WeatherApi.getIconUrl(0, weatherIcon);
                // Clears the recycled row's old icon so it doesn't show while the new one loads.
                holder.iconView.setImageDrawable(null);
                // The callback captures the tag set just above, so only this row's current load
                // may draw into the view.
                ImageLoader.loadImage(url, UrlEncoder.encodeUrl(url), new HourlyIconCallback(this, holder));
            } else {
                // With no icon name there is nothing to load, so the icon is just cleared.
                holder.iconView.setImageBitmap(null);
            }
        }

        return convertView;
    }

}
