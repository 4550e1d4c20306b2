/*
 * Empty marker; receiving one makes CourseCommentFragment reload its comments after two seconds.
 */
package com.prinerel.lifelong.education.event;

public class OucCommentSuccessEvent {
}
