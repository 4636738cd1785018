package bookserver;

import com.obvatra.universetran.common.IUniverseTranObj;
import com.obvatra.universetran.common.UniverPacketBuilder;
import com.obvatra.universetran.common.UniverseTranObj;
import com.obvatra.xmanager.common.FindClassMenu;
import com.obvatra.xmanager.common.VersionUpdateBean;
import com.obvatra.xmanager.common.XBookClassInfo;
import com.obvatra.xmanager.common.XBookInfo;
import com.obvatra.xmanager.common.XCommentInfo;
import com.obvatra.xmanager.common.XCommentItemInfo;
import com.obvatra.xmanager.common.XMessageClassInfo;
import com.obvatra.xmanager.common.XMessageInfo;
import com.obvatra.xmanager.common.XPayInfo;
import com.obvatra.xmanager.common.XPayListItemInfo;
import com.obvatra.xmanager.common.XPeopleInfo;
import com.obvatra.xmanager.common.XmanagerPublicDef.JudgePasswordResult;
import com.obvatra.xmanager.common.XmanagerPublicDef.LoginResult;
import com.obvatra.xmanager.common.XmanagerPublicDef.OperateResult;
import com.obvatra.xmanager.common.XmanagerPublicDef.RegisterResult;
import com.obvatra.xmanager.common.XmanagerPublicDef.XTranMsg;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

/**
 * Stand-in for the app's own book server (www.bookserver.example), which can't be had. It speaks
 * the app's wire protocol (UniverPacketBuilder packets over TCP, one request per connection),
 * answers the messages that PeopleServiceImpl sends from the books, covers, classes, notices and
 * settings in its data folder (default stubs/bookserver/data), and keeps accounts, comments, pay
 * records and messages in memory. Run: BookServer [port [dataDir]] (port 0 = a free port).
 */
public class BookServer {
	/** Packet length; the same as transport.NetworkTransport.PACKET_LEN. */
	static final int PACKET_LEN = 8192;
	static final long DAY = 24L * 3600 * 1000;
	static final String GUEST = "游客";

	static class Book {
		int id, price, state, reads;
		String name, writer, cls, cls2, tabs, updated, desc;
		File cover;
		byte[] text;
	}

	static class Account {
		String password, device;
		boolean online;
		long vipUntil;
		List<XPayListItemInfo> pays = new ArrayList<XPayListItemInfo>();
		List<XMessageInfo> messages = new ArrayList<XMessageInfo>();
	}

	private final File dir;
	private final Properties conf = new Properties();
	private final List<Book> books = new ArrayList<Book>();
	private final Map<String, Account> accounts = new HashMap<String, Account>();
	private final Map<String, List<XCommentItemInfo>> comments = new HashMap<String, List<XCommentItemInfo>>();
	private int lastCommentId;
	private ServerSocket server;

