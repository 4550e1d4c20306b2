// Stand-in for the Polyv VOD SDK's danmaku converter: only the members this app calls. It writes
// the entries as Bilibili danmaku XML, <i><d p="seconds,mode,size,rgb">text</d>...</i>, which
// BiliDanmukuParser reads back. Modes: "top" 5, "bottom" 4, anything else scrolls (1).
package com.easefun.polyvsdk.sub.danmaku.auxiliary;

import com.easefun.polyvsdk.sub.danmaku.entity.PolyvDanmakuInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class BilibiliDanmakuTransfer {

    public static InputStream transferToInputStream(List<PolyvDanmakuInfo> infos) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<i>\n");
        for (PolyvDanmakuInfo info : infos) {
            xml.append("<d p=\"").append(toSeconds(info.getTime())).append(',')
                    .append(toMode(info.getFontMode())).append(',')
                    .append(info.getFontSize()).append(',')
                    .append(info.getFontColor() & 0xFFFFFF).append("\">")
                    .append(escape(info.getMsg())).append("</d>\n");
        }
        xml.append("</i>\n");
        return new ByteArrayInputStream(xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** "hh:mm:ss" or "mm:ss" (seconds may have a fraction) to seconds. */
    private static double toSeconds(String time) {
        double seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part.trim());
        }
        return seconds;
    }

    private static int toMode(String fontMode) {
        if ("top".equals(fontMode)) {
            return 5;
        }
        if ("bottom".equals(fontMode)) {
            return 4;
        }
        return 1;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
