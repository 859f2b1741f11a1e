/*
 * Pairs a news category with its count, kept twice: total as display text and count as an int for
 * sorting. The two setters are independent, so callers must keep them in step.
 */
package com.mirito.nbrb.model;

import com.mirito.nbrb.ui.livenews.NewsCategory;

/**
 * A district category with its news count, as text and as a number for sorting.
 */
public class CategoryCount {

	private NewsCategory category;
	private String total;
	private int count;

	public NewsCategory getCategory() {
		return category;
	}

	public void setCategory(NewsCategory category) {
		this.category = category;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
