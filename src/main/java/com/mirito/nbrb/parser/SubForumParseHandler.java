/*
 * Reads a forum's sub-forum list from XML into SubForum objects. startElement clears the shared
 * text buffer and opens a new SubForum at each SubForum element, and characters accumulates text.
 * endElement copies the text of SubForumID, SubName, Threads and TodayPosts into the open object,
 * and appends the object when the SubForum element closes.
 */
package com.mirito.nbrb.parser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.model.SubForum;

public class SubForumParseHandler extends DefaultHandler
{

    private final String className = getClass().getSimpleName();
    private long startTime;

    private SubForum currentSubForum = null;
    private List subForums = null;


    StringBuilder buffer = new StringBuilder();
    
	public List getSubForums()
	{
	    return subForums;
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
        // Values are passed untrimmed, so whitespace inside a leaf element reaches the setters,
        // and counts stay strings.
        String val = buffer.toString();

        // These four tags must be nested in a SubForum, because currentSubForum is null until the
        // first SubForum starts.
        if("SubForumID".equals(localName)){
            currentSubForum.setSubForumId(val);
        }else if("SubName".equals(localName)){
            currentSubForum.setSubName(val);
        }else if("Threads".equals(localName)){
            currentSubForum.setThreads(val);
        }else if("TodayPosts".equals(localName)){
            currentSubForum.setTodayPosts(val);
        }
        if("SubForum".equals(localName)){
            subForums.add(currentSubForum);
        }
    }

	@Override
    public void startDocument() throws SAXException
    {
        super.startDocument();
        startTime = System.currentTimeMillis();
        // A new list is made for each document, so when the handler parses another document,
        // getSubForums no longer returns the earlier result.
        subForums = new ArrayList<SubForum>();
    }

	@Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException
    {
        super.startElement(uri, localName, name, attributes);

        buffer.setLength(0);// clear here..

        if("SubForum".equals(localName)){
            currentSubForum = new SubForum();
        }
    }

}
