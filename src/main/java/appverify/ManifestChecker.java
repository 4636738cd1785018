/*
 * Reads the app's own installed package, turns its binary AndroidManifest.xml back into XML text,
 * and checks how one purchase service is declared in it. The work runs as a Thread: run calls
 * parseInstalledManifest, which calls parseManifestFile; that method decodes the manifest with
 * decodeManifestXml, parses the text with DOM, and reads the service settings with
 * parseServiceConfig. If the priority or exported value does not match, run builds a text notice
 * and posts it to the handler that was given to the constructor.
 */
package appverify;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.log.AppLogger;

public class ManifestChecker extends Thread{
	
	
	/**
	 * Leaves context and handler null, so run can only be used on an instance made with the
	 * two-argument constructor.
	 */
	public ManifestChecker(){
		
	}
	
	/**
	 * constructor of ManifestChecker
	 * @param context
	 * @param handler
	 */
	public ManifestChecker(Context context, Handler handler ){
		super();
		this.context = context;
		this.handler = handler;
	}

	
	/**
	 * Chunk type words in the binary manifest; decodeManifestXml compares the little-endian int at
	 * each chunk start against them.
	 */
	public static int NAMESPACE_END_TYPE = 0x100101;
	public static int ELEMENT_START_TYPE = 0x100102;
	public static int ELEMENT_END_TYPE = 0x100103;
	public static String emptyText = "";
	/**
	 * The intent-filter priority that run expects, compared as the text "312" against the decoded
	 * attribute value.
	 */
	private final int requiredPriority = 312;
	private Context context;
	private Handler handler;
	private Boolean started = false;
	
	private final String purchaseServiceName = "mm.purchasesdk.iapservice.PurchaseService";
	private final String nameAttribute = "name";
	private final String serviceTag = "service";
	private final String intentFilterTag = "intent-filter";
	private final String priorityAttribute = "priority";
	private final String exportedAttribute = "exported";
	/**
	 * Text the exported attribute must decode to for parseServiceConfig to report "true"; the
	 * decoder writes the raw integer for attributes that have no string value.
	 */
	private final String defaultExported = "-1";
	
