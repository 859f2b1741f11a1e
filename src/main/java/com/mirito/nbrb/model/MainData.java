/*
 * Weather or air-quality record with every value stored as text. AdJsonParser builds one per
 * MainData element from a RecordParseHandler map, copying fixed tag names, so a tag the feed omits
 * leaves its field null. Only time, date and iconUrl have setters, so the other fields cannot
 * change after construction.
 */
package com.mirito.nbrb.model;

import java.util.Map;

/**
 * One weather or air-quality record (MainData in the weather and AQI feeds): an hour, a day or the
 * current weather.
 */
public class MainData {

	private String time;
	private String date;
	private String weather;
	private String wind;
	private String windDirection;
	private String lowTemperature;
	private String highTemperature;
	private String weatherIcon;
	private String reportDate;
	/**
	 * Filled from the Aqi tag; null when the record has no such tag.
	 */
	private String aqi;
	private String iconUrl;
	private String info;

	/**
	 * Empty record whose fields stay null until the setters fill them.
	 */
	public MainData() {
	}

	/**
	 * From the record's tags, each named as the field.
	 */
	public MainData(Map<String, String> fields) {
		// Map keys are case-sensitive, so a tag named "time" would not fill this field.
		time = fields.get("Time");
		date = fields.get("Date");
		weather = fields.get("Weather");
		wind = fields.get("Wind");
		windDirection = fields.get("WindDirection");
		lowTemperature = fields.get("LowTemperature");
		highTemperature = fields.get("HighTemperature");
		weatherIcon = fields.get("WeatherIcon");
		reportDate = fields.get("ReportDate");
		aqi = fields.get("Aqi");
		iconUrl = fields.get("IconUrl");
		info = fields.get("Info");
	}

	/**
	 * "HH:mm".
	 */
	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * "yyyy-MM-dd".
	 */
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getWeather() {
		return weather;
	}

	public String getWind() {
		return wind;
	}

	public String getWindDirection() {
		return windDirection;
	}

	public String getLowTemperature() {
		return lowTemperature;
	}

	public String getHighTemperature() {
		return highTemperature;
	}

	/**
	 * The icon's file name, for WeatherApi.getIconUrl.
	 */
	public String getWeatherIcon() {
		return weatherIcon;
	}

	/**
	 * "yyyyMMddHHmmss".
	 */
	public String getReportDate() {
		return reportDate;
	}

	public String getAqi() {
		return aqi;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	/**
	 * Replaces whatever value the IconUrl tag gave.
	 */
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getInfo() {
		return info;
	}
}
