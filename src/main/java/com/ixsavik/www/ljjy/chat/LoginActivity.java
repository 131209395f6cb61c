/*
 * Signs in to the chat service with a typed user name and password. The login button calls login,
 * which trims both fields and refuses with a toast if either is empty. Otherwise it calls the
 * SDK's login: on success it opens MainActivity and closes this screen, and on failure it shows
 * the SDK's error text.
 */
package com.ixsavik.www.ljjy.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.activitys.MainActivity;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.utils.ToastUtil;

/**
 * 聊天登录：账号被移除或在别处登录后重新登录聊天服务
 */
public class LoginActivity extends BaseActivity {
    EditText chatUserName;

    EditText chatPassword;

    @Override
    protected int layout() {
        return R.layout.activity_chat_login;
    }

    @Override
    protected int title() {
        return R.id.title;
    }

    @Override
    protected void initInData() {

    }

    @Override
    protected void initView() {
        chatUserName = (EditText) findViewById(R.id.chatUserName);
        chatPassword = (EditText) findViewById(R.id.chatPassword);
    }

    @Override
    protected void initEvent() {
        getQuery().id(R.id.chatLogin).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String username = chatUserName.getText().toString().trim();
        String password = chatPassword.getText().toString().trim();
        // Both fields are required, and a value of only spaces is also refused after trimming.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast("用户名和密码不能为空");
            return;
        }
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                startSimpleActivity(MainActivity.class);
                // Finishing after starting MainActivity means going back does not return to this
                // login screen.
                finish();
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showShortToast(error);
            }
        });
    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterName("聊天登录");
    }
}
