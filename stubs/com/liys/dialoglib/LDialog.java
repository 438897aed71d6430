// Stand-in for the LDialog library (com.liys.dialoglib): a layout shown in a dialog at a gravity.
package com.liys.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class LDialog extends Dialog {

    public interface DialogOnClickListener {
        void onClick(View v, LDialog lDialog);
    }

    private LDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
    }

    public static LDialog newInstance(Context context, int layoutId) {
        return new LDialog(context, layoutId);
    }

    /**
     * Places the window at the gravity, as wide as the screen.
     */
    public LDialog setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    /**
     * Clicks on the views with these ids go to the listener; ids not in the layout are skipped.
     */
    public LDialog setOnClickListener(final DialogOnClickListener listener, int... viewIds) {
        for (int viewId : viewIds) {
            View view = findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(v, LDialog.this);
                    }
                });
            }
        }
        return this;
    }
}
