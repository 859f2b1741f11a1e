package com.mirito.nbrb.model;

/**
 * The parser's name for a SubForumItem.
 */
public class SubForum extends SubForumItem {
}
