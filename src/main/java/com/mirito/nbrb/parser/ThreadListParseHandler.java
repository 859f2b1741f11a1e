/*
 * Converts a thread-list XML stream into ForumThread objects. Each Thread start creates a
 * ForumThread, and the ThreadID, Title, Author, DateTime, Content and TimeStamp end tags fill it
 * with untrimmed buffered text. The Thread end tag appends it to the list returned by getThreads.
 */
package com.mirito.nbrb.parser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.model.ForumThread;

public class ThreadListParseHandler extends DefaultHandler
{

    private final String className = getClass().getSimpleName();
    private long startTime;
    private ForumThread currentThread = null;
    private List threads = null;

    StringBuilder buffer = new StringBuilder();

    /**
     * Returns the most recently started ForumThread, which after a full parse is the last Thread
     * in the document, or null if none appeared.
     */
    public ForumThread getCurrentThread()
    {
        return currentThread;
    }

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

        String val = buffer.toString();

        if("ThreadID".equals(localName)){
            currentThread.setThreadId(val);
        }else if("Title".equals(localName)){
            currentThread.setTitle(val);
        }else if("Author".equals(localName)){
            currentThread.setAuthor(val);
        }else if("DateTime".equals(localName)){
            currentThread.setDateTime(val);
        }else if("Content".equals(localName)){
            // Content keeps only the text since the last element start, so any child elements
            // nested inside it would cut short what is stored.
            currentThread.setContent(val);
        }else if("TimeStamp".equals(localName)){
            currentThread.setTimeStamp(val);
        }

        if("Thread".equals(localName)){
            threads.add(currentThread);
        }
    }

    @Override
    public void startDocument() throws SAXException
    {
        super.startDocument();
        startTime = System.currentTimeMillis();
        // Recreated for each document, so getThreads returns null before the first parse starts.
        threads = new ArrayList<ForumThread>();
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException
    {
        super.startElement(uri, localName, name, attributes);

        buffer.setLength(0);// clear here..

        if("Thread".equals(localName)){
            currentThread = new ForumThread();
        }
    }

}
