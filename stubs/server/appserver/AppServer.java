/* Working replacement of the app's servers (server1.example:18010 and :18999, server2.example:18710, the video API on openapi.youku.com:443): serves the files under stubs/server/data and answers the query calls from the content kept in data/store. */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * One process for all the app's servers. Query calls read and change records kept in memory, loaded
 * from data/store at start; a record is a map from tag name to text, written back as the same XML.
 * Paging: lessThan/elderThan give the items below the cursor, newest first (0 gives the first page);
 * reply lists and push messages give the items above it, oldest first.
 */
public class AppServer implements HttpHandler {

    static final File DATA = new File("stubs/server/data");
    /** The password of the key store data/appserver.p12, which the tests also trust. */
    static final String KEY_STORE_PASSWORD = "appserver";
    static final int[] HTTP_PORTS = {18010, 18999, 18710};
    static final int HTTPS_PORT = 443;

    private static AppServer running;

    final List<Map<String, String>> articles = load("store/articles.xml", "Article");
    final List<Map<String, String>> comments = load("store/comments.xml", "CommentNode");
    final List<Map<String, String>> forums = load("store/forum.xml", "SubForum");
    final List<Map<String, String>> threads = load("store/forum.xml", "Thread");
    final List<Map<String, String>> replies = load("store/forum.xml", "Reply");
    final List<Map<String, String>> users = load("store/forum.xml", "User");
    final List<Map<String, String>> pushMessages = load("store/push.xml", "PushMessage");
    final List<Map<String, String>> videos = load("store/videos.xml", "Video");
    final List<Map<String, String>> favorites = new ArrayList<>();
    final Map<String, byte[]> pictures = new HashMap<>();

    /**
     * Starts the servers, once for this JVM.
     */
    public static synchronized void ensureStarted() throws Exception {
        // Each Robolectric sandbox loads this class anew: the JVM-wide property keeps one server.
        if (running == null && System.getProperty("appserver.running") == null) {
            running = start();
            System.setProperty("appserver.running", "true");
        }
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("AppServer: listening on 18010, 18999, 18710 and 443");
    }

