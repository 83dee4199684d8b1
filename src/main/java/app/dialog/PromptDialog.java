/*
 * Shows a dialog whose layout id is given at construction and routes confirm and cancel clicks to
 * a PromptDialogListener. The layout is inflated only in onCreate, which then calls bindViews, so
 * the views and getContentView are null until the dialog is first created. Each button click calls
 * its callback and then dismiss, which reports onDismiss(null).
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class PromptDialog extends Dialog implements View.OnClickListener{
	public ImageView closeView;
	public TextView titleView;
	public TextView messageView;
	public TextView confirmView;

	public String titleText;
	public String messageText;
	public View cancelView;;
	public Context context;
	public int layoutId;
	public View contentView;

	public PromptDialog(Context context, int theme, int lyoutId) {
		super(context, theme);
		this.context = context;
		this.layoutId = lyoutId;
	}

	public void bindViews() {
		// Only confirm and cancel are looked up here; the title, message and close views are used
		// only if they were assigned before this runs.
		this.confirmView = (TextView) findViewById(app.base.res.Ids.confirm);
		// Text is applied only when it is non-empty, so otherwise the layout's own text stays.
		if (!TextUtils.isEmpty(titleText) && titleView != null) {
			titleView.setText(titleText);
		}

		if (!TextUtils.isEmpty(messageText) && messageView != null) {
			messageView.setText(messageText);
		}

		if (confirmView != null) {
			confirmView.setOnClickListener(this);
		}

		if (closeView != null) {
			closeView.setOnClickListener(this);
		}
		cancelView = findViewById(app.base.res.Ids.cancel);

		if (cancelView != null) {
			cancelView.setOnClickListener(this);
		}
	}

	public PromptDialogListener listener = null;

	public void setListener(PromptDialogListener listener) {
		this.listener = listener;
	}

	public View getContentView() {
		return contentView;
	}

	@Override
	public void dismiss() {
		if (listener != null) {
			listener.onDismiss(null);
		}
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == app.base.res.Ids.confirm) {
			if (listener != null) {
				listener.onConfirm();
			}
			this.dismiss();
		} else if (id == app.base.res.Ids.cancel) {
			if (listener != null) {
				listener.onCancel();
			}
			this.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated with a null parent and set as the content view, and the reference
		// is kept in contentView for getContentView.
		contentView = LayoutInflater.from(context).inflate(layoutId, null);
		setContentView(contentView);
		bindViews();
	}

	public interface PromptDialogListener {
		void onConfirm();
		void onCancel();
		void onDismiss(Object result);
	}

}
