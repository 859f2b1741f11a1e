/*
 * Enumerates the news, life and Quxian categories, each tied to a numeric id sent with page
 * requests. Titles come from string resources through the application context. Cache keys group
 * the categories: each news category has its own key, all life categories share one, and all
 * Quxian categories share another. The enum travels as a serialized fragment argument.
 */
package com.mirito.nbrb.ui.livenews;

import android.content.Context;

import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.R;

import java.io.Serializable;

public enum NewsCategory implements Serializable {

	/**
	 * Declaration order matters: LifeNewsCheckListener finds a life category as LIFE_1's ordinal
	 * plus a tab index, so LIFE_1 to LIFE_4 must stay consecutive and in this order. Tab 2, for
	 * example, resolves to LIFE_3.
	 */
	NEWS_1(100), NEWS_2(106), NEWS_3(107), NEWS_4(104), NEWS_5(105), LIFE_1(
			20001), LIFE_2(20002), LIFE_3(20003), LIFE_4(20004), Quxian_1(10001), Quxian_2(
			10002), Quxian_3(10003), Quxian_4(10004),

	Quxian_5(10005), Quxian_6(10006), Quxian_7(10007), Quxian_8(10008), Quxian_9(
			10009), Quxian_10(10010), Quxian_11(10011), Quxian_12(10012), Quxian_13(
			10013), Quxian_14(10014), Quxian_15(10015), Quxian_16(10016), Quxian_17(
			10017);

	/**
	 * Numeric id passed to NewsListLoadTask, together with the last loaded article id, when a page
	 * is fetched.
	 */
	private int categoryId = 0;

	NewsCategory(int id) {
		categoryId = id;
	}

	public int getCategoryId() {
		return categoryId;
	}

	/**
	 * Looks up the localized title through MyApplication's context on each call; every constant
	 * has a case, so the null starting value is never returned.
	 */
	public String getTitle() {
		Context context = MyApplication.getContext();
		String title = null;
		switch (this) {
		case NEWS_1:
			title = context.getString(R.string.news_category_1);
			break;
		case NEWS_2:
			title = context.getString(R.string.news_category_2);
			break;
		case NEWS_3:
			title = context.getString(R.string.news_category_3);
			break;
		case NEWS_4:
			title = context.getString(R.string.news_category_4);
			break;
		case NEWS_5:
			title = context.getString(R.string.news_category_5);
			break;
		case LIFE_1:
			title = context.getString(R.string.life_category_1);
			break;
		case LIFE_2:
			title = context.getString(R.string.life_category_2);
			break;
		case LIFE_3:
			title = context.getString(R.string.life_category_3);
			break;
		case LIFE_4:
			title = context.getString(R.string.life_category_4);
			break;
		case Quxian_1:
			title = context.getString(R.string.quxian_category_1);
			break;
		case Quxian_2:
			title = context.getString(R.string.quxian_category_2);
			break;
		case Quxian_3:
			title = context.getString(R.string.quxian_category_3);
			break;
		case Quxian_4:
			title = context.getString(R.string.quxian_category_4);
			break;
		case Quxian_5:
			title = context.getString(R.string.quxian_category_5);
			break;
		case Quxian_6:
			title = context.getString(R.string.quxian_category_6);
			break;
		case Quxian_7:
			title = context.getString(R.string.quxian_category_7);
			break;
		case Quxian_8:
			title = context.getString(R.string.quxian_category_8);
			break;
		case Quxian_9:
			title = context.getString(R.string.quxian_category_9);
			break;
		case Quxian_10:
			title = context.getString(R.string.quxian_category_10);
			break;
		case Quxian_11:
			title = context.getString(R.string.quxian_category_11);
			break;
		case Quxian_12:
			title = context.getString(R.string.quxian_category_12);
			break;
		case Quxian_13:
			title = context.getString(R.string.quxian_category_13);
			break;
		case Quxian_14:
			title = context.getString(R.string.quxian_category_14);
			break;
		case Quxian_15:
			title = context.getString(R.string.quxian_category_15);
			break;
		case Quxian_16:
			title = context.getString(R.string.quxian_category_16);
			break;
		case Quxian_17:
			title = context.getString(R.string.quxian_category_17);
			break;
		}
		return title;
	}

	/**
	 * Key used for the banner ad code and passed to ArticleActivity. Several categories share a
	 * key, so it does not identify a single category. Every constant has a case, so null is never
	 * returned.
	 */
	public String getCacheKey() {
		String key = null;
		switch (this) {
		case NEWS_1:
			key = "livenews_1";
			break;
		case NEWS_2:
			key = "livenews_2";
			break;
		case NEWS_3:
			key = "livenews_3";
			break;
		case NEWS_4:
			key = "livenews_4";
			break;
		case NEWS_5:
			key = "livenews_5";
			break;
		case LIFE_1:
		case LIFE_2:
		case LIFE_3:
		case LIFE_4:
			// The four life categories share this key, so all life tabs request the same banner ad
			// code.
			key = "life";
			break;
		case Quxian_1:
		case Quxian_2:
		case Quxian_3:
		case Quxian_4:
		case Quxian_5:
		case Quxian_6:
		case Quxian_7:
		case Quxian_8:
		case Quxian_9:
		case Quxian_10:
		case Quxian_11:
		case Quxian_12:
		case Quxian_13:
		case Quxian_14:
		case Quxian_15:
		case Quxian_16:
		case Quxian_17:
			// All seventeen Quxian categories share this single key.
			key = "quxian";
			break;
		}
		return key;
	}
}
