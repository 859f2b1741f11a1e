/*
 * Serializable push message built from a record map, with a natural order by numeric id so that
 * sorting a list puts lower ids first.
 */
package com.mirito.nbrb.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A push message (PushMessage: ID, Content, Link). Ordered by its numeric id.
 */
public class PushMessage implements Serializable, Comparable<PushMessage> {

	private String id;
	private String content;
	private String link;

	public PushMessage(Map<String, String> fields) {
		id = fields.get("ID");
		content = fields.get("Content");
		link = fields.get("Link");
	}

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	/**
	 * The relative path of the message's article list.
	 */
	public String getLink() {
		return link;
	}

	@Override
	public int compareTo(PushMessage other) {
		// Parses both ids on every comparison, so "9" sorts before "10", unlike string order; a
		// null or non-numeric id throws NumberFormatException.
		return Integer.compare(Integer.parseInt(id), Integer.parseInt(other.id));
	}
}
