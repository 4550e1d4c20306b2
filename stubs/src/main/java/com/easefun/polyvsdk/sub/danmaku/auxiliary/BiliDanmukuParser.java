// Stand-in for the Polyv VOD SDK's Bilibili danmaku parser: reads the loaded Bilibili XML
// (<d p="seconds,mode,size,rgb,...">text</d>) into Danmakus. No data source gives an empty set;
// unreadable XML keeps the items read before the fault.
package com.easefun.polyvsdk.sub.danmaku.auxiliary;

import android.util.Log;

import net.polyv.danmaku.danmaku.model.BaseDanmaku;
import net.polyv.danmaku.danmaku.model.android.Danmakus;
import net.polyv.danmaku.danmaku.parser.BaseDanmakuParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the loaded stream in one pass with a pull parser, splitting each d tag's p attribute on
 * commas and reading its fields by position.
 */
public class BiliDanmukuParser extends BaseDanmakuParser {

    public BiliDanmukuParser() {
    }

    @Override
    protected Danmakus parse() {
        Danmakus danmakus = new Danmakus();
        if (mDataSource == null) {
            return danmakus;
        }
        try {
            XmlPullParser xml = XmlPullParserFactory.newInstance().newPullParser();
            xml.setInput((InputStream) mDataSource.data(), "UTF-8");
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && "d".equals(xml.getName())) {
                    String[] p = xml.getAttributeValue(null, "p").split(",");
                    BaseDanmaku item = new BaseDanmaku();
                    item.time = (long) (Double.parseDouble(p[0]) * 1000);
                    item.type = Integer.parseInt(p[1]);
                    // The size is kept as written, while DanmakuFlameMaster's parser scales it by
                    // the display density.
                    item.textSize = Float.parseFloat(p[2]);
                    item.textColor = (int) (Long.parseLong(p[3]) | 0xFF000000L);
                    item.text = xml.nextText();
                    danmakus.addItem(item);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.w("BiliDanmukuParser", e);
        }
        return danmakus;
    }
}
