/* Working replacement of the framework's StringHelper: whitespace and HTML clean-up of text. */
package com.hualong.framework.util;

public class StringHelper {

    /**
     * Each run of whitespace (line breaks included) replaced by replacement.
     */
    public static String replaceBlank(String s, String replacement) {
        return s.replaceAll("\\s+", replacement);
    }

    public static String stripTags(String html) {
        return html.replaceAll("<[^>]*>", "");
    }

    /**
     * The common HTML entities decoded, whitespace runs made one space, and the ends trimmed.
     */
    public static String normalizeText(String s) {
        return replaceBlank(s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&amp;", "&"), " ").trim();
    }
}
