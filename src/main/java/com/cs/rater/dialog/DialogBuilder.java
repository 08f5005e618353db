/*
 * Builds a custom AlertDialog from an inflated layout, with chained setters for icon, title,
 * message, color strip and three buttons. The constructor inflates the layout picked by
 * Orientation, creates the dialog and looks up each view once by id, so all setters work on those
 * cached views. Each setter makes its view visible. Each button listener is wrapped in
 * ButtonClickWrapper, which forwards the click and then dismisses the dialog. show displays the
 * dialog only while the activity is not finishing.
 */
package com.cs.rater.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.rater.ResourceIds;

public class DialogBuilder {
	public static class DialogClicks {
		/**
		 * Its own onClick does nothing; ButtonClickWrapper spots this type and calls dispatchClick
		 * instead, passing the dialog and the clicked view's id as "which".
		 */
		static class DialogClickListener implements OnClickListener {
			private DialogInterface.OnClickListener listener;

			@Override
			public void onClick(View view) {
			}
			
			/**
			 * Delegate a click dispatch
			 */
			public void dispatchClick(DialogInterface dialog, int which) {
				// Forwards only when a listener is present.
				if (listener != null) {
					listener.onClick(dialog, which);
				}
			}

		} 
	}
	/**
	 * Each constant carries the layout resource inflated as the dialog's content.
	 */
	public enum Orientation {
		HORIZONTAL(ResourceIds.StyleIds.dialog_standard),
		VERTICAL(ResourceIds.StyleIds.dialog_standard_vertical),
		;
		final int layoutRes;
		
		Orientation(int id) {
			this.layoutRes = id;
		}
	}

	/**
	 * Non-static, so it can reach this builder's dialog and dismiss it.
	 */
	protected class ButtonClickWrapper implements OnClickListener {
		private View.OnClickListener listener;
		private boolean dismissOnClick;
		
		protected ButtonClickWrapper(final View.OnClickListener listener, final boolean dismiss) {
			this.listener = listener;
			this.dismissOnClick = dismiss;
			
		}
		/**
		 * Dispatches the click to the wrapped listener and dismisses the dialog if requested.
		 */
		@Override
		public void onClick(View view) {
			if (listener != null) {
				if (listener instanceof DialogClicks.DialogClickListener) {
					((DialogClicks.DialogClickListener) listener).dispatchClick(dialog, view.getId());
				}else {
					listener.onClick(view);
				}
			}
			
			// Runs even when no listener was given, so a button with a null listener still closes
			// the dialog.
			if (dismissOnClick) {
				DialogBuilder.this.dismiss();
			}
		}
	}

	private ImageView iconView;
	private TextView titleView, messageView, topTitleView;
	private Button positiveButton, negativeButton,neutralButton;
	
	private View contentView;
	private Dialog dialog;
	
	private Activity activity;
	