    static AppServer start() throws Exception {
        AppServer handler = new AppServer();
        InetAddress local = InetAddress.getLoopbackAddress();
        for (int port : HTTP_PORTS) {
            HttpServer server = HttpServer.create(new InetSocketAddress(local, port), 0);
            server.createContext("/", handler);
            server.start();
        }
        char[] password = KEY_STORE_PASSWORD.toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(DATA, "appserver.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(local, HTTPS_PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", handler);
        server.start();
        return handler;
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            answer = answer(exchange.getRequestURI().getPath().substring(1), query(exchange.getRequestURI().getRawQuery()), exchange);
        } catch (Exception e) {
            answer = 500;
        }
        byte[] body = answer instanceof String ? ((String) answer).getBytes(StandardCharsets.UTF_8)
                : answer instanceof byte[] ? (byte[]) answer : new byte[0];
        exchange.sendResponseHeaders(answer instanceof Integer ? (Integer) answer : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The text or bytes to send with status 200, or another status.
     */
    Object answer(String path, Map<String, String> q, HttpExchange exchange) throws Exception {
        switch (path) {
        case "nbFeaturedLiveNews":
            return articleList(older(where(articles, "Category", q.get("category")), "ArticleID", q.get("lessThan"), q.get("number")));
        case "nbFeaturedHeadLineLiveNews":
            return articleList(where(where(articles, "Category", q.get("category")), "HeadLine", "1"));
        case "nbSpecialTopicNewsList":
            // the topic's picture is a document-level Picture
            String picture = where(articles, "SpecialTopicID", q.get("topic")).get(0).get("Picture");
            return articleList(where(articles, "Topic", q.get("topic"))).replaceFirst("<Articles>", "<Articles><Picture>" + picture + "</Picture>");
        case "nbQuxianLiveNewsNum":
            Map<String, Integer> counts = new TreeMap<>();
            for (Map<String, String> article : articles) {
                if (article.get("Category") != null) {
                    counts.merge(article.get("Category"), 1, Integer::sum);
                }
            }
            List<Map<String, String>> categories = new ArrayList<>();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                categories.add(record("CategoryId", count.getKey(), "Num", String.valueOf(count.getValue())));
            }
            return xml("Categories", "Category", categories);
        case "nbLiveNewsArticle":
            Map<String, String> article = where(allArticles(), "ArticleID", q.get("id")).get(0);
            return "<html><body><h3>" + escape(article.get("Title")) + "</h3><p>" + escape(article.get("Abstract")) + "</p></body></html>";
        case "nbGetNewsPaperArticleContent":
            return articleList(where(allArticles(), "ArticleID", q.get("articleID")));
        case "nbSearchFullContent":
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> a : allArticles()) {
                if ((a.get("Title") + a.get("Abstract")).contains(q.get("key"))) {
                    found.add(a);
                }
            }
            int number = Integer.parseInt(q.get("number"));
            int from = Math.min(found.size(), (Integer.parseInt(q.get("page")) - 1) * number);
            return articleList(found.subList(from, Math.min(found.size(), from + number)));
        case "nbGetCommList":
            List<Map<String, String>> list = older(where(comments, "ArticleID", q.get("id")), "CommentID", q.get("lessThan"), null);
            if ("Hits".equals(q.get("orderBy"))) {
                list.sort(Comparator.comparingInt((Map<String, String> c) -> Integer.parseInt(c.get("Hits"))).reversed());
            }
            return commentList(limit(list, q.get("number")));
        case "nbGetLatestCommList":
            return commentList(older(comments, "CommentID", q.get("lessThan"), q.get("number")));
        case "nbGetMyCommList":
            return commentList(older(where(comments, "Mine", "1"), "CommentID", q.get("lessThan"), q.get("number")));
        case "nbGetCommNumber":
            return xml("CommentNumbers", "CommentNumber", List.of(record("ArticleID", q.get("id"), "Number", commentCount(q.get("id")))));
        case "nbput":
            String nick = exchange.getRequestHeaders().getFirst("X-FB-Description");
            comments.add(record("CommentID", nextId(comments, "CommentID"), "ArticleID", exchange.getRequestHeaders().getFirst("X-FB-ID"),
                    "Body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "Hits", "0", "Time", now(),
                    "NickName", nick == null ? "" : decode64(nick), "Mine", "1",
                    "Latitude", exchange.getRequestHeaders().getFirst("X-FB-Latitude"), "Longitude", exchange.getRequestHeaders().getFirst("X-FB-Longitude")));
            return 200;
        case "nbAddMyHit":
            Map<String, String> comment = where(comments, "CommentID", q.get("id")).get(0);
            comment.put("Hits", String.valueOf(Integer.parseInt(comment.get("Hits")) + 1));
            return 200;
        case "nbaddmyfavorites":
            favorites.add(record("FavoriteID", nextId(favorites, "FavoriteID"), "ArticleID", q.get("id")));
            return 200;
        case "nbdelmyfavorites":
            favorites.removeAll(where(favorites, "ArticleID", q.get("id")));
            return 200;
        case "nbgetmyfavorites":
            List<Map<String, String>> favoriteArticles = new ArrayList<>();
            for (Map<String, String> favorite : older(favorites, "FavoriteID", q.get("lessThan"), q.get("number"))) {
                Map<String, String> a = new LinkedHashMap<>(where(allArticles(), "ArticleID", favorite.get("ArticleID")).get(0));
                a.put("FavoriteID", favorite.get("FavoriteID"));
                favoriteArticles.add(a);
            }
            return articleList(favoriteArticles);
        case "nbGetAndroidPushMessage":
            return xml("PushMessages", "PushMessage", newer(pushMessages, "ID", q.get("moreThan"), null));
        case "getAdInfo":
            File ad = new File(DATA, "ad/" + q.get("id") + ".xml");
            return ad.isFile() ? Files.readAllBytes(ad.toPath()) : "";
        case "dz2GetAllForumList":
            for (Map<String, String> forum : forums) {
                forum.put("Threads", String.valueOf(where(threads, "ForumID", forum.get("SubForumID")).size()));
            }
            return xml("SubForums", "SubForum", forums);
        case "dz2GetThreadListByForum":
            return threadList(older(where(threads, "ForumID", q.get("id")), "TimeStamp", q.get("elderThan"), q.get("number")));
        case "dz2GetThreadContent":
            Map<String, String> thread = where(threads, "ThreadID", q.get("id")).get(0);
            thread.put("ReadCount", String.valueOf(Integer.parseInt(thread.get("ReadCount")) + 1));
            return xml("Threads", "Thread", List.of(thread));
        case "dz2GetReplyList":
            return xml("Threads", "Thread", newer(where(replies, "ReplyTo", q.get("id")), "ThreadID", q.get("elderThan"), q.get("number")));
        case "dz2GetMyThreadList":
            if (!passwordMatches(q.get("user"), q.get("auth"))) {
                return 401;
            }
            return threadList(older(where(threads, "Author", q.get("user")), "ThreadID", q.get("elderThan"), q.get("number")));
        case "dz2GetMyReplyList":
            if (!passwordMatches(q.get("user"), q.get("auth"))) {
                return 401;
            }
            // each of the user's replies as a row of its thread, with the reply's id as PostID
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> reply : older(where(replies, "Author", q.get("user")), "ThreadID", q.get("elderThan"), q.get("number"))) {
                Map<String, String> row = new LinkedHashMap<>(where(threads, "ThreadID", reply.get("ReplyTo")).get(0));
                row.put("PostID", reply.get("ThreadID"));
                rows.add(row);
            }
            return threadList(rows);
        case "dz2put":
            return post(exchange);
        case "v2/videos/by_user.json":
            List<Map<String, String>> userVideos = where(videos, "user_id", q.get("user_id"));
            int count = Integer.parseInt(q.get("count"));
            int first = Math.min(userVideos.size(), (Integer.parseInt(q.get("page")) - 1) * count);
            StringBuilder json = new StringBuilder();
            for (Map<String, String> video : userVideos.subList(first, Math.min(userVideos.size(), first + count))) {
                StringBuilder fields = new StringBuilder();
                for (Map.Entry<String, String> field : video.entrySet()) {
                    fields.append(fields.length() == 0 ? "" : ",").append('"').append(field.getKey()).append("\":\"")
                            .append(field.getValue().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
                }
                json.append(json.length() == 0 ? "" : ",").append('{').append(fields).append('}');
            }
            return "{\"videos\":[" + json + "]}";
        default:
            File file = new File(DATA, path);
            return file.isFile() ? Files.readAllBytes(file.toPath()) : 404;
        }
    }

    /**
     * dz2put: a picture, a new thread (UploadText, X-FB-ID the board, the text's first line its
     * title) or a reply (UploadReply, X-FB-ID the thread), its <br/> kept as line breaks. 401
     * unless X-FB-Auth holds the user's password before its last ':'.
     */
    Object post(HttpExchange exchange) throws IOException {
        String user = decode64(exchange.getRequestHeaders().getFirst("X-FB-User"));
        String auth = decode64(exchange.getRequestHeaders().getFirst("X-FB-Auth"));
        if (!passwordMatches(user, auth.substring(0, auth.lastIndexOf(':')))) {
            return 401;
        }
        String mode = exchange.getRequestHeaders().getFirst("X-FB-Mode");
        String id = exchange.getRequestHeaders().getFirst("X-FB-ID");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if ("UploadPicture".equals(mode)) {
            pictures.put(exchange.getRequestHeaders().getFirst("X-FB-UploadPicture.meta.filename"), body);
            return 200;
        }
        List<Map<String, String>> posts = new ArrayList<>(threads);
        posts.addAll(replies);
        String timeStamp = String.valueOf(Long.parseLong(older(posts, "TimeStamp", "0", "1").get(0).get("TimeStamp")) + 1);
        Map<String, String> post = record("ThreadID", nextId(posts, "ThreadID"), "Author", user, "DateTime", now(), "TimeStamp", timeStamp);
        String text = new String(body, StandardCharsets.UTF_8).replace("<br/>", "\n");
        String[] lines = text.split("\n", 2);
        if ("UploadText".equals(mode)) {
            post.putAll(record("ForumID", id, "Title", lines[0], "Content", lines[lines.length - 1], "ReadCount", "0"));
            threads.add(post);
        } else {
            post.putAll(record("ReplyTo", id, "Title", "", "Content", text));
            replies.add(post);
        }
        return 200;
    }

    boolean passwordMatches(String user, String password) {
        return !where(where(users, "Name", user), "Password", password).isEmpty();
    }

    /**
     * "-1" when the article's comments are closed, else the number of its comments.
     */
    String commentCount(String articleId) {
        List<Map<String, String>> article = where(allArticles(), "ArticleID", articleId);
        if (!article.isEmpty() && "-1".equals(article.get(0).get("CommentNumber"))) {
            return "-1";
        }
        return String.valueOf(where(comments, "ArticleID", articleId).size());
    }

    /**
     * The live news and topic articles, then the paper's (every data/<paper>/<date>/<page>_ipad.xml).
     */
    List<Map<String, String>> allArticles() {
        List<Map<String, String>> all = new ArrayList<>(articles);
        for (File paper : DATA.listFiles(File::isDirectory)) {
            for (File date : paper.listFiles(File::isDirectory)) {
                for (File page : date.listFiles((dir, name) -> name.endsWith("_ipad.xml"))) {
                    all.addAll(load(DATA.toPath().relativize(page.toPath()).toString(), "Article"));
                }
            }
        }
        return all;
    }

    String articleList(List<Map<String, String>> list) {
        List<Map<String, String>> counted = new ArrayList<>();
        for (Map<String, String> article : list) {
            Map<String, String> copy = new LinkedHashMap<>(article);
            copy.put("CommentNumber", commentCount(article.get("ArticleID")));
            counted.add(copy);
        }
        return xml("Articles", "Article", counted);
    }

    /**
     * Each comment with the tags of its article.
     */
    String commentList(List<Map<String, String>> list) {
        List<Map<String, String>> nodes = new ArrayList<>();
        for (Map<String, String> comment : list) {
            Map<String, String> node = new LinkedHashMap<>(where(allArticles(), "ArticleID", comment.get("ArticleID")).get(0));
            node.putAll(comment);
            nodes.add(node);
        }
        return xml("CommentNodes", "CommentNode", nodes);
    }

    /**
     * Threads with their ReplyCount.
     */
    String threadList(List<Map<String, String>> list) {
        for (Map<String, String> thread : list) {
            thread.put("ReplyCount", String.valueOf(where(replies, "ReplyTo", thread.get("ThreadID")).size()));
        }
        return xml("Threads", "Thread", list);
    }

    static List<Map<String, String>> where(List<Map<String, String>> list, String tag, String value) {
        List<Map<String, String>> result = new ArrayList<>();
        for (Map<String, String> record : list) {
            if (value != null && value.equals(record.get(tag))) {
                result.add(record);
            }
        }
        return result;
    }

    /**
     * Those whose numeric key is below the cursor (all when it is 0), highest first, at most number.
     */
    static List<Map<String, String>> older(List<Map<String, String>> list, String key, String cursor, String number) {
        long bound = Long.parseLong(cursor);
        List<Map<String, String>> result = new ArrayList<>();
        for (Map<String, String> record : list) {
            if (bound == 0 || Long.parseLong(record.get(key)) < bound) {
                result.add(record);
            }
        }
        result.sort(Comparator.comparingLong((Map<String, String> r) -> Long.parseLong(r.get(key))).reversed());
        return limit(result, number);
    }

    /**
     * Those whose numeric key is above the cursor, lowest first, at most number.
     */
    static List<Map<String, String>> newer(List<Map<String, String>> list, String key, String cursor, String number) {
        List<Map<String, String>> result = new ArrayList<>();
        for (Map<String, String> record : list) {
            if (Long.parseLong(record.get(key)) > Long.parseLong(cursor)) {
                result.add(record);
            }
        }
        result.sort(Comparator.comparingLong(r -> Long.parseLong(r.get(key))));
        return limit(result, number);
    }

    static List<Map<String, String>> limit(List<Map<String, String>> list, String number) {
        return number == null ? list : new ArrayList<>(list.subList(0, Math.min(list.size(), Integer.parseInt(number))));
    }

    static String nextId(List<Map<String, String>> list, String key) {
        return String.valueOf(list.isEmpty() ? 1 : Long.parseLong(older(list, key, "0", "1").get(0).get(key)) + 1);
    }

    static Map<String, String> record(String... tagsAndValues) {
        Map<String, String> record = new LinkedHashMap<>();
        for (int i = 0; i < tagsAndValues.length; i += 2) {
            record.put(tagsAndValues[i], tagsAndValues[i + 1]);
        }
        return record;
    }

    /**
     * The records named tag in a data file, each a map of its child elements' text.
     */
    static List<Map<String, String>> load(String file, String tag) {
        try {
            NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(DATA, file)).getElementsByTagName(tag);
            List<Map<String, String>> records = new ArrayList<>();
            for (int i = 0; i < items.getLength(); i++) {
                Map<String, String> record = new LinkedHashMap<>();
                for (Node field = items.item(i).getFirstChild(); field != null; field = field.getNextSibling()) {
                    if (field instanceof Element) {
                        record.put(field.getNodeName(), field.getTextContent());
                    }
                }
                records.add(record);
            }
            return records;
        } catch (Exception e) {
            throw new IllegalStateException(file, e);
        }
    }

    static String xml(String root, String tag, List<Map<String, String>> records) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + root + ">");
        for (Map<String, String> record : records) {
            xml.append('<').append(tag).append('>');
            for (Map.Entry<String, String> field : record.entrySet()) {
                xml.append('<').append(field.getKey()).append('>').append(escape(field.getValue())).append("</").append(field.getKey()).append('>');
            }
            xml.append("</").append(tag).append('>');
        }
        return xml.append("</").append(root).append('>').toString();
    }

    static String escape(String text) {
        // a carriage return as a reference, which an XML parser keeps (a raw one it reads as a plain line break)
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\r", "&#13;");
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameAndValue = pair.split("=", 2);
                if (nameAndValue.length == 2) {
                    q.put(nameAndValue[0], URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    static String decode64(String text) {
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
