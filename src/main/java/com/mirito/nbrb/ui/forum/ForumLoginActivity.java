/*
 * Collects a forum user name and password and stores them in preferences under forum_user and
 * forum_password. ForumMyArticleActivity and ForumPostOrReplyActivity read them from there.
 * Nothing is checked against a server here: the screen simply finishes once both fields are
 * non-empty. The register button opens a web page in WebBrowserActivity.
 */
package com.mirito.nbrb.ui.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hualong.framework.ui.WebBrowserActivity;
import com.hualong.framework.util.PrefsUtil;
import com.mirito.nbrb.R;
import com.mirito.nbrb.ui.LoadingActivity;

public class ForumLoginActivity extends LoadingActivity {

    private EditText usernameEdit;
    private EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_login_page);
        setTitle(R.string.forum_login_navbar_title);
        initViews();
    }

    private void initViews() {
        usernameEdit = (EditText) findViewById(R.id.username_edit);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
    }

    /**
     * Results from any screen started here, including the register page, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onLoginClick(View view) {
        String username = usernameEdit.getText().toString();
        // An empty user name stops the save and shows the required-field error on that field. The
        // password is checked only after the name passes, so at most one error shows at a time,
        // and nothing is stored until both pass.
        if (username.length() == 0) {
            String s = getString(R.string.customval_required_error, getString(R.string.forum_login_label_username));
            usernameEdit.setError(s);
            return;
        }

        String password = passwordEdit.getText().toString();
        if (password.length() == 0) {
            String s = getString(R.string.customval_required_error, getString(R.string.forum_login_label_password));
            passwordEdit.setError(s);
            return;
        }

        PrefsUtil.putString(this, "forum_user", username);
        PrefsUtil.putString(this, "forum_password", password);

        finish();
    }

    public void onRegisterClick(View view) {
        Intent intent = new Intent(this, WebBrowserActivity.class);
        intent.putExtra("url", "http://forum.example/member.php?mod=register");
        startActivity(intent);
    }
}
