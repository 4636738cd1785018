/*
 * Acts on message codes from the open thread, loaders, page factory and payment runnable, on the
 * thread this Handler belongs to. Codes 0 and 1 put both page offsets at a begin position, 0
 * taking it from arg1, and refresh; 2 shows a login or purchase prompt; 3 repaints the page widget
 * and hides the loading view; 4 and 5 finish a page turn that waited for a remote chunk; 6 parses
 * a payment result.
 */
package com.valrovio.book;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valrovio.app.AppApplication;
import com.valrovio.client.PeopleServiceImpl;
import com.valrovio.client.PeopleSystemException;

import java.io.IOException;

class BookReadHandler extends Handler {

    final BookRead bookRead;

    BookReadHandler(BookRead bookRead) {

        this.bookRead = bookRead;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 0:
                // Both offsets are set to the same point so the next layout starts there.
                BookRead.beginPosition = msg.arg1;
                bookRead.pageFactory.setPageBegin(BookRead.beginPosition);
                bookRead.pageFactory.setPageEnd(BookRead.beginPosition);
                bookRead.refreshPage();
                break;
            case 1:
                bookRead.pageFactory.setPageBegin(BookRead.beginPosition);
                bookRead.pageFactory.setPageEnd(BookRead.beginPosition);
                bookRead.refreshPage();
                break;
            case 2:
                if (!AppApplication.getInstance().isLoggedIn()) {
                    bookRead.promptLogin();
                    break;
                } else {
                    bookRead.promptPurchase();
                }
                break;

            case 3:
                if (bookRead.pageWidget != null) {
                    bookRead.pageWidget.postInvalidate();
                    bookRead.loadingView.setVisibility(View.GONE);
                }
                break;
            // Repeats the forward turn dropped when NextPageLoader started, now that its bytes are
            // in the buffer, then draws it on nextCanvas.
            case 4:// 下一段缓存加载完成后向下翻页
                bookRead.loadingView.setVisibility(View.GONE);
                try {
                    bookRead.pageFactory.nextPage();
                    BookRead.beginPosition = bookRead.pageFactory.getPageBegin();
                    BookRead.firstLine = bookRead.pageFactory.getFirstLine();

                } catch (IOException e) {
                    Log.e("Read2", "onTouch->nextPage error", e);
                }

                if (bookRead.pageFactory.isAtEnd()) {
                    Toast.makeText(bookRead.context, "已经是最后一页了",
                            Toast.LENGTH_SHORT).show();
                }
                bookRead.pageWidget.setforwardflag(false);
                bookRead.pageFactory.drawPage(BookRead.nextCanvas);
                // The new offset is stored under the book path plus "begin", so reading resumes
                // there.
                bookRead.editor.putInt(bookRead.bookPath + "begin", BookRead.beginPosition)
                        .commit();
                break;
            case 5:// 上一段缓存加载完成后向上翻页
                bookRead.loadingView.setVisibility(View.GONE);
                try {
                    // Same retry for a backward turn dropped when PrevPageLoader started.
                    bookRead.pageFactory.prevPage();
                    BookRead.beginPosition = bookRead.pageFactory.getPageBegin();
                    BookRead.firstLine = bookRead.pageFactory.getFirstLine();
                } catch (IOException e) {
                    Log.e("Read2", "onTouch->prePage error", e);
                }
                if (bookRead.pageFactory.isAtBegin()) {
                    Toast.makeText(bookRead.context, "当前是第一页", Toast.LENGTH_SHORT).show();
                }
                bookRead.pageWidget.setbackwardflag(false);
                bookRead.pageFactory.drawPage(BookRead.nextCanvas);
                bookRead.editor.putInt(bookRead.bookPath + "begin", BookRead.beginPosition).commit();

                break;
            case 6:
                pay.AlipayResult payResult = new pay.AlipayResult((String) msg.obj);
                // 解析支付返回的同步调用结果
                payResult.parse();
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {
                    try {
                        bookRead.peopleService = new PeopleServiceImpl();
                    } catch (PeopleSystemException e) {
                        e.printStackTrace();

                    }
                    String username = AppApplication.getInstance().getPeopleInfo().getPeopleName();
                    bookRead.peopleService.openMonthService(username, "daiding", String.valueOf("成功支付"), "aaa", "alipay", null);
                    AppApplication.getInstance().getPeopleInfo().addleftdays();

                    bookRead.onPaySuccess();
                    bookRead.finish();
                } else {
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    TextUtils.equals(resultStatus, "8000");
                }
                break;
            default:

        }
    }
}
