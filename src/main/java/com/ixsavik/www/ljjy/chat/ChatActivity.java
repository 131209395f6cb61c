/*
 * Shows the messages of one conversation and sends text to its peer through the chat SDK.
 * initInData records this instance in a static field and reads the peer's user name from the
 * intent. initEndData titles the screen with that name and binds an ArrayAdapter to the messages
 * list, so it needs initInData to have run first. The send button sends a text message, clears the
 * input and calls showMessages, which rebuilds the list from the SDK's conversation and needs the
 * adapter from initEndData. The static slot is cleared in onDestroy only if it still points at
 * this activity.
 */
package com.ixsavik.www.ljjy.chat;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseActivity;
import com.ixsavik.www.ljjy.chat.chatModle.Constant;
import com.ixsavik.www.ljjy.commoms.Title;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面：显示与一个联系人的消息，发送文字
 */
public class ChatActivity extends BaseActivity {
    /**
     * The chat that is open, or null.
     */
    public static ChatActivity activityInstance;

    public String toChatUsername;

    ListView chatMessageList;

    EditText chatInput;

    /**
     * The same list object is given to the adapter, so showMessages refills it in place rather
     * than replacing it.
     */
    List<String> messages = new ArrayList<>();

    ArrayAdapter<String> messageAdapter;

    @Override
    protected int layout() {
        return R.layout.activity_chat;
    }

    @Override
    protected int title() {
        return R.id.title;
    }

    @Override
    protected void initInData() {
        activityInstance = this;
        toChatUsername = getIntent().getStringExtra(Constant.EXTRA_USER_ID);
    }

    @Override
    protected void initView() {
        chatMessageList = (ListView) findViewById(R.id.chatMessageList);
        chatInput = (EditText) findViewById(R.id.chatInput);
    }

    @Override
    protected void initEvent() {
        getQuery().id(R.id.chatSend).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EMClient.getInstance().chatManager().sendMessage(
                        EMMessage.createTxtSendMessage(chatInput.getText().toString(), toChatUsername));
                chatInput.setText("");
                // The list is rebuilt from the SDK's conversation after each send.
                showMessages();
            }
        });
    }

    @Override
    protected void initEndData() {
        getmTitle().setCenterName(toChatUsername);
        messageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        chatMessageList.setAdapter(messageAdapter);
        showMessages();
    }

    private void showMessages() {
        // The list is cleared first, so each call lists every message once; with no conversation
        // yet, the list ends up empty.
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                // Each row is the sender, a full-width colon, then the text.
                messages.add(message.getFrom() + "：" + message.getText());
            }
        }
        messageAdapter.notifyDataSetChanged();
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    @Override
    public void click(Title.TitleClick titleClick) {
        switch (titleClick) {
            case LEFT_IMG_CLICK:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A chat opened later may have taken the slot; only this chat's own entry is cleared.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }
}
