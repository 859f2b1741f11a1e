/*
 * Shows one news article and its comments, either from an article list handed over by launch or
 * from an id carried by a deep link. onCreate runs initViews to bind views and listeners, then
 * initData fills title, author, lead and body, starts the body, status and comment tasks, loads a
 * banner ad and builds the image flipper with its page indicator. Several package-level members,
 * such as showContent, markLiked, setCommentCount and renderComments, are not called inside the
 * class; the tasks and listeners constructed with this activity hold the reference to it. Every
 * touch also reaches one GestureDetector, and horizontal flings page through the images up to
 * pageCount. The comment panel takes the bottom bar's place while open, and Back closes it first.
 */
package com.mirito.nbrb.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hualong.framework.FrameworkConfig;
import com.hualong.framework.image.ImageLoader;
import com.hualong.framework.log.Log2;
import com.hualong.framework.util.PrefsUtil;
import com.hualong.framework.util.StringUtil;
import com.hualong.framework.view.IndexerView;
import com.hualong.framework.view.ToastUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ad.AdPosition;
import com.mirito.nbrb.ad.AdUrls;
import com.mirito.nbrb.ad.AdView;
import com.mirito.nbrb.model.Article;
import com.mirito.nbrb.model.ArticlePage;
import com.mirito.nbrb.model.CommentItem;
import com.mirito.nbrb.ui.comment.CommentActivityGroup;
import com.mirito.nbrb.util.CommonUtils;
import com.mirito.nbrb.util.UrlEncoder;

import java.util.List;

/**
 * Serves as its own gesture listener, and only onFling does any work. As an OnTouchListener it is
 * attached to the image flipper.
 */
public class ArticleActivity extends LoadingActivity implements GestureDetector.OnGestureListener,View.OnTouchListener{

    final String TAG = getClass().getSimpleName();
    
    private ViewFlipper flipper;
    private LinearLayout commentList;
    private View        commentPanel;
    EditText            commentInput;
    Button              submitButton;
    ProgressDialog      progressDialog;
    TextView            commentCountView;
    private View        actionView;
    private TextView    authorView;
    private TextView    dateView;
    private TextView    bodyView;
    private TextView    leadView;
    private TextView    titleView;

    private ImageButton shareButton;
    private ImageButton likeButton;
    private View        bottomBar;

    /**
     * Filled by splitting the article's detail page list on "%%"; stays null when that list is
     * null or empty.
     */
    String[] detailPages = null;
    /**
     * One entry per image page of the flipper, split from the article's image list.
     */
    String[] imagePaths = null;
    String category;
    ArticlePage page;
    /**
     * Raw list of Article objects taken from the PAGE extra; childIndex selects the one shown, and
     * openComments reads that entry again.
     */
    @SuppressWarnings("rawtypes")
    List                pages;             // 内容页
    int                 childIndex       = 0;
    /**
     * 1 when the page title equals the zhuanti string, ignoring case, which also swaps the
     * favorite icon to ic_delete; 0 otherwise.
     */
    int                 isSpecialCategory = 0;
    /**
     * True while the comment panel stands in for the bottom bar; onBackPressed and
     * closeCommentInput act on the panel only when it is set.
     */
    private boolean     commentOpen      = false;
    boolean             liked            = false;

    private LinearLayout     indexContainer   = null;
    private IndexerView      indexer          = null;
    /**
     * Count of image pages, set only by splitPages; onFling never moves the flipper past index
     * pageCount - 1.
     */
    private int              pageCount;

    private GestureDetector gestureDetector;
    
    /**
     * Items drawn by renderComments; a null list leaves the comment area empty.
     */
    @SuppressWarnings("rawtypes")
    List                comments         = null;
    Article article = null;
    private RelativeLayout imagesLayout;
    ProgressBar     loadingBar       = null;
    WebView         webView;
    PullToRefreshScrollView scrollView;
    ImageButton     favoriteButton;
    AdView          adView;
    View            loadingView;
    private TextView commentNumberView;
    boolean         loading          = false;
    int             favoriteStatus   = 0;    // 0: not a favorite yet
    /**
     * Set by disableComments and cleared again by updateCommentUi.
     */
    boolean         commentClosed    = false;
    
