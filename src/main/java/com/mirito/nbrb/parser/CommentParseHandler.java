/*
 * Parses a comment list in which each CommentNode carries both the comment's own fields and
 * details of the article it belongs to. A CommentNode start creates a fresh Comment and Article,
 * and child end tags route the buffered text into one or the other by tag name. The CommentNode
 * end tag attaches the Article to the Comment and appends the Comment to the list. The list is
 * recreated at every startDocument and read back through getComments.
 */
package com.mirito.nbrb.parser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Log2;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.Comment;
import com.mirito.nbrb.util.IpadIconUrls;

public class CommentParseHandler extends DefaultHandler {
	
	private final String className = getClass().getSimpleName();
	
	/**
	 * CommentNode marks one entry; the next five tags fill the Comment, and the tags below fill
	 * its Article.
	 */
	private final String commentNodeTag = "CommentNode";
	private final String nickNameTag = "NickName";
	private final String timeTag = "Time";
	private final String bodyTag = "Body";
	private final String commentIdTag = "CommentID";
	private final String hitsTag = "Hits";
	
	private final String articleIdTag = "ArticleID";
	private final String headNoteTag = "HeadNote";
	private final String titleTag = "Title";
	private final String subTitleTag = "SubTitle";
	private final String authorTag = "Author";
	private final String iconPictureTag = "IconPicture";
	private final String smallPicturesTag = "SmallPictures";
	private final String largePicturesTag = "LargePictures";
	private final String detailHtmlTag = "DetailHtml";
	private final String sourceTag = "Source";
	private final String commentNumberTag = "CommentNumber";
	
	
	
	private long startTime;
	
	private Comment currentComment;
	private Article currentArticle;
	
	
	/**
	 * Comment objects in document order.
	 */
	private List comments;
	private StringBuilder buffer = new StringBuilder();
	
	
	
	public List getComments() {
		return comments;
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
		Log2.debug(className, "------------------Parse Comments COST: " + (endTime - startTime) + " ------------------");
		
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);

		String val = buffer.toString();
		if (val != null) {
			if (commentIdTag.equals(localName)) {
				currentComment.setCommentId(val);
			} else if (bodyTag.equals(localName)) {
				currentComment.setBody(val);
			} else if (hitsTag.equals(localName)) {
				// The Hits text is parsed as-is, so whitespace or an empty value throws
				// NumberFormatException and stops the parse.
				currentComment.setHits(Integer.parseInt(val));
			} else if (timeTag.equals(localName)) {
				currentComment.setTime(val);
			} else if (nickNameTag.equals(localName)) {
				currentComment.setNickName(val);
			} else if (articleIdTag.equals(localName)) {
				currentArticle.setArticleId(val);
			} else if (headNoteTag.equals(localName)) {
				currentArticle.setHeadNote(val);
			} else if (subTitleTag.equals(localName)) {
				currentArticle.setSubTitle(val);
			} else if (titleTag.equals(localName)) {
				currentArticle.setTitle(val);
			} else if (sourceTag.equals(localName)) {
				currentArticle.setSource(val);
			} else if(detailHtmlTag.equals(localName)) {
				currentArticle.setDetailHtml(val);
			} else if (iconPictureTag.equals(localName)) {
				// Icon and small picture URLs are stored unchanged here, while LargePictures goes
				// through IpadIconUrls.toIpadLargeUrl.
				currentArticle.setIconPicture(val);
			} else if (smallPicturesTag.equals(localName)) {
				currentArticle.setSmallPictures(val);
			} else if (largePicturesTag.equals(localName)) {
				val = IpadIconUrls.toIpadLargeUrl(val);
				currentArticle.setLargePictures(val);
			} else if (authorTag.equals(localName)) {
				currentArticle.setAuthor(val);
			} else if (commentNumberTag.equals(localName)) {
				currentArticle.setCommentNumber(val);
			}
		}
		
		// The Article is linked only at the node's end, after all its child fields are set. A node
		// with no article fields still gets an empty Article.
		if (commentNodeTag.equals(localName)) {
			currentComment.setArticle(currentArticle);
			comments.add(currentComment);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		startTime = System.currentTimeMillis();
		comments = new ArrayList();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		buffer.setLength(0);
		// Both objects are replaced together, so fields from one CommentNode never carry over into
		// the next.
		if (commentNodeTag.equals(localName)) {
			currentComment = new Comment();
			currentArticle = new Article();
		}
	}

}
