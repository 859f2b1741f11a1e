package com.mirito.nbrb.model;

/**
 * The parser's name for a CommentNumberItem.
 */
public class CommentNumber extends CommentNumberItem {
}
