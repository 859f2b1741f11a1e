package com.mirito.nbrb.model;

/**
 * The parser's name for a ThreadRankItem.
 */
public class RankedThread extends ThreadRankItem {
}
