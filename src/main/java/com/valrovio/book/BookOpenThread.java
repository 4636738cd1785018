/*
 * Opens the current book on a background thread: an online book gets its source id, prompt setting
 * and first remote chunk, a local book is memory-mapped from its path, both from the shared static
 * begin position. It then applies the text size, draws the first page onto the shared current
 * canvas and sends message 3 so the handler repaints and hides the loading view.
 */
package com.valrovio.book;

import android.os.Message;
import android.util.Log;

import java.io.IOException;

class BookOpenThread extends Thread {

    final BookRead bookRead;

    BookOpenThread(BookRead bookRead) {

        this.bookRead = bookRead;
    }

    @Override
    public void run() {
        try {
            if (bookRead.isOnlineBook) // 网络书籍
            {
                bookRead.pageFactory.setBookSource(bookRead.bookId);
                boolean suppressPrompt = bookRead.readCount > 0;// 大于0时不再通知购买
                bookRead.pageFactory.setSuppressPrompt(suppressPrompt);
                bookRead.pageFactory.loadRemoteChunk(bookRead.bookId, BookRead.beginPosition, bookRead.chunkSize);

            } else {
                bookRead.pageFactory.openFile(bookRead.bookPath, BookRead.beginPosition);
            }

            if (bookRead.pageFactory != null) {
                bookRead.pageFactory.setTextSize(bookRead.textSize);

                bookRead.pageFactory.drawPage(BookRead.currentCanvas);
                Message msg = new Message();

                msg.what = 3;
                bookRead.handler.sendMessage(msg);

            }
        } catch (IOException e) {
            Log.e("Read2", "打开电子书失败", e);
            // Message 3 goes out on failure too, so the loading view is hidden even when no page
            // was drawn.
            bookRead.handler.sendEmptyMessage(3);
        }
    }
}
