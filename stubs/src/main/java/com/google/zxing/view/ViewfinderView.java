// Stand-in for the zxing Android scanner's ViewfinderView: a plain overlay view with the layout
// constructor; it draws nothing.
package com.google.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
