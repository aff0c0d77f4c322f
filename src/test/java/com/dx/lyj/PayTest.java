/*
 * Tests the pay flow that the game starts through js. The plugin creates an order on the local
 * PlatformServer and shows a pay-type list; choosing a type starts PayViewActivity, and closing
 * that page queries the result and reports it to the game. payPage carries a test up to the open
 * pay page and checks each request on the way, while close ends the page and waits for the game's
 * callback. The failure tests stop the server or make its reply non-JSON, then follow the failure
 * dialog to code 13.
 */
package com.dx.lyj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalralio.sdk.activity.PayViewActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import platform.PlatformServer;

/** Pay from the game, from the order on the server to the result in the game's callback. */
public class PayTest extends AppHarness {

    /**
     * The order the game sends. G900, s3 and x1 come back in the logged result, and nPrice 6 must
     * arrive as money on getPayOrder.
     */
    static final String ORDER = "{\"productId\":\"gem60\",\"nPrice\":\"6\",\"productName\":\"60元宝\","
            + "\"productDesc\":\"六十元宝\",\"orderId\":\"G900\",\"serverId\":\"s3\",\"serverName\":\"三服\","
            + "\"roleId\":\"r77\",\"roleName\":\"小妖\",\"roleLevel\":\"12\",\"extraInfo\":\"x1\"}";

    /** Signs in, pays with this action and picks the first pay type; returns the pay page's activity. */
    private Activity payPage(String action) throws Exception {
        // Both createorder and getPayOrder must carry the uid the game page was given, so sign-in
        // has to come first.
        String uid = signIn();
        js(action, ORDER);
        // The recorded requests are read straight after the list shows, without waiting, so both
        // orders must have been requested by the time the list is on screen.
        Dialog pay = screen("p_pay_list");
        Map<String, String> created = server.requests("/sdk/createorder").get(0);
        assertEquals("G900", created.get("orderId"));
        assertEquals(uid, created.get("uid"));
        Map<String, String> order = server.requests("/api/getPayOrder").get(0);
        assertEquals(uid, order.get("uid"));
        assertEquals("G900", order.get("cp_order_id"));
        assertEquals("6", order.get("money"));
        assertEquals("60元宝", ((TextView) view(pay, "p_pay_name")).getText().toString());

        ListView types = view(pay, "p_pay_list");
        // a row scrolled out of sight and reused shows its new pay type
        View row = types.getAdapter().getView(1, types.getAdapter().getView(0, null, types), types);
        // Passing row 0 as the convert view is what makes this a reuse. The returned row must show
        // the second type's description, 微信, not row 0's text.
        assertEquals("微信", ((TextView) row.findViewById(id("p_pay_list_desc"))).getText().toString());
        // Clicking position 0 picks the first pay type. The started Intent is polled from the
        // activity's shadow because the start follows server work.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        Intent[] started = new Intent[1];
        waitUntil("the pay page", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PayViewActivity.class.getName(), started[0].getComponent().getClassName());
        // The pay URL must point at the server's pay page with an order_id beginning with P, not
        // the game's G900.
        assertTrue(started[0].getStringExtra("pay_url"), started[0].getStringExtra("pay_url").contains("/pay/page?order_id=P"));
        // Robolectric does not launch started activities by itself, so the pay page is built from
        // the captured Intent.
        Activity page = Robolectric.buildActivity(PayViewActivity.class, started[0]).setup().get();
        WebView web = page.findViewById(id("p_pay_wv"));
        // The pay page's WebView must refuse mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        return page;
    }

    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", "com.lyj.plzw");
    }

    /**
     * Pressing the page's back view must finish it at once. The game then gets succCode 0 whatever
     * the pay status, and the status itself can be seen only in the log.
     */
    private void close(Activity page) {
        page.findViewById(id("p_pay_back")).performClick();
        assertTrue(page.isFinishing());
        waitUntil("the game's callback", () -> toPage().contains("{\"succCode\":\"0\"}"));
    }

    @Test
    public void anUnpaidOrderReachesTheGameAsAFailure() throws Exception {
        // Nothing marks the order paid, so exactly one result query is made, status 13 is logged
        // and no paid report is sent.
        close(payPage("pay"));
        assertEquals(1, server.requests("/api/queryPayResult").size());
        assertTrue(GameBridgeTest.logged("CordovaActivity", "充值返回：status:13@orderId:G900@serverId:s3"));
        assertTrue(server.requests("/sdk/clientpaysuccess").isEmpty());
    }

    @Test
    public void aPaidOrderGives12AndIsReported() throws Exception {
        Activity page = payPage("getGameYuanBao");
        // The order is marked paid by the id carried in the pay page's Intent, so the query made
        // on close finds it paid.
        server.markPaid(page.getIntent().getStringExtra("order_id"));
        close(page);
        // A paid result logs status 12 with the extra info x1. The clientpaysuccess report arrives
        // later, so the test waits for it before checking the game's order id.
        assertTrue(GameBridgeTest.logged("CordovaActivity", "充值返回：status:12@orderId:G900@serverId:s3@extra:x1"));
        waitUntil("the paid report", () -> !server.requests("/sdk/clientpaysuccess").isEmpty());
        assertEquals("G900", server.requests("/sdk/clientpaysuccess").get(0).get("orderid"));
    }

    @Test
    public void anOrderTheServerDoesNotConfirmEndsInADialogAndCode13() throws Exception {
        signIn();
        // With the server stopped, the order cannot be created, and a failure dialog appears
        // instead of the pay list.
        server.stop();
        js("pay", ORDER);
        waitForTheOrderFailure();
        server = PlatformServer.start();
        okGives13();
        assertNull(showing("p_pay_list"));
    }

    @Test
    public void anOrderReplyThatIsNotJsonEndsInADialogAndCode13() throws Exception {
        signIn();
        // The createorder reply is HTML, not JSON, and must end the same way as an unreachable
        // server.
        server.replyPlain("/sdk/createorder", "<html>busy</html>");
        js("pay", ORDER);
        waitForTheOrderFailure();
        okGives13();
    }

    /**
     * Waits until the latest AlertDialog carries the message 创建订单失败. String.valueOf turns a null
     * message into text, so the check fails instead of throwing.
     */
    private void waitForTheOrderFailure() {
        waitUntil("the failure dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "创建订单失败".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    /** The failure dialog's button gives the game code 13. */
    private void okGives13() {
        // Pressing the failure dialog's positive button must still give the game succCode 0, with
        // status 13 for G900 in the log.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the game's callback", () -> toPage().contains("{\"succCode\":\"0\"}"));
        assertTrue(GameBridgeTest.logged("CordovaActivity", "充值返回：status:13@orderId:G900"));
    }

    @Test
    public void payingBeforeSignInGives14AndCreatesNoOrder() throws Exception {
        // Before sign-in, pay answers the page at once, logs status 14 and sends no createorder.
        startApp("p_register_mobile_et");
        js("pay", ORDER);
        assertTrue(toPage(), toPage().contains("{\"succCode\":\"0\"}"));
        assertTrue(GameBridgeTest.logged("CordovaActivity", "充值返回：status:14@orderId:G900"));
        assertTrue(server.requests("/sdk/createorder").isEmpty());
    }
}
