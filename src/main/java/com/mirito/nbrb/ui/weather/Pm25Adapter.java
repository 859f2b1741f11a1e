/*
 * Adapter for the air quality list, reading rows straight from the owning WeatherPm25's pm25List,
 * so replacing the list only needs notifyDataSetChanged. Each row shows the formatted report date,
 * the AQI value and two strings that AirQualityUtils derives from it. The activity also serves as
 * the Context for inflating rows.
 */
package com.mirito.nbrb.ui.weather;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.model.MainData;
import com.mirito.nbrb.util.AirQualityUtils;
import com.mirito.nbrb.util.ChineseDateUtils;

class Pm25Adapter extends BaseAdapter {
    
    final WeatherPm25 pm25;
    
    Pm25Adapter(WeatherPm25 pm25) {
        this.pm25 = pm25;
    }

    @Override
    public int getCount() {
        return pm25.pm25List != null?pm25.pm25List.size():0;
    }

    @Override
    public Object getItem(int position) {
        // Needs a non-null pm25List; ListView only asks for positions below getCount, which is 0
        // for a null list.
        return pm25.pm25List.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        Pm25ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(pm25).inflate(R.layout.weather_pm25_item, null);
            holder = new Pm25ViewHolder(this);
            holder.timeView = (TextView) convertView.findViewById(R.id.weather_hourly_time);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.weather_hourly_image);
            holder.valueView = (TextView) convertView.findViewById(R.id.weather_hourly_temperature);
            holder.levelView = (TextView) convertView.findViewById(R.id.weather_hourly_wind);
            convertView.setTag(holder);
        } else {
            holder = (Pm25ViewHolder) convertView.getTag();
        }
        
        MainData data = (MainData)getItem(position);
        if (data == null) {
            return null;
        }
        if (data.getReportDate() != null) {
            // A missing report date blanks the field so a reused row doesn't keep its earlier
            // date.
            holder.timeView.setText(ChineseDateUtils.formatChineseDate(data.getReportDate()));
        } else {
            holder.timeView.setText("");
        }
        holder.descriptionView.setText(data.getAqi());
        // Element 0 goes to the level view and element 1 to the value view, so the returned array
        // needs at least two entries.
        String[] levelValue = AirQualityUtils.getAirQualityLevel(data.getAqi());
        holder.levelView.setText(levelValue[0]);
        holder.valueView.setText(levelValue[1]);
        
        return convertView;
    }
    
    
}
