/*
 * Drives a credit top-up through the running app under Robolectric and checks both the app's
 * credit views and the stub server's balance. The test first shows that an empty amount and 50 are
 * both refused before any recharge reaches the server, then pays 150 twice through the gateway's
 * page: the first round trip ends unpaid and leaves the balance at 100, and the second, after
 * app.gateway.payNext(), raises it to 250. payOnTheGatewaysPage stands in for the browser, so it
 * must be called while the payment screen is loading the gateway's address.
 */
package com.aldato;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.aldato.activities.MainActivity;
import com.aldato.activities.PaymentGatewayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The credit section: a top-up through the payment gateway's page, unpaid or paid, and the amounts it refuses. */
@RunWith(RobolectricTestRunner.class)
public class CreditTest {

    private final AppDriver app = new AppDriver();

    /**
     * Runs after each test so that the driver this instance built is shut down even when an
     * assertion failed.
     */
    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void amountOpensTheGatewaysPageAndTheCreditRisesOnlyWhenThePaymentWasMade() throws IOException {
        app.login("1001", "5001", "1234");
        app.menu(R.id.menu_credit);
        // The balance is shown with a comma decimal separator, so "100,00" is the starting 100.0
        // that the server assertions compare with later.
        app.waitFor(() -> app.text(R.id.actualCreditTextView).startsWith("100,00"));
        app.click(R.id.payButton);
        assertEquals("Please enter a valid amount.", app.error(R.id.creditTextInputLayout));
        app.type(R.id.creditEditText, "50");
        app.click(R.id.payButton);
        assertEquals("Please enter a valid amount.", app.error(R.id.creditTextInputLayout));
        // Neither refused amount may create a recharge on the server for id 1.
        assertTrue(app.server.recharges(1).isEmpty());

        app.type(R.id.creditEditText, "150");
        app.click(R.id.payButton);
        payOnTheGatewaysPage();
        assertEquals("The payment was not made.", app.dialog());
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitForScreen(MainActivity.class);
        // The unpaid round trip must leave the balance at exactly 100.0 on the server and on
        // screen.
        assertEquals(100.0, app.server.credit(1), 0);
        assertTrue(app.text(R.id.actualCreditTextView).startsWith("100,00"));

        app.gateway.payNext();
        app.type(R.id.creditEditText, "150");
        app.click(R.id.payButton);
        payOnTheGatewaysPage();
        app.waitForScreen(MainActivity.class);
        // 100 plus the paid 150 gives 250, which must appear in both credit views before the
        // server balance is checked.
        app.waitFor(() -> app.text(R.id.actualCreditTextView).startsWith("250,00")
                && app.text(R.id.change_fragment_credit).startsWith("250,00"));
        assertEquals(250.0, app.server.credit(1), 0);
    }

    /**
     * Plays the browser on the payment screen: loads the gateway's page that the WebView was given and hands the
     * address that the page returns to over to the screen's own web client.
     */
    private void payOnTheGatewaysPage() throws IOException {
        app.waitForScreen(PaymentGatewayActivity.class);
        WebView webView = (WebView) app.view(R.id.webView);
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the 302 stays visible and its Location header can be
        // handed to the screen instead of being fetched here.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        // The screen's own WebViewClient receives the return address, as it would from a real
        // browser, and decides the paid or unpaid outcome from it.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, page.getHeaderField("Location"));
        // Lets the work queued by the client's handling run before the caller looks for a dialog
        // or a screen.
        app.settle();
    }
}
