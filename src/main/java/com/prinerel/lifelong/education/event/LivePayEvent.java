/*
 * Carries no data; an instance means something only by its type.
 */
package com.prinerel.lifelong.education.event;

public class LivePayEvent {
}
