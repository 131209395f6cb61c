/*
 * Lists the signed-in user's contacts and opens a chat with the one tapped. onResume fetches the
 * contact names from the chat server and stores them in the local users table through UserDao. It
 * then reads that table back, ordered by name, into contactNames, the list that the ArrayAdapter
 * from initEndData shows. A tap passes the name at that position to ChatActivity under
 * Constant.EXTRA_USER_ID.
 */
package com.ixsavik.www.ljjy.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.ixsavik.www.ljjy.R;
import com.ixsavik.www.ljjy.base.BaseV4Fragment;
import com.ixsavik.www.ljjy.chat.chatDB.UserDao;
import com.ixsavik.www.ljjy.chat.chatModle.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表：从聊天服务取联系人存入本地，再从本地显示，点击进入聊天
 */
public class ContactListFragment extends BaseV4Fragment {
    ListView contactList;

    /**
     * Shared with contactAdapter, so it is cleared and refilled in place.
     */
    List<String> contactNames = new ArrayList<>();

    ArrayAdapter<String> contactAdapter;

    UserDao userDao;

    @Override
    protected int layout() {
        return R.layout.fragment_contact_list;
    }

    @Override
    protected View setView() {
        return null;
    }

    @Override
    protected void initInData(View rootView) {
        userDao = new UserDao(getActivity());
    }

    @Override
    protected void initView(View rootView) {
        contactList = (ListView) rootView.findViewById(R.id.contactList);
    }

    @Override
    protected void initEvent(View rootView) {
        contactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes contactNames directly, because the adapter shows that list
                // in order.
                bundle.putString(Constant.EXTRA_USER_ID, contactNames.get(position));
                startBundleActivity(ChatActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initEndData(View rootView) {
        contactAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, contactNames);
        contactList.setAdapter(contactAdapter);
    }

    /**
     * Reloads on every return to the screen, so a contact added in AddContactActivity shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        List<EaseUser> users = new ArrayList<>();
        for (String username : EMClient.getInstance().contactManager().getAllContactsFromServer()) {
            users.add(new EaseUser(username));
        }
        // saveContactList empties the table before writing, so contacts gone from the server also
        // leave the local list.
        userDao.saveContactList(users);
        contactNames.clear();
        for (EaseUser user : userDao.getContactList()) {
            contactNames.add(user.getUsername());
        }
        // Relies on initEndData having created contactAdapter before the fragment resumes.
        contactAdapter.notifyDataSetChanged();
    }
}