	public static void main(String[] args) throws Exception {
		BookServer s = new BookServer(new File(args.length > 1 ? args[1] : "stubs/bookserver/data"));
		System.out.println("book server listening on port "
				+ s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8800));
	}

	/** Loads the books and settings of dataDir. */
	public BookServer(File dataDir) throws Exception {
		dir = dataDir.getAbsoluteFile();
		conf.load(new InputStreamReader(new FileInputStream(new File(dir, "server.properties")), StandardCharsets.UTF_8));
		List<String> sentences = Files.readAllLines(new File(dir, "sentences.txt").toPath());
		for (String line : Files.readAllLines(new File(dir, "books.tsv").toPath())) {
			if (line.startsWith("#")) continue;
			String[] f = line.split("\t");
			Book b = new Book();
			b.id = books.size() + 1;
			b.name = f[0]; b.writer = f[1]; b.cls = f[2]; b.cls2 = f[3]; b.tabs = f[4];
			b.price = Integer.parseInt(f[5]); b.state = Integer.parseInt(f[6]); b.updated = f[7]; b.desc = f[9];
			b.cover = new File(dir, "covers/" + b.id + ".png");
			b.text = text(b, Integer.parseInt(f[8]), sentences).getBytes(Charset.forName("GBK"));
			books.add(b);
		}
	}

	/** A book's text: its chapters, five paragraphs each, written from the shared sentences. */
	static String text(Book b, int chapters, List<String> sentences) {
		StringBuilder t = new StringBuilder(b.name + "\n作者：" + b.writer + "\n\n" + b.desc + "\n\n");
		for (int c = 1; c <= chapters; c++) {
			t.append("第" + c + "章\n\n");
			for (int p = 0; p < 25; p++) {
				t.append(p % 5 == 0 ? "　　" : "").append(sentences.get((b.id * 5 + c * 7 + p) % sentences.size()));
				t.append(p % 5 == 4 ? "\n" : "");
			}
			t.append("\n");
		}
		return t.toString();
	}

	/** Listens on port (0 = a free one) of this machine's loopback address; returns the port. */
	public int start(int port) throws Exception {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket s = server.accept();
					new Thread(() -> serve(s)).start();
				} catch (Exception e) {
					// closed by stop()
				}
			}
		}, "bookserver").start();
		return server.getLocalPort();
	}

	public void stop() throws Exception {
		server.close();
	}

	/** Adds an account (for tests: a known user) whose VIP time ends in vipDays days. */
	public synchronized void addUser(String name, String password, int vipDays) {
		Account a = new Account();
		a.password = password;
		a.vipUntil = System.currentTimeMillis() + vipDays * DAY;
		accounts.put(name, a);
	}

	/** Marks the account as logged in on another device (for tests). */
	public synchronized void loginElsewhere(String name, String device) {
		accounts.get(name).online = true;
		accounts.get(name).device = device;
	}

	private void serve(Socket s) {
		try {
			UniverPacketBuilder r = new UniverPacketBuilder(PACKET_LEN, dir + "/");
			InputStream in = s.getInputStream();
			byte[] chunk = new byte[PACKET_LEN];
			ByteBuffer rest = null;
			while (!r.isCurTranFinish()) {
				int n = in.read(chunk);
				if (n < 0) return;
				ByteBuffer buf = ByteBuffer.allocate((rest == null ? 0 : rest.remaining()) + n);
				if (rest != null) buf.put(rest);
				buf.put(chunk, 0, n).flip();
				rest = r.SetRevPacket(buf);
			}
			UniverPacketBuilder w = new UniverPacketBuilder(PACKET_LEN, dir + "/");
			w.preparePacketBuilder(answer(r.getTranObject()));
			OutputStream out = s.getOutputStream();
			for (ByteBuffer p; (p = w.GetTranPacket()) != null;) {
				p.flip();
				out.write(p.array(), 0, p.limit());
			}
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { s.close(); } catch (Exception e) { }
		}
	}

	synchronized IUniverseTranObj answer(IUniverseTranObj q) {
		UniverseTranObj a = new UniverseTranObj();
		String m = q.getTranMsg();
		try {
			if (XTranMsg.UserLoginMsg.equals(m)) login(q, a);
			else if (XTranMsg.UserSighin.equals(m)) register(q, a);
			else if (XTranMsg.UserLogoutMsg.equals(m)) logout(q, a);
			else if (XTranMsg.JudgePassword.equals(m)) {
				Account u = accounts.get(str(q, "PeopleDM"));
				ok(a).addTranParam("JudgeResult", u != null && u.password.equals(str(q, "PassWord"))
						? JudgePasswordResult.right : JudgePasswordResult.error);
			} else if (XTranMsg.OpenMonthSerivce.equals(m)) openMonth(q, a);
			else if (XTranMsg.getPayList.equals(m)) {
				XPayInfo p = new XPayInfo();
				p.setUserName(str(q, "UserName"));
				Account u = accounts.get(str(q, "UserName"));
				p.mXPayListItemInfo = new ArrayList<XPayListItemInfo>(u == null ? new ArrayList<XPayListItemInfo>() : u.pays);
				ok(a).addTranParam("mXPayInfo", p);
			} else if (XTranMsg.getMessageList.equals(m)) messages(q, a);
			else if (XTranMsg.CheckUpdate.equals(m)) {
				VersionUpdateBean v = new VersionUpdateBean();
				v.setAppname(conf.getProperty("update.appname"));
				v.setApkname(conf.getProperty("update.apkname"));
				v.setVerName(conf.getProperty("update.vername"));
				v.setVerCode(Integer.parseInt(conf.getProperty("update.vercode")));
				ok(a).addTranParam("VersionUpdateBean", v);
			} else if (XTranMsg.Update.equals(m)) {
				File apk = new File(dir, conf.getProperty("update.apkname"));
				if (apk.length() == 0) { fail(a, "没有升级包"); return a; }
				ok(a).addTranParam("lenth", (int) apk.length());
				a.addTranFile(apk.getPath(), "apk");
			} else if (XTranMsg.GetHomeImage.equals(m)) {
				String tab = str(q, "bookclass");
				page(tab(tab == null ? "chosen" : tab), 1, Integer.MAX_VALUE, a);
			} else if (XTranMsg.GetChosenClassList.equals(m)) classList("chosen", a);
			else if (XTranMsg.GetFreeClassList.equals(m)) classList("free", a);
			else if (XTranMsg.GetFemaleClassList.equals(m)) classList("female", a);
			else if (XTranMsg.GetMaleClassList.equals(m)) classList("male", a);
			else if (XTranMsg.GetClassBook.equals(m) || XTranMsg.GetRankBookList.equals(m)
					|| XTranMsg.getResearchClassBook.equals(m)) {
				String key = str(q, "bookclass");
				List<Book> list = new ArrayList<Book>();
				for (Book b : books) {
					if (key == null || key.equals(b.cls) || XTranMsg.getResearchClassBook.equals(m)
							&& (b.name.contains(key) || b.writer.contains(key) || b.cls.contains(key)
									|| b.desc.contains(key))) list.add(b);
				}
				list.sort("2".equals(str(q, "qurytype")) ? Comparator.comparing((Book b) -> b.updated).reversed()
						: Comparator.comparing((Book b) -> -b.reads));
				page(list, (Integer) q.getTranParam("curpage"), 10, a);
			} else if (XTranMsg.GetBookDetail.equals(m)) {
				Book b = book(str(q, "BookName"), a);
				if (b == null) return a;
				ok(a).addTranParam("XBookInfo", info(b));
				a.addTranFile(b.cover.getPath(), b.name);
			} else if (XTranMsg.GetBookContent.equals(m)) {
				Book b = book(str(q, "BookName"), a);
				if (b == null) return a;
				int begin = Math.min(Math.max(0, (Integer) q.getTranParam("contentbegin")), b.text.length);
				int end = Math.min(b.text.length, begin + Math.max(0, (Integer) q.getTranParam("contentlenth")));
				if (begin == 0) b.reads++;
				XBookInfo i = info(b);
				i.setDepartContent(Arrays.copyOfRange(b.text, begin, end));
				ok(a).addTranParam("XBookInfo", i);
			} else if (XTranMsg.GetCommentInfo.equals(m)) {
				String name = str(q, "BookName");
				List<XCommentItemInfo> all = comments.getOrDefault(name, new ArrayList<XCommentItemInfo>());
				int from = Math.min(all.size(), (Math.max(1, (Integer) q.getTranParam("curpage")) - 1) * 10);
				XCommentInfo c = new XCommentInfo();
				c.setBookName(name);
				c.setCommentlenth(all.size());
				c.XCommentItemInfoList.addAll(all.subList(from, Math.min(all.size(), from + 10)));
				ok(a).addTranParam("XCommentInfo", c);
			} else if (XTranMsg.SetCommentInfo.equals(m)) {
				XCommentItemInfo c = (XCommentItemInfo) q.getTranParam("XCommentItemInfo");
				if (book(c.getBookName(), a) == null) return a;
				if (!accounts.containsKey(c.getCommnenterName()) || empty(c.getCommentDesc())) {
					fail(a, "评论人或评论内容无效");
					return a;
				}
				c.setCommentId(++lastCommentId);
				if (c.getUpdateTime() == null) c.setUpdateTime(now());
				comments.computeIfAbsent(c.getBookName(), k -> new ArrayList<XCommentItemInfo>()).add(0, c);
				ok(a);
			} else if (XTranMsg.GetFindClassList.equals(m)) {
				FindClassMenu f = new FindClassMenu();
				f.pulishbuttonMaps = new ArrayList<String>(Arrays.asList(conf.getProperty("classes.publish").split(",")));
				f.orinovelMaps = new ArrayList<String>(Arrays.asList(conf.getProperty("classes.original").split(",")));
				ok(a).addTranParam("mFindClassMenu", f);
			} else fail(a, "不支持的交易");
		} catch (Exception e) {
			a.ClearAll();
			fail(a, e.toString());
		}
		return a;
	}

	private void login(IUniverseTranObj q, UniverseTranObj a) {
		String name = str(q, "UserName"), device = str(q, "DeviceId");
		Account u = accounts.get(name);
		LoginResult r = LoginResult.LoginSucess;
		String why = null;
		if (u == null) { r = LoginResult.LoginFail_PeopleNOTExist; why = "账号不存在"; }
		else if (!u.password.equals(str(q, "PassWord"))) { r = LoginResult.LoginFail_PasswordNOTRight; why = "密码不正确"; }
		else if (u.online && !Objects.equals(u.device, device)) { r = LoginResult.LoginFail_UserAlreadyLogin; why = "该账号已在其他设备登录"; }
		else { u.online = true; u.device = device; }
		ok(a).addTranParam("LoginResult", r);
		if (why != null) a.addTranParam("LoginFailReason", why);
		a.addTranParam("XPeopleInfo", why == null ? people(name, u) : people(GUEST, null));
	}

	private void register(IUniverseTranObj q, UniverseTranObj a) {
		String name = str(q, "UserName"), password = str(q, "PassWord");
		if (empty(name) || empty(password)) { fail(a, "用户名和密码不能为空"); return; }
		if (accounts.containsKey(name) || GUEST.equals(name)) {
			ok(a).addTranParam("RegisterResult", RegisterResult.Register_Fail_EXIST);
			a.addTranParam("RegisterFailReason", "用户名已存在");
			return;
		}
		addUser(name, password, 0);
		message(accounts.get(name), "欢迎", "欢迎注册，祝您阅读愉快。");
		ok(a).addTranParam("RegisterResult", RegisterResult.Register_Sucess);
		a.addTranParam("XPeopleInfo", people(name, accounts.get(name)));
	}

	private void logout(IUniverseTranObj q, UniverseTranObj a) {
		Account u = accounts.get(str(q, "UserName"));
		if (u == null) { fail(a, "账号不存在"); return; }
		u.online = false;
		ok(a);
	}

	private void openMonth(IUniverseTranObj q, UniverseTranObj a) {
		Account u = accounts.get(str(q, "username"));
		if (u == null) { fail(a, "账号不存在"); return; }
		u.vipUntil = Math.max(System.currentTimeMillis(), u.vipUntil) + 30 * DAY;
		XPayListItemInfo p = new XPayListItemInfo();
		p.setPaySum(Integer.parseInt(conf.getProperty("month.price")));
		p.setPayTime(now());
		p.setpaystate(str(q, "paystate"));
		p.setprepayid(str(q, "prepayID"));
		String desc = str(q, "orderdesc");
		p.setPayDesc(desc != null ? desc : str(q, "ordertype") + " " + str(q, "tradeID"));
		u.pays.add(0, p);
		message(u, "包月服务已开通", "包月服务有效期至" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipUntil)) + "。");
		ok(a);
	}

	private void messages(IUniverseTranObj q, UniverseTranObj a) throws Exception {
		Account u = accounts.get(str(q, "UserName"));
		XMessageClassInfo c = new XMessageClassInfo();
		c.setUserName(str(q, "UserName"));
		c.mXMessageInfo = new ArrayList<XMessageInfo>(u == null ? new ArrayList<XMessageInfo>() : u.messages);
		byte[] img = Files.readAllBytes(new File(dir, conf.getProperty("message.image")).toPath());
		for (int i = 1; conf.getProperty("notice." + i) != null; i++) {
			String[] f = conf.getProperty("notice." + i).split("\\|");
			c.mXMessageInfo.add(message(f[1], f[2], f[0]));
		}
		for (Object m : c.mXMessageInfo) ((XMessageInfo) m).setMsgImg(img);
		ok(a).addTranParam("mXMessageClassInfo", c);
	}

	private void message(Account u, String title, String text) {
		u.messages.add(0, message(title, text, now()));
	}

	private static XMessageInfo message(String title, String text, String time) {
		XMessageInfo m = new XMessageInfo();
		m.setMessagName(title);
		m.setDesc(text);
		m.setUpdateTime(time);
		return m;
	}

	private XPeopleInfo people(String name, Account u) {
		XPeopleInfo p = new XPeopleInfo();
		p.setPeopleName(name);
		if (u != null) {
			int days = (int) Math.max(0, (u.vipUntil - System.currentTimeMillis() + DAY - 1) / DAY);
			p.setPassWord(u.password);
			p.setleftdays(days);
			p.setIsvip(days > 0);
		}
		p.setAPPID(conf.getProperty("wx.appid"));
		p.setAPIKEY(conf.getProperty("wx.apikey"));
		p.setMCHID(conf.getProperty("wx.mchid"));
		p.setALIPARTNER(conf.getProperty("ali.partner"));
		p.setALISELLER(conf.getProperty("ali.seller"));
		p.setALIRSA_PRIVATE(conf.getProperty("ali.rsa.private"));
		p.setALIRSA_PUBLIC(conf.getProperty("ali.rsa.public"));
		p.setALIproductname(conf.getProperty("ali.productname"));
		p.setALIproductdesc(conf.getProperty("ali.productdesc"));
		p.setALIprice(conf.getProperty("ali.price"));
		return p;
	}

	/** Books of a home tab; free ones also by price. */
	private List<Book> tab(String tab) {
		List<Book> list = new ArrayList<Book>();
		for (Book b : books) {
			if (Arrays.asList(b.tabs.split(",")).contains(tab) || "free".equals(tab) && b.price == 0) list.add(b);
		}
		return list;
	}

	/** The home class blocks of a tab: the tab's books by class, at most 9 each, covers inline. */
	private void classList(String tab, UniverseTranObj a) throws Exception {
		Map<String, XBookClassInfo> classes = new LinkedHashMap<String, XBookClassInfo>();
		for (Book b : tab(tab)) {
			XBookClassInfo c = classes.computeIfAbsent(b.cls, k -> new XBookClassInfo());
			c.setClassName(b.cls);
			if (c.XBookInfoList.size() < 9) {
				XBookInfo i = info(b);
				i.setDepartContent(Files.readAllBytes(b.cover.toPath()));
				c.AddXBookInfo(i);
			}
		}
		ok(a).addTranParam("mXBookClassInfoList", new ArrayList<XBookClassInfo>(classes.values()));
	}

	/** Page curPage (from 1) of size books, with one cover file per book in the same order. */
	private void page(List<Book> list, Integer curPage, int size, UniverseTranObj a) throws Exception {
		XBookClassInfo c = new XBookClassInfo();
		int from = (int) Math.min(list.size(), (Math.max(1, curPage == null ? 1 : curPage) - 1L) * size);
		for (Book b : list.subList(from, (int) Math.min(list.size(), from + (long) size))) {
			c.AddXBookInfo(info(b));
			a.addTranFile(b.cover.getPath(), b.name);
		}
		ok(a).addTranParam("XBookClassInfo", c);
	}

	private Book book(String name, UniverseTranObj a) {
		for (Book b : books) {
			if (b.name.equals(name)) return b;
		}
		fail(a, "没有这本书");
		return null;
	}

	private static XBookInfo info(Book b) {
		XBookInfo i = new XBookInfo();
		i.setBookId(b.id);
		i.setBookName(b.name);
		i.setWriter(b.writer);
		i.setBlongClass(b.cls);
		i.setSecondBlongClass(b.cls2);
		i.setUpdateTime(b.updated);
		i.setDesc(b.desc);
		i.setFengMianIndex(b.cover.getName());
		i.setContentIndex(b.name);
		i.setBookLen(b.text.length);
		i.setbookprice(b.price);
		i.setbookstate(b.state);
		return i;
	}

	private static UniverseTranObj ok(UniverseTranObj a) {
		a.addTranParam("OperateResult", OperateResult.Operate_Sucess);
		return a;
	}

	private static void fail(UniverseTranObj a, String reason) {
		a.addTranParam("OperateResult", OperateResult.Operate_Fail);
		a.addTranParam("OperateFailReason", reason);
	}

	private static String str(IUniverseTranObj q, String name) {
		return (String) q.getTranParam(name);
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}
