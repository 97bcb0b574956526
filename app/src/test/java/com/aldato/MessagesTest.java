/*
 * Covers the messages section: a reply from support appears as an unread conversation with a dot
 * and a counted badge, and opening it marks the messages read on the server and lets the user
 * answer. A new message started with the floating button must reach the server as a new
 * conversation addressed to 100. Further cases show that an error page, an empty error body, or a
 * connection dropped on every try each end in a dialog. waitForRows and badge read the
 * RecyclerView and the toolbar menu directly, because loading is asynchronous and the tests must
 * wait for it.
 */
package com.aldato;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.aldato.fragments.MessageDetailFragment;
import com.aldato.fragments.MessagesFragment;
import com.aldato.fragments.NewMessageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.booking.BookingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Messages from the main screen's menu: conversations with the unread badge, a conversation and its reply, a new message. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void replyFromSupportShowsUnreadWithBadgeAndOpeningItMarksItRead() {
        app.login("1001", "5001", "1234");
        // The stub server gets a support reply for id 1 before the section is opened, so the first
        // load already contains it.
        app.server.supportReply(1, "Your room is ready.");
        app.menu(R.id.menu_messages);
        waitForRows(1);
        View row = app.row(R.id.recyclerView, 0);
        assertEquals("Reception", app.text(row, R.id.usernameTextView));
        assertEquals("Your room is ready.", app.text(row, R.id.messageTextView));
        assertEquals(View.VISIBLE, row.findViewById(R.id.circleIndicator).getVisibility());
        // The unread count appears in parentheses in the menu title: one unread reply gives
        // "Messages (1)".
        assertEquals("Messages (1)", badge());

        app.tap(row);
        assertTrue(app.section() instanceof MessageDetailFragment);
        waitForRows(2);
        // In the opened conversation the reply is the second of the two rows.
        assertEquals("Your room is ready.", app.text(app.row(R.id.recyclerView, 1), R.id.textMessage));
        // Opening the conversation must mark every message addressed to id 1 as read; messages to
        // other recipients are ignored by the check.
        app.waitFor(() -> app.server.messages(1).stream().allMatch(m -> m.read || m.recipientId != 1));

        app.click(R.id.messageSendButton);
        // An empty send is refused in the field and sends nothing, which is why three messages,
        // not four, are expected afterwards.
        assertEquals("Please enter a message.", ((TextView) app.view(R.id.messageEditText)).getError().toString());
        app.type(R.id.messageEditText, "Thank you");
        app.click(R.id.messageSendButton);
        waitForRows(3);
        List<BookingServer.Message> messages = app.server.messages(1);
        assertEquals(3, messages.size());
        assertEquals(1, messages.get(2).authorId);
        // The answer goes from 1 to 100, the same recipient that a new conversation is addressed
        // to in the test below.
        assertEquals(100, messages.get(2).recipientId);
        assertEquals("Thank you", messages.get(2).text);

        app.back();
        assertTrue(app.section() instanceof MessagesFragment);
        waitForRows(1);
        // Back on the list the conversation shows its latest text, its dot is hidden, and the
        // badge loses its count.
        assertEquals("Thank you", app.text(app.row(R.id.recyclerView, 0), R.id.messageTextView));
        assertEquals(View.INVISIBLE, app.row(R.id.recyclerView, 0).findViewById(R.id.circleIndicator).getVisibility());
        assertEquals("Messages", badge());
    }

    @Test
    public void newMessageReachesTheServerAsANewConversation() {
        app.login("1002", "5002", "2222");
        app.menu(R.id.menu_messages);
        app.click(R.id.fab);
        assertTrue(app.section() instanceof NewMessageFragment);
        app.click(R.id.fab);
        // With no text the button stays on the new-message form, shows the field error and sends
        // nothing to the server.
        assertEquals("Please enter a message.", ((TextView) app.view(R.id.textEditText)).getError().toString());
        assertTrue(app.server.messages(2).isEmpty());

        app.type(R.id.textEditText, "The heating does not work.");
        app.click(R.id.fab);
        // After sending, the section returns to the list on its own, which must then hold one
        // conversation with Reception.
        app.waitFor(() -> app.section() instanceof MessagesFragment);
        waitForRows(1);
        assertEquals("Reception", app.text(app.row(R.id.recyclerView, 0), R.id.usernameTextView));
        List<BookingServer.Message> messages = app.server.messages(2);
        assertEquals(1, messages.size());
        assertEquals(100, messages.get(0).recipientId);
        assertEquals("The heating does not work.", messages.get(0).text);
    }

    @Test
    public void replyAnsweredByAnErrorPageOrADroppedConnectionShowsItsError() {
        app.login("1001", "5001", "1234");
        app.server.supportReply(1, "Your room is ready.");
        app.menu(R.id.menu_messages);
        waitForRows(1);
        app.tap(app.row(R.id.recyclerView, 0));
        waitForRows(2);
        app.type(R.id.messageEditText, "Thank you");

        // answerNext queues the next answer for this endpoint: a 500 with an HTML body here and a
        // 500 with an empty body below, and both must end in the same dialog.
        app.server.answerNext("chatzone/chat/send-message", 500, "<html><body>Internal Server Error</body></html>");
        app.click(R.id.messageSendButton);
        // The dialog has to be dismissed before the next send can be clicked.
        assertEquals("This action is not permitted.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);

        app.server.answerNext("chatzone/chat/send-message", 500, "");
        app.click(R.id.messageSendButton);
        assertEquals("This action is not permitted.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);

        // the HTTP client tries the call again on each reused connection of its pool (it keeps up to five) and on one
        // new connection, and RepeatRequestInterceptor repeats the call once: every try is dropped
        for (int i = 0; i < 7; i++) {
            // Status 0 with no body stands for a dropped try; seven are queued so that every try
            // described above gets one.
            app.server.answerNext("chatzone/chat/send-message", 0, null);
        }
        app.click(R.id.messageSendButton);
        assertEquals("Connection failed. Please check your network.", app.dialog());
    }

    private void waitForRows(int count) {
        // Counts the child views of the list, which are the rows it has laid out, and keeps
        // polling until the count matches.
        app.waitFor(() -> ((RecyclerView) app.view(R.id.recyclerView)).getChildCount() == count);
    }

    private String badge() {
        // Reads the title of the messages item in the toolbar menu, where the unread count is
        // shown.
        return ((Toolbar) app.view(R.id.toolbar)).getMenu().findItem(R.id.menu_messages).getTitle().toString();
    }
}
