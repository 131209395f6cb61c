/*
 * Drives the app's chat screens under Robolectric: each test starts MainActivity, opens the
 * Message tab, and checks conversations, contacts, adding a friend, sending text, contact removal
 * and the move to the chat login screen. Other accounts act through their own EMClient objects
 * from device, so their sends, adds and deletes reach this device's account as another user's
 * would. The before and after methods reset the shared client, the chat.user property and
 * DemoHelper's flags. Robolectric only records activity starts, so the helpers read the recorded
 * intent and build the target activity from it.
 */
package com.ixsavik.www.ljjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.ChatServer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ixsavik.www.ljjy.activitys.MainActivity;
import com.ixsavik.www.ljjy.chat.AddContactActivity;
import com.ixsavik.www.ljjy.chat.ChatActivity;
import com.ixsavik.www.ljjy.chat.LoginActivity;
import com.ixsavik.www.ljjy.chat.chatModle.DemoHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ChatTest {
    // The chat service outlives a test, so every test names this device's account anew.
    private final String me = "me" + System.nanoTime();
    /**
     * The contacts get the same fresh suffix, so contacts and messages left by an earlier test can
     * never match these names.
     */
    private final String bob = "bob" + System.nanoTime();
    private final String carol = "carol" + System.nanoTime();
    /**
     * Set by openMessageTab; later steps pause, resume or save the state of this same controller,
     * so it must run before them.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void newStart() throws Exception {
        // The screens' layout listeners ask for a layout pass on every pass: frames come only as
        // the clock moves on.
        ShadowChoreographer.setPaused(true);
        // A new process: the app (made on first use) gets a new chat client, which starts signed
        // in as the account that the setting names. No test signs it in itself.
        System.setProperty("chat.user", me);
        // The field is static, so set takes a null target; writing null drops the client kept from
        // an earlier test.
        Field client = EMClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
    }

    @After
    public void clearFlags() {
        System.clearProperty("chat.user");
        // DemoHelper.getInstance returns a shared object that outlives the test, so the flags the
        // removal tests raise are cleared here.
        DemoHelper.getInstance().isAccountRemoved = false;
        DemoHelper.getInstance().isConflict = false;
    }

    private static EMClient device(String user) {
        // A second client signed in as user with password "pw" and no callback; it acts as another
        // phone for that account, and device(me) signs this device's own account in a second time.
        EMClient client = new EMClient();
        client.login(user, "pw", null);
        return client;
    }

    private static void idle() {
        // With frames paused, moving the main looper's clock by 100 ms is what lets one frame and
        // any posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** App start, then the Message tab: the second button of the bottom menu. */
    private MainActivity openMessageTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Child 1 of buttom_menu is a group of buttons; its child 1 is the Message button, so
        // these indices follow the layout's order.
        ViewGroup menu = (ViewGroup) ((ViewGroup) main.get().findViewById(R.id.buttom_menu)).getChildAt(1);
        menu.getChildAt(1).performClick();
        idle();
        return main.get();
    }

    private ListView contacts(MainActivity activity) {
        // Tapping the view with id right brings up the contact list, and idle lets it fill before
        // the list is returned.
        activity.findViewById(R.id.right).performClick();
        idle();
        return (ListView) activity.findViewById(R.id.contactList);
    }

    /** The next started activity of the given class, skipping others (e.g. the battery prompt). */
    private static Intent started(Class<? extends Activity> cls) {
        Intent intent;
        do {
            // Each call takes one intent off the application's queue, so skipped intents are gone;
            // intents with no component are skipped too, and null comes back once the queue is
            // empty without a match.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(cls.getName())));
        return intent;
    }

    private static ChatActivity openChat(ListView list, int position) {
        // No row view is passed and the id equals the position; the click must start ChatActivity,
        // whose recorded intent is built here so its extras reach the chat screen.
        list.performItemClick(null, position, position);
        return Robolectric.buildActivity(ChatActivity.class, started(ChatActivity.class)).setup().get();
    }

    @Test
    public void conversationListNamesContactAndOpensChat() {
        // Bob's message is sent before the app starts, so the conversation is already there when
        // the tab first fills its list.
        device(bob).chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", me));
        ListView list = (ListView) openMessageTab().findViewById(R.id.conversationList);
        // The row is built straight from the adapter, so the check does not wait for the ListView
        // to lay out its children.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(bob, ((TextView) row.findViewById(R.id.messageName)).getText().toString());
        assertEquals("你好", ((TextView) row.findViewById(R.id.messageText)).getText().toString());
        assertEquals(bob, openChat(list, 0).getToChatUsername());
    }

    @Test
    public void contactListShowsContactsAndOpensChat() {
        // Only bob adds this account, so exactly one contact, bob, is expected on this side.
        device(bob).contactManager().addContact(me, null);
        ListView list = contacts(openMessageTab());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(bob, list.getAdapter().getItem(0));
        assertEquals(bob, openChat(list, 0).getToChatUsername());
    }

    @Test
    public void addFriendRefusesEmptyNameThenShowsInContacts() {
        openMessageTab().findViewById(R.id.addFriends).performClick();
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class,
                started(AddContactActivity.class)).setup().get();
        add.findViewById(R.id.addContactSend).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // With an empty name the screen shows a toast and must stay open.
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.addContactName)).setText(bob);
        add.findViewById(R.id.addContactSend).performClick();
        assertEquals("已添加" + bob, ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // Pausing and resuming brings the main screen back to the front, as returning from the add
        // screen would, before its contacts are read.
        main.pause().resume();
        assertEquals(bob, contacts(main.get()).getAdapter().getItem(0));
    }

    @Test
    public void chatSendsTextAndConversationShows() {
        device(bob).contactManager().addContact(me, null);
        ChatActivity chat = openChat(contacts(openMessageTab()), 0);
        ((EditText) chat.findViewById(R.id.chatInput)).setText("在吗");
        chat.findViewById(R.id.chatSend).performClick();
        ListView messages = (ListView) chat.findViewById(R.id.chatMessageList);
        // Sent lines read as sender, a full-width colon, then the text, e.g. "me123：在吗".
        assertEquals(me + "：在吗", messages.getAdapter().getItem(0));

        main.pause().resume();
        // The view with id left brings back the conversation list, where the sent text must now
        // head bob's row.
        main.get().findViewById(R.id.left).performClick();
        idle();
        ListView list = (ListView) main.get().findViewById(R.id.conversationList);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(bob, ((TextView) row.findViewById(R.id.messageName)).getText().toString());
        assertEquals("在吗", ((TextView) row.findViewById(R.id.messageText)).getText().toString());
    }

    @Test
    public void removalByOpenChatsContactClosesOnlyThatChat() {
        EMClient bobDevice = device(bob);
        bobDevice.contactManager().addContact(me, null);
        EMClient carolDevice = device(carol);
        carolDevice.contactManager().addContact(me, null);
        ChatActivity chat = openChat(contacts(openMessageTab()), 0);
        assertEquals(bob, chat.toChatUsername);

        // Carol is not the open chat's partner, so her removal must leave the chat open; only
        // bob's removal finishes it with a toast of his name and the have_you_removed text.
        carolDevice.contactManager().deleteContact(me);
        assertFalse(chat.isFinishing());
        bobDevice.contactManager().deleteContact(me);
        assertTrue(chat.isFinishing());
        assertEquals(bob + main.get().getString(R.string.have_you_removed), ShadowToast.getTextOfLatestToast());
    }

    /** Saves the main screen's state and creates it again from that state, as a recreation does. */
    private MainActivity recreateMain() {
        Bundle state = new Bundle();
        main.saveInstanceState(state);
        // The new activity is only created from the saved state, not started, so the checks see
        // what onCreate decides.
        return Robolectric.buildActivity(MainActivity.class).create(state).get();
    }

    @Test
    public void accountRemovedLeavesForChatLoginOnRecreation() {
        openMessageTab();
        // Removing the account on the server must make the recreated main screen finish and start
        // LoginActivity.
        ChatServer.removeAccount(me);
        assertTrue(recreateMain().isFinishing());
        assertNotNull(started(LoginActivity.class));
    }

    @Test
    public void loggedInElsewhereThenChatLoginRefusesEmptyAndSignsIn() {
        openMessageTab();
        // Signing this account in on a second client must likewise make the recreated main screen
        // finish.
        device(me);
        assertTrue(recreateMain().isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.chatUserName)).setText(me);
        login.findViewById(R.id.chatLogin).performClick();
        // Only the user name is filled in, so the empty password alone must bring this toast and
        // keep the screen open.
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.chatPassword)).setText("pw");
        login.findViewById(R.id.chatLogin).performClick();
        assertTrue(login.isFinishing());
        assertNotNull(started(MainActivity.class));
        // After a full sign-in the screen finishes, starts MainActivity, and the shared client
        // reports this account.
        assertEquals(me, EMClient.getInstance().getCurrentUser());
    }
}
