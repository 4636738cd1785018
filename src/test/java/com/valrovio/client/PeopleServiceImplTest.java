/*
 * Tests the service client directly against a book server that is started before each test and
 * stopped after it, so every test sees the server's initial books and accounts. No screen sits
 * between the test and the client; each test calls a client method and checks the objects it
 * returns.
 */
package com.valrovio.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bookserver.BookServer;

import com.obvatra.xmanager.common.XBookClassInfo;
import com.obvatra.xmanager.common.XBookInfo;
import com.valrovio.yuanjing.StoreTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client's round trips to the stand-in book server on a free port. */
@RunWith(RobolectricTestRunner.class)
public class PeopleServiceImplTest {
	private BookServer server;
	private PeopleServiceImpl client;

	@Before
	public void startServer() throws Exception {
		server = StoreTestBase.startBookServer();
		client = new PeopleServiceImpl();
	}

	@After
	public void stopServer() throws Exception {
		// JUnit runs @After even when a test fails, so the server's port is freed for the next
		// test either way.
		server.stop();
	}

	/** The stand-in answers from its data; a search keyword must stand in one field. */
	@Test
	public void searchMatchesEachFieldOnItsOwn() throws Exception {
		// Exactly one book has the keyword in a single field.
		XBookClassInfo found = client.getResearchClassBook("长安", 1, "1");
		assertEquals(1, found.XBookInfoList.size());
		assertEquals("长安旧事", ((XBookInfo) found.XBookInfoList.get(0)).getBookName());
		// The image list runs alongside the info list, one entry per book, which is what the equal
		// sizes check.
		assertEquals(found.XBookInfoList.size(), found.XBookImage.size());
		// the end of 青衫客 and the start of its writer's name
		assertEquals(0, client.getResearchClassBook("客苏", 1, "1").XBookInfoList.size());
	}

	/** A taken name does not register; a login keeps its account name. */
	@Test
	public void takenNameFailsToRegisterAndLoginKeepsTheName() throws Exception {
		StringBuffer msg = new StringBuffer();
		// The same buffer is passed to both calls; after the refused second call it must hold
		// exactly the refusal message.
		assertTrue(client.signIn("amy", "pw", "dev", msg));
		assertFalse(client.signIn("amy", "pw", "dev", msg));
		assertEquals("用户名已存在", msg.toString());
		// The return value of login is not checked; the test relies only on the account name the
		// client keeps afterwards.
		client.login("amy", "pw", "dev", msg);
		assertEquals("amy", client.getAccountName());
	}

	@Test
	public void unknownBookHasNoContent() throws Exception {
		// A book the server lacks still yields an object rather than null, with both its length
		// and its content left null for the requested range of 0 to 20000.
		XBookInfo none = client.getBookContent("no such book", 0, 20000);
		assertNull(none.getBookLen());
		assertNull(none.getDepartContent());
	}
}
