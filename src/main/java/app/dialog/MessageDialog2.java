/*
 * Builds a confirm/cancel message dialog from a fixed layout and reports clicks, back presses and
 * dismissal to one MessageDialogCallback. The constructor inflates the layout and binds the views
 * straight away, so the setters work right after construction, and each setter also keeps its text
 * in a public field. A button click calls the matching callback and then dismiss, which calls
 * onDismiss(null) before closing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class MessageDialog2 extends Dialog implements View.OnClickListener{
	public TextView titleView;
	public TextView messageView;
	public TextView confirmView;
	public TextView cancelView;

	public String message;
	public String title;
	public String confirmText;
	public String cancelText;
	public Context context;
	public View footerView;
	public boolean interceptBack;
	public boolean highlightButtons;

	public MessageDialog2(Context context) {
		super(context, app.base.res.Styles.dialogTheme);
		this.context = context;
		// This runs during construction, so the views exist before any setter is called.
		initDialog();
	}


    /**
     * 设置点击回调
     */
	public void setListener(MessageDialogCallback listener) {
		this.listener = listener;
	}

	public void initViews() {
		confirmView = (TextView) findViewById(app.base.res.Ids.dialogConfirm);
		cancelView = (TextView) findViewById(app.base.res.Ids.dialogCancel);
		titleView = (TextView) findViewById(app.base.res.Ids.dialogTitle);
		messageView = (TextView) findViewById(app.base.res.Ids.dialogMessage);

		confirmView.setOnClickListener(this);
		cancelView.setOnClickListener(this);

		footerView = findViewById(app.base.res.Ids.dialogFooter);

		// highlightButtons is read only here, so it has to be true when initViews runs for both
		// buttons to take the highlight color.
		if (highlightButtons) {
			int color = getContext().getResources().getColor(app.base.res.Colors.dialogHighlight);
			cancelView.setTextColor(color);
			confirmView.setTextColor(color);
		}

		// At construction these fields are still null, so the title and message views are hidden,
		// while the button setters skip null and keep the layout's own button text.
		setTitleText(title);
		setMessage(message);
		setConfirmText(confirmText);
		setCancelText(cancelText);
	}

	public void initDialog() {
		setContentView(app.chat.repo.LayoutIds.messageDialog);
		initViews();
	}

	public void setInterceptBack(boolean intercept) {
		this.interceptBack = intercept;
	}

	/**
	 * Dismisses the dialog
	 */
	@Override
	public void dismiss() {
		// This runs for every dismissal, including the two button clicks below, and always passes
		// null as the result.
		if (listener != null) {
			listener.onDismiss(null);
		}
		super.dismiss();
	}

	public void setShowCancel(boolean showCancel) {
		// Cancel and footer are shown or hidden together, and the confirm background is reset
		// either way.
		cancelView.setVisibility(showCancel ? View.VISIBLE : View.GONE);
		confirmView.setBackgroundResource(app.base.res.Drawables.dialogButtonBackground);
		footerView.setVisibility(showCancel ? View.VISIBLE : View.GONE);
	}

	public void setCancelText(String cancelText) {
		// Empty or null text is ignored, so the previous label stays, whereas setMessage would
		// hide its view.
		if (!TextUtils.isEmpty(cancelText)) {
			this.cancelText = cancelText;
			cancelView.setText(cancelText);
		}
	}

	public void setCancelTextColor(int color) {
		if (cancelView != null) {
			cancelView.setTextColor(color);
		}
	}


	public void setCancelTextSize(float size){
		if(cancelView != null){
			cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
		}
	}

	public void setMessage(String message) {
		if (messageView == null) {
			return;
		}
		this.message = message;
		messageView.setText(message);
		messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE
				: View.VISIBLE);
	}


	public void setMessageTextSize(float size) {
		if (messageView != null) {
			messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
		}
	}

	public void setConfirmText(String confirmText) {
		if (!TextUtils.isEmpty(confirmText)) {
			this.confirmText = confirmText;
			confirmView.setText(confirmText);
		}
	}

	public void setConfirmTextColor(int color) {
		if (confirmView != null) {
			confirmView.setTextColor(color);
		}
	}


	public void setConfirmTextSize(float size) {
		if (confirmView != null) {
			confirmView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
		}
	}

	public void setTitleText(String title) {
		if (titleView == null) {
			return;
		}
		this.title = title;
		titleView.setText(title);
		titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE
				: View.VISIBLE);
	}

	@Override
	public void show() {
		// Any exception thrown while showing is printed and swallowed, so the caller gets no
		// signal that the dialog did not appear.
		try {
			super.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Without interception, back closes the dialog as usual. With interception, the dialog
		// stays open and only onBack runs, which does nothing unless it is overridden.
		if (!interceptBack) {
			super.onBackPressed();
			return;
		}
		if (listener != null)
			listener.onBack();
	}

	@Override
	public void onClick(View v) {
		// The callback runs before dismiss, so onConfirm or onCancel comes before onDismiss.
		if (v.getId() == app.base.res.Ids.dialogConfirm) {
			if (listener != null) {
				listener.onConfirm();
			}
			this.dismiss();
		} else if (v.getId() == app.base.res.Ids.dialogCancel) {
			if (listener != null) {
				listener.onCancel();
			}
			this.dismiss();
		}
	}

	public MessageDialogCallback listener = null;

	@Override
	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}

	/**
	 * Only onBack has a body, an empty one, so subclasses must implement the other three.
	 */
	public static abstract class MessageDialogCallback {
		public abstract void onConfirm();

		public abstract void onCancel();

		public abstract void onDismiss(Object result);

		public void onBack() {
		};
	}

}
