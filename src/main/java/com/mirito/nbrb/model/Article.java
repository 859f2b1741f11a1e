/*
 * Serializable bean for one news article, so a whole instance can travel between screens. Parsers
 * fill it through setters named after feed tags, and screens read it through getters with their
 * own names. The left and right marks and the favourite id are filled in by AdJsonParser after the
 * common article parse, for the lists that carry them. Booleans and the topic id default to false
 * and 0 when a feed omits them, and string fields stay null.
 */
package com.mirito.nbrb.model;

import com.mirito.nbrb.api.LiveNewsApi;

import java.io.Serializable;

/**
 * One article. The parsers fill it under the feed's tag names and the screens read it under their
 * own names: getId is ArticleID, getSummary Abstract, getCommentCount CommentNumber, getIconUrl
 * IconPicture, getLead HeadNote, getSubtitle SubTitle, getBody DetailHtml, getMediaUrl
 * VideoLinkAndroid, getImageList LargePictures, getImages SmallPictures, isTopic IsSpecialTopic,
 * getTopicId SpecialTopicID and isLive IsPushed.
 */
public class Article implements Serializable {

	private String articleId;
	private String title;
	private String date;
	private String category;
	/**
	 * Several picture URLs in one string, separated by "%%"; getImages returns it unsplit and
	 * getImageUrl takes its first entry.
	 */
	private String smallPictures;
	/**
	 * Same "%%"-separated form as smallPictures, kept whole for the gallery.
	 */
	private String largePictures;
	private String headNote;
	private String subTitle;
	private String source;
	private String iconPicture;
	private String videoLink;
	private String summary;
	/**
	 * Kept as the feed's text and never parsed to a number here.
	 */
	private String commentNumber;
	private boolean specialTopic;
	/**
	 * Stays 0 unless setSpecialTopicId is called.
	 */
	private int specialTopicId;
	private boolean pushed;
	private String detailHtml;
	private String author;
	private String content;
	/**
	 * Set from the recommended-pages feed, where only LeftMark "1" makes it true.
	 */
	private boolean leftMark;
	private boolean rightMark;
	/**
	 * Null unless set from the FavoriteID tag of the favourites feed.
	 */
	private String favoriteId;

	public String getId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * The "%%"-joined small pictures.
	 */
	public String getImages() {
		return smallPictures;
	}

	/**
	 * The first small picture, or null.
	 */
	public String getImageUrl() {
		// Example: "a.jpg%%b.jpg" gives "a.jpg", and a string with no "%%" comes back whole. split
		// takes a regex, but "%" has no special meaning there, so the separator matches literally.
		return smallPictures == null ? null : smallPictures.split("%%")[0];
	}

	public void setSmallPictures(String smallPictures) {
		this.smallPictures = smallPictures;
	}

	/**
	 * The "%%"-joined large pictures of the article's gallery.
	 */
	public String getImageList() {
		return largePictures;
	}

	public void setLargePictures(String largePictures) {
		this.largePictures = largePictures;
	}

	public String getLead() {
		return headNote;
	}

	public void setHeadNote(String headNote) {
		this.headNote = headNote;
	}

	public String getSubtitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getIconUrl() {
		return iconPicture;
	}

	public void setIconPicture(String iconPicture) {
		this.iconPicture = iconPicture;
	}

	public String getMediaUrl() {
		return videoLink;
	}

	public void setVideoLink(String videoLink) {
		this.videoLink = videoLink;
	}

	public String getSummary() {
		return summary;
	}

	public void setAbstract(String summary) {
		this.summary = summary;
	}

	public String getCommentCount() {
		return commentNumber;
	}

	public void setCommentNumber(String commentNumber) {
		this.commentNumber = commentNumber;
	}

	public boolean isTopic() {
		return specialTopic;
	}

	public void setSpecialTopic(boolean specialTopic) {
		this.specialTopic = specialTopic;
	}

	public int getTopicId() {
		return specialTopicId;
	}

	public void setSpecialTopicId(int specialTopicId) {
		this.specialTopicId = specialTopicId;
	}

	public boolean isLive() {
		return pushed;
	}

	public void setPushed(boolean pushed) {
		this.pushed = pushed;
	}

	public String getBody() {
		return detailHtml;
	}

	public void setDetailHtml(String detailHtml) {
		this.detailHtml = detailHtml;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	/**
	 * The relative path of the article's HTML page; callers encode it.
	 */
	public String getContentUrl() {
		// Built on every call from the current articleId through LiveNewsApi, so it follows any
		// later setArticleId; the result is relative and not yet encoded.
		return LiveNewsApi.getLiveNewsArticleUrl(articleId);
	}

	/**
	 * The HTML fetched from getContentUrl, kept once loaded.
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * No feed carries a detail page list.
	 */
	public String getDetailPageList() {
		// Always null, so callers must handle an absent list.
		return null;
	}

	public boolean hasLeftMark() {
		return leftMark;
	}

	public void setLeftMark(boolean leftMark) {
		this.leftMark = leftMark;
	}

	public boolean hasRightMark() {
		return rightMark;
	}

	public void setRightMark(boolean rightMark) {
		this.rightMark = rightMark;
	}

	/**
	 * The favourite's own id, the paging cursor of the favourites list.
	 */
	public String getFavoriteId() {
		return favoriteId;
	}

	public void setFavoriteId(String favoriteId) {
		this.favoriteId = favoriteId;
	}
}
