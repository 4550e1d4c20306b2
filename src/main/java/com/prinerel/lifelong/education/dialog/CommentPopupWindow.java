/*
 * Builds a full-width comment input popup on the platform PopupWindow and opens the soft keyboard
 * for its text field. Non-empty text is handed to a SendMessage listener before the popup closes.
 */
package com.prinerel.lifelong.education.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinerel.lifelong.education.R;
import com.prinerel.lifelong.education.utils.KeyBordS;

import java.util.Timer;
import java.util.TimerTask;

public class CommentPopupWindow  extends PopupWindow {

    public SendMessage sendMessageCall;
    Activity context;
    public CommentPopupWindow(Activity context) {
        super(context);
        this.context = context;
        foundPopup();
    }

    private void foundPopup() {
        View popup = View.inflate(context, R.layout.layout_damon_dialog, null);

        RelativeLayout popup_comment_parent = popup.findViewById(R.id.popup_comment_parent);
        final EditText popupCommentEdt = popup.findViewById(R.id.popup_comment_edt);
        TextView sendTextView = popup.findViewById(R.id.popup_comment_send_tv);


        this.setContentView(popup);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus is needed for the text field to take keyboard input. Outside touches together with
        // a background drawable let a tap outside dismiss the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());



        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The keyboard is opened again after 200 ms on the timer's thread. The task cancels the
        // timer so it runs once and its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                KeyBordS.openKeybord(popupCommentEdt, context);
                timer.cancel();
            }

        }, 200);


        sendTextView.setOnClickListener(new View.OnClickListener() {//回复评论
            @Override
            public void onClick(View v) {
                String str = popupCommentEdt.getText().toString().trim();
                // Trimmed text is checked, so input of only spaces counts as empty; the popup then
                // stays open and shows a toast.
                if (str.length() <= 0){//还没有填写任何内容
                    Toast.makeText(context, "还没有填写任何内容哦！", Toast.LENGTH_SHORT).show();
                }else {
                    if (sendMessageCall != null) {
                        sendMessageCall.sendMessage(str);
                    }
                    // Runs after any non-empty send, even with no listener set, in which case the
                    // text is dropped.
                    dismiss();
                }
            }
        });



        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // Requested right away as well as by the delayed attempt above.
        KeyBordS.showSoftInputFromWindow(context,popupCommentEdt);



    }




    public void setSendMessageCall(SendMessage sendMessageCall) {
        this.sendMessageCall = sendMessageCall;
    }

    public interface SendMessage{
        public void sendMessage(String content);
    }
}
