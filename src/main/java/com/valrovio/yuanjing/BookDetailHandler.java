/*
 * Fills BookDetailActivty's views on the UI thread once its data has been stored on the activity.
 * Message 1 reads activity.bookInfo to set name, writer, class line, description and cover.
 * Message 2 reads activity.commentInfo to show the total and up to three comments, then wires the
 * more-comments button.
 */
package com.valrovio.yuanjing;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.update.BitmapLoader;

class BookDetailHandler  extends Handler {
	final BookDetailActivty activity;
	
	BookDetailHandler(BookDetailActivty activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.nameView.setText(activity.bookInfo.getBookName());
			activity.writerView.setText(activity.getString(R.string.book_detail_writer)+" "+
					activity.bookInfo.getWriter());
			String state = BitmapLoader.getStateText(activity.bookInfo.getbookstate());
			// Integer division drops the remainder: a length of 123456 shows as 12.
			activity.classView.setText(activity.bookInfo.getBlongClass() + "  "+
			 activity.bookInfo.getBookLen()/10000 + " "+activity.getString(R.string.book_detail_total)+" "+
					state);
			// Longer text is cut to 56 characters plus "....": an 80-character text shows its
			// first 56, and the expand link appears so ExpandDescListener can restore the rest.
			if(activity.bookInfo.getDesc().length()>56)
			{
				activity.descView.setText(activity.bookInfo.getDesc().substring(0,56)+"....");
				activity.expandView.setVisibility(View.VISIBLE);
			}
			else
			{
				activity.descView.setText(activity.bookInfo.getDesc());
			}
			
			// The cover comes from bytes stored on bookInfo; the progress indicator is hidden once
			// it is set.
			Bitmap bitmap = BitmapLoader.decodeBitmap(activity.bookInfo.getDepartContent());
			activity.bookImage.setImageBitmap(bitmap);
			activity.imageProgress.setVisibility(View.GONE);
			break;
		case 2:
			activity.commentTotalView.setText("("+activity.commentInfo.getCommentlenth()+activity.getString(R.string.tiao)+")");
			if (activity.commentInfo.XCommentItemInfoList != null && activity.commentInfo.XCommentItemInfoList.size()>0) {
				
				// With 5 comments only 3 rows are built; with 2, both are.
				int commentCount = Math.min(activity.commentInfo.XCommentItemInfoList.size(),3);//最多显示3行
				LinearLayout layout = (LinearLayout)activity.findViewById(R.id.book_detail_comment_linearLayout);
				// Clearing first keeps a repeated message from stacking duplicate rows.
				layout.removeAllViews();
				// The counter is the activity field commentIndex, so after the loop it holds
				// commentCount.
				for (activity.commentIndex = 0; activity.commentIndex < commentCount; activity.commentIndex++) {
					View view = activity.inflater.inflate(
							R.layout.book_detail_comment_list, null);

					TextView nameView = (TextView) view
							.findViewById(R.id.commenter_name);

					TextView timeView = (TextView) view
							.findViewById(R.id.comment_time);
					
					TextView commentDescView = (TextView) view
							.findViewById(R.id.commenter_desc);
					
					TextView expandView = (TextView) view
							.findViewById(R.id.expandtextview);
					
					nameView.setText(activity.commentInfo.XCommentItemInfoList.get( activity.commentIndex).getCommnenterName());
					timeView.setText(activity.commentInfo.XCommentItemInfoList.get( activity.commentIndex).getUpdateTime());
					// Same 56-character cut as the book text, but with " ...." and no expand link.
					if(activity.commentInfo.XCommentItemInfoList.get(activity.commentIndex).getCommentDesc().length()>56)
					{
						commentDescView.setText(activity.commentInfo.XCommentItemInfoList.get(activity.commentIndex).getCommentDesc().subSequence(0, 56)+" ....");
					}
					else
					{
						commentDescView.setText(activity.commentInfo.XCommentItemInfoList.get(activity.commentIndex).getCommentDesc());
					}
					layout.addView(view);
				}
			}
			 // Wired whether or not any comments came back.
			 Button  moreCommentButton = (Button)activity.findViewById(R.id.book_more_comment);
			 moreCommentButton.setOnClickListener(new MoreCommentListener(this));
			break;
		}
		super.handleMessage(msg);
	}
}
