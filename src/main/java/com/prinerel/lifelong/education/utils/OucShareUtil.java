/*
 * A dialog lists three targets, and the tapped index picks the route. WeChat gets a web page
 * message sent to a chat or to moments. QQ gets a link share that carries the cover image. Title,
 * summary and cover are fixed when the dialog is built, and each share creates its own SDK object.
 * QQ's result is reported by a toast from the listener set up here.
 */
package com.prinerel.lifelong.education.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.prinerel.lifelong.education.bean.OucCourseBean;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * Shares a course link: a chooser offers WeChat friends, WeChat moments and QQ, and the link goes
 * out as a web page card titled with the course name. The course may still be null when the
 * detail has not arrived; the link alone is then shared, titled with itself.
 */
public class OucShareUtil {
    /**
     * The order matters: onClick maps index 0 to a WeChat chat, 1 to WeChat moments and 2 to QQ.
     */
    private static final String[] SHARE_TARGETS = {"微信好友", "微信朋友圈", "QQ好友"};
    /**
     * Created on the first getInstance call and reused after that. It holds no share data, since
     * everything is passed as arguments.
     */
    private static OucShareUtil mShareUtil;

    public static OucShareUtil getInstance() {
        if (mShareUtil == null) {
            mShareUtil = new OucShareUtil();
        }
        return mShareUtil;
    }

    public void shareShowUrl(final Activity activity, final String url, OucCourseBean bean) {
        // Without a course the summary is empty and the cover is null, so QQ is given no image
        // URL.
        final String title = bean != null ? bean.getName() : url;
        final String summary = bean != null ? bean.getSourceName() : "";
        final String cover = bean != null ? bean.getCover() : null;
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(SHARE_TARGETS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 2) {
                            shareToQQ(activity, url, title, summary, cover);
                        } else {
                            // Any index other than 2 goes to WeChat: 0 picks the chat scene, and
                            // anything else picks moments.
                            shareToWeixin(activity, url, title, summary,
                                    which == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
                        }
                    }
                })
                .show();
    }

    /**
     * The answer comes back through WXEntryActivity, which only closes itself for a share.
     */
    private void shareToWeixin(Activity activity, String url, String title, String summary, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp("YOUR_WEIXIN_APP_ID");
        // Checked before the message is built. Without WeChat installed, the user sees a toast and
        // nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastTool.showToast("未安装微信或者微信版本过低", Toast.LENGTH_SHORT);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = summary;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WeChat returns the transaction in its response, and the timestamp makes it differ from
        // one share to the next.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    private void shareToQQ(Activity activity, String url, String title, String summary, String cover) {
        Tencent tencent = Tencent.createInstance(ConstUtil.APP_ID, activity, ConstUtil.APP_AUTHORITIES);
        Bundle params = new Bundle();
        // The default type shares a link card made of title, summary, target URL and image.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, cover);
        // Success and failure each show a toast; a cancel shows nothing.
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                ToastTool.showToast("分享成功", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(UiError error) {
                ToastTool.showToast("分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
