package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valrovio.yuanjing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

	@Test
	public void customViewReplacesTheMessage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MessageDialog dialog = new MessageDialog(activity, "请再次输入密码", "请确认密码", "确定", true, true);
		EditText confirm = new EditText(activity);
		dialog.setCustomView(confirm);
		dialog.show();

		ViewGroup custom = (ViewGroup) dialog.findViewById(R.id.dialog_custom);
		assertSame(confirm, custom.getChildAt(0));
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_customPanel).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.dialog_contentPanel).getVisibility());
	}
}
