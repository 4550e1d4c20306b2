// Stand-in for AgentWeb's BaseIndicatorView: only the type this app names; the stand-in AgentWeb
// does not draw indicators.
package com.just.agentweb;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseIndicatorView extends FrameLayout {

    public BaseIndicatorView(Context context) {
        super(context);
    }
}
