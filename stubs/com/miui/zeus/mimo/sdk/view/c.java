package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stand-in for the Mimo ad SDK's PopupWindow: while a listener is set, Back pressed in the popup calls it
 * and the popup stays open; with none, Back closes it as a PopupWindow does. The popup's own window view
 * takes Back before its content sees it, so the content sits in a focused wrapper that takes Back first.
 */
public class c extends PopupWindow {
	private a backListener;

	public interface a {
		void a();
	}

	public c(Context context) {
		super(context);
	}

	public c(View view) {
		super(view);
	}

	public void a(a listener) {
		backListener = listener;
	}

	@Override
	public void setContentView(View view) {
		FrameLayout wrapper = new FrameLayout(view.getContext()) {
			@Override
			protected void onAttachedToWindow() {
				super.onAttachedToWindow();
				requestFocus();
			}

			@Override
			public boolean dispatchKeyEventPreIme(KeyEvent event) {
				if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || backListener == null)
					return super.dispatchKeyEventPreIme(event);
				if (event.getAction() == KeyEvent.ACTION_UP)
					backListener.a();
				return true;
			}
		};
		wrapper.setFocusableInTouchMode(true);
		wrapper.addView(view);
		super.setContentView(wrapper);
	}
}
