package com.mirito.nbrb.model;

/**
 * The parser's name for a CommentItem.
 */
public class Comment extends CommentItem {
}
