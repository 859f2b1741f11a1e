/*
 * Collects per-article comment counts from XML, producing both a list of CommentNumber objects and
 * a map from article id to count. A CommentNumber start creates a new item, and the Number,
 * ArticleID and CommArticleID end tags fill it with the buffered text. The CommentNumber end tag
 * then appends the item to the list and records it in the map. Both collections are rebuilt in
 * startDocument.
 */
package com.mirito.nbrb.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.model.CommentNumber;

public class CommentNumberParseHandler extends DefaultHandler {

    private final String className = getClass().getSimpleName();

    private final String commentNumberTag = "CommentNumber";
    private final String numberTag = "Number";
    private final String articleIdTag = "ArticleID";
    private final String commArticleIdTag = "CommArticleID";

    private long startTime;

    private CommentNumber currentItem;

    private List items;
    /**
     * Keyed by ArticleID only. If two entries share an article id, the map keeps the later count
     * while the list keeps both.
     */
    private HashMap itemMap;

    private StringBuilder buffer = new StringBuilder();

    public List getItems() {
        return items;
    }

    public HashMap getItemMap() {
        return itemMap;
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        super.characters(ch, start, length);
        buffer.append(ch, start, length);

    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        long endTime = System.currentTimeMillis();
        Log2.debug(className, "------------------Parse AD COST: "
                + (endTime - startTime) + " ------------------");

    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);

        String val = buffer.toString();
        // Field tags that appear before the first CommentNumber element would reach a null
        // currentItem.
        if (val != null) {
            if (numberTag.equals(localName)) {
                currentItem.setNumber(val);
            } else if (articleIdTag.equals(localName)) {
                currentItem.setArticleId(val);
            } else if (commArticleIdTag.equals(localName)) {
                currentItem.setCommArticleId(val);
            }
        }

        if (commentNumberTag.equals(localName)) {
            items.add(currentItem);
            // The map is filled from the finished item, so ArticleID must appear before the
            // closing CommentNumber tag; a missing one gives a null key.
            itemMap.put(currentItem.getArticleId(), currentItem.getNumber());
        }

    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        startTime = System.currentTimeMillis();

        items = new ArrayList();
        itemMap = new HashMap();
    }

    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);

        buffer.setLength(0);

        if (commentNumberTag.equals(localName)) {
            currentItem = new CommentNumber();
        }
    }

}
