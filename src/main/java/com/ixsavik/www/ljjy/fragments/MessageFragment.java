/*
 * Builds a message screen with two tabs that place a conversation list or a contact list into
 * R.id.messageContent through changeFragment. A tab click records the tab in nowReplace and
 * creates that tab's fragment on first use, then reuses it on later clicks. A global-layout
 * listener moves moveLine under whichever tab nowReplace holds, and a checked tab's text turns
 * bold. initEndData checks the left tab and shows the conversation list, and the addFriends view
 * opens AddContactActivity.
 */
package com.ixsavik.www.ljjy.fragments;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;
import com.ixsavik.www.ljjy.chat.AddContactActivity;
import com.ixsavik.www.ljjy.chat.ContactListFragment;
import com.ixsavik.www.ljjy.chat.ConversationListFragment;

/**
 * 消息主界面
 */

public class MessageFragment extends BaseV4Fragment {

    RadioButton left;

    RadioButton right;

    View moveLine;


    /**
     * The tab the underline follows. It is set to left in initView, so the first layout places the
     * line under the left tab.
     */
    View nowReplace;

    ConversationListFragment conversationListFragment;

    ContactListFragment contactListFragment;

    @Override
    protected int layout() {
        return R.layout.fragment_message;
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
        left = (RadioButton) rootView.findViewById(R.id.left);
        right = (RadioButton) rootView.findViewById(R.id.right);
        moveLine = rootView.findViewById(R.id.moveLine);

        nowReplace = left;
    }

    @Override
    protected void initEvent(View rootView) {
        setTitleEvent();
    }

    private void setTitleEvent() {
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowReplace = v;

                // The contact list is created on the first click only, so later clicks swap the
                // same instance back in.
                if(contactListFragment == null){
                    contactListFragment = new ContactListFragment();
                }
                changeFragment(R.id.messageContent, contactListFragment);
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowReplace = v;

                if(conversationListFragment == null){
                    conversationListFragment = new ConversationListFragment();
                }
                changeFragment(R.id.messageContent, conversationListFragment);
            }
        });

        left.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs on each change in either direction, so the bold style follows the checked
                // state of each tab.
                setTextTypeface(buttonView);
            }
        });

        right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setTextTypeface(buttonView);
            }
        });


        getQuery().id(R.id.addFriends).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSimpleActivity(AddContactActivity.class);

            }
        });
    }

    private void setTextTypeface(CompoundButton buttonView) {
        if(buttonView.isChecked()){
            buttonView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        else{
            buttonView.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Copies the width and left edge of v onto moveLine. A view other than the two tabs leaves the
     * line where it is.
     */
    private void changeMoveLinePlace(View v){
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)moveLine.getLayoutParams();
       if(v == left){
            rlp.width = v.getWidth();
            rlp.leftMargin = v.getLeft();
            moveLine.setLayoutParams(rlp);
        }
        else if(v == right){
            rlp.width = v.getWidth();
            rlp.leftMargin = v.getLeft();
            moveLine.setLayoutParams(rlp);
        }
    }

    @Override
    protected void initEndData(View rootView) {
        setDefaultStatus();
        // Runs on every layout pass, so the line also follows a tab after a click relayouts the
        // screen or the tabs change size.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                changeMoveLinePlace(nowReplace);
            }
        });

        // Shows the conversation list by default, matching the left tab that setDefaultStatus just
        // checked.
        if(conversationListFragment == null){
            conversationListFragment = new ConversationListFragment();
        }
        changeFragment(R.id.messageContent, conversationListFragment);
    }

    private void setDefaultStatus() {
        left.setChecked(true);
    }


}
