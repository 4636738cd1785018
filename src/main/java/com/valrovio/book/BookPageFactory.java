/*
 * Turns a book's bytes into wrapped text pages and draws them on a canvas. Bytes come from a
 * memory-mapped local file or from a ByteBuffer the size of the whole book into which remote
 * chunks are written at their own offsets; pageBegin and pageEnd are byte offsets into it.
 * layoutForward wraps byte lines from pageEnd into at most linesPerPage strings, layoutBackward
 * walks back from pageBegin, and nextPage, prevPage and drawPage build on them. Reaching unloaded
 * bytes starts a NextPageLoader or PrevPageLoader, whose message 4 or 5 makes the handler retry
 * the turn.
 */
package com.valrovio.book;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.obvatra.xmanager.common.XBookInfo;
import com.valrovio.client.PeopleSystemException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.Vector;

public class BookPageFactory {
	private File bookFile = null;	
	private final static String logTag = "BookPageFactory";
	private int bgColor = 0xffff9e85;// 背景颜色
    private Bitmap bgBitmap = null;
	private int textSize = 20;// 字体大小
	/**
	 * Lines of the page last laid out; drawPage lays out again only when this list is empty.
	 */
	private Vector<String> pageLines = new Vector<String>();

	private ByteBuffer buffer = null;// 缓存加载文件
	private int pageBegin = 0; // 当前行起始结束点位置
	private int pageEnd = 0;

	private int totalLength = 0; // 书籍总长度
	/**
	 * Byte range of the remote buffer taken as filled. Unfilled bytes of an allocated ByteBuffer
	 * are zero, which the line readers treat as the edge of loaded data.
	 */
	private int loadedEnd = 0; // 当前内存中文件结束点位置
	private int loadedStart = 0;
	private String charset = "GBK";
	private int textColor = Color.rgb(0x1c, 0x1c, 0x1c);
	private Paint paint; //画笔
	private int screenWidth; //屏幕宽
	private int screenHeight; //屏幕高
	private int paddingTop = 15; //文字行上边距
	private int paddingLeft = 15; //文字行左边距
	private float textWidth; //每行文字宽度
	private float textAreaHeight; //文字区域高度
	private int linesPerPage; //每页行数
    private  boolean atBegin; //是否已经在当页第一行显示
	private boolean atEnd; //是否已经在当页最后一行上显示
	/**
	 * Set by the line readers when a loader thread starts and cleared by that thread; while set,
	 * layout drops the page and restores the old offsets.
	 */
	public boolean loadingNext=false;  //加入标志位，防止多次加载
    public boolean loadingPrev=false;
	Handler m_mainHandler;  //用于后台线程与主线程的联系，主要用在加载相关章节的部分。
    private com.valrovio.client.PeopleServiceImpl client;
    private String bookTitle;
    String bookSource;
    private boolean suppressPrompt; // 为true时超过试读部分也不通知购买
	public BookPageFactory(int w, int h, Handler handler) {
		screenWidth = w;
		screenHeight = h;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		
		textWidth = screenWidth - paddingLeft * 2;
		textAreaHeight = screenHeight - paddingTop * 2;
		// Example: height 800 and size 20 give a text area of 800 - 30 = 770, 770 / 20 truncates
		// to 38, minus one leaves 37 lines.
		linesPerPage = (int) (textAreaHeight / textSize) - 1; // 减去一行，放置进度等信息
		m_mainHandler = handler;
		
	}
	public int getTextSize() {
		return textSize;
	}
	public int getLinesPerPage()
	{
		return linesPerPage;
	}
    
