/*
 * Lists the chat SDK's conversations and opens ChatActivity for the one tapped. onResume copies
 * every conversation from the chat manager's map into the conversations list, which the
 * MessageAdapter from initEndData shows. A tap sends that conversation's id as the user id of the
 * chat to open.
 */
package com.ixsavik.www.ljjy.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.adapters.MessageAdapter;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;
import com.ixsavik.www.ljjy.chat.chatModle.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：每行一个联系人，点击进入聊天
 */
public class ConversationListFragment extends BaseV4Fragment {
    ListView conversationList;

    /**
     * Shared with messageAdapter; onResume clears and refills it in place.
     */
    List<EMConversation> conversations = new ArrayList<>();

    MessageAdapter messageAdapter;

    @Override
    protected int layout() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected View setView() {
        return null;
    }

    @Override
    protected void initInData(View rootView) {

    }

    @Override
    protected void initView(View rootView) {
        conversationList = (ListView) rootView.findViewById(R.id.conversationList);
    }

    @Override
    protected void initEvent(View rootView) {
        conversationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The conversation id is used as the peer's user name, in the same extra that
                // ContactListFragment fills with a contact name.
                bundle.putString(Constant.EXTRA_USER_ID, conversations.get(position).conversationId());
                startBundleActivity(ChatActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initEndData(View rootView) {
        messageAdapter = new MessageAdapter(conversations, getActivity());
        conversationList.setAdapter(messageAdapter);
    }

    /**
     * Reloads on every return to the screen, so a conversation started in ChatActivity shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        conversations.clear();
        // The rows follow the order in which the map's values come back.
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        // Needs messageAdapter, created in initEndData, to exist before the first resume.
        messageAdapter.notifyDataSetChanged();
    }
}
