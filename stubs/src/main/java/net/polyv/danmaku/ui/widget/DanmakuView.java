// Stand-in for Polyv's danmaku view. Drawing flying danmaku is a renderer's job, so this plain
// stand-in lists the items it holds, one line each in its own colour, in time order.
package net.polyv.danmaku.ui.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import net.polyv.danmaku.controller.IDanmakuView;
import net.polyv.danmaku.danmaku.model.BaseDanmaku;
import net.polyv.danmaku.danmaku.model.android.DanmakuContext;
import net.polyv.danmaku.danmaku.model.android.Danmakus;
import net.polyv.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends TextView implements IDanmakuView {
    private Danmakus danmakus = new Danmakus();

    public DanmakuView(Context context) {
        super(context);
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        danmakus = parser.getDanmakus();
        show();
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        show();
    }

    public void clear() {
        danmakus = new Danmakus();
        show();
    }

    private void show() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (BaseDanmaku item : danmakus.getCollection()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            int start = text.length();
            text.append(item.text);
            text.setSpan(new ForegroundColorSpan(item.textColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
