/*
 * Downloads a file by URL into a fixed folder on external storage and reports the saved file
 * through a callback. downFile builds an anonymous view: its getDownFile streams the response body
 * to disk, and its getDataFail deletes any partial file. A presenter then runs the request against
 * that view. The file name is a hash key of the URL plus the URL's extension, so one URL always
 * maps to one path. The completion callback is a single field on the singleton, so it must be set
 * before downFile, and the last one set receives every later completion.
 */
package com.prinerel.lifelong.education.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.prinerel.lifelong.education.mvp.downfile.OucDownLoadFilePresenter;
import com.prinerel.lifelong.education.mvp.downfile.OucDownLoadFileView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class DownLoadFIleUtil {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static DownLoadFIleUtil ourInstance = new DownLoadFIleUtil();

    public static DownLoadFIleUtil getInstance() {
        return ourInstance;
    }

    private DownLoadFIleUtil() {
    }


    public void downFile(Context context, String urlPath) {
        final File cacheFile = getCacheFile(urlPath);
        // A zero-length file at the target path is deleted and the call returns without
        // downloading. A non-empty existing file is downloaded again and overwritten.
        if (cacheFile.exists() && cacheFile.length() <= 0) {// 空文件
            Log.d("gaopb", "删除空文件！！");
            cacheFile.delete();
            return;
        }


        OucDownLoadFileView view = new OucDownLoadFileView() {

            @Override
            public void getDownFile(ResponseBody body) {
                // A null body writes nothing and triggers neither callback.
                if (body == null) {
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    is = body.byteStream();
                    // OkHttp reports -1 when the length is unknown; that only distorts the logged
                    // progress.
                    long total = body.contentLength();

                    File dirFile = getCacheDir(urlPath);
                    if (!dirFile.exists()) {// 判断父目录是否存在
                        dirFile.mkdirs();
                        Log.d("gaopb", "创建缓存目录： " + dirFile.toString());
                    }

                    File file = getCacheFile(urlPath);
                    Log.d("gaopb", "创建缓存文件： " + file.toString());
                    if (!file.exists()) {
                        file.createNewFile();
                    }

                    fos = new FileOutputStream(file);

                    long sum = 0;
                    // Copies in 2048-byte chunks; len holds the bytes of the current chunk.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Example: 1024 of 4096 bytes gives 1024 / 4096 * 100 = 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        Log.d("gaopb", "写入缓存文件" + file.getName() + "进度: " + progress);
                    }
                    fos.flush();
                    Log.d("gaopb", "文件下载成功,准备展示文件。");
                    // Reached only after every byte is written and flushed, so the callback sees a
                    // complete file.
                    if (downLoadFileCallBack != null) {
                        downLoadFileCallBack.downLoadFile(file);
                    }

                } catch (Exception e) {
                    Log.d("gaopb", "文件下载异常 = " + e.toString());
                    // Routing any exception here deletes the partial file, so a truncated download
                    // is not kept.
                    getDataFail(e.toString());
                } finally {
                    // The two streams are closed in separate blocks so a failure closing one still
                    // closes the other.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }


            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void getDataFail(String msg) {
                Log.d("gaopb", "文件下载失败");
                // The path is recomputed from the URL, so this finds the same file getDownFile was
                // writing.
                File file = getCacheFile(urlPath);
                if (file.exists()) {
                    Log.d("gaopb", "删除下载失败文件");
                    file.delete();
                }
            }
        };
        // A new presenter is made per call and bound to this call's view and URL.
        new OucDownLoadFilePresenter(view).downloadFile(urlPath);
    }

    /**
     * 缓存目录
     */
    private File getCacheDir(String url) {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/";
        return new File(filePath);
    }

    private File getCacheFile(String url) {
        // Same folder as getCacheDir, with a name derived only from the URL.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/" + getFileName(url);
        return new File(filePath);
    }

    private String getFileName(String key) {
        return Md5Tool.hashKey(key) + "." + getFileType(key);
    }

    private String getFileType(String key) {
        if (TextUtils.isEmpty(key)) return "";
        String type = "";
        // Takes the text after the last dot of the whole URL; for example, a URL ending in doc.pdf
        // gives pdf. A URL with no dot gives an empty type, so the name ends in a dot.
        int index = key.lastIndexOf('.');
        if (index > -1) {
            type = key.substring(index + 1);
        }
        return type;
    }

    /**
     * Shared by all downloads; null means completed files are saved without notice.
     */
    private MDownLoadFile downLoadFileCallBack;

    public void setDownLoadFileCallBack(MDownLoadFile downLoadFileCallBack) {
        this.downLoadFileCallBack = downLoadFileCallBack;
    }

    public interface MDownLoadFile {
        void downLoadFile(File file);
    }

}