    final ArticlePosition[] positions = new ArticlePosition[] {   
            new ArticlePosition(this, 2131165310, 2130837739),
            new ArticlePosition(this, 2131165311, 2130837724),
            new ArticlePosition(this, 2131165312, 2130837677),
            new ArticlePosition(this, 2131165313, 2130837735),
            new ArticlePosition(this, 2131165314, 2130837669),
            new ArticlePosition(this, 2131165315, 2130837654),
        };
    
    /**
     * Inflates one comment row, and returns null when comment is null. A tap on the row goes to
     * LikeClickListener with the row's index and its comment.
     */
    private View createCommentView(int index,CommentItem comment){
        View view = null;
        if(comment != null){
            view = View.inflate(this, R.layout.comment_list_item, null);
            TextView tv_author = (TextView)view.findViewById(R.id.tv_author);
            TextView tv_content = (TextView)view.findViewById(R.id.tv_content);
            TextView tv_date = (TextView)view.findViewById(R.id.tv_date);
            TextView tv_replyCount = (TextView)view.findViewById(R.id.tv_replyCount);
            TextView tv_likeCount = (TextView)view.findViewById(R.id.tv_likeCount);
            
            view.setBackgroundResource(android.R.drawable.list_selector_background);
            // Only the top gets padding, 10 dp converted by dpToPx.
            view.setPadding(0, dpToPx(10), 0, 0);
            view.setOnClickListener(new LikeClickListener(this, index, comment));
            
            tv_author.setText(comment.getAuthor());
            tv_date.setText(CommonUtils.formatDateTextWithWeek(comment.getDate()));
            tv_content.setText(comment.getContent());
            tv_replyCount.setVisibility(View.GONE);
            // A zero like count shows no text; otherwise the count gets a plus sign, so 7 becomes
            // "+7".
            if(comment.getLikeCount() != 0){
                tv_likeCount.setText("+"+comment.getLikeCount());
            }else{
                tv_likeCount.setText("");
            }
        }
        return view;
    }
    
