package com.valrovio.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import bookserver.BookServer;

import com.obvatra.universetran.common.IUniverseTranObj;
import com.obvatra.universetran.common.UniverseTranObj;
import com.obvatra.xmanager.common.Ads;
import com.obvatra.xmanager.common.XBookClassInfo;
import com.obvatra.xmanager.common.XBookInfo;
import com.obvatra.xmanager.common.XCommentInfo;
import com.obvatra.xmanager.common.XCommentItemInfo;
import com.obvatra.xmanager.common.XMessageInfo;
import com.obvatra.xmanager.common.XPayListItemInfo;
import com.obvatra.xmanager.common.XmanagerPublicDef.LoginResult;
import com.obvatra.xmanager.common.XmanagerPublicDef.OperateResult;
import com.obvatra.xmanager.common.XmanagerPublicDef.XTranMsg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import transport.NetworkTransport;

/** The client's jobs, each a round trip to the stand-in book server on a free port. */
@RunWith(RobolectricTestRunner.class)
public class PeopleServiceImplTest {
	private BookServer server;
	private PeopleServiceImpl client;
	private final StringBuffer msg = new StringBuffer();

	@Before
	public void startServer() throws Exception {
		server = new BookServer(new File("stubs/bookserver/data"));
		System.setProperty("bookserver.host", "localhost");
		System.setProperty("bookserver.port", String.valueOf(server.start(0)));
		client = new PeopleServiceImpl();
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void registerRefusesDuplicatesAndEmptyFields() throws Exception {
		client.signIn("amy", "secret", "dev1", msg);
		assertEquals("注册成功", msg.toString());
		assertEquals("amy", client.getPeopleInfo().getPeopleName());
		client.signIn("amy", "other", "dev2", msg);
		assertEquals("用户名已存在", msg.toString());
		try {
			client.signIn("ben", "", "dev1", msg);
			fail();
		} catch (PeopleSystemException e) {
			assertTrue(e.getMessage().startsWith("注册失败"));
		}
		assertEquals(LoginResult.LoginFail_PeopleNOTExist, client.login("ben", "", "dev1", msg));
	}

	@Test
	public void loginTellsFailuresApartAndGivesVipDays() throws Exception {
		server.addUser("amy", "secret", 5);
		assertEquals(LoginResult.LoginFail_PeopleNOTExist, client.login("zoe", "secret", "dev1", msg));
		assertEquals(LoginResult.LoginFail_PasswordNOTRight, client.login("amy", "wrong", "dev1", msg));
		assertEquals("密码不正确", msg.toString());
		assertEquals("游客", client.getPeopleInfo().getPeopleName());
		assertEquals(0, client.getPeopleInfo().getleftdays());

		assertEquals(LoginResult.LoginSucess, client.login("amy", "secret", "dev1", msg));
		assertEquals(5, client.getPeopleInfo().getleftdays());
		assertTrue(client.getPeopleInfo().getIsvip());
		assertEquals("secret", client.getPeopleInfo().getPassWord());

		server.addUser("bob", "pw", 0);
		server.loginElsewhere("bob", "phone2");
		assertEquals(LoginResult.LoginFail_UserAlreadyLogin, client.login("bob", "pw", "dev1", msg));
		assertEquals(LoginResult.LoginSucess, client.login("bob", "pw", "phone2", msg));
		assertFalse(client.getPeopleInfo().getIsvip());
	}

	@Test
	public void logoutEndsTheSessionAndVerifyChecksThePassword() throws Exception {
		server.addUser("amy", "secret", 0);
		client.login("amy", "secret", "dev1", msg);
		assertEquals(LoginResult.LoginFail_UserAlreadyLogin, client.login("amy", "secret", "dev2", msg));
		client.deregister("amy");
		assertEquals(LoginResult.LoginSucess, client.login("amy", "secret", "dev2", msg));
		try {
			client.deregister("zoe");
			fail();
		} catch (PeopleSystemException expected) {
		}
		assertEquals(UserService.CheckResult.Right, client.verify("amy", "secret"));
		assertEquals(UserService.CheckResult.Error, client.verify("amy", "wrong"));
	}

	@Test
	public void monthServiceAddsThirtyDaysAPayRecordAndAMessage() throws Exception {
		server.addUser("amy", "secret", 5);
		assertTrue(client.openMonthService("amy", "prepay1", "成功支付", "trade1", "alipay", null));
		assertFalse(client.openMonthService("zoe", "prepay1", "成功支付", "trade1", "alipay", null));
		client.login("amy", "secret", "dev1", msg);
		assertEquals(35, client.getPeopleInfo().getleftdays());

		List<?> pays = client.getPayInfo("amy").mXPayListItemInfo;
		assertEquals(1, pays.size());
		assertEquals(15, (int) ((XPayListItemInfo) pays.get(0)).getPaySum());
		assertEquals(0, client.getPayInfo("zoe").mXPayListItemInfo.size());

		List<?> mine = client.getMessageClassInfo("amy").mXMessageInfo;
		List<?> guest = client.getMessageClassInfo("游客").mXMessageInfo;
		assertEquals("包月服务已开通", ((XMessageInfo) mine.get(0)).getMessagName());
		assertEquals(guest.size() + 1, mine.size());
	}

	@Test
	public void checkUpdateAndDownloadWithProgress() throws Exception {
		assertEquals(2, client.checkUpdate().getVerCode());
		final List<Integer> progress = new ArrayList<Integer>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message m) {
				progress.add(m.what == 1 ? m.getData().getInt("progress") : -1);
			}
		};
		File dir = Files.createTempDirectory("update").toFile();
		int length = client.downloadUpdate(dir + "/", handler);
		ShadowLooper.idleMainLooper();
		assertEquals(new File("stubs/bookserver/data/yuanjing.apk").length(), length);
		assertEquals(length, new File(dir, "yuanjing.apk").length());
		assertEquals(100, (int) progress.get(progress.size() - 1));
	}

	@Test
	public void homeBannerAndClassBlocksCarryTheirCovers() throws Exception {
		XBookClassInfo free = client.getBookClass("free");
		assertCoversInOrder(free);
		for (Object o : free.XBookInfoList) {
			assertEquals(0, (int) ((XBookInfo) o).getbookprice());
		}
		assertEquals(client.getBookClass("chosen").XBookImage.size(),
				((List<?>) client.getConnectionState().data).size());
		for (List<?> blocks : new List<?>[] { client.getChosenClassList().mXBookClassList,
				client.getFreeClassList().mXBookClassList, client.getFemaleClassList().mXBookClassList,
				client.getMaleClassList().mXBookClassList }) {
			assertFalse(blocks.isEmpty());
			for (Object o : blocks) {
				XBookClassInfo block = (XBookClassInfo) o;
				assertTrue(block.XBookInfoList.size() <= 9);
				XBookInfo first = (XBookInfo) block.XBookInfoList.get(0);
				assertEquals(block.getClassName(), first.getBlongClass());
				assertTrue(first.getDepartContent().length > 0);
			}
		}
	}

	@Test
	public void classBooksComeInPagesOfTenWithAShortLastPage() throws Exception {
		XBookClassInfo page1 = client.getClassBook("武侠小说", 1, "2");
		XBookClassInfo page2 = client.getClassBook("武侠小说", 2, "2");
		assertEquals(10, page1.XBookInfoList.size());
		assertEquals(1, page2.XBookInfoList.size());
		assertCoversInOrder(page1);
		assertCoversInOrder(page2);
		String newest = ((XBookInfo) page1.XBookInfoList.get(0)).getUpdateTime();
		for (Object o : page1.XBookInfoList) {
			assertTrue(newest.compareTo(((XBookInfo) o).getUpdateTime()) >= 0);
		}
		assertEquals(0, client.getClassBook("武侠小说", 3, "2").XBookInfoList.size());
	}

	@Test
	public void searchRankAndDetail() throws Exception {
		XBookClassInfo found = client.getResearchClassBook("长安", 1, "1");
		assertEquals(1, found.XBookInfoList.size());
		assertEquals("长安旧事", ((XBookInfo) found.XBookInfoList.get(0)).getBookName());
		assertCoversInOrder(found);

		client.getBookContent("那年夏天", 0, 100);
		XBookClassInfo rank = client.getRankBookList(1, "1");
		assertEquals("那年夏天", ((XBookInfo) rank.XBookInfoList.get(0)).getBookName());
		assertCoversInOrder(rank);
		assertEquals(14 - 10, client.getRankBookList(2, "1").XBookInfoList.size());
		assertEquals(1, client.getRankBookListOfClass("青春校园", 1, "1").XBookInfoList.size());

		XBookInfo detail = client.getBookDetail("剑影江湖");
		assertEquals("林青岚", detail.getWriter());
		assertEquals(detail.getFengMianIndex(), detail.XBookImage.name);
	}

	@Test
	public void contentComesInGbkSlices() throws Exception {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		int length = Integer.MAX_VALUE;
		for (int begin = 0; begin < length; begin += 20000) {
			XBookInfo chunk = client.getBookContent("剑影江湖", begin, 20000);
			length = chunk.getBookLen();
			assertEquals(Math.min(20000, length - begin), chunk.getDepartContent().length);
			text.write(chunk.getDepartContent());
		}
		assertTrue(length > 40000);
		assertTrue(text.toString("GBK").startsWith("剑影江湖\n作者：林青岚"));
		assertNull(client.getBookContent("no such book", 0, 20000).getBookLen());
	}

	@Test
	public void commentsArePagedNewestFirst() throws Exception {
		server.addUser("amy", "secret", 0);
		for (int i = 1; i <= 12; i++) {
			client.setCommentInfo(comment("amy", "第" + i + "条"));
		}
		client.setCommentInfo(comment("zoe", "not a user"));
		client.setCommentInfo(comment("amy", ""));
		XCommentInfo page1 = client.getCommentInfo("剑影江湖", 1, "ignored");
		assertEquals(12, (int) page1.getCommentlenth());
		assertEquals(10, page1.XCommentItemInfoList.size());
		assertEquals("第12条", ((XCommentItemInfo) page1.XCommentItemInfoList.get(0)).getCommentDesc());
		XCommentInfo page2 = client.getCommentInfo("剑影江湖", 2, "ignored");
		assertEquals(2, page2.XCommentItemInfoList.size());
		assertEquals("第1条", ((XCommentItemInfo) page2.XCommentItemInfoList.get(1)).getCommentDesc());
	}

	@Test
	public void findMenuListsTheClassesByKind() throws Exception {
		assertTrue(client.getFindClassMenu(1).pulishbuttonMaps.contains("武侠小说"));
		assertTrue(client.getFindClassMenu(1).orinovelMaps.contains("青春校园"));
	}

	@Test
	public void unsupportedMessageIsRefused() throws Exception {
		IUniverseTranObj request = new UniverseTranObj();
		request.setTranMsg(XTranMsg.GetCopyright);
		NetworkTransport transport = new NetworkTransport();
		transport.initialize();
		IUniverseTranObj reply = transport.send(request, "www.bookserver.example", msg, false, 0, 0);
		assertEquals(OperateResult.Operate_Fail, reply.getTranParam("OperateResult"));
	}

	private static XCommentItemInfo comment(String who, String text) {
		XCommentItemInfo c = new XCommentItemInfo();
		c.setBookName("剑影江湖");
		c.setCommnenterName(who);
		c.setCommentDesc(text);
		return c;
	}

	/** One cover per book, in the books' order. */
	private static void assertCoversInOrder(XBookClassInfo info) {
		assertEquals(info.XBookInfoList.size(), info.XBookImage.size());
		for (int i = 0; i < info.XBookImage.size(); i++) {
			Ads cover = info.XBookImage.get(i);
			assertEquals(((XBookInfo) info.XBookInfoList.get(i)).getFengMianIndex(), cover.name);
			assertEquals(cover.totallenth, cover.Image.capacity());
		}
	}
}