	public DialogBuilder(Activity activity, Orientation orientation) {
		this.activity = activity;
		int layoutRes = orientation.layoutRes;
		// A zero layout falls back to getDefaultLayoutId, which subclasses may override.
		if (layoutRes == 0) {
			layoutRes = getDefaultLayoutId();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		
		// Must run before the button lookups below, because findView reads the contentView that
		// createDialog inflates.
		createDialog(builder, layoutRes);
		
		positiveButton = (Button) findView(ResourceIds.LayoutIds.ld_btn_yes);
		negativeButton = (Button) findView(ResourceIds.LayoutIds.ld_btn_no);
		neutralButton = (Button) findView(ResourceIds.LayoutIds.ld_btn_neutral);
	}
	
	private void createDialog(AlertDialog.Builder builder, int layoutId) {

		// Inflated with no parent; setView then places it in the dialog.
		contentView = LayoutInflater.from(builder.getContext()).inflate(layoutId, null);
		dialog = builder.setView(contentView)
				.create();
		
		// The layout must contain these ids: a missing one leaves a null field, and its setter
		// would then throw.
		iconView = (ImageView) findView(ResourceIds.LayoutIds.ld_icon);
		titleView = (TextView) findView(ResourceIds.LayoutIds.ld_title);
		messageView = (TextView) findView(ResourceIds.LayoutIds.ld_message);
		topTitleView = (TextView) findView(ResourceIds.LayoutIds.ld_top_title);
	}
	
	public Dialog show() {
		if (!activity.isFinishing()) {
			dialog.show();
		}
		// The dialog is returned whether or not it was shown.
		return dialog;
	}
	
	/**
	 * Takes a color value, not a resource id; setColorAreaRes resolves ids first.
	 */
	public DialogBuilder setColorAreaColor(int color) {
		View coloredArea = findView(ResourceIds.LayoutIds.ld_color_area);
        coloredArea.setBackgroundColor(color);
		return this;
	}
	
	public DialogBuilder setPositiveButton(int textId, OnClickListener onClickListener) {
		// Resource-id overloads resolve text through the content view's context and then defer to
		// the String overload.
		String text = contentView.getContext().getString(textId);
		return setPositiveButton(text, onClickListener);
	}
	
	/**
	 * Registers the dialog in the given dialog registry under the given token.
	 */
	public DialogBuilder registerWith(int dialog_token, DialogRegistry registry) {
		registry.register(dialog_token, this);
		return this;
	}

	/**
	 * Reads the state token from the given saved state {@link Bundle}, if present.
	 */
	public DialogBuilder restoreState(Bundle savedInstanceState) {
		// A null bundle, as AppRater passes, changes nothing; the builder is returned in every
		// case so calls can chain.
		if (savedInstanceState != null && savedInstanceState.keySet().contains("state_token")) {
			Object data = savedInstanceState.getSerializable("state_token");
		}
		
		return this;
	}
	
	public DialogBuilder setMessage(CharSequence message) {
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(message);
		return this;
	}
	
	public DialogBuilder setPositiveButton(String text, OnClickListener onClickListener) {
		positiveButton.setVisibility(View.VISIBLE);
		positiveButton.setText(text);
		// true makes the wrapper dismiss the dialog after the listener runs.
		positiveButton.setOnClickListener(new ButtonClickWrapper(onClickListener, true));
		return this;
	}
	
	public DialogBuilder setColorAreaRes(int colorResource) {
		return setColorAreaColor(resolveColor(colorResource));
	}
	
	public DialogBuilder setNegativeButton(int textId, OnClickListener onClickListener) {
		String text = contentView.getContext().getString(textId);
		return setNegativeButton(text, onClickListener);
	}
	
	public DialogBuilder setTitle(CharSequence title) {
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
		return this;
	}
	
	public DialogBuilder setNegativeButton(String text, OnClickListener onClickListener) {
		negativeButton.setVisibility(View.VISIBLE);
		negativeButton.setText(text);
		negativeButton.setOnClickListener(new ButtonClickWrapper(onClickListener, true));
		return this;
	}
	public void dismiss() {
		dialog.dismiss();
	}
	
	protected int getDefaultLayoutId() {
		return Orientation.HORIZONTAL.layoutRes;
	}
	
	protected int resolveColor(int resourceId) {
		// Uses the single-argument getColor on the activity's resources.
		return activity.getResources().getColor(resourceId);
	}
	
	public DialogBuilder setNeutralButton(int textId, OnClickListener onClickListener) {
		String text = contentView.getContext().getString(textId);
		return setNeutralButton(text, onClickListener);
	}
	
	public DialogBuilder setNeutralButton(String text, OnClickListener onClickListener) {
		neutralButton.setVisibility(View.VISIBLE);
		neutralButton.setText(text);
		neutralButton.setOnClickListener(new ButtonClickWrapper(onClickListener, true));
		return this;
	}
	
	public DialogBuilder setButtonTextColorRes(int colorResource) {
		return setButtonTextColor(resolveColor(colorResource));
	}
	
	public DialogBuilder setIcon(int icon) {
		iconView.setVisibility(View.VISIBLE);
		iconView.setImageResource(icon);
		return this;
	}
	
	public DialogBuilder setTitle(int titleId) {
		String title = contentView.getContext().getString(titleId);
		return setTitle(title);
	}
	
	public DialogBuilder setMessage(int messageId) {
		return setMessage(contentView.getContext().getString(messageId));
	}
	
	/**
	 * Applies to all three buttons, including hidden ones.
	 */
	public DialogBuilder setButtonTextColor(int color) {
		positiveButton.setTextColor(color);
		negativeButton.setTextColor(color);
		neutralButton.setTextColor(color);
		return this;
	}
	
	@SuppressWarnings("unchecked")
	protected <ViewClass extends View> ViewClass findView(int id) {
		// The cast is unchecked, so a wrong view type fails only where the result is assigned to a
		// typed variable.
		return (ViewClass) contentView.findViewById(id);
	}

}
