package com.miui.zeus.mimo.sdk.view.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.miui.zeus.mimo.sdk.utils.j;
import com.miui.zeus.mimo.sdk.view.c;

public class a extends FrameLayout implements DialogInterface {
    private static final String e = a.class.getSimpleName();
    public c a;
    public Context b;
    public View c;
    private b d;

    public interface b {
        void a(a popup);

        void b(a popup);
    }

    public a(Context context) {
        super(context);
        d();
    }

    private c a(Context context) {
        c popupWindow;
        if (this.c != null) {
            popupWindow = new c(this.c);
        } else {
            popupWindow = new c(context);
        }
        popupWindow.setHeight(-1);
        popupWindow.setWidth(-1);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(this);
        popupWindow.getBackground().getPadding(new Rect());
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        a(popupWindow, 1999);
        return popupWindow;
    }

    public static String a() {
        return e;
    }

    // Sets the window layout type through reflection
    private void a(PopupWindow popupWindow, int i) {
        try {
            Class.forName(PopupWindow.class.getName()).getDeclaredMethod("setWindowLayoutType", new Class[]{Integer.TYPE}).invoke(popupWindow, new Object[]{Integer.valueOf(i)});
        } catch (Exception ex) {
            j.b(e, "setWindowType e : ", ex);
        }
    }

    private void d() {
        this.b = getContext();
        this.a = a(this.b);
    }

    public final a a(View view) {
        removeAllViews();
        this.c = view;
        addView(view);
        return this;
    }

    public final void a(View view, int i, int i2) {
        try {
            this.a.showAsDropDown(view, i, i2);
        } catch (Exception ex) {
            j.a(e, "showAsDropDown e : ", ex);
        }
    }

    public final void a(View view, int i, int i2, int i3) {
        try {
            this.a.showAtLocation(view, i, i2, i3);
        } catch (Exception ex) {
            j.a(e, "showAtLocation e : ", ex);
        }
    }

    public void b() {
        if (this.a != null) {
            this.a.a(new c.a() {
                @Override
                public void a() {
                    j.a(com.miui.zeus.mimo.sdk.view.popup.a.a(), "back pressed");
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
        dismiss();
        removeAllViews();
    }

    @Override
    public void dismiss() {
        try {
            this.a.dismiss();
        } catch (Exception ex) {
            j.b(e, "dismiss e : ", ex);
        }
    }

    public boolean e() {
        try {
            return this.a.isShowing();
        } catch (Exception ex) {
            j.b(e, "isShowing e : ", ex);
            return false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            if (this.d != null) {
                this.d.b(this);
            }
        } catch (Exception ex) {
            j.b(e, "onAttachedToWindow e : ", ex);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (this.d != null) {
                this.d.a(this);
            }
        } catch (Exception ex) {
            j.b(e, "onDetachedFromWindow e : ", ex);
        }
    }

    public void setHeight(int i) {
        try {
            this.a.setHeight(i);
        } catch (Exception ex) {
            j.b(e, "setHeight e : ", ex);
        }
    }

    public void setOnWindowListener(b listener) {
        this.d = listener;
    }

    public void setOutsideDismiss(boolean z) {
        this.a.setOutsideTouchable(z);
    }

    public void setWidth(int i) {
        try {
            this.a.setWidth(i);
        } catch (Exception ex) {
            j.b(e, "setWidth e : ", ex);
        }
    }
}
