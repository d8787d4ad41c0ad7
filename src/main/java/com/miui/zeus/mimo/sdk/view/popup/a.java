/*
 * A FrameLayout that is the content of a popup window. The window is built in its constructor,
 * fills the parent, and is focusable and touchable outside. Callers set the inner view with
 * a(View), then show it below an anchor or at a given location, and close it through the
 * DialogInterface methods. Nearly every window call is wrapped in try/catch, and exceptions are
 * passed to j instead of thrown. An optional b listener is told when this layout is attached to or
 * detached from a window.
 */
package com.miui.zeus.mimo.sdk.view.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.miui.zeus.mimo.sdk.utils.j;
import com.miui.zeus.mimo.sdk.view.c;

public class a extends FrameLayout implements DialogInterface {
    private static final String TAG = a.class.getSimpleName();
    /**
     * Window built once in init; every show, size and dismiss call goes through it.
     */
    public c a;
    public Context b;
    /**
     * Content view last set by a(View); null until then.
     */
    public View c;
    private b listener;

    /**
     * Callback set by setOnWindowListener: b(popup) runs on attach, a(popup) on detach.
     */
    public interface b {
        void a(a popup);

        void b(a popup);
    }

    public a(Context context) {
        super(context);
        init();
    }

    /**
     * init runs from the constructor before a(View) can be called, so this.c is still null there
     * and the context branch is the one taken.
     */
    private c createPopupWindow(Context context) {
        c popupWindow;
        if (this.c != null) {
            popupWindow = new c(this.c);
        } else {
            popupWindow = new c(context);
        }
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(this);
        popupWindow.getBackground().getPadding(new Rect());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Sets LAST_SUB_WINDOW through the reflective helper; if that call fails, the window keeps
        // its default type and construction goes on.
        setWindowLayoutType(popupWindow, WindowManager.LayoutParams.LAST_SUB_WINDOW);
        return popupWindow;
    }

    public static String a() {
        return TAG;
    }

    // Sets the window layout type through reflection
    private void setWindowLayoutType(PopupWindow popupWindow, int type) {
        try {
            // getDeclaredMethod looks the method up on PopupWindow itself, and invoke applies it
            // to the given window.
            PopupWindow.class.getDeclaredMethod("setWindowLayoutType", int.class).invoke(popupWindow, type);
        } catch (Exception ex) {
            j.b(TAG, "setWindowType e : ", ex);
        }
    }

    private void init() {
        this.b = getContext();
        this.a = createPopupWindow(this.b);
    }

    /**
     * Replaces any previous child with view, records it in c, and returns this for chaining; the
     * existing window is reused.
     */
    public final a a(View view) {
        removeAllViews();
        this.c = view;
        addView(view);
        return this;
    }

    /**
     * Any exception from showing is caught, so a failed show leaves the popup hidden without
     * reaching the caller.
     */
    public final void a(View anchor, int xOff, int yOff) {
        try {
            this.a.showAsDropDown(anchor, xOff, yOff);
        } catch (Exception ex) {
            j.a(TAG, "showAsDropDown e : ", ex);
        }
    }

    public final void a(View parent, int gravity, int x, int y) {
        try {
            this.a.showAtLocation(parent, gravity, x, y);
        } catch (Exception ex) {
            j.a(TAG, "showAtLocation e : ", ex);
        }
    }

    /**
     * Gives the window a c.a callback whose a() only passes a message to j; c() clears it again by
     * passing null.
     */
    public void b() {
        if (this.a != null) {
            this.a.a(new c.a() {
                @Override
                public void a() {
                    j.a(TAG, "back pressed");
                }
            });
        }
    }

    public void c() {
        if (this.a != null) {
            this.a.a(null);
        }
    }

    @Override
    public void cancel() {
        // Dismisses first, then removes all children, so a later show needs a(View) again to have
        // content.
        dismiss();
        removeAllViews();
    }

    @Override
    public void dismiss() {
        try {
            this.a.dismiss();
        } catch (Exception ex) {
            j.b(TAG, "dismiss e : ", ex);
        }
    }

    /**
     * Reports false if the isShowing call throws.
     */
    public boolean e() {
        try {
            return this.a.isShowing();
        } catch (Exception ex) {
            j.b(TAG, "isShowing e : ", ex);
            return false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        // super runs first; the listener call is wrapped so an exception in it cannot break
        // attachment.
        super.onAttachedToWindow();
        try {
            if (this.listener != null) {
                this.listener.b(this);
            }
        } catch (Exception ex) {
            j.b(TAG, "onAttachedToWindow e : ", ex);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (this.listener != null) {
                this.listener.a(this);
            }
        } catch (Exception ex) {
            j.b(TAG, "onDetachedFromWindow e : ", ex);
        }
    }

    public void setHeight(int height) {
        try {
            this.a.setHeight(height);
        } catch (Exception ex) {
            j.b(TAG, "setHeight e : ", ex);
        }
    }

    public void setOnWindowListener(b listener) {
        this.listener = listener;
    }

    public void setOutsideDismiss(boolean outsideDismiss) {
        // Unlike setWidth and setHeight, this call is not wrapped in try/catch.
        this.a.setOutsideTouchable(outsideDismiss);
    }

    public void setWidth(int width) {
        try {
            this.a.setWidth(width);
        } catch (Exception ex) {
            j.b(TAG, "setWidth e : ", ex);
        }
    }
}
