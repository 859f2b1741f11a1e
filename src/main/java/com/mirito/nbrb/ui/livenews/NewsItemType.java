/*
 * Kinds of rows in the news list. Their ordinals serve as the adapter's view-type ids.
 */
package com.mirito.nbrb.ui.livenews;

public enum NewsItemType {
	
	/** 文章类型 */
	Type_Article,
	/** 广告视图 */
	Type_Advertisement,
}
