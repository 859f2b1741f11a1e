/*
 * Mutable holder for one category's id and count while CategoryMapParseHandler reads it.
 */
package com.mirito.nbrb.parser;

class CategoryEntry
{
    String categoryId;
    String count;

    final CategoryMapParseHandler owner;
    
    CategoryEntry(CategoryMapParseHandler owner)
    {
        this.owner = owner;
    }
    
}
