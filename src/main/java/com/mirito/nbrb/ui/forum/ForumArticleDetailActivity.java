/*
 * Shows one forum thread in a WebView built from a local HTML template and appends the thread's
 * replies through a JavaScript call. The article id comes from the launching intent.
 * LoadRepliesTask fills comments, and renderComments turns each ThreadItem into HTML blocks. Every
 * field is escaped by htmlText, and the finished markup is escaped again by jsText so it fits
 * inside the script's string literal. When a reply started from here returns RESULT_OK with
 * request code 0, the replies are fetched again.
 */
package com.mirito.nbrb.ui.forum;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirito.nbrb.R;
import com.mirito.nbrb.model.ThreadItem;
import com.mirito.nbrb.ui.LoadingActivity;

import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class ForumArticleDetailActivity extends LoadingActivity {

    String articleId;
    List comments = null;
    /**
     * "0" is the start value, and lastCommentIdOf returns the same value for an empty list.
     */
    String lastCommentId = "0";

    RelativeLayout headerLayout;
    TextView bylineView;
    TextView titleView;
    WebView contentView;

    TextView dateView;
    RelativeLayout commentBar;
    private ImageButton replyButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_article_detail);
        setTitle(R.string.forum_detail_activity_title);
        articleId = getIntent().getStringExtra("com.mirito.nbrb.forum_article_id");

        initViews();
    }

    /**
     * Takes the id of the final entry in the list: replies with ids 5, 8 and 12 give "12", and a
     * null or empty list gives "0".
     */
    String lastCommentIdOf(List comments) {
        if (comments == null || comments.size() == 0) {
            return "0";
        }
        ThreadItem comment = (ThreadItem) comments.get(comments.size() - 1);
        return comment.getId();
    }

    private void initViews() {
        bylineView = (TextView) findViewById(R.id.title_template);
        titleView = (TextView) findViewById(R.id.author_template);
        headerLayout = (RelativeLayout) findViewById(R.id.empty);
        contentView = (WebView) findViewById(R.id.content);
        WebSettings settings = contentView.getSettings();
        // JavaScript is needed because the replies are injected later by calling showComment
        // inside the template page.
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadsImagesAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            contentView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        contentView.setDrawingCacheEnabled(true);
        contentView.setWebChromeClient(new WebChromeClient());
        contentView.setWebViewClient(new ArticleWebViewClient(this));
        contentView.loadUrl("file:///android_asset/bbtempelate.html");

        dateView = (TextView) findViewById(R.id.date_template);
        commentBar = (RelativeLayout) findViewById(R.id.comment_bar);
        commentBar.setOnClickListener(new ArticleRefreshClickListener(this));
        replyButton = (ImageButton) findViewById(R.id.reply);
        replyButton.setVisibility(View.VISIBLE);
        replyButton.setOnClickListener(new ArticlePostClickListener(this));
    }

    final void renderComments() {
        // Before any replies have loaded, comments is null and nothing is injected.
        if (comments != null) {
            String html = "";
            for (int i = 0; i < comments.size(); i++) {
                ThreadItem comment = (ThreadItem) comments.get(i);
                String commentHTML = "";
                String temp = "<div class=\"line\">";
                commentHTML = commentHTML + temp;

                temp = "<div class=\"title\">" + htmlText(comment.getTitle()) + "</div>";
                commentHTML = commentHTML + temp;

                String content = comment.getContent();
                // Newlines are turned into <br/> only after escaping, so those tags stay markup
                // while any angle brackets the user typed stay plain text.
                content = htmlText(content).replaceAll("\n", "<br/>");
                temp = "<div class=\"comment\">" + content + "</div>";
                commentHTML = commentHTML + temp;

                temp = "<div class=\"date\">" + htmlText(comment.getDate()) + "</div>";
                commentHTML = commentHTML + temp;

                temp = "</div>";
                commentHTML = commentHTML + temp;
                html = html + commentHTML;
            }

            // jsText runs on the whole block, so a backslash typed in a reply, such as a\b, goes
            // into the script as a\\b and reaches showComment as a\b again.
            String script = jsText(html);
            contentView.loadUrl("javascript:showComment('" + script + "')");
        }
    }

    static String htmlText(String text) {
        // htmlEncode escapes angle brackets, ampersands and quotes, and percent signs are also
        // turned into the &#37; entity before the markup goes into the javascript: URL.
        // String.valueOf makes a null field show as the text null instead of throwing.
        return TextUtils.htmlEncode(String.valueOf(text)).replace("%", "&#37;");
    }

    // Escapes the markup so it stays inside a single-quoted JavaScript string literal, line breaks too.
    static String jsText(String text) {
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // lastCommentId is updated before the task is created, so it holds the id of the last
        // reply currently loaded when the reload starts.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            lastCommentId = lastCommentIdOf(comments);
            LoadRepliesTask task = new LoadRepliesTask(this, articleId);
            task.execute();
        }
    }
}
