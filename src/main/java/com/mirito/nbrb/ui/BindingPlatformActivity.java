/*
 * Shows whether three accounts are bound, a microblog session, the app login and the ShareSDK
 * QZone platform, as a checked box and a bound or unbound label for each. onCreate binds the
 * views, starts ShareSDK, creates the result handler and fetches the QZone platform before the
 * first refreshBindingState, which needs platform. onResume refreshes again, and clicks on all
 * three boxes go to one BindingClickListener.
 */
package com.mirito.nbrb.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mirito.nbrb.R;
import com.mirito.nbrb.util.AuthPreferences;
import com.mirito.nbrb.util.WeiboSession;

public class BindingPlatformActivity extends LoadingActivity {

    public static final String TAG = BindingPlatformActivity.class.getSimpleName();
    
    Handler resultHandler;
    
    private CheckBox weiboCheck;
    private CheckBox accountCheck;
    CheckBox qzoneCheck;
    
    Platform platform;

    TextView weiboStatus;
    TextView accountStatus;
    TextView qzoneStatus;

    View.OnClickListener clickListener = new BindingClickListener(this);
    
    PlatformActionListener platformListener = new BindingPlatformActionListener(this);
    
    /**
     * The boxes are overwritten from the session, the login and the platform state on every call,
     * so what they show follows those sources and not the last tap.
     */
    private void refreshBindingState(){
        if(WeiboSession.isSessionValid(this)){
            weiboCheck.setChecked(true);
            weiboStatus.setText(R.string.binding_state_binded);
        }else{
            weiboCheck.setChecked(false);
            weiboStatus.setText(R.string.binding_state_unbinded);
        }
        if(AuthPreferences.isLoggedIn(this)){
            accountCheck.setChecked(true);
            accountStatus.setText(R.string.binding_state_binded);
        }else{
            accountCheck.setChecked(false);
            accountStatus.setText(R.string.binding_state_unbinded);
        }
        
        // platform must already be fetched, so this method can only run after onCreate has set it.
        if(platform.isValid()){
            qzoneCheck.setChecked(true);
            qzoneStatus.setText(R.string.binding_state_binded);
        }else{
            qzoneCheck.setChecked(false);
            qzoneStatus.setText(R.string.binding_state_unbinded);
        }
    }
    
    private void initHandler(){
        resultHandler = new BindingResultHandler(this);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bingding_platform);
        setTitle(R.string.title_binding);
        weiboCheck = (CheckBox)findViewById(R.id.weibo_check);
        accountCheck = (CheckBox)findViewById(R.id.account_check);
        weiboStatus = (TextView)findViewById(R.id.weibo_status);
        accountStatus = (TextView)findViewById(R.id.account_status);
        
        qzoneCheck = (CheckBox)findViewById(R.id.qzone_check);
        qzoneStatus = (TextView)findViewById(R.id.qzone_status);
        
        qzoneCheck.setOnClickListener(clickListener);
        weiboCheck.setOnClickListener(clickListener);
        accountCheck.setOnClickListener(clickListener);
        
        // initSDK runs before getPlatform, and onDestroy stops the SDK before calling super.
        ShareSDK.initSDK(this);
        
        initHandler();
        
        platform = ShareSDK.getPlatform(this, "QZone");
        
        refreshBindingState();
    }
    
    @Override
    protected void onDestroy() {
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        refreshBindingState();
    }

}
