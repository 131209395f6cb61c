/*
 * Shows chat conversations from the Hyphenate SDK in rows inflated from item_message, each row
 * giving the conversation id as its name and the text of its last message. Items are held as a
 * list of any type but cast to EMConversation when bound, so every element must be one. setMessage
 * replaces the list and calls notifyDataSetChanged.
 */
package com.ixsavik.www.ljjy.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseAdapter;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    List<?> msgs;
    Activity activity;

    /**
     * Unlike the other adapters, this constructor takes the list first and the activity second.
     */
    public MessageAdapter(List<?> msgs, Activity activity) {
        this.msgs = msgs;
        this.activity = activity;
    }

    public void setMessage(List<?> msgs) {
        this.msgs = msgs;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return msgs.get(position);
    }

    @Override
    public int getCount() {
        return msgs.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolor messageViewHolor;
        if (convertView == null) {
            messageViewHolor = new MessageViewHolor();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_message, null);
            convertView.setTag(messageViewHolor);
        } else {
            messageViewHolor = (MessageViewHolor) convertView.getTag();
        }
        setMessageToData(position, convertView, parent, messageViewHolor);

        return convertView;
    }

    private void setMessageToData(int position, View convertView, ViewGroup parent, MessageViewHolor messageViewHolor) {
        // A ClassCastException follows if the list holds anything other than EMConversation; both
        // TextViews are found on each bind because the holder stores no views.
        EMConversation conversation = (EMConversation) msgs.get(position);
        ((TextView) convertView.findViewById(R.id.messageName)).setText(conversation.conversationId());
        ((TextView) convertView.findViewById(R.id.messageText)).setText(conversation.getLastMessage().getText());
    }


    class MessageViewHolor {

    }
}
