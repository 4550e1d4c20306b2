// Stand-in for XUpdate's UpdateManager: its Builder fetches the update url with a plain HTTP GET on
// a background thread, hands the body to the parser, and offers a found update in an AlertDialog
// on the main thread. It downloads nothing.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager {

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser updateParser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        /**
         * Any failure, from the request or the parser, is only logged here, whereas XUpdate
         * reports it to its update failure listener.
         */
        public void update() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String json = get(updateUrl);
                        if (updateParser.isAsyncParser()) {
                            updateParser.parseJson(json, new IUpdateParseCallback() {
                                @Override
                                public void onParseResult(UpdateEntity updateEntity) {
                                    offer(updateEntity);
                                }
                            });
                        } else {
                            offer(updateParser.parseJson(json));
                        }
                    } catch (Exception e) {
                        Log.e("XUpdate", "update check failed", e);
                    }
                }
            }).start();
        }

        private void offer(final UpdateEntity entity) {
            if (entity == null || !entity.isHasUpdate()) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // force and ignorable are never read, so a forced update closes like any
                    // other, whereas XUpdate's own prompt cannot be dismissed for a forced update.
                    new AlertDialog.Builder(context)
                            .setTitle("发现新版本")
                            .setMessage(entity.getVersionName() + "\n" + entity.getUpdateContent())
                            .setPositiveButton("确定", null)
                            .show();
                }
            });
        }

        private static String get(String url) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        }
    }
}
