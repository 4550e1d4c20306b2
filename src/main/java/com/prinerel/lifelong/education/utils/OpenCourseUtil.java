/*
 * Starts the screen that matches a course's type string: "Micro" opens the video detail screen,
 * "Moodle" and "External" both open OucMoodleCourseActivity, and "Live" opens the live class
 * screen. Any other type, including null, starts nothing. openCourse passes the course id, plus
 * the source id for micro courses. openStudyCourse also forwards fromType on three of the four
 * branches, the completion record's last module code for micro courses, and the batch id for the
 * "Moodle" type only.
 */
package com.prinerel.lifelong.education.utils;

import android.content.Context;
import android.content.Intent;

import com.prinerel.lifelong.education.activity.second.OucLiveClassActivity;
import com.prinerel.lifelong.education.activity.second.OucMoodleCourseActivity;
import com.prinerel.lifelong.education.activity.second.OucSecDetailVideoActivity;
import com.prinerel.lifelong.education.bean.OucCompletionBean;
import com.prinerel.lifelong.education.bean.OucCourseBean;

public class OpenCourseUtil {

    /**
     * The type literal is on the left of each equals, so a null course type falls through every
     * branch; bean itself must not be null.
     */
    public static void openCourse(Context mContext, OucCourseBean bean) {
        if ("Micro".equals(bean.getCourseType())) {
            Intent intent = new Intent(mContext, OucSecDetailVideoActivity.class);
            intent.putExtra("courseId", bean.getId());
            intent.putExtra("sourceId", bean.getSourceId());
            mContext.startActivity(intent);
        } else if ("Moodle".equals(bean.getCourseType())) {
            Intent intent = new Intent(mContext, OucMoodleCourseActivity.class);
            intent.putExtra("courseId", bean.getId());
            mContext.startActivity(intent);
        }else if ("External".equals(bean.getCourseType())) {
            Intent intent = new Intent(mContext, OucMoodleCourseActivity.class);
            intent.putExtra("courseId", bean.getId());
            mContext.startActivity(intent);
        }  else if ("Live".equals(bean.getCourseType())) {
            Intent intent = new Intent(mContext, OucLiveClassActivity.class);
            intent.putExtra("courseId", bean.getId());
            mContext.startActivity(intent);
        }
    }

    /**
     * bean1 is read only in the Micro branch, so it may be null when the course has another type.
     */
    public static void openStudyCourse(Context mContext, OucCourseBean bean, OucCompletionBean bean1) {
        if ("Micro".equals(bean.getCourseType())) {
            Intent intent = new Intent(mContext, OucSecDetailVideoActivity.class);
            intent.putExtra("LastModuleCode", bean1.getLastModuleCode());
            intent.putExtra("courseId", bean.getId());
            intent.putExtra("sourceId", bean.getSourceId());
            intent.putExtra("fromType", bean.getFromType());
            mContext.startActivity(intent);
        } else if ("Moodle".equals(bean.getCourseType())) {
            Intent intent = new Intent(mContext, OucMoodleCourseActivity.class);
            intent.putExtra("courseId", bean.getId());
            intent.putExtra("fromType", bean.getFromType());
            // Only this branch forwards BatchId; the External branch below opens the same activity
            // without it.
            intent.putExtra("BatchId", bean.getBatchId());
            mContext.startActivity(intent);
        }else if ("External".equals(bean.getCourseType())) {
            Intent intent = new Intent(mContext, OucMoodleCourseActivity.class);
            intent.putExtra("courseId", bean.getId());
            intent.putExtra("fromType", bean.getFromType());
            mContext.startActivity(intent);
        }else if ("Live".equals(bean.getCourseType())) {
            // Live courses get only the course id, with no fromType, unlike the other three
            // branches here.
            Intent intent = new Intent(mContext, OucLiveClassActivity.class);
            intent.putExtra("courseId", bean.getId());
            mContext.startActivity(intent);
        }
    }
}