	/**
	 * parse the service config.
	 * @param doc
	 * @return
	 */
	private String[] parseServiceConfig(Document doc){
		// Slot 0 holds the priority and slot 1 holds the exported flag; either one stays null if
		// no matching service or action is found.
		String[] configResult = new String[2];
		NodeList services = doc.getElementsByTagName(serviceTag);
		for (int i = 0, length = services.getLength(); i < length; i++) {
			Node service = services.item(i);
			if (service instanceof Element) {
				Element serviceElement = (Element) service;
				String tagName = serviceElement.getTagName();
				String name = serviceElement.getAttribute(nameAttribute);
				// DOM getAttribute returns an empty string when the attribute is absent, so
				// services without a name are skipped here. A later service with the same name
				// overwrites the earlier result.
				if( name.equals(purchaseServiceName) ){
					NodeList filters = serviceElement.getChildNodes();
					for (int j = 0, len = filters.getLength(); j < len; j++) {
						Node intentFilter = filters.item(j);
						if (intentFilter instanceof Element) {
							Element intentFilterEle = (Element) intentFilter;
							// The priority is read from every direct child element, but it is only
							// stored when that filter's action matches.
							String strPriority = intentFilterEle
									.getAttribute(priorityAttribute);

							NodeList actions = intentFilterEle
									.getElementsByTagName("action");
							for (int k = 0, lenAction = actions
									.getLength(); k < lenAction; k++) {
								Node actionNode = actions.item(k);
								if (actionNode instanceof Element) {
									Element actionElement = (Element) actionNode;
									String actionText = actionElement
											.getAttribute("name");
									if (actionText
											.equals("com.aspire.purchaseservice.BIND")) {
										configResult[0] = strPriority;
									}
									// The break runs after the first action Element whether or not
									// it matched, so only that first action in each filter is
									// compared.
									break;
								}
							}
						}
					}
					String exported = serviceElement.getAttribute(exportedAttribute);
					// The exported flag is set once per matching service, even if none of its
					// filters matched.
					configResult[1] = (defaultExported.equals(exported))? "true":"false";
				}
				
			}

		}
		return configResult;
	}
	/**
	 * decode the binary xml information.
	 * @param xml
	 * @return the decoded xml information
	 */
	public String decodeManifestXml(byte[] xml){
		StringBuilder result = new StringBuilder();
		int depth = 0;
		// 获取文件头
		int xmlTagOff = readLeInt(xml, 16) * 4 + 0x24;
		int start = readLeInt(xml, 12);
		// falls back to the chunk start when no start tag is found
		int startTag = start;
		// Scans in 4-byte steps from the value at offset 12 for the first start-element word.
		// Stopping 4 bytes before the end keeps readLeInt inside the array.
		for (int ii = start; ii < xml.length - 4; ii += 4) {
			if (readLeInt(xml, ii) == ELEMENT_START_TYPE) {
				startTag = ii;
				break;
			}

		}
		// 开始解析
		for (int ii = startTag; ii < xml.length;) {
			// Each loop pass reads one chunk header; ii is moved forward only inside the branches.
			int tag0 = readLeInt(xml, ii);
			int prefix = readLeInt(xml, ii + 8);
			int uri = readLeInt(xml, ii + 0x10);
			int nameNsSi = readLeInt(xml, ii + 20);
			if (tag0 == ELEMENT_START_TYPE) {
				int nameFlag = readLeInt(xml, ii + 24);
				int attrCount = readLeInt(xml, ii + 28);
				// An element start chunk has a 36-byte header followed by 20 bytes per attribute,
				// so an element with 2 attributes takes up 76 bytes.
				ii += 36;
				

				String name = getPoolString(xml, 0x24, xmlTagOff, nameNsSi);

				StringBuffer attrStr = new StringBuffer();
				

				for (int i = 0; i < attrCount; i++) {
					int attrNameNsSi = readLeInt(xml, ii);
					int attrNameSi = readLeInt(xml, ii + 4);
					int attrValueSi = readLeInt(xml, ii + 8);
					int attrFlags = readLeInt(xml, ii + 12);
					int attrResId = readLeInt(xml, ii + 16);
					ii += 20;
					// Only the attribute's local name is written; its namespace index is read but
					// not printed.
					String attrName = getPoolString(xml, 0x24, xmlTagOff, attrNameSi);
					// A value index of -1 means the attribute has no string value, so the decimal
					// text of the int at offset 16 is used instead.
					String attrValue = attrValueSi != -1 ? getPoolString(xml, 0x24, xmlTagOff,
							attrValueSi) 
							:"" + Integer.toString(attrResId) ;
					attrStr.append(" " + attrName
							+ "=\"" + attrValue + "\"");

				}
				result.append("<" + name + attrStr + ">");
				// Depth is passed before it is raised here and after it is lowered for end tags,
				// so a start tag and its end tag get the same indent.
				onElement(depth, "<" + name + attrStr + ">");
				depth++;
			} else if (tag0 == ELEMENT_END_TYPE) {
				depth--;
				// End element chunks are 24 bytes long.
				ii += 24;
				String name = getPoolString(xml, 0x24, xmlTagOff, nameNsSi);
				result.append("</" + name + ">");
				onElement(depth, "</" + name + ">");
			} else {
				// namespace end or any other chunk stops the parse
				break;
			}
		}


		return result.toString();
	}


	/**
	 * read string from byte.
	 * 
	 * @param tagBuff
	 * @param si
	 * @return string
	 */
	public String readStringAt(byte[] tagBuff, int si) {
		// The first two bytes give the character count in little-endian order. After them, only
		// the low byte of each 2-byte unit is copied: bytes 03 00 61 00 62 00 63 00 give "abc".
		int len = tagBuff[si + 1] << 8 & 0xff00 | tagBuff[si] & 0xff;
		byte[] string = new byte[len];
		for (int i = 0; i < string.length; i++) {
			string[i] = tagBuff[si + 2 + i * 2];
		}
		return new String(string);
	}

