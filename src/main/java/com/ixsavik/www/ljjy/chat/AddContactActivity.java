/*
 * Sends a friend request for the typed user name through the chat SDK's contact manager. The send
 * button calls addContact, which trims the input and stops with a toast when nothing is left;
 * otherwise it adds the contact. Success shows a toast and closes the screen, and failure shows
 * the SDK's error text and keeps it open.
 */
package com.ixsavik.www.ljjy.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.commoms.Title;
import com.ixsavik.www.ljjy.utils.ToastUtil;

/**
 * 添加好友：输入用户名发送给聊天服务，成功后关闭
 */
public class AddContactActivity extends BaseActivity {
    EditText addContactName;

    @Override
    protected int layout() {
        return R.layout.activity_add_contact;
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
        addContactName = (EditText) findViewById(R.id.addContactName);
    }

    @Override
    protected void initEvent() {
        getQuery().id(R.id.addContactSend).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addContact();
            }
        });
    }

    private void addContact() {
        // Declared final so the callback below can use the name in its toast.
        final String username = addContactName.getText().toString().trim();
        // Input of only spaces trims to empty and is refused here, before any request is made.
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showShortToast("请输入用户名");
            return;
        }
        EMClient.getInstance().contactManager().addContact(username, new EMCallBack() {
            @Override
            public void onSuccess() {
                ToastUtil.showShortToast("已添加" + username);
                finish();
            }

            @Override
            public void onError(int code, String error) {
                // The screen stays open, so the name can be corrected and sent again.
                ToastUtil.showShortToast(error);
            }
        });
    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterName("添加好友");
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        switch (titleClick) {
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }
}
