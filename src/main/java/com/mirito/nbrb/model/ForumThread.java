package com.mirito.nbrb.model;

/**
 * The parser's name for a ThreadItem.
 */
public class ForumThread extends ThreadItem {
}
