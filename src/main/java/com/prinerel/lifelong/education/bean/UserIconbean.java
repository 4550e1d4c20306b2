package com.prinerel.lifelong.education.bean;

import java.io.Serializable;

/**
 * Reply of the avatar upload; no field of it is read.
 */
public class UserIconbean implements Serializable {
    private static final long serialVersionUID = -1069464273668999980L;

}