	/**
	 * get string from string pool
	 * 
	 * @param xml
	 *            the byte array of xml file
	 * @param poolOff
	 *            string pool offset
	 * @param tagOff
	 *            tag offset
	 * @param si
	 *            the index of the string in the pool
	 * @return
	 */
	public String getPoolString(byte[] xml, int poolOff, int tagOff, int si) {
		if (si < 0)
			return null;
		// Looks up the string's offset in the table at poolOff + si*4 and reads the string
		// relative to tagOff. For example, si = 3 reads the offset stored at 0x24 + 12.
		int aStart = readLeInt(xml, poolOff + si * 4);
		return readStringAt(xml, tagOff + aStart);
	}

	// need to be override
	public void onElement(int indent, String result) {
	}

	/**
	 * read integer from byte array
	 * 
	 * @param bs
	 * @param off
	 * @return
	 */
	public int readLeInt(byte[] bs, int off) {
		// Builds a little-endian int: bytes 02 01 10 00 give 0x00100102, which is
		// ELEMENT_START_TYPE.
		int last = (bs[off + 3] << 24) & 0xff000000;
		int first = (bs[off + 2] << 16) & 0xff0000;
		int second = (bs[off + 1] << 8) & 0xff00;
		int third = (bs[off] & 0xff);
		return last | first | second | third;
	}
	/**
	 * parse the installed manifest file.
	 * @param context the context of activity
	 * @return the priority of the purchase service's intent filter and its exported flag
	 */
	public String[] parseInstalledManifest(Context context){	
		// sourceDir is the path of the installed APK file, which JarFile opens as a zip archive.
		String filePath = context.getApplicationInfo().sourceDir;
		return parseManifestFile(filePath);
	}
	
	public String[] parseManifestFile(String filePath){	
		String[] serviceNode = null;
		try {
			JarFile jarFile = new JarFile(
					filePath);
			ZipEntry jarEntry = jarFile
					.getEntry("AndroidManifest.xml");
			InputStream in = jarFile.getInputStream(jarEntry);

			// Read input stream
			int len = in.available();
			// The buffer size comes from available(), and it is filled by a single read.
			byte[] buffer = new byte[len];
			in.read(buffer);

			// The decoded text must be well-formed XML, or the DOM parse below throws.
			String manifestXml = decodeManifestXml(buffer);

			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder
					.parse(new ByteArrayInputStream(manifestXml.getBytes()));

			serviceNode = parseServiceConfig(doc);

		} catch (Exception ex) {
			// Any failure is printed and null is returned, so callers get null instead of an
			// array.
			ex.printStackTrace();
		}
		
		return serviceNode;
	}

	@Override
	public void run(){
		super.run();
		String[] serviceNode = parseInstalledManifest(context);

		// If both checks pass, nothing is sent to the handler.
		if ((requiredPriority+"").equals(serviceNode[0])
				&& "true".equals(serviceNode[1])) {
			return;
		}
		StringBuffer messageBuffer = new StringBuffer("\u5c0a\u656c\u7684\u7528\u6237");
		// One clause is appended for each check that fails, so the message can name the priority,
		// the exported flag, or both.
		if (!(requiredPriority+"").equals(serviceNode[0])){
			messageBuffer.append("\uff0c\u60a8\u7684service\u4e2d\u4f18\u5148\u7ea7\u586b\u5199\u9519\u8bef\uff0c\u8bf7\u4fee\u6539\u4e3a312");
		}
		if(!"true".equals(serviceNode[1])){
			messageBuffer.append("\uff0c\u60a8\u7684service\u4e2dexported\u586b\u5199\u9519\u8bef\uff0c\u8bf7\u4fee\u6539\u4e3atrue");
		}
		messageBuffer.append("\u3002");
		// The message carries what = 8 and the built text as obj; sendToTarget delivers it to the
		// handler's thread.
		Message message = handler.obtainMessage();
		message.what = 8;
		message.obj = messageBuffer.toString();
		AppLogger.debug("Service Priority", "service priority is"+ serviceNode[0]+", service exported is"+ serviceNode[1]);
		message.sendToTarget();
	}
	
}
