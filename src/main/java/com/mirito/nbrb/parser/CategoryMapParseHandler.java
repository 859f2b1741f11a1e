/*
 * Reads category XML into a map from category id to count string. Each Category start creates a
 * CategoryEntry, the CategoryId and Num end tags fill it, and the Category end tag stores the
 * pair. Ids and counts must therefore be nested inside their Category.
 */
package com.mirito.nbrb.parser;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Log2;

public class CategoryMapParseHandler extends DefaultHandler
{

    private final String className = getClass().getSimpleName();
    
    private long startTime;

    private CategoryEntry currentCategory= null;
    
    /**
     * Created anew in startDocument. A duplicate CategoryId overwrites the earlier count, and a
     * Category without a CategoryId is stored under a null key.
     */
    private HashMap<String,String> categoryMap = null;
    
    StringBuilder buffer = new StringBuilder();
    
    public HashMap<String,String> getCategoryMap()
    {
        return categoryMap;
    }

	@Override
    public void characters(char[] ch, int start, int length) throws SAXException
    {
        super.characters(ch, start, length);
        buffer.append(ch, start, length);
    }

	@Override
    public void endDocument() throws SAXException
    {
        super.endDocument();
        long endTime = System.currentTimeMillis();
        Log2.debug(className,"Parse RankList's Xml Cost: " + (endTime - startTime) + " !!");
    }

	@Override
    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        super.endElement(uri, localName, qName);
        String val = buffer.toString();

        if("CategoryId".equals(localName)){
            // The id is trimmed, but Num is stored untrimmed, so a count may keep surrounding
            // whitespace.
            currentCategory.categoryId = val.trim();
        }else if("Num".equals(localName)){
            currentCategory.count = val;
        }
        if("Category".equals(localName)){
            categoryMap.put(currentCategory.categoryId, currentCategory.count);
        }
    }

	@Override
    public void startDocument() throws SAXException
    {
        super.startDocument();
        startTime = System.currentTimeMillis();
        categoryMap=new HashMap<String, String>();
    }

	@Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException
    {
        super.startElement(uri, localName, name, attributes);

        // Clearing the buffer at each start tag means every end tag reads only the text since the
        // last element began.
        buffer.setLength(0);// clear here..

        if("Category".equals(localName)){
            currentCategory = new CategoryEntry(this);
        }
    }

}
