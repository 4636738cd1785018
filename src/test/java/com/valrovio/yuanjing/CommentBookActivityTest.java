/*
 * Walks comment and payment flows across several screens, taking each started screen with next and
 * returning results with returnResult, so onActivityResult runs as it would on a device. The first
 * test pages the comment list, then shows posting refused as a guest, refused for empty text,
 * accepted once a user with VIP days logs in, shown on the detail screen after its refetch, and
 * refused when repeated at once. The second logs in a user with no VIP days, follows the VIP
 * prompt into the WeChat pay start, then feeds the pay result screen three response codes.
 */
package com.valrovio.yuanjing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.TextView;

import app.wx.model.BaseResp;

import com.obvatra.xmanager.common.XCommentItemInfo;
import com.valrovio.app.AppApplication;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.yuanjing.wxapi.WXPayEntryActivity;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Comments from the detail screen and WeChat pay from the comment screen's VIP prompt (J13, J14, J24). */
@RunWith(RobolectricTestRunner.class)
public class CommentBookActivityTest extends AccountTestBase {

	/** The comment screen opened from the detail screen of 剑影江湖, as its comment button does. */
	private ActivityController<CommentBookActivity> comments(ActivityController<BookDetailActivty> detail) {
		// Returns the controller so the caller can later hand the screen's result back.
		click(detail.get(), R.id.book_to_comment);
		return next(CommentBookActivity.class);
	}

	private static void send(CommentBookActivity screen, String comment) {
		((EditText) screen.findViewById(R.id.editcomment)).setText(comment);
		click(screen, R.id.send_comment);
	}

	@Test
	public void commentsListInPagesAndPostingNeedsLoginVipTextAndAPause() throws Exception {
		// amy's third value is 5, and she may post; bob in the other test has 0 and gets the VIP
		// prompt.
		server.addUser("amy", "secret", 5);
		addComments("amy", 11);
		ActivityController<BookDetailActivty> detail = openDetail();
		ActivityController<CommentBookActivity> controller = comments(detail);
		final CommentBookActivity screen = controller.get();
		final CommentBookListFragment list = screen.commentFragment;
		// Both the adapter and the total text are waited for, since each may appear at a different
		// moment.
		waitFor(() -> list.adapter != null && text(screen, R.id.totalcount).contains("11"));
		assertEquals("本书共11条评论", text(screen, R.id.totalcount));
		// The first page holds 10 of the 11 comments.
		assertEquals(10, list.adapter.getCount());
		// First visible row 5 plus 6 visible rows gives 11, the total, so the list is at its end
		// and loads the one remaining comment, the oldest.
		list.listView.onScroll(list.listView, 5, 6, 11);
		waitFor(() -> list.adapter.getCount() == 11);
		assertEquals("comment 1", ((XCommentItemInfo) list.adapter.getItem(10)).getCommentDesc());

		send(screen, "好书");
		assertEquals("你还未登陆", dialogMessage());
		// The prompt's positive button leads to RegisterActivity.
		clickDialog(true);
		RegisterActivity register = next(RegisterActivity.class).get();
		enter(register, "amy", "secret", R.id.login_btn);
		returnResult(controller, register);
		// Empty text gets an error on the field.
		send(screen, "");
		assertNotNull(((EditText) screen.findViewById(R.id.editcomment)).getError());
		send(screen, "好书");
		assertEquals(screen.getString(R.string.succeed_to_comment), ShadowToast.getTextOfLatestToast());
		// While this latch is not counted down, the resumed detail screen still shows the old
		// total of 11; counting down lets its refetch finish with 12 and the new comment on top.
		CountDownLatch release = holdServer();
		returnResult(detail, screen);
		assertEquals("(11" + screen.getString(R.string.tiao) + ")", text(detail.get(), R.id.commenttotals)); // fetched off the main thread
		release.countDown();
		waitFor(() -> text(detail.get(), R.id.commenttotals).startsWith("(12"));
		TextView firstComment = detail.get().findViewById(R.id.commenter_desc);
		assertEquals("好书", firstComment.getText().toString());
		assertEquals("(12" + screen.getString(R.string.tiao) + ")", text(detail.get(), R.id.commenttotals));

		// A fresh comment screen posting straight after the last post is refused, and the server's
		// count stays at 12, so the repeat was not stored.
		send(comments(detail).get(), "再来");
		assertEquals("你评论太频繁,请稍后再试", ShadowToast.getTextOfLatestToast());
		assertEquals(12, (int) new PeopleServiceImpl().getCommentInfo("剑影江湖", 1, null).getCommentlenth());
	}

	@Test
	public void vipPromptStartsWeChatPayWhichGrantsVipOnlyForErrCodeZero() throws Exception {
		server.addUser("bob", "pw", 0);
		ActivityController<OwnActivity> own = Robolectric.buildActivity(OwnActivity.class).setup();
		login(own, "bob", "pw");
		CommentBookActivity screen = comments(openDetail()).get();
		send(screen, "好书");
		assertEquals("你还未开通VIP用户,不能够评论", dialogMessage());
		clickDialog(true);
		// The positive button shows a progress dialog while the prepay request runs; the test
		// waits until it closes.
		final Dialog prepay = ShadowDialog.getLatestDialog();
		assertTrue(prepay instanceof ProgressDialog);
		waitFor(() -> !prepay.isShowing());
		// Starting a payment sets neither a token nor any days; only a result changes the days.
		assertNull(AppApplication.getInstance().getToken());
		assertEquals(0, AppApplication.getInstance().getPeopleInfo().getleftdays());

		WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
		String[] shown = new String[3];
		int[] codes = { -1, -2, 0 };
		// The three codes go to the same screen in turn; each result text is joined with the left
		// days, so the strings show that only code 0 grants the 30 days.
		for (int i = 0; i < 3; i++) {
			BaseResp resp = new BaseResp(5);
			resp.errCode = codes[i];
			result.handleResp(resp);
			ShadowLooper.idleMainLooper();
			shown[i] = text(result, R.id.payresult) + AppApplication.getInstance().getPeopleInfo().getleftdays();
		}
		assertEquals("支付失败0", shown[0]);
		assertEquals("取消支付0", shown[1]);
		assertEquals("支付成功30", shown[2]);
		// bob has exactly one payment record on the server after the three results.
		assertEquals(1, new PeopleServiceImpl().getPayInfo("bob").mXPayListItemInfo.size());
	}
}