	public boolean isAtBegin() {
		return atBegin;
	}
    public boolean isAtEnd()
    {
    	return atEnd;
    }
    public void nextPage() throws IOException {
    	
    	// atEnd is decided only here, before any layout, so callers check isAtEnd after calling.
    	if (pageEnd>=totalLength) {
    		atEnd = true;
    		return;
    	}
    	else atEnd = false;
    	pageLines.clear();
		pageBegin=pageEnd; // pageEnd是在layoutForward中赋值
    	pageLines = layoutForward();
    }  
    public void reloadPage() throws IOException {
    	// Lays out from the current pageEnd without moving pageBegin, so callers wanting the page
    	// at pageBegin set pageEnd to it first.
    	pageLines.clear();
    	pageLines = layoutForward();
    }  
   public void drawCircleFrame(Canvas canvas)
    {
	
		canvas.drawCircle(200, 200, 195, paint);
    	
    }
	StringBuilder pageText;  // 当前页所有行拼接的文本
	public void drawPage(Canvas canvas) {
		
		pageText=new StringBuilder();
		
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		// An empty list, as after opening or after a layout aborted for loading, triggers a fresh
		// layout from pageEnd.
		if (pageLines.size()==0)
			pageLines = layoutForward();
		if (pageLines.size() > 0) { // 有内容
			
			if(bgBitmap==null)
				canvas.drawColor(bgColor);
			else
				canvas.drawBitmap(bgBitmap, 0, 0, null);
			int y = paddingTop;
			for(String strLine:pageLines){
				y += textSize;
				canvas.drawText(strLine, paddingLeft, y, paint);
				pageText.append(strLine);
			}
			// The joined page text is also published to the static BookRead.pageContent.
			BookRead.pageContent=pageText.toString();
			pageText=null;
		}
		 // Progress is taken from the page's first byte: pageBegin 5000 of totalLength 20000 shows
		 // 25.0%. A zero totalLength gives a non-finite float, not an exception.
		 float progress= (float) (pageBegin*1.0/totalLength);
			
		DecimalFormat df = new DecimalFormat("#0.0");
		String percentText = df.format(progress * 100) + "%";			
		// Width of the widest expected label, so the percentage starts at a fixed x instead of
		// shifting with its digit count.
		int percentWidth = (int) paint.measureText("999.9%") + 1;
		canvas.drawText(percentText, screenWidth - percentWidth, screenHeight - 5,
				paint);
	}
	
	public void drawBackground(Canvas canvas)
	{
		if(bgBitmap==null)
			canvas.drawColor(bgColor);
		else
			canvas.drawBitmap(bgBitmap, 0, 0, null);
	}
	public void openFile(String filePath,int begin) throws IOException {  //打开本地文件
		bookFile = new File(filePath);
		long lLen = bookFile.length();
		totalLength = (int)lLen;

		RandomAccessFile file = new RandomAccessFile(bookFile, "r");
		buffer = file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, lLen); // 映射在关闭文件后仍有效
		file.close();
		
