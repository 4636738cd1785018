/*
 * Background thread that fetches 20000 bytes from the offset where readNextLine stopped, clears
 * loadingNext and sends message 4 so the handler repeats the forward turn. The flag is cleared
 * before the message so the repeated layout does not abort again.
 */
package com.valrovio.book;

import android.os.Message;

import java.io.IOException;

class NextPageLoader extends Thread  {
	final BookPageFactory pageFactory;
	  private final int startPos;
	  NextPageLoader( BookPageFactory bookPageFactory,int i) {
  
		  pageFactory = bookPageFactory;
		  startPos = i;
	  }
	  
	    @Override
	    public void run() {
	    	try
	    	{
	    		pageFactory.loadRemoteChunk(pageFactory.bookSource, startPos, 20000);
				pageFactory.loadingNext = false;
				
				Message msg = new Message();
	    		msg.what=4;
	    		pageFactory.m_mainHandler.sendMessage(msg);
	    	}
	    	catch (IOException e)
	    	{
	    		e.printStackTrace();
	    		// Cleared on failure too, so a later turn can start a new loader.
	    		pageFactory.loadingNext = false;
	    		pageFactory.m_mainHandler.sendEmptyMessage(3); // 停止加载提示，可再次翻页重试
			}
	    
	    	
	    }
	  
	
}
