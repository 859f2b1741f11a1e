/*
 * Turns an article-list XML stream into a list of Article objects plus one document-level picture
 * URL. startElement clears the shared buffer and starts a new Article at each Article element, and
 * characters collects text. endElement copies the buffered text into the matching Article setter,
 * and adds the Article to the list when its own end tag arrives. The list type given to the
 * constructor only decides whether icon URLs are passed through IpadIconUrls.toIpadIconUrl.
 */
package com.mirito.nbrb.parser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.hualong.framework.log.Log2;
import com.hualong.framework.util.StringHelper;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.util.IpadIconUrls;

public class ArticleListParseHandler extends DefaultHandler
{

    private final String className = getClass().getSimpleName();
    private long startTime;

    /**
     * Starts at 1 but is always replaced by the constructor argument; only the value 2 changes
     * behaviour.
     */
    private int listType = 1;

    private Article currentArticle = null;
    private List articles = null;

    /**
     * Taken from a Picture element anywhere in the document. Because Picture is tested first, a
     * Picture inside an Article also lands here, and a later one overwrites an earlier one.
     */
    private String picture;

    StringBuilder buffer = new StringBuilder();

    public ArticleListParseHandler(int type)
    {
        listType = type;
    }

    public List getArticles()
    {
        return articles;
    }
    
    public String getPicture()
    {
        return picture;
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

        // Tags are matched on localName, which SAX fills in only when the parser is
        // namespace-aware. Every branch except Picture writes into currentArticle, so those
        // elements must sit inside an Article.
        if("Picture".equals(localName)){
            picture = val.trim();
        }else if("ArticleID".equals(localName)){
            currentArticle.setArticleId(val);
        }else if("Title".equals(localName)){
            if(val!=null)
            	val = StringHelper.replaceBlank(val.trim(), " ");
            currentArticle.setTitle(val);
        }else if("Date".equals(localName)){
            currentArticle.setDate(val);
        }else if("Category".equals(localName)){
            currentArticle.setCategory(val);
        }else if("SmallPictures".equals(localName)){
            currentArticle.setSmallPictures(val);
        }else if("LargePictures".equals(localName)){
            val = IpadIconUrls.toIpadLargeUrl(val);
            currentArticle.setLargePictures(val);
        }else if("HeadNote".equals(localName)){
            currentArticle.setHeadNote(val);
        }else if("SubTitle".equals(localName)){
            currentArticle.setSubTitle(val);
        }else if("Source".equals(localName)){
            currentArticle.setSource(val);
        }else if("IconPictures".equals(localName) || "IconPicture".equals(localName)){
            
            // type 2 lists keep the icon url unchanged
            if(listType!=2){
                val = IpadIconUrls.toIpadIconUrl(val);
            }
            
            currentArticle.setIconPicture(val);
        }else if("VideoLinkAndroid".equals(localName)){
            currentArticle.setVideoLink(val);
        }else if("Abstract".equals(localName)){
            if(val!=null){
            	// The literal removals run before stripTags. For example, "<p>a&nbsp;b</p>"
            	// becomes "ab" before tag stripping and normalizeText.
            	val = StringHelper.normalizeText(StringHelper.stripTags(val.replace("<p>", "").replace("</p>", "").replace("</p", "").replace("</P", "").replace("&nbsp;", "")));
            	currentArticle.setAbstract(val);
            }
        }else if("CommentNumber".equals(localName)){
            currentArticle.setCommentNumber(val);
        }else if("IsSpecialTopic".equals(localName)){
            // Only the exact text "1" counts as true; any surrounding whitespace or any other
            // value gives false.
            currentArticle.setSpecialTopic("1".equals(val));
        }else if("SpecialTopicID".equals(localName)){
            // The raw, untrimmed text is parsed, so an empty or padded value throws
            // NumberFormatException and aborts the parse.
            currentArticle.setSpecialTopicId(Integer.parseInt(val));
        }else if("IsPushed".equals(localName)){
            currentArticle.setPushed("1".equals(val));
        }
        // Runs after the field chain. The Article end tag only adds the object, whose fields were
        // already filled by its children's end tags.
        if("Article".equals(localName)){
            articles.add(currentArticle);
        }
    }

    @Override
    public void startDocument() throws SAXException
    {
        super.startDocument();
        startTime = System.currentTimeMillis();
        articles = new ArrayList<Article>();

    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException
    {
        super.startElement(uri, localName, name, attributes);

        buffer.setLength(0);// clear here..

        if("Article".equals(localName)){
            currentArticle = new Article();
        }
    }

}
