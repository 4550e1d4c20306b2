// Stand-in for Polyv's danmaku library: only the members this app calls. The Bilibili loader
// reads the whole stream and hands it on as an InputStream data source.
package net.polyv.danmaku.danmaku.loader.android;

import net.polyv.danmaku.danmaku.loader.ILoader;
import net.polyv.danmaku.danmaku.loader.IllegalDataException;
import net.polyv.danmaku.danmaku.parser.IDataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DanmakuLoaderFactory {
    public static final String TAG_BILI = "bili";

    public static ILoader create(String tag) {
        if (TAG_BILI.equalsIgnoreCase(tag)) {
            return new BiliLoader();
        }
        // Only "bili" is known in this stub; DanmakuFlameMaster's factory also returns a loader
        // for "acfun", and null for any other tag.
        return null;
    }

    private static class BiliLoader implements ILoader {
        private IDataSource<InputStream> source;

        @Override
        public void load(InputStream in) throws IllegalDataException {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                final byte[] bytes = out.toByteArray();
                source = new IDataSource<InputStream>() {
                    @Override
                    public InputStream data() {
                        return new ByteArrayInputStream(bytes);
                    }
                };
            } catch (IOException e) {
                throw new IllegalDataException(e);
            }
        }

        @Override
        public IDataSource<?> getDataSource() {
            return source;
        }
    }
}
