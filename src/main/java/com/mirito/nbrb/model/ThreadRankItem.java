/*
 * Thread list row that adds a post id, read count and reply count to ThreadItem, all kept as text.
 * getHits returns the read count.
 */
package com.mirito.nbrb.model;

/**
 * A row of a forum thread list (Thread). The lists page back by getLastId (TimeStamp) or, for the
 * user's replies, by getSortKey (the reply's PostID).
 */
public class ThreadRankItem extends ThreadItem {

	private String postId;
	private String readCount;
	private String replyCount;

	public String getSortKey() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public String getHits() {
		return readCount;
	}

	public void setReadCount(String readCount) {
		this.readCount = readCount;
	}

	public String getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(String replyCount) {
		this.replyCount = replyCount;
	}

	/**
	 * Returns the inherited timeStamp that setTimeStamp fills.
	 */
	public String getLastId() {
		return timeStamp;
	}
}