		Log.d(logTag, "total lenth：" + totalLength);
		// A negative begin keeps the current page offsets.
		if(begin>=0)
		{
			pageBegin=begin;
			pageEnd=begin;
		}
	}
	public void loadRemoteChunk(String bookId, int startPos,int chunkSize) throws IOException //加载网络文件
	{
    	try {
			 client = new com.valrovio.client.PeopleServiceImpl();
		} catch (PeopleSystemException e) {
    		e.printStackTrace();
		}
    	
		XBookInfo xboolcontent = client.getBookContent(bookId,startPos,chunkSize);
		
		
		if(xboolcontent.getDepartContent()!=null)
		{
			// Example: with 40000 to 60000 loaded, a request at 20000 with chunkSize 20000 ends at
			// 40000, not before loadedStart, so the existing buffer is reused; a disjoint request
			// allocates a new buffer and drops what was loaded.
			if(buffer==null||startPos+chunkSize<loadedStart||startPos>loadedEnd) // 首次调用，或与已加载范围不相连
		    {
				totalLength=xboolcontent.getBookLen();
			    buffer=ByteBuffer.allocate(totalLength);
			    // Writing at the chunk's own offset keeps buffer indices equal to byte offsets in
			    // the book.
			    buffer.position(startPos);
			    ByteBuffer bb=ByteBuffer.wrap(xboolcontent.getDepartContent());
			    buffer.put(bb.array(),bb.position(), bb.limit());
			    loadedEnd= startPos+bb.limit();
				Log.d(logTag, "total lenth：" + totalLength);
				

				// Only a first or disjoint load moves the page offsets to the chunk start.
				if(startPos>=0)
				{
					pageBegin = startPos;
					pageEnd = startPos;
				}
		    }
			else
			{
			    buffer.position(startPos);
			    ByteBuffer bb=ByteBuffer.wrap(xboolcontent.getDepartContent());
			    buffer.put(bb.array(),bb.position(), bb.limit());
			    
			    loadedEnd= Math.max(loadedEnd, startPos+bb.limit()); // 加载前一段时不缩小已加载范围

			}
			loadedStart=startPos;
			
			
		}
		else
			throw new IOException("加载网络文件失败: " + bookId + " " + startPos);
        
		
	}
	/**
	 * Works like the three-argument version, except every call after the first writes into the
	 * existing buffer and sets loadedEnd to this chunk's end; bookTotalLength is not read.
	 */
	public void loadRemoteChunk(String bookId, int startPos,int chunkSize,int bookTotalLength) throws IOException //加载网络文件
	{
    	try {
			 client = new com.valrovio.client.PeopleServiceImpl();
		} catch (PeopleSystemException e) {
    		e.printStackTrace();
		}
    	
		XBookInfo xboolcontent = client.getBookContent(bookId,startPos,chunkSize);
		
		
		if(xboolcontent.getDepartContent()!=null)
		{
			if(buffer==null) // 首次调用
		    {
				totalLength=xboolcontent.getBookLen();
			    buffer=ByteBuffer.allocate(totalLength);
			    buffer.position(startPos);
			    ByteBuffer bb=ByteBuffer.wrap(xboolcontent.getDepartContent());
			    buffer.put(bb.array(),bb.position(), bb.limit());
			    
			    loadedEnd= startPos+bb.limit();
				Log.d(logTag, "total lenth：" + totalLength);

				if(startPos>=0)
				{
					pageBegin = startPos;
					pageEnd = startPos;
				}
		    }
			else
			{
			    
			    buffer.position(startPos);
			    ByteBuffer bb=ByteBuffer.wrap(xboolcontent.getDepartContent());
			    buffer.put(bb.array(),bb.position(), bb.limit());
			    loadedEnd= startPos+bb.limit();

			}
			loadedStart=startPos;
			
			
		}
		else
			throw new IOException("加载网络文件失败: " + bookId + " " + startPos);
        
		
	}
	/**
	 * Reads byte lines from pageEnd until the page is full or the book ends, advancing pageEnd
	 * past the text that fit.
	 */
	protected Vector<String> layoutForward(){
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		String strParagraph = "";
		int oldPageEnd=pageEnd;
		Vector<String> lines = new Vector<String>();
		
		while (lines.size() < linesPerPage && pageEnd < totalLength) {
			byte[] paraBuf = readNextLine(pageEnd);
			
			// The line reached unloaded bytes and a loader was started; the page is dropped so
			// message 4 can lay it out again once the chunk arrives.
			if(loadingNext)
			{
				pageEnd=oldPageEnd;
				lines.clear();
				break;			
				
			}
			pageEnd += paraBuf.length;
			try {
				strParagraph = new String(paraBuf, charset);
			} catch (UnsupportedEncodingException e) {
				Log.e(logTag, "pageDown->转换编码失败", e);
			}
			String strReturn = "";
			// The ending is stripped for drawing but kept so its bytes can be given back below.
			if (strParagraph.indexOf("\r\n") != -1) {
				strReturn = "\r\n";
				strParagraph = strParagraph.replaceAll("\r\n", "");
			} else if (strParagraph.indexOf("\n") != -1) {
				strReturn = "\n";
				strParagraph = strParagraph.replaceAll("\n", "");
			}

			// A blank line still takes a row, so empty lines keep their spacing.
			if (strParagraph.length() == 0) {
				lines.add(strParagraph);
			}
			while (strParagraph.length() > 0) {
				int nSize = paint.breakText(strParagraph, true, textWidth, null);
				lines.add(strParagraph.substring(0, nSize));
				strParagraph = strParagraph.substring(nSize);
				if (lines.size() >= linesPerPage) {
					break;
				}
			}
			// Text that did not fit is given back by its re-encoded length plus the ending.
			// Example: a 100-byte GBK line whose last 20 two-byte characters overflow, ending in
			// \r\n, moves pageEnd back 42 bytes, so the next page starts at that text.
			if (strParagraph.length() != 0) {
				try {
					pageEnd -= (strParagraph + strReturn)
							.getBytes(charset).length;
				} catch (UnsupportedEncodingException e) {
					Log.e(logTag, "pageDown->记录结束点位置失败", e);
				}
			}
		}
		return lines;
	}

	 
	/**
	 * Moves pageBegin back paragraph by paragraph until a full page of wrapped lines lies before
	 * the old start, trims surplus leading lines, and sets pageEnd to pageBegin so a following
	 * layoutForward draws the previous page.
	 */
	protected void layoutBackward() {
		if (pageBegin < 0) pageBegin = 0;
		Vector<String> lines = new Vector<String>();
		String strParagraph = "";
		int oldPageBegin=pageBegin;
		while (lines.size() < linesPerPage && pageBegin > 0) {
			Vector<String> paraLines = new Vector<String>();
			byte[] paraBuf = readPrevLine(pageBegin);
			// A loader was started for earlier bytes; both offsets go back to the old start and
			// message 5 repeats the turn later.
			if(loadingPrev)
			{
				pageBegin=oldPageBegin;
				pageEnd=pageBegin;
				return;
			}
			pageBegin -= paraBuf.length;
			try {
				strParagraph = new String(paraBuf, charset);
			} catch (UnsupportedEncodingException e) {
				Log.e(logTag, "pageUp->转换编码失败", e);
			}
			strParagraph = strParagraph.replaceAll("\r\n", "");
			strParagraph = strParagraph.replaceAll("\n", "");

			if (strParagraph.length() == 0) {
				paraLines.add(strParagraph);
			}
			while (strParagraph.length() > 0) {
				int nSize = paint.breakText(strParagraph, true, textWidth, null);
				paraLines.add(strParagraph.substring(0, nSize));
				strParagraph = strParagraph.substring(nSize);
			}
			// Each paragraph's lines go in front, keeping the gathered lines in reading order.
			lines.addAll(0, paraLines);
		}
		// Example: with 37 lines per page and 40 gathered, the first three lines' encoded lengths
		// are added to pageBegin; stripped line endings are not counted.
		while (lines.size() > linesPerPage) {
			try {
				pageBegin += lines.get(0).getBytes(charset).length;
				lines.remove(0);
			} catch (UnsupportedEncodingException e) {
				Log.e(logTag, "pageUp->记录起始点位置失败", e);
			}
		}
		pageEnd = pageBegin;
		return;
	}

	/**
	 * At offset 0 only atBegin is set; otherwise the page is rebuilt forward from the position
	 * layoutBackward found.
	 */
	protected void prevPage() throws IOException {
		if (pageBegin <= 0) {
			pageBegin = 0;
			atBegin = true;
			return;
		}
		else atBegin=false;
		pageLines.clear();
		layoutBackward();
		pageLines = layoutForward();
	}

	/**
	 * Returns the bytes from the start of the line before pos up to pos. The scan starts one step
	 * before pos and ignores a line feed there, so the line's own terminator stays in the result;
	 * it steps back one byte at a time in every branch.
	 */
	protected byte[] readPrevLine(int pos) {
		int end = pos;
		int i;
		byte b0,b1;
		if (charset.equals("UTF-16LE")) {
			i = end - 2;
			while (i > 0) {
				b0 = buffer.get(i);
				b1 = buffer.get(i + 1);
				if (b0 == 0x0a && b1 == 0x00&&i!=end-2) {
					i += 2;
					break;
				}
				i--;
			}

		} else if (charset.equals("UTF-16BE")) {
			i = end - 2;
			while (i > 0) {
				b0 = buffer.get(i);
				b1 = buffer.get(i + 1);
				if (b0 == 0x00 && b1 == 0x0a&&i!=end-2) {
					i += 2;
					break;
				}
				i--;
			}
		} else {
			i = end - 1;
			while (i > 0) {
				b0 = buffer.get(i);
				// A zero byte just below loadedStart means the bytes before it are not loaded:
				// only bytes from loadedStart are returned, and one PrevPageLoader is started for
				// the 20000 bytes before that, clamped at 0.
				if (b0 == 0x00&&i==loadedStart-1) //缓存起始点
				{
					i+=1; // 回退至起始点，防止暂时性内存空洞
					int lStart=loadedStart-20000; // loadedStart在加载成功后才前移，失败时可重试
					if(lStart<0)
						lStart=0;
					if(!loadingPrev)
					{
						loadingPrev=true;
						PrevPageLoader prevLoader=new PrevPageLoader(this,lStart);
						prevLoader.start();
					}
					break;					
				}
				if (b0 == 0x0A&&i!=end-1) {  //移到分行符的下一个字节
					i++;
					break;
				}
				i--;
			}
		}
		if (i < 0)
			i = 0;
		int nParaSize = end - i;
		byte[] buf = new byte[nParaSize];
		for (int j = 0; j < nParaSize; j++) {
			buf[j] = buffer.get(i + j);
		}
		return buf;
	}

	/**
	 * Returns bytes from pos through the next line feed, which is included, or up to totalLength.
	 * In the single-byte branch a zero byte also ends the line, since unfilled remote bytes are
	 * zero.
	 */
	protected byte[] readNextLine(int pos) {
		int i;
		byte b0, b1;
		if (charset.equals("UTF-16LE")) {
			i = pos;
			while (i < totalLength - 1) {
				b0 = buffer.get(i++);
				b1 = buffer.get(i++);
				if (b0 == 0x0a && b1 == 0x00) {
					break;
				}
			}
		} else if (charset.equals("UTF-16BE")) {
			i = pos;
			while (i < totalLength - 1) {
				b0 = buffer.get(i++);
				b1 = buffer.get(i++);
				if (b0 == 0x00 && b1 == 0x0a) {
					break;
				}
			}
		} else {
			i = pos;
			while (i < totalLength) {
				 
				 
				b0 = buffer.get(i++);
				// Example: with loadedEnd 20000, a zero read at index 19999 leaves i at 20000,
				// passes this check, and the loader fetches from 19999.
				if(i>=loadedEnd&&b0==0x00)   //缓存结束点，开始加载
				{
					i--; // 将加载点提前一字节，防止数据丢失
					
					if(!loadingNext)
					{
						loadingNext=true;
						NextPageLoader nextLoader=new NextPageLoader(this,i);
						nextLoader.start();
					}
					break;
				 }
				
				if (b0 == 0x0a) { 
					break;
				}
				if (b0 == 0x00) { // 为了缓解由于加载部分导致的内存空洞。
					break;
				}
			}

		}
		int nParaSize = i - pos;
		byte[] buf = new byte[nParaSize];
		for (int j = 0; j < nParaSize; j++) {
			buf[j] = buffer.get(pos + j);
		}
		return buf;
	}

	public void setBgBitmap(Bitmap bitmap) {
		bgBitmap = bitmap;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	    // Only the row count depends on text size; the new count applies from the next layout.
	    linesPerPage = (int) (textAreaHeight / textSize) - 1;
	}
	public void setPageBegin(int pageBegin)
	{
		this.pageBegin=pageBegin;
	}
	public void setPageEnd(int pageEnd)
	{
		this.pageEnd=pageEnd;
	}

	public int getPageBegin()
	{
		return pageBegin;
	}
	public String getFirstLine()
	{
		if(pageLines.size()>0)
		  return pageLines.get(0);
		else
			return "";
	}

  
	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public int getTotalLength() {
		return totalLength;
	}
	public int getPageEnd() {
		return pageEnd;
	}
	public void setBookSource(String id)
	{
		bookSource=id;
	}
	public void setSuppressPrompt(boolean b)
	{
		suppressPrompt=b;
	}
	/**
	 * Once more than half the book is loaded and prompting is not suppressed, sends message 2,
	 * which the handler turns into a login or purchase prompt, and returns false. Example:
	 * totalLength 100000 with loadedEnd 60000 gives false.
	 */
	public boolean checkReadAllowed() {
		boolean result = true;
		if (!suppressPrompt && totalLength > 0 && loadedEnd > totalLength/2)	{
			Message msg = new Message();
			msg.what = 2;
			m_mainHandler.sendMessage(msg);
			result = false;
		}
		return result;
	}
	

}
