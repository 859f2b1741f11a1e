/*
 * Builds a list of RankedThread entries from a thread-ranking XML stream. A Thread start creates a
 * RankedThread, each known child end tag copies the buffered text into it, and the Thread end tag
 * appends it to the list. Thread and post ids, read and reply counts and timestamps all stay as
 * raw, untrimmed strings.
 */
package com.mirito.nbrb.parser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.model.RankedThread;

public class ThreadRankParseHandler extends DefaultHandler
{

    private final String className = getClass().getSimpleName();
    private long startTime;

    /**
     * Set only at a Thread start, so child tags that appear before the first Thread would find it
     * null.
     */
    private RankedThread currentThread = null;
    private List threads = null;

    StringBuilder buffer = new StringBuilder();

    public List getThreads()
    {
        return threads;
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
        Log2.debug(className, "Parse RankList's Xml Cost: " + (endTime - startTime) + " !!");

    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        super.endElement(uri, localName, qName);
        // The buffer was cleared at the latest element start, so for a leaf element it holds just
        // that element's content.
        String val = buffer.toString();

        if("ThreadID".equals(localName)){
            currentThread.setThreadId(val);
        }else if("PostID".equals(localName)){
            currentThread.setPostId(val);
        }else if("Title".equals(localName)){
            currentThread.setTitle(val);
        }else if("Author".equals(localName)){
            currentThread.setAuthor(val);
        }else if("DateTime".equals(localName)){
            currentThread.setDateTime(val);
        }else if("ReadCount".equals(localName)){
            currentThread.setReadCount(val);
        }else if("ReplyCount".equals(localName)){
            currentThread.setReplyCount(val);
        }else if("TimeStamp".equals(localName)){
            currentThread.setTimeStamp(val);
        }

        // Tested after the field chain. Thread is not one of the field tags, so it only triggers
        // the append.
        if("Thread".equals(localName)){
            threads.add(currentThread);
        }
    }

    @Override
    public void startDocument() throws SAXException
    {
        super.startDocument();
        startTime = System.currentTimeMillis();
        // A fresh list is made for each document; getThreads returns null until a parse has
        // started.
        threads = new ArrayList<RankedThread>();

    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException
    {
        super.startElement(uri, localName, name, attributes);

        buffer.setLength(0);// clear here..

        if("Thread".equals(localName)){
            currentThread = new RankedThread();
        }
    }

}
