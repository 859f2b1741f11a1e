/*
 * SAX handler that builds one string map per item element. startElement clears the text buffer and
 * opens a map at the item tag, and endElement stores the buffered text under each child's local
 * name and closes the map at the item's end. Example: <Page><ID>3</ID></Page> gives one map
 * {ID=3}.
 */
package com.mirito.nbrb.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * For each element named by the item tag, maps the names of its child elements to their text.
 * It reads the formats that have no handler of their own: pages, weather, AQI, push messages, and
 * the extra tags of the favourite and recommended article lists.
 */
public class RecordParseHandler extends DefaultHandler
{

    private final String itemTag;

    /**
     * Null outside an item, so elements before or between items are ignored.
     */
    private Map<String, String> currentRecord = null;
    /**
     * Null until startDocument, so getRecords called before a parse returns null.
     */
    private List<Map<String, String>> records = null;

    StringBuilder buffer = new StringBuilder();

    public RecordParseHandler(String itemTag)
    {
        this.itemTag = itemTag;
    }

    public List<Map<String, String>> getRecords()
    {
        return records;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException
    {
        buffer.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        if(itemTag.equals(localName)){
            records.add(currentRecord);
            currentRecord = null;
        }else if(currentRecord != null){
            // A repeated child name overwrites its earlier value.
            currentRecord.put(localName, buffer.toString());
        }
    }

    @Override
    public void startDocument() throws SAXException
    {
        records = new ArrayList<Map<String, String>>();
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException
    {
        // Cleared at every start tag so that each child stores only its own text; characters may
        // arrive in several calls, hence the appending.
        buffer.setLength(0);
        if(itemTag.equals(localName)){
            currentRecord = new HashMap<String, String>();
        }
    }

}