    /**
     * Wraps the list and title in an ArticlePage and sends it with the index and category under
     * the keys PAGE, CHILD and CATEGORY, the same keys that initData(false) reads back.
     */
    public static void launch(Context context,List newsModels,int childIndex,String category,String title){
        Bundle args = new Bundle();
        args.putInt("CHILD", childIndex);
        ArticlePage model = new ArticlePage();
        model.setTitle(title);
        model.setArticles(newsModels);
        args.putSerializable("PAGE", model);
        args.putString("CATEGORY", category);
        Intent intent = new Intent();
        intent.setClass(context, ArticleActivity.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }
    
    private void showImages(String[] imagePaths) {
        // Clearing first keeps a reload from stacking a second set of pages onto the flipper.
        flipper.removeAllViews(); // 清空所有图片
        for (int i = 0; i < imagePaths.length; i++) {
            // 获取到每一个Layout的图片控件，为图片添加单击事件
            View layout = LayoutInflater.from(this).inflate(R.layout.flipper_layout, null);
            ImageView image = (ImageView) layout.findViewById(R.id.photo);
            ProgressBar progressbar = (ProgressBar) layout.findViewById(R.id.progress);
            // The tag holds the page index, the same value ImageClickListener receives.
            image.setTag(i);
            flipper.addView(layout);
            try {
                final Animation in = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                // loadImage gets the raw path as its first argument and the encoded fetch URL as
                // its second. An exception for one image is logged and the loop goes on with the
                // next.
                String fetchUrl = UrlEncoder.encodeUrlPort18010(imagePaths[i]);
                ImageLoader.loadImage(imagePaths[i], fetchUrl,
                        new ImageLoadListener(this, progressbar, image, in));
                image.setOnClickListener(new ImageClickListener(this, i));
            } catch (Exception e) {
                Log2.error(TAG, e.getMessage(), e);
            }
        }
    }
    
    /**
     * Scales by screen density and truncates toward zero, so 10 dp at density 1.5 gives 15 px.
     */
    private int dpToPx(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
    
    @SuppressWarnings("unchecked")
    void initData(boolean loadAll){
    	try {
    		if(!loadAll){
                Intent intent = getIntent();
                Bundle bundle = intent.getExtras();
                childIndex = bundle.getInt("CHILD");
                category = bundle.getString("CATEGORY");
                page = (ArticlePage)bundle.getSerializable("PAGE");
                if(page != null){
                    pages = page.getArticles();
                    setTitleText(page.getTitle());
                }
                String title = getString(R.string.zhuanti);
                // The title comparison decides both the flag and the favorite button's icon.
                if(title.equalsIgnoreCase(page.getTitle())){
                    isSpecialCategory = 1;
                    favoriteButton.setImageResource(R.drawable.ic_delete);
                }else{
                    isSpecialCategory = 0;
                    favoriteButton.setImageResource(R.drawable.ic_favorite);
                }
                Log2.debug(TAG, "-------------initData---------------");
                // childIndex must be a valid index into pages; a null entry stops here, before any
                // view is filled or any task starts.
                article = (Article)pages.get(childIndex);
                if(article == null){
                    return;
                }
            }
    		
            if(article.getTitle() != null){
                titleView.setText(Html.fromHtml(article.getTitle()));
            }
            
            dateView.setText(article.getDate());
            
            // When the author is empty the source is shown in its place.
            if(StringUtil.isNotEmpty(article.getAuthor())){
                authorView.setText(article.getAuthor());
            }else{
                authorView.setText(article.getSource());
            }
            
            if(article.getLead() != null){
                leadView.setText(Html.fromHtml(article.getLead()));
            }
            
            if(article.getBody() != null){
                bodyView.setText(Html.fromHtml(article.getBody()));
            }
            
            // All three tasks start again on each call, so every reload fetches the body, the
            // status and the comments anew.
            new ArticleLoadTask(this).execute(new String[0]);
            
            new ArticleStatusTask(this).execute(new Void[0]);

            new CommentLoadTask(this,article.getId()).execute(new String[0]);
            
            // The ad code is built from the category and the detail banner position; without a
            // category no ad is loaded.
            if(category != null){
                adView.setAdid(AdUrls.buildAdCode(category, AdPosition.BANNER_DATAIL));
                adView.load();
            }
            
            String imagePageList = article.getImageList();
            if (imagePageList != null && imagePageList.length() != 0) {
            	imagesLayout.setVisibility(View.VISIBLE);
            	// splitPages also sets pageCount, which bounds the flipper in onFling; for
            	// "a.jpg%%b.jpg" it is 2.
            	imagePaths = splitPages(imagePageList);
                // 初始化图指索引器
                indexer = new IndexerView(this);
                indexer.setIndicatorDrawables(R.drawable.circle_indicator_selected,R.drawable.circle_indicator);
                indexer.setMargins(5);
                // 更新图指索引器布局
                indexer.setCount(imagePaths.length, flipper.getDisplayedChild());
                showImages(imagePaths);
                indexContainer.removeAllViews();
                indexContainer.addView(indexer);
                
            }else {
            	imagesLayout.setVisibility(View.GONE);
			}
            
            String detailPageList = article.getDetailPageList();
            if (detailPageList != null && detailPageList.length() != 0) {
                // not splitPages, whose pageCount is the image flipper's bound
                detailPages = detailPageList.split("%%");
            }
        } catch (Exception e) {
            Log2.error(TAG, e.getMessage(), e);
        }
	}
    
    /**
     * Alpha 128 of 255 draws the like button at about half opacity; markUnliked sets it back to
     * 255.
     */
    final void markLiked(){
        liked = true;
        Drawable drawable = likeButton.getDrawable();
        drawable.setAlpha(128);
    }
    
    final void markUnliked(){
        liked = false;
        Drawable drawable = likeButton.getDrawable();
        drawable.setAlpha(255);
    }

    /**
     * Must run before initData, which writes into these views and sets favoriteButton's icon. The
     * loading overlay is shown from the start.
     */
    private void initViews(){
        setLoadingVisible(true);
        getLoadingLayout().setOnClickListener(new ArticleClickListener(this));
        leadView = (TextView)findViewById(R.id.article_lead);
        titleView = (TextView)findViewById(R.id.article_title);
        bodyView = (TextView)findViewById(R.id.article_body);
        authorView = (TextView)findViewById(R.id.article_author);
        dateView = (TextView)findViewById(R.id.article_date);
        actionView = findViewById(R.id.article_action);
        actionView.setOnClickListener(actionListener);
        webView = (WebView) findViewById(R.id.webview);
        // SINGLE_COLUMN is only applied from API level 8 on.
        if (Build.VERSION.SDK_INT >= 8) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
        }
        webView.getSettings().getTextSize().ordinal();
        // The stored value is an ordinal; -1 means nothing is saved, and it becomes 1. With 1,
        // index 2 of WebSettings.TextSize.values() is used, which is NORMAL.
        int ordinal = PrefsUtil.getInt(this, "font_size", -1);
        if(ordinal == -1){
            ordinal = 1;
        }
        // 保存的是 FontSize 序号，对应到 WebSettings.TextSize 时后移一位
        webView.getSettings().setTextSize(WebSettings.TextSize.values()[ordinal + 1]);
        webView.setDrawingCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ArticleChromeClient(this));
        webView.setOnTouchListener(touchUpListener);
        loadingBar = (ProgressBar)findViewById(R.id.horizontal_progress);
        loadingView = loadingBar;
        scrollView = (PullToRefreshScrollView)findViewById(R.id.scroll_view);
        scrollView.setOnRefreshListener(new ArticleRefreshListener(this));
        imagesLayout = (RelativeLayout)findViewById(R.id.images_container);
        
        // This constructor makes the activity the listener, so flings end up in onFling.
        gestureDetector = new GestureDetector(this);
        indexContainer = (LinearLayout) findViewById(R.id.layout_index);
        flipper = (ViewFlipper) findViewById(R.id.flip);
        adView = (AdView)findViewById(R.id.ad_view);
        
    	bottomBar = findViewById(R.id.bottom_bar);
    	shareButton = (ImageButton) findViewById(R.id.article_share);
        likeButton = (ImageButton) findViewById(R.id.article_like);
        likeButton.setOnClickListener(commentFocusListener);
        shareButton.setOnClickListener(shareListener);
        
        commentPanel = findViewById(R.id.panel_comment);
        // Hidden at start; showCommentInput and hideCommentInput swap it with the bottom bar.
        commentPanel.setVisibility(View.GONE);
        
        commentInput = (EditText)commentPanel.findViewById(R.id.comment_input);
        commentInput.addTextChangedListener(commentTextWatcher);
        submitButton = (Button)commentPanel.findViewById(R.id.comment_submit);
        submitButton.setOnClickListener(commentSubmitListener);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.text_submiting));
        
        favoriteButton = (ImageButton) findViewById(R.id.article_fav);
        
        flipper.setOnTouchListener(this);
        // 增加监听，让他可以处理事件效果
        flipper.setLongClickable(true);
        commentList = (LinearLayout)findViewById(R.id.commentList);
        commentCountView = (TextView)findViewById(R.id.comment_count);
        commentNumberView = (TextView)findViewById(R.id.comment_number);
        commentNumberView.setOnClickListener(new CommentCountClickListener(this));
    }

    /**
     * Runs the article's tasks again; a tap on the loading overlay calls it when no load runs.
     */
    final void reload(){
        initData(true);
    }

    final void hideActions(){
        actionView.setVisibility(View.GONE);
    }

    /**
     * Called when the article body is in the WebView: the loading overlay goes. After a failed
     * load it stays, and a tap on it reloads.
     */
    final void showContent(){
        setLoadingVisible(false);
    }

    /**
     * Comment count "-1": comments are closed, so the comment button only shows a toast.
     */
    final void disableComments(){
        commentClosed = true;
    }

    final void setCommentCount(String count){
        commentNumberView.setText(getString(R.string.comment_number, count));
    }

    /**
     * Comments are open, also again after a refresh of a closed article.
     */
    final void updateCommentUi(){
        commentClosed = false;
    }

    private TextWatcher commentTextWatcher = new SearchTextWatcher(this);

    
    private View.OnClickListener shareListener = new ChoiceDialogClickListener(this);
    private View.OnClickListener commentFocusListener = new CommentFocusListener(this);
    private View.OnClickListener commentSubmitListener = new CommentSubmitListener(this);
    private View.OnClickListener actionListener = new ActionClickListener(this);
    
    /**
     * Hides the bottom bar and shows the panel, and sets commentOpen to match.
     */
    final void showCommentInput(){
        bottomBar.setVisibility(View.GONE);
        commentPanel.setVisibility(View.VISIBLE);
        commentOpen = true;
    }
    
    final void hideCommentInput(){
        commentPanel.setVisibility(View.GONE);
        bottomBar.setVisibility(View.VISIBLE);
        commentOpen = false;
    }
    
    /**
     * Hides the soft keyboard only while the input method manager reports it active, then swaps
     * the panel back.
     */
    final void closeCommentInput(){
        if(commentOpen){
            InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean isOpen=inputManager.isActive(); 
            if(isOpen){
                inputManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
            }
            hideCommentInput();
        }
    }
    
    final void scrollToTop(){
        if(scrollView!=null){
            // Posting runs the scroll on the UI thread after pending layout, instead of right
            // away.
            scrollView.post(new ScrollToTopRunnable(this));
        }
    }
    
    /**
     * Rebuilds every row from comments on each call, so the row indexes always match the list
     * positions.
     */
    final void renderComments(){
        commentList.removeAllViews();
        if (comments != null) {
        	for (int i = 0; i < comments.size(); i++) { 
                CommentItem comment = (CommentItem) comments.get(i);
                commentList.addView(createCommentView(i,comment));
            }
        }
    } 
    
    private View.OnTouchListener touchUpListener = new TouchUpListener(this);
    
    public void openComments(){
    	try {
    		Intent intent = new Intent(this, CommentActivityGroup.class);
            Article article = (Article) pages.get(childIndex);
            intent.putExtra("id", article.getId());
            // disabled is always sent as false. Any exception is logged and no screen opens.
            intent.putExtra("disabled", false);
            startActivity(intent);
		} catch (Exception e) {
			Log2.error(TAG, "", e);
		}
    }

    /**
     * Captures the main layout, the WebView and the comment list, then opens ShareActivity with a
     * title, the share type and an image path. Any exception shows a toast and is logged.
     */
    public void share(int type) {
        Bitmap bitmap = null;
        Bitmap webViewBitmap = null;
        try {
            String shareSuffix = getResources().getString(R.string.artilce_share_content);
            String shareContent = article.getTitle() + shareSuffix;
            bitmap = CommonUtils.captureView(findViewById(R.id.main_layout));
            webViewBitmap = CommonUtils.captureWebView(webView);
            Bitmap commentBitmap = CommonUtils.captureView(commentList);
            String imagePath = null;
            if(webViewBitmap != null){ //抓取图片失败的时候,不分享图片
                bitmap = CommonUtils.concatBitmaps(bitmap, webViewBitmap,commentBitmap);
                // Only when the WebView capture succeeds are the three captures joined and saved
                // as share.jpg under the framework root; otherwise imagePath stays null and is
                // sent as null.
                imagePath = CommonUtils.saveBitmap(FrameworkConfig.getRootPath() + "/","share.jpg", bitmap);
            }
            
            // The title "Flood" with suffix S gives "[Flood]。S".
            String title = "["+article.getTitle() + "]。"+ shareSuffix;
            
            Intent intent = new Intent(this,ShareActivity.class);
            intent.putExtra("com.mirito.nbrb.share_title", title);
            intent.putExtra("com.mirito.nbrb.share_type", type);
            intent.putExtra("com.mirito.nbrb.share_path", imagePath);
            intent.putExtra("CATEGORY", category);
            startActivity(intent);
            
        } catch (Exception e) {
            ToastUtil.show("暂时无法分享!");
            Log2.error(TAG, e.getMessage(), e);
        }finally{
            try{
                if(bitmap != null) bitmap.recycle();
                if(webViewBitmap != null) webViewBitmap.recycle();
            }catch(Exception e){}
        }
    }
    
    /**
     * Splits on "%%" and records the piece count in pageCount as a side effect; "x%%y%%z" gives 3.
     */
    public String[] splitPages(String detailPagesList) { // 拆分字符串函数
        String[] detailPages = detailPagesList.split("%%");
        pageCount = detailPages.length;
        return detailPages;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The views get the event first; the method then returns whatever the gesture detector
        // returns, so every touch on the screen also feeds gesture detection.
        super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // With the comment panel open, Back only closes it; a second Back leaves the activity.
        if (commentOpen) {
            hideCommentInput();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article);
        initViews();
        // A data string that starts with the app's deep-link prefix has that prefix stripped, so
        // the prefix followed by 123 leaves 123, and ArticleInfoTask loads the article by that id.
        // Anything else takes the normal path through the intent extras.
        String mId = getIntent().getDataString();
        
        if (StringUtil.isNotEmpty(mId) && mId.startsWith("newsapp://app.example/")) {
            mId = mId.replace("newsapp://app.example/", "");
            new ArticleInfoTask(this, mId).execute(new Void[0]);
        } else {
        	initData(false);
        }
        
        // The favorite listener is attached after the data is set up, whichever path was taken.
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy.
        webView.destroy();
        System.gc();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /*************************************** 手势事件 ********************************************** */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // 向左滑
        if (e1.getX() - e2.getX() > 100) {
            // A fling whose start x lies more than 100 px right of its end x is a left swipe: 400
            // to 250 is 150, so the next image is shown. An offset of 100 px or less in either
            // direction changes nothing.
            flipper.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_left_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_left_out));
            // With pageCount 3 the flipper advances from index 0 or 1, but not from 2.
            if (flipper.getDisplayedChild() < pageCount - 1) {
                flipper.showNext();
            }
        } else if (e1.getX() - e2.getX() < -100) {
            flipper.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_right_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_right_out));
            // A right swipe steps back unless the first image is already shown.
            if (flipper.getDisplayedChild() != 0) {
                flipper.showPrevious();
            }
        }
        // The indicator follows the flipper after every fling, whether or not the page changed.
        if (indexer != null) {
            indexer.setCurrentPosition(flipper.getDisplayedChild());
        }
        // Every fling counts as consumed, even one that is too short to turn a page.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the front scrolls to the top and reloads the comments, but only once an
        // article is set.
        scrollToTop();
        if (article != null) {
            new CommentLoadTask(this,article.getId()).execute(new String[0]);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the flipper go to the same detector that dispatchTouchEvent feeds.
        return gestureDetector.onTouchEvent(event);
    }
}
