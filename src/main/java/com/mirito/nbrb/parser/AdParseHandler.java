/*
 * Builds an AdData from an ad-configuration XML stream fed through SAX callbacks. startDocument
 * creates a fresh AdData and an empty list, startElement clears the shared text buffer and opens a
 * new AdItem at each Ad element, characters accumulates element text, and endElement routes that
 * text into either the config or the current item by tag name. endDocument hands the collected
 * list to the config, so getConfig returns a complete result only after the parser has reached the
 * end of the document.
 */
package com.mirito.nbrb.parser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.ad.AdData;
import com.mirito.nbrb.ad.AdItem;

public class AdParseHandler extends DefaultHandler {
	
	private final String className = getClass().getSimpleName();
	
	private final String refreshIntervalTag = "RefreshInterval";
	private final String refreshTypeTag = "RefreshType";
	private final String displayIntervalTag = "DisplayInterval";
	private final String displayTypeTag = "DisplayType";
	private final String adTag = "Ad";
	private final String adIdTag = "AdID";
	private final String bannerTag = "Banner";
	private final String detailTag = "Detail";
	private final String detailTypeTag = "DetailType";
	private final String jumpTypeTag = "JumpType";
	
	private long startTime;
	
	private AdItem currentAd;
	
	private AdData config = null;
	private List ads;
	
	/**
	 * Holds only the text seen since the most recent element start, so for a leaf element it is
	 * exactly that element's content, untrimmed.
	 */
	private StringBuilder text = new StringBuilder();
	
	public AdData getConfig() {
		return config;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		String chunk = new String(ch, start, length);
		text.append(chunk);
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
		long endTime = System.currentTimeMillis();
		Log2.debug(className, "------------------Parse AD COST: " + (endTime - startTime) + " ------------------");
		
		// The list is attached here rather than in startDocument, so the items show up in the
		// config only once parsing reaches the document end.
		config.setItems(ads);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);

		// The item is added on its own end tag, after its child end tags have already set its
		// fields. AdID, Banner, Detail, JumpType and DetailType must sit inside an Ad element,
		// because currentAd stays null until the first Ad starts.
		if (adTag.equals(localName)) {
			ads.add(currentAd);
		}
		
		String val = text.toString();
		if (val != null) {
			if (refreshIntervalTag.equals(localName)) {
				config.setInterval(val);
			} else if (displayIntervalTag.equals(localName)) {
				config.setExtra(val);
			} else if (refreshTypeTag.equals(localName)) {
				config.setAnimationType(val);
			} else if (displayTypeTag.equals(localName)) {
				config.setDisplayType(val);
			} else if (adIdTag.equals(localName)) {
				currentAd.setId(val);
			} else if (bannerTag.equals(localName)) {
				currentAd.setImageUrl(val);
			} else if (detailTag.equals(localName)) {
				currentAd.setJumpUrl(val);
			} else if (jumpTypeTag.equals(localName)) {
				currentAd.setJumpType(val);
			} else if (detailTypeTag.equals(localName)) {
				currentAd.setContentType(val);
			}
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		startTime = System.currentTimeMillis();
		
        config = new AdData();
        ads = new ArrayList();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		
		text.setLength(0);

		if (adTag.equals(localName)) {
			currentAd = new AdItem();
		}
	}

}
