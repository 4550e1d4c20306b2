/*
 * Holds a page of feedback records as Gson parses them. The outer bean wraps the PageListInfos
 * array, and each nested ShowFeedBackDetail carries the sender, a reply, the creation time, a user
 * id, the feedback setting title and a list of extended attribute items. Every value is stored as
 * received, and lists are null rather than empty when their keys are missing.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OucShowFeedbackListBean implements Serializable {
    private static final long serialVersionUID = -3464981240386962549L;

    /**
     * The field has no access modifier, but Gson still fills it through the annotated key.
     */
    @SerializedName("PageListInfos")
    List<ShowFeedBackDetail> pageListInfos;


    public List<ShowFeedBackDetail> getPageListInfos() {
        return pageListInfos;
    }

    public void setPageListInfos(List<ShowFeedBackDetail> pageListInfos) {
        this.pageListInfos = pageListInfos;
    }

    /**
     * A static nested class, so Gson can create it without an outer instance; each one holds a
     * single feedback record.
     */
    public static class ShowFeedBackDetail implements Serializable {
        private static final long serialVersionUID = -1340118669324819201L;

        @SerializedName("Sender")
        private String sender;
        /**
         * Null when the JSON carries no Reply key.
         */
        @SerializedName("Reply")
        private String reply;
        @SerializedName("CreateTime")
        private String createTime;
        @SerializedName("UserId")
        private String userId;
        @SerializedName("FeedbackSettingTitle")
        private String feedbackSettingTitle;
        /**
         * The extended attributes arrive as a list of feedback item beans, and the list is null
         * when the key is absent.
         */
        @SerializedName("ExtendedAttributeDataItems")
        List<OucFeedbackItemBean> extendedAttributeDataItems;

        public String getFeedbackSettingTitle() {
            return feedbackSettingTitle;
        }

        public void setFeedbackSettingTitle(String feedbackSettingTitle) {
            this.feedbackSettingTitle = feedbackSettingTitle;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public List<OucFeedbackItemBean> getExtendedAttributeDataItems() {
            return extendedAttributeDataItems;
        }

        public void setExtendedAttributeDataItems(List<OucFeedbackItemBean> extendedAttributeDataItems) {
            this.extendedAttributeDataItems = extendedAttributeDataItems;
        }


        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
