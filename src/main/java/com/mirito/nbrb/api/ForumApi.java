/*
 * Posts to and reads from the forum service at the main server address (UrlEncoder.encodeUrlMain),
 * unlike the port-18010 calls used elsewhere. All writes are POSTs to the single dz2put endpoint,
 * and the X-FB-Mode header chooses between picture upload, new thread and reply. Each write
 * carries the user name in Base64 and an X-FB-Auth value that AuthHelper builds from the caller's
 * auth and the session key held by MyApplication. postThread and postReply both go through
 * sendPost. Reads build dz2 query strings from an id or user, a page size and an elderThan cursor,
 * and hand them to AdJsonParser.
 */
package com.mirito.nbrb.api;

import android.util.Base64;

import com.hualong.framework.http.HttpUtil;
import com.hualong.framework.log.Log2;
import com.hualong.framework.util.CommonUtil;
import com.iCitySuzhou.AuthHelper;
import com.mirito.nbrb.MyApplication;
import com.mirito.nbrb.model.ThreadItem;
import com.mirito.nbrb.parser.AdJsonParser;
import com.mirito.nbrb.util.UrlEncoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;

public class ForumApi {
    public static final String TAG = ForumApi.class.getSimpleName();
    
    /**
     * Returns the raw HTTP status of the upload. It returns 0 when the file cannot be read, is
     * empty, gets no response, or the request throws, so callers compare the result against status
     * codes themselves.
     */
    public static int uploadPicture(String user, String auth, String filename, File file) {
        int code = 0;
        byte[] bytes = null;
        try {
            // Any read failure is only logged; bytes stays null and the empty check below turns
            // that into a 0 result.
            bytes = CommonUtil.readBytes(new FileInputStream(file));
        } catch (Exception ex) {
            Log2.error(TAG, "", ex);
        }
        if (bytes == null || bytes.length == 0) {
            //Avoid sending the empty content
            return code;
        }

        final List<Header> headers = new ArrayList<Header>();
        headers.add(new BasicHeader("Content-Type", "image/jpg"));
        headers.add(new BasicHeader("X-FB-Mode", "UploadPicture"));
        
        // user must be non-null here, because getBytes is called on it directly.
        String userStr = Base64.encodeToString(user.getBytes(), Base64.NO_WRAP);
        headers.add(new BasicHeader("X-FB-User", userStr));

        String sessionKey = MyApplication.getInstance().getSessionKey();
        // The auth depends on the application-wide session key, which is read at call time, so the
        // header changes whenever that key does.
        String authStr = AuthHelper.buildAuth(auth, sessionKey);
        headers.add(new BasicHeader("X-FB-Auth", authStr));
        headers.add(new BasicHeader("X-FB-UploadPicture.meta.filename", filename));

        try {
            HttpResponse response = HttpUtil.post(UrlEncoder.encodeUrlMain("dz2put"), headers.toArray(new Header[headers.size()]), 
                    new ByteArrayEntity(bytes));
            if (response != null) {
                code = response.getStatusLine().getStatusCode();
            }
        } catch (Exception e) {
            Log2.error(TAG, "", e);
        }
        return code;
    }
   
    /**
     * auth is passed into sendPost's auth slot, so it is what builds X-FB-Auth. filename is
     * forwarded as given.
     */
    public static int postThread(String fid, String user, String auth, String filename, String message){
        return sendPost("UploadText", fid, null, user, auth, filename, message);
    }
    
    /**
     * Maps the outcome to a small code: 1 for HTTP 200, 2 for HTTP 401, and 0 for any other
     * status, no response, or an encoding failure. For example, a 500 reply gives 0, the same as a
     * network failure.
     */
    public static int sendPost(String mode, String forumId, String threadId,String user,String auth, String filename, String message){
        int result = 0;
        
        final List<Header> headers = new ArrayList<Header>();
        headers.add(new BasicHeader("Content-Type", "text/plain"));
        headers.add(new BasicHeader("X-FB-Mode", mode));
        
        // forumId takes precedence when both ids are given. If both are null, no X-FB-ID header is
        // sent.
        if(forumId != null){
            headers.add(new BasicHeader("X-FB-ID", forumId));
        }else if(threadId != null){
            headers.add(new BasicHeader("X-FB-ID", threadId));
        }
        
        String userStr = Base64.encodeToString(user.getBytes(), Base64.NO_WRAP);
        headers.add(new BasicHeader("X-FB-User", userStr));

        String sessionKey = MyApplication.getInstance().getSessionKey();
        String authStr = AuthHelper.buildAuth(auth, sessionKey);
        headers.add(new BasicHeader("X-FB-Auth", authStr));
        
        // Unlike uploadPicture, this method treats the filename header as optional and leaves it
        // out when filename is null.
        if(filename != null){
            headers.add(new BasicHeader("X-FB-Uploadpicture.meta.filename", filename));
        }
        
        String url = UrlEncoder.encodeUrlMain("dz2put");
        try {
            HttpResponse response = HttpUtil.post(url, headers.toArray(new Header[headers.size()]), new StringEntity(message, "UTF-8"));
            if(response != null){
                if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                    result = 1;
                }else if(response.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED){
                    result = 2;
                }
            }
        } catch (UnsupportedEncodingException e) {
            Log2.error(TAG, "", e);
        }
        return result;
    }
    
    public static ThreadItem getThreadContent(String tid){
        String url = String.format("dz2GetThreadContent?id=%s", tid);
        return AdJsonParser.parseThreadDetail(UrlEncoder.encodeUrlMain(url));
    }
    
    public static List getAllForums(){
        return AdJsonParser.parseForumList(UrlEncoder.encodeUrlMain("dz2GetAllForumList?"));
    }
    
    public static List getThreadList(String fid, int number, String date){
        String url = String.format("dz2GetThreadListByForum?id=%s&number=%d&elderThan=%s", fid, number, date);
        return AdJsonParser.parseThreadList(UrlEncoder.encodeUrlMain(url));
    }
    
    public static List getMyThreadList(String user, String auth, int number, String date){
        // user and auth go into the query string as given, with no separate encoding here; number
        // and elderThan set the paging window.
        String url = String.format("dz2GetMyThreadList?user=%s&auth=%s&number=%d&elderThan=%s",user,auth,number,date);
        return AdJsonParser.parseThreadList(UrlEncoder.encodeUrlMain(url));
    }
    
    /**
     * Works like postThread, but uses mode UploadReply and puts the thread id in the threadId slot.
     * auth again builds X-FB-Auth.
     */
    public static int postReply(String tid, String user, String auth, String filename, String message){
        return sendPost("UploadReply", null, tid, user, auth, filename, message);
    }
    
    public static List getReplyList(String tid, int number, String date){
        String url = String.format("dz2GetReplyList?id=%s&number=%d&elderThan=%s", tid, number, date);
        return AdJsonParser.parseReplyList(UrlEncoder.encodeUrlMain(url));
    }
    
    public static List getMyReplyList(String user,String auth, int number, String date){
        String url = String.format("dz2GetMyReplyList?user=%s&auth=%s&number=%d&elderThan=%s",user,auth,number,date);
        return AdJsonParser.parseThreadList(UrlEncoder.encodeUrlMain(url));
    }
    
}
