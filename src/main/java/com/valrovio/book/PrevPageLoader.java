/*
 * Background thread that fetches 20000 bytes from the clamped offset readPrevLine chose, clears
 * loadingPrev and sends message 5 so the handler repeats the backward turn; on failure it clears
 * the flag and sends message 3.
 */
package com.valrovio.book;

import android.os.Message;

import java.io.IOException;

class PrevPageLoader extends Thread {

    final BookPageFactory pageFactory;
	private final int startPos;

	PrevPageLoader(BookPageFactory bookPageFactory, int lStart) {

    	pageFactory = bookPageFactory;
    	startPos = lStart;
	}
	
	@Override
	public void run() {
		try {
			pageFactory.loadRemoteChunk( pageFactory.bookSource, startPos, 20000);
			pageFactory.loadingPrev=false;
			Message msg = new Message();
			msg.what = 5;
			pageFactory.m_mainHandler.sendMessage(msg);
		}
			catch (IOException e)
	    	{
	    		e.printStackTrace();
	    		pageFactory.loadingPrev = false;
	    		pageFactory.m_mainHandler.sendEmptyMessage(3); // 停止加载提示，可再次翻页重试
			}
	}

}
